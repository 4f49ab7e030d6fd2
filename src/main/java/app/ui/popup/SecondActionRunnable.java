package app.ui.popup;

import functions.AdCallback;

import kotlin.jvm.internal.Intrinsics;

public final class SecondActionRunnable implements Runnable {

    public final AdCallback action;

    public SecondActionRunnable(AdCallback action) {
        this.action = action;
    }

    @Override
    public final void run() {
        AdCallback action = this.action;
        Intrinsics.checkNotNullParameter(action, "");
        action.invoke();
    }
}
