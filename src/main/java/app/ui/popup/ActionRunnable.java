package app.ui.popup;

import functions.AdCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {

    public final AdCallback action;

    public ActionRunnable(AdCallback action) {
        this.action = action;
    }

    @Override
    public final void run() {
        AdCallback action = this.action;
        Intrinsics.checkNotNullParameter(action, "");
        action.invoke();
    }
}
