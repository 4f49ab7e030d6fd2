/*
 * Splits behaviour at Android P and provides one shared lock object.
 */
package app.equalizer

import android.os.Build

object SdkCompat {

    val isLegacySdk = Build.VERSION.SDK_INT < Build.VERSION_CODES.P
    val isModernSdk = !isLegacySdk

    val lock = Any()

}
