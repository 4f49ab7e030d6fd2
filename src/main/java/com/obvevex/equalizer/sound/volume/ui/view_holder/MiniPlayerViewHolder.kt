/*
 * Backs a compact player bar with a title and previous, play/pause and next buttons. init sets the
 * play icon from MusicPlaybackController and the title from the PlaybackManager song. It then
 * applies MusicInfoService's latest info, which replaces that title when present and permitted,
 * and registers for EventBus messages bound to the lifecycle owner. Later changes arrive through
 * updateTitle, updateMusicInfo, setPlaying and updatePlaybackState. onClickView logs one analytics
 * event per button for each holder, named after the hosting fragment type, then opens a music
 * player or calls the playback helpers.
 */
package com.obvevex.equalizer.sound.volume.ui.view_holder

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.audio.eq.MediaKeyDispatcher
import app.audio.eq.MediaKeyInjector
import app.audio.eq.MusicPlaybackController
import app.model.MusicInfoBean
import app.sidechannel.NotificationSideChannel.CommonUtils
import com.basic.mvp.BasicMvpModel
import com.basic.playingmusiclistenerlibrary.SongPlayer
import com.obvevex.equalizer.sound.volume.App
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.MiniPlayerBinding
import com.obvevex.equalizer.sound.volume.service.MusicInfoService
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusBasePresenter
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusMusicInfo
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterMusicPlayer
import com.obvevex.equalizer.sound.volume.ui.fragment.DpFragment
import com.obvevex.equalizer.sound.volume.ui.fragment.EqFragment
import com.obvevex.equalizer.sound.volume.ui.fragment.VbFragment
import com.obvevex.equalizer.sound.volume.ui.view_holder.base.BaseEventBusListenerViewHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionUtils
import playback.PlaybackManager
import holder.PlayerHolder
import analytics.EventTracker

class MiniPlayerViewHolder(vb: MiniPlayerBinding,lifecycleOwner: LifecycleOwner) : BaseEventBusListenerViewHolder<String,MiniPlayerBinding>(vb,lifecycleOwner),
    PlayerHolder, EventBusPresenterMusicPlayer,EventBusMusicInfo {
    /**
     * Kept as a field so that onClickView can choose analytics event names from the hosting
     * fragment's type.
     */
    private var lifecycleOwner:LifecycleOwner
    /**
     * Read only by the play/pause analytics. setPlaying sets it; updatePlaybackState does not.
     */
    private var playing = false
    /**
     * Each flag makes its button log analytics only on the first click for this holder instance;
     * later clicks still perform the action.
     */
    private var titleClickLogged = false
    private var previousClickLogged = false
    private var stateClickLogged = false
    private var nextClickLogged = false
    init {
        this.lifecycleOwner= lifecycleOwner
        // The returned state picks the play/pause icon before any click or message arrives.
        setPlaying(MusicPlaybackController.refreshPlayingState())
        // A holder made after a song arrived shows it, else the Open_Music_Player text.
        updateTitle(PlaybackManager.getInstance(context).songPlayer)
        // Applied after updateTitle, so stored notification info replaces the player's title when
        // present.
        MusicInfoService.musicInfo?.let { updateMusicInfo(it) }
        EventBusBasePresenter.EventBusBasePresenterDelegate.register(this,lifecycleOwner)
    }

    /**
     * onClickView has a branch for each of these four views.
     */
    override fun getBindingViews(): Array<View> {
        return arrayOf(binding.ivState, binding.tvTitle, binding.ivNext, binding.ivPrevious)
    }


    override fun onRelease() {
    }

    /**
     * Changes only the icon. The playing field, which the play/pause analytics read, keeps
     * whatever setPlaying last set.
     */
    override fun updatePlaybackState(run: Boolean) {
        binding.ivState.isSelected = run
    }

    override fun setPlaying(e: Boolean) {
        this.playing = e
        binding.ivState.isSelected = e
    }

    override fun updateTitle(player: SongPlayer?) {
        // A null player, track or title, or an empty title, falls back to the Open_Music_Player
        // text.
        binding.tvTitle.text = player?.songTrack?.songTitle.takeIf {
            !it.isNullOrEmpty()
        }?: CommonUtils.getContextString(this, R.string.Open_Music_Player)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMusicInfoMessageEvent(event: EventBusMusicInfo.MusicInfoMessage) {
        super.onMusicInfoMessageEvent(event)
    }

    override fun updateMusicInfo(musicInfoBean: MusicInfoBean) {
        // Without the notification-listener permission the title is left as it is rather than
        // reset.
        if(PermissionUtils.hasPermission(App.getAppContext(), android.Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE))
            binding.tvTitle.text = musicInfoBean.songName.takeIf {
                !it.isNullOrEmpty()
            }?: CommonUtils.getContextString(this, R.string.Open_Music_Player)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMusicPlayerMessageEvent(event: EventBusPresenterMusicPlayer.MusicPlayerMessage) {
        super.onMusicPlayerMessageEvent(event)
    }

    override fun onClickView(view: View) {
        when (view) {
            binding.tvTitle -> {
                if (!titleClickLogged) {
                    titleClickLogged = true
                    // Owners other than these three fragments log nothing for a title click.
                    when (lifecycleOwner) {
                        is VbFragment -> EventTracker.logEvent("vb_page_click", "choose_player")
                        is EqFragment -> EventTracker.logEvent("eq_page_click", "choose_player")
                        is DpFragment -> EventTracker.logEvent("cynelix_page_click", "player")
                    }
                }
                // One level of ContextWrapper unwrapping is tried; if neither context is an
                // Activity, no player is opened.
                val context = context.takeIf { it is Activity } ?: (context as? ContextWrapper)?.baseContext.takeIf { it is Activity }
                (context as? Activity)?.let {
                    // Failures such as no installed music player are ignored
                    runCatching {
                        val intent = Intent("android.intent.action.MUSIC_PLAYER")
                        it.startActivity(intent)
                    }
                }
            }
            binding.ivPrevious -> {
                if (!previousClickLogged) {
                    previousClickLogged = true
                    // Any owner other than VbFragment, DpFragment included, is logged under the eq
                    // page.
                    if (lifecycleOwner is VbFragment) {
                        EventTracker.logEvent("vb_page_click", "previous")
                    } else {
                        EventTracker.logEvent("eq_page_click", "previous")
                    }
                }
                BasicMvpModel.subscribe(MediaKeyInjector)
            }
            binding.ivState -> {
                if (!stateClickLogged) {
                    stateClickLogged = true
                    // The sum of an owner code and a state code picks the event: 1 for VbFragment
                    // or 2 otherwise, plus 4 when playing or 6 when not. A playing VbFragment
                    // gives 5, pause, and a stopped other page gives 8, play. All four sums
                    // differ, so each pair maps to exactly one event.
                    val type = when (lifecycleOwner) {
                        is VbFragment -> 1
                        else -> 2
                    }
                    val state = if (playing) 4 else 6
                    when (type + state) {
                        5 -> EventTracker.logEvent("vb_page_click", "pause")
                        6 -> EventTracker.logEvent("eq_page_click", "pause")
                        7 -> EventTracker.logEvent("vb_page_click", "play")
                        8 -> EventTracker.logEvent("eq_page_click", "play")
                    }
                }
                // The analytics above read playing before this call, so they name the action the
                // click requests, such as pause while playing.
                MusicPlaybackController.dispatchMediaKey(true)
            }
            binding.ivNext -> {
                if (!nextClickLogged) {
                    nextClickLogged = true
                    if (lifecycleOwner is VbFragment) {
                        EventTracker.logEvent("vb_page_click", "next")
                    } else {
                        EventTracker.logEvent("eq_page_click", "next")
                    }
                }
                BasicMvpModel.subscribe(MediaKeyDispatcher)
            }
        }
    }


}
