/*
 * Ad request tied to a Dialog, carrying a delay, a priority and a dismissible flag along with the
 * timer, tag and loading flag it sets on its base.
 */
package ads.core;

import android.app.Dialog;

import app.ads.RequestTimer;

public class DialogAdRequest extends AdRequestBase {

    public int priority = 0;
    public boolean dismissible = false;
    public Dialog dialog = null;
    /**
     * The only constructor overwrites this 1000 ms default and every other field initializer here.
     */
    public long delayMillis = 1000;

    public DialogAdRequest(RequestTimer adUnit, String tag, Dialog dialog, long delayMillis, int priority, boolean dismissible, boolean loading) {
        this.adUnit = adUnit;
        this.tag = tag;
        this.dialog = dialog;
        this.delayMillis = delayMillis;
        this.priority = priority;
        this.dismissible = dismissible;
        this.loading = loading;
    }
}
