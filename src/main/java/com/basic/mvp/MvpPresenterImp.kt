/*
 * Base presenter, nested in BasicMvpController, that observes the view's lifecycle when the view
 * is a LifecycleOwner and builds its model once, during construction.
 */
package com.basic.mvp

import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import observer.HostContext

interface BasicMvpController {

    @Suppress("UNCHECKED_CAST")
    abstract class MvpPresenterImp<V : HostContext, M : BasicMvpModel>(val view: V) : LifecycleObserver {

        var model: M

        abstract fun createModel(): M

        init {
            if (view is LifecycleOwner){
                view.lifecycle.addObserver(this)
            }
            // createModel runs from the base constructor, so subclass properties are not yet
            // initialised when it executes.
            model = this.createModel()
        }

        @CallSuper
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        open fun onDestroy() {

        }

    }
}
