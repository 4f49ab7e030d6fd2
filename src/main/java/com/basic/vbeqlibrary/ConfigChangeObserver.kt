/*
 * When the observed lifecycle hits ON_DESTROY, removes this listener from the shared
 * VBEQInstance.listeners, so the listener doesn't outlive its owner.
 */
package com.basic.vbeqlibrary

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ConfigChangeObserver(val listener: (VBEQInstance.Config.ChangeType) -> Unit) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        VBEQInstance.listeners.remove(listener)
    }
}
