/*
 * Handler callback that turns message codes into edge_lighting_click analytics events, each known
 * code mapped to one label. Unknown codes log nothing, but the message is still reported as
 * handled.
 */
package app.ads.banner;

import android.os.Handler;
import android.os.Message;

import analytics.EventTracker;
import kotlin.jvm.internal.Intrinsics;

public final class DordaVoMessageHandler implements Handler.Callback {
    public static final DordaVoMessageHandler INSTANCE = new DordaVoMessageHandler();

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, "it");
        // The message code tells which edge lighting setting was clicked.
        int what = message.what;
        // Code 1452 logs width, 1564 logs speed, 1575 logs topscreen, and 1845 logs bottomscreen.
        if (what == 1452) {
            EventTracker.logEvent("edge_lighting_click", "width");
        } else if (what != 1564) {
            if (what != 1575) {
                if (what == 1845) {
                    EventTracker.logEvent("edge_lighting_click", "bottomscreen");
                }
            } else {
                EventTracker.logEvent("edge_lighting_click", "topscreen");
            }
        } else {
            EventTracker.logEvent("edge_lighting_click", "speed");
        }
        // Returning true for every code, unknown ones included, keeps the Handler from passing the
        // message on to its own handleMessage.
        return true;
    }
}
