package com.obvevex.equalizer.sound.volume

import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.obvevex.equalizer.sound.volume.databinding.DialogDeleteEqPresetBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun appLayoutInflatesThroughItsBinding() {
        val context = RuntimeEnvironment.getApplication()
        val binding = DialogDeleteEqPresetBinding.inflate(LayoutInflater.from(context))
        assertEquals(context.getString(R.string.Delete_preset), binding.tvTitle.text.toString())
        assertEquals(binding.tvDelete, binding.root.findViewById(R.id.tv_delete))
    }
}
