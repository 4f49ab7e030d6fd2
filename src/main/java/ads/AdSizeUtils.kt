package ads

import android.content.res.Resources

object AdSizeUtils {
    /** Pixels to dp, as the adaptive banner size takes its width. */
    @JvmStatic
    fun toDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density).toInt()
}
