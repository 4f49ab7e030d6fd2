/*
 * Handler callback that forwards a VBEQInstance configuration change type from a message to each
 * listener in VBEQInstance.listeners. Messages whose obj is not a ChangeType are left unhandled by
 * returning false.
 */
package app.audio.effects;

import android.os.Handler;
import android.os.Message;

import com.basic.vbeqlibrary.VBEQInstance;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class VbeqMessageHandler implements Handler.Callback {
    public static final VbeqMessageHandler INSTANCE = new VbeqMessageHandler();

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        VBEQInstance vBEQInstance = VBEQInstance.INSTANCE;
        Intrinsics.checkNotNullParameter(message, "it");
        Object obj = message.obj;
        if (!(obj instanceof VBEQInstance.Config.ChangeType)) {
            return false;
        }
        // Listeners run one after another on the handler's thread in iteration order, and one that
        // throws stops the rest.
        Iterator<Function1<VBEQInstance.Config.ChangeType, Unit>> it = VBEQInstance.listeners.iterator();
        while (it.hasNext()) {
            it.next().invoke((VBEQInstance.Config.ChangeType) obj);
        }
        return true;
    }
}
