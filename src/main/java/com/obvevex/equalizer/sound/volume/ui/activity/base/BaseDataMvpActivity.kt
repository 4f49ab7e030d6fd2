package com.obvevex.equalizer.sound.volume.ui.activity.base

import androidx.viewbinding.ViewBinding
import com.obvevex.equalizer.sound.volume.ui.controller.activity.base.BaseMvpController
import p3.DataMvpView

/**
 * An activity whose presenter loads data through its model.
 */
abstract class BaseDataMvpActivity<VB : ViewBinding, P : BaseMvpController.MvpPresenter> : BaseMvpActivity<VB, P>(), DataMvpView
