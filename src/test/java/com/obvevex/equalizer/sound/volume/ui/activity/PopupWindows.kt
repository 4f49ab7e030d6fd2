package com.obvevex.equalizer.sound.volume.ui.activity

import android.app.Activity
import android.view.View
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The pop-up dialog showing over [activity] whose layout holds the view [id], if one shows. */
fun shownPopup(activity: Activity, id: Int): View? =
    Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views.lastOrNull { it.isShown && it.findViewById<View>(id) != null }
