package com.obvevex.equalizer.sound.volume

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import com.obvevex.equalizer.sound.volume.service.ControlService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the device does when an activity binds ControlService: Robolectric hands a bound connection only the
 * binder it is given, so the app's own service is created here and its onBind binder handed on.
 */
fun bindControlServiceLikeTheDevice(app: Application): ControlService {
    val service = Robolectric.buildService(ControlService::class.java).create().get()
    val component = ComponentName(app, ControlService::class.java)
    shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(Intent(app, ControlService::class.java)))
    return service
}
