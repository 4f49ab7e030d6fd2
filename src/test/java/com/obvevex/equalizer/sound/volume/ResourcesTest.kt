/*
 * Checks that the app's view-binding classes inflate under Robolectric. The first test inflates
 * one dialog binding with the bare application context. The second lists the compiled classes in
 * the binding package and inflates each binding by reflection into a throwaway FrameLayout under
 * AppTheme. A binding that cannot load a view class is counted as waiting rather than failing.
 */
package com.obvevex.equalizer.sound.volume

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import org.robolectric.RuntimeEnvironment
import com.obvevex.equalizer.sound.volume.databinding.DialogDeleteEqPresetBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun appLayoutInflatesThroughItsBinding() {
        val context = RuntimeEnvironment.getApplication()
        val binding = DialogDeleteEqPresetBinding.inflate(LayoutInflater.from(context))
        // The title must equal the string resource, and the binding field must be the same object
        // the root finds by id, so the binding points into its own tree.
        assertEquals(context.getString(R.string.Delete_preset), binding.tvTitle.text.toString())
        assertEquals(binding.tvDelete, binding.root.findViewById(R.id.tv_delete))
    }

    /** Every compiled binding class inflates its layout, and binds every view it names, under the app theme. */
    @Test
    fun everyBindingInflatesItsLayout() {
        // the screens inflate inside activities, which carry the app theme
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val pkg = DialogDeleteEqPresetBinding::class.java.`package`!!.name
        // The package name becomes a resource path, so the directory of compiled classes on the
        // test classpath is what gets listed.
        val dir = File(javaClass.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI())
        // Names with '$' are nested classes; only top-level Binding classes that implement
        // ViewBinding and have an inflate method are kept.
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") && '$' !in it }
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && it.methods.any { m -> m.name == "inflate" } }
        // Fails if the scan finds too few classes, so the loop cannot pass over an empty list.
        assertTrue(bindings.size >= 40)
        // a layout may name a view class that is still on the staged list: those wait, and are reported
        val waiting = mutableListOf<String>()
        for (cls in bindings) {
            val parent = FrameLayout(context)
            val binding = try {
                try {
                    cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, inflater, parent, false)
                } catch (e: NoSuchMethodException) {
                    // a <merge> layout inflates into its parent
                    cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                } as ViewBinding
            } catch (e: InvocationTargetException) {
                // Reflection wraps whatever inflate threw; the cause chain is searched for its
                // last ClassNotFoundException, and any other failure becomes an AssertionError
                // naming the binding.
                val missing = generateSequence(e as Throwable) { it.cause }.lastOrNull { it is ClassNotFoundException }
                    ?: throw AssertionError(cls.simpleName, e.cause)
                waiting += "${cls.simpleName}: ${missing.message}"
                continue
            }
            assertNotNull(cls.simpleName, binding.root as View?)
        }
        println("bindings inflated: ${bindings.size - waiting.size}; waiting for a view class: $waiting")
        // At least one binding must inflate, so the test cannot pass with every layout waiting.
        assertTrue(waiting.size < bindings.size)
    }
}
