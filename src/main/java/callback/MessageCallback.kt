package callback

import android.os.Handler
import android.os.Message
import com.obvevex.equalizer.sound.volume.ui.controller.activity.MainController

/**
 * The main presenter's messages: 101, sent while the main screen is resumed, offers to open a
 * player when nothing plays.
 */
class MessageCallback(
    private val presenter: MainController.MvpPresenter,
    private val view: MainController.MvpView
) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what != 101) return false
        presenter.showAdIfEnabled()
        return true
    }
}
