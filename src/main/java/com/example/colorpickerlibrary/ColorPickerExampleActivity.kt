package com.example.colorpickerlibrary

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import res.LayoutIds

class ColorPickerExampleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.layout_color_picker_currentcolor)
    }
}
