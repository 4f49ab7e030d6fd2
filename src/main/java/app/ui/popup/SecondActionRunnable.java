/*
 * Adapts a Kotlin Function0 to Runnable, invoking it once per run and ignoring its return value; a
 * null action makes run throw from the Intrinsics check.
 */
package app.ui.popup;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class SecondActionRunnable implements Runnable {

    public final Function0 action;

    public SecondActionRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        Function0 action = this.action;
        Intrinsics.checkNotNullParameter(action, "");
        action.invoke();
    }
}
