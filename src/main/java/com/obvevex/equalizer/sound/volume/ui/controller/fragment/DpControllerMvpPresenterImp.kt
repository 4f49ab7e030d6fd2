/*
 * Plays short drum hits and sound-effect clips from app assets through one shared SoundPool of up
 * to 24 streams. loadSounds builds two fixed lists, hands them to the view and preloads each asset
 * into a path-to-sound-id cache. The play methods reuse that cache or load the asset on a miss.
 * Each sound keeps at most one tracked stream, so replaying it stops the previous stream first.
 * Sound-effect playback may go through showAd when the playback gate allows, and onDestroy
 * releases the pool.
 */
package com.obvevex.equalizer.sound.volume.ui.controller.fragment

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import app.audio.eq.PlaybackGuards
import ads.ext.canShow
import app.model.DrumBean
import app.model.ShortCutBean
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.ui.controller.fragment.base.BaseMainFragmentController

class DpControllerMvpPresenterImp(mView: DpControllerMvpView) :

    BaseMainFragmentController.MvpPresenterImp<DpControllerMvpView>(mView), DpControllerMvpPresenter {

    /**
     * Shared by both sound families; it is built once in init and released in onDestroy.
     */
    private val soundPool: SoundPool

    /**
     * Maps an asset path to the id from SoundPool.load, so loadSounds and playDrumSound load each
     * drum path at most once.
     */
    private val drumSoundIds = HashMap<String, Int>()

    /**
     * Maps a sound id to the stream last started for it; only positive stream ids are stored.
     */
    private val drumStreamIds = HashMap<Int, Int>()

    private val funnySoundIds = HashMap<String, Int>()

    /**
     * Sound-effect counterpart of the drum maps, kept separate so the two families never share
     * cache or stream entries.
     */
    private val funnyStreamIds = HashMap<Int, Int>()

    init {
        // setMaxStreams(24) caps how many clips can sound at once, and the legacy STREAM_MUSIC
        // type ties them to the media volume.
        soundPool = SoundPool.Builder().setMaxStreams(24).setAudioAttributes(
            AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build()
        ).build()
    }

    override fun playFunnySound(drumBean: ShortCutBean) {
        // The steps are wrapped in a lambda so they can run directly or be handed to showAd.
        val play: () -> Unit = {
            val soundId = funnySoundIds[drumBean.shortcutMusicRes] ?: context.assets.openFd(drumBean.shortcutMusicRes).use { soundPool.load(it, 1) }.also {
                funnySoundIds[drumBean.shortcutMusicRes] = it
            }
            funnyStreamIds.remove(soundId)?.let {
                soundPool.stop(it)
            }
            val streamId = soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
            if (streamId > 0) {
                funnyStreamIds[soundId] = streamId
            }
        }
        // When the gate allows, playback goes through the "Inter_Drum" ad path instead of starting
        // immediately.
        if (PlaybackGuards.secondaryGate.canShow()) {
            showAd("Inter_Drum", play)
        } else {
            play()
        }
    }

    /**
     * Same cache, stop and play steps as the sound-effect lambda, with no ad step.
     */
    override fun playDrumSound(drumBean: DrumBean) {
        val soundId = drumSoundIds[drumBean.drumMusicRes] ?: context.assets.openFd(drumBean.drumMusicRes).use { soundPool.load(it, 1) }.also {
            drumSoundIds[drumBean.drumMusicRes] = it
        }
        drumStreamIds.remove(soundId)?.let {
            soundPool.stop(it)
        }
        val streamId = soundPool.play(soundId, 1F, 1F, 1, 0, 1.0f)
        if (streamId > 0) {
            drumStreamIds[soundId] = streamId
        }
    }

    override fun loadSounds() {
        // This start time is read nowhere further in the method.
        val time = System.currentTimeMillis()
        val drumBeans = arrayListOf(
            DrumBean(
                "sound/drum/crash.ogg",
                R.drawable.iv_drum_pick,
                context.getString(R.string.Crash),
                null
            ),
            DrumBean(
                "sound/drum/splash.ogg",
                R.drawable.iv_drum_pick,
                context.getString(R.string.Splash),
                null
            ),
            DrumBean(
                "sound/drum/ride.ogg",
                R.drawable.iv_drum_pick,
                context.getString(R.string.Ride),
                null
            ),
            DrumBean(
                "sound/drum/tom1.ogg",
                R.drawable.iv_drum_purple,
                context.getString(R.string.Tom),
                null
            ),
            DrumBean(
                "sound/drum/tom2.ogg",
                R.drawable.iv_drum_purple,
                context.getString(R.string.Tom),
                null
            ),
            DrumBean(
                "sound/drum/tom3.ogg",
                R.drawable.iv_drum_purple,
                context.getString(R.string.Tom),
                null
            ),
            DrumBean(
                "sound/drum/hi_hat_open.ogg",
                R.drawable.iv_drum_blue,
                context.getString(R.string.Hi_hat),
                context.getString(R.string.Open)
            ),
            DrumBean(
                "sound/drum/bass1.ogg",
                R.drawable.iv_drum_green,
                context.getString(R.string.Bass1),
                null
            ),
            DrumBean(
                "sound/drum/bass2.ogg",
                R.drawable.iv_drum_green,
                context.getString(R.string.Bass1),
                null
            ),
            DrumBean(
                "sound/drum/hi_hat_close.ogg",
                R.drawable.iv_drum_blue,
                context.getString(R.string.Hi_hat),
                context.getString(R.string.Close)
            ),
            DrumBean(
                "sound/drum/snare.ogg",
                R.drawable.iv_drum_yellow,
                context.getString(R.string.Snare),
                null
            ),
            DrumBean(
                "sound/drum/cowbell.ogg",
                R.drawable.iv_drum_orange,
                context.getString(R.string.Cowbell),
                null
            )
        )

        // The drum list reaches the view before its assets are preloaded, while the sound-effect
        // list is shown only after its preloading.
        view.showDrumBeans(drumBeans)

        // The containsKey check keeps a repeated loadSounds call from loading an asset again; load
        // is asynchronous, so a new id may not be playable yet.
        drumBeans.forEach{ drumBean ->
            if (!drumSoundIds.containsKey(drumBean.drumMusicRes)) {
                val soundId = context.assets.openFd(drumBean.drumMusicRes).use { soundPool.load(it, 1) }
                drumSoundIds[drumBean.drumMusicRes] = soundId
            }
        }
        var funnyBeans = arrayListOf(
            ShortCutBean("sound/funny_sound/lets_go.mp3", R.string.Lets_Go),
            ShortCutBean("sound/funny_sound/oh_yeah.mp3", R.string.Oh_Yeah),
            ShortCutBean("sound/funny_sound/air_horn.mp3", R.string.Air_Horn),
            ShortCutBean("sound/funny_sound/DJ.mp3", R.string.DJ),
            ShortCutBean("sound/funny_sound/drum_loop.mp3", R.string.Drum_loop),
            ShortCutBean("sound/funny_sound/wow.mp3", R.string.Wow),
            ShortCutBean("sound/funny_sound/drum_roll.mp3", R.string.Drum_roll),
            ShortCutBean("sound/funny_sound/woo_hoo.mp3", R.string.Woo_hoo),
            ShortCutBean("sound/funny_sound/amazing.mp3", R.string.Amazing),
            ShortCutBean("sound/funny_sound/party_horn.mp3", R.string.Party_Horn),
            ShortCutBean("sound/funny_sound/crickets.mp3", R.string.Crickets),
            ShortCutBean("sound/funny_sound/whistle.mp3", R.string.Whistle)
        )
        // Preloads each sound-effect path once, on the same terms as the drum loop.
        funnyBeans.forEach {  funnyBean ->
            if (!funnySoundIds.containsKey(funnyBean.shortcutMusicRes)) {
                val soundId = context.assets.openFd(funnyBean.shortcutMusicRes).use { soundPool.load(it, 1) }
                funnySoundIds[funnyBean.shortcutMusicRes] = soundId
            }
        }
        view.showFunnyBeans(funnyBeans)
    }

    /**
     * release frees the pool's native resources, so the pool must not be used after this call.
     */
    override fun onDestroy() {
        soundPool.release()
    }


}
