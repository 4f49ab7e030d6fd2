/*
 * Checks the skin flow end to end under Robolectric. start builds the three singletons the way
 * start-up does, and the activity's inflater factory then creates skin-aware views. Loading a skin
 * recolours those views, and a second start reloads the saved skin. reset clears all three
 * singletons before each test, so no instance carries over from an earlier test.
 */
package skin

import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatActivity
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.ui.view.skin.SkinBg9ScaleFrameLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import skin.support.widget.SkinCompatTextView
import skinapp.AppCompatInflater
import skinapp.SkinLifecycle
import skincore.SkinRefreshable
import skinprefs.SkinPreferences

/**
 * A skin is a resource-name suffix. The merged resources hold colour design_default_color_primary and its
 * "_dark" variant, so skin "dark" stands in here for the app's skins.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigManagerTest {
    /**
     * A test activity of the SkinRefreshable type; its applySkin does nothing, so any recolouring
     * seen comes from the views themselves.
     */
    class SkinActivity : AppCompatActivity(), SkinRefreshable {
        override fun applySkin() {}
    }

    private val app = RuntimeEnvironment.getApplication()

    /** What App.onCreate does first. */
    private fun start() {
        ConfigManager.instance = ConfigManager(app).addInflater(AppCompatInflater())
        SkinPreferences.instance = SkinPreferences(app)
        SkinLifecycle.instance = SkinLifecycle(app)
        val name = SkinPreferences.instance.getSkinName()
        val strategy = SkinPreferences.instance.prefs.getInt("skin-strategy", -1)
        // A skin is reloaded only when a non-empty name is saved and a strategy other than the -1
        // default is stored.
        if (name.isNotEmpty() && strategy != -1) ConfigManager.instance.loadSkin(name, null, strategy)
    }

    @Before
    fun reset() {
        ConfigManager.instance = null
        SkinPreferences.instance = null
        SkinLifecycle.instance = null
    }

    @Test
    fun appliedSkinRestylesInflatedViewsAndIsLoadedAgainAtTheNextStart() {
        start()
        val activity = Robolectric.buildActivity(SkinActivity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.textColor, "@color/design_default_color_primary")
            .addAttribute(android.R.attr.background, "@color/design_default_color_primary")
            .build()
        // Calling the factory that was installed during activity setup directly creates views the
        // way layout inflation would, without an XML layout.
        val factory = activity.layoutInflater.factory2
        // The plain TextView tag must come back as a SkinCompatTextView; otherwise this cast
        // throws.
        val text = factory.onCreateView(null, "TextView", activity, attrs) as SkinCompatTextView
        // The frame is created by its full class name, and its background comes from the same
        // colour attribute.
        val frame = factory.onCreateView(null, SkinBg9ScaleFrameLayout::class.java.name, activity, attrs)
        val base = app.getColor(R.color.design_default_color_primary)
        val dark = app.getColor(R.color.design_default_color_primary_dark)
        // Before any skin is loaded, the text shows the base colour.
        assertEquals(base, text.currentTextColor)

        // This load must also save the name and strategy, because the second start reloads the
        // skin only when both are stored.
        ConfigManager.instance.loadSkin("dark", null, 2)
        assertEquals(dark, text.currentTextColor)
        assertEquals(dark, (text.background as ColorDrawable).color)
        // Both the text colour and the backgrounds of the views already inflated switch to the
        // _dark colour.
        assertEquals(dark, (frame.background as ColorDrawable).color)

        // Calling start again without reset acts as the next launch: new singletons are built from
        // what was saved.
        start()
        assertEquals("dark", ConfigManager.instance.skinName)
        // A view created after the restart starts in the dark colour, so the saved skin is in
        // effect again.
        assertEquals(dark, SkinCompatTextView(activity, attrs).currentTextColor)
    }
}
