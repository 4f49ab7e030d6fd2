/*
 * Shows a popup sized to a fraction of the screen width. On OK it opens the system music player
 * only when MusicPlaybackController reports nothing playing, and both OK and close then dismiss.
 */
package com.obvevex.equalizer.sound.volume.ui.pop_dialog

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.provider.MediaStore
import android.view.View
import com.obvevex.equalizer.sound.volume.databinding.DialogSelectAudioBinding
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.base.BasePopDialog
import app.audio.eq.MusicPlaybackController

class SelectAudioDialog(activity: Activity) : BasePopDialog<Activity, DialogSelectAudioBinding>(activity) {

    override fun getBindingViews(): Array<View?> {
        return arrayOf(viewBinding.ivClose, viewBinding.tvOkAction)
    }

    override fun getWidth(): Int {
        // This uses the system display width, not the activity's: 1080 px times 0.7416 is 800.928,
        // which truncates to 800.
        return (Resources.getSystem().displayMetrics.widthPixels * 0.7416).toInt()
    }


    override fun onClickView(view: View) {
        if (view == viewBinding.tvOkAction) {
            if (!MusicPlaybackController.isPlaying) {
                // runCatching swallows the exception thrown when no app handles the music-player
                // intent.
                runCatching {
                    activity.startActivity(Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER))
                }
            }
        }
        dismiss()
    }
}
