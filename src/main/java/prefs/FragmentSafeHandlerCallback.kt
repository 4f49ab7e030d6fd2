package prefs

import android.os.Handler
import android.os.Message
import com.basic.withoutbinding.BasicFragmentWithoutBinding

/**
 * Hands the fragment's handler messages to the fragment.
 */
class FragmentSafeHandlerCallback(private val fragment: BasicFragmentWithoutBinding<*>) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean = fragment.handleMessage(msg)
}
