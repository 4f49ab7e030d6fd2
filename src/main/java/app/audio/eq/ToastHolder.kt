/*
 * Lazily creates one shared Toast with empty text and duration 0, the short length.
 */
package app.audio.eq

import android.widget.Toast
import com.obvevex.equalizer.sound.volume.App

public object ToastHolder {
    val emptyToast: Lazy<Toast> = lazy(LazyThreadSafetyMode.PUBLICATION) { Toast.makeText(App.getAppContext(), "", 0) }
}
