package prefs

import android.os.Handler
import android.os.Message
import com.basic.withoutbinding.BasicActivityWithoutBinding

/**
 * Hands the activity's handler messages to the activity.
 */
class SafeHandlerCallback(private val activity: BasicActivityWithoutBinding) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean = activity.handleMessage(msg)
}
