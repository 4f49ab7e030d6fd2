/*
 * Posts a MusicInfoBean, wrapped as a MusicInfoMessage, to the default EventBus;
 * SendMusicInfoCoroutine calls it on the main thread.
 */
package app.service

import app.model.MusicInfoBean
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusMusicInfo
import org.greenrobot.eventbus.EventBus

/**
 * Posts [bean] to the event bus.
 */
internal class PostMusicInfoCoroutine(private val bean: MusicInfoBean) {

    fun run() {

        EventBus.getDefault().post(EventBusMusicInfo.MusicInfoMessage(bean))
    }
}
