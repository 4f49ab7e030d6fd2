package com.obvevex.equalizer.sound.volume.ui.activity.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.obvevex.equalizer.sound.volume.ui.controller.activity.base.BaseMvpController

/**
 * An activity with a presenter, created before the views, data and listeners are set up.
 */
abstract class BaseMvpActivity<VB : ViewBinding, P : BaseMvpController.MvpPresenter> : BaseActivity<VB>() {

    lateinit var presenter: P
        private set

    abstract fun createPresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        presenter = createPresenter()
        super.onCreate(savedInstanceState)
    }
}
