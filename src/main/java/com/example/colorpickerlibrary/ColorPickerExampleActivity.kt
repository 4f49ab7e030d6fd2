/*
 * Activity whose only behavior is to inflate a single layout when it is created.
 */
package com.example.colorpickerlibrary

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.obvevex.equalizer.sound.volume.R

class ColorPickerExampleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_color_picker_currentcolor)
    }
}
