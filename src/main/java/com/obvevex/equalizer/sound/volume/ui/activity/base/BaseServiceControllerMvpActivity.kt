package com.obvevex.equalizer.sound.volume.ui.activity.base

import androidx.viewbinding.ViewBinding
import com.obvevex.equalizer.sound.volume.ui.controller.activity.base.BaseServiceControllerMvpController
import p3.ServiceMvpView

/**
 * An activity whose presenter binds the control service while the activity exists.
 */
abstract class BaseServiceControllerMvpActivity<VB : ViewBinding, P : BaseServiceControllerMvpController.MvpPresenter> :
    BaseDataMvpActivity<VB, P>(), ServiceMvpView
