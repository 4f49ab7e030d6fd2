/*
 * Shows a full-height rating popup. An animation plays first, and when it ends a listener hides it
 * and shows the star bar, whose touches go to RatingStarTouchListener. saveWindow stamps
 * AppConfig's rated time with the current clock, and the close handler logs how many whole days
 * have passed since that stamp. The feedback button dismisses the popup and opens an email draft
 * with the app name, version code, device model and SDK level, or shows a toast if no app accepts
 * it.
 */
package com.obvevex.equalizer.sound.volume.ui.pop_dialog

import analytics.EventTracker
import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.DialogRatingStarBinding
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.base.BasePopDialog
import app.audio.eq.AppConfig
import app.ui.popup.RatingStarTouchListener

class RatingStarDialog(activity: Activity) :
    BasePopDialog<Activity, DialogRatingStarBinding>(activity) {

    companion object {

        @JvmField
        var ratingStartDay = 0

        @JvmField
        var ratingIntervalDays = 0

        @JvmField
        var ratingShowCount = 0

        @JvmField
        var firstShow = true
    }

    /**
     * Only the end callback does anything: it swaps the animation for the rating bar, so the stars
     * can be used only after the animation finishes.
     */
    private class AnimationEndListener(private val binding: DialogRatingStarBinding) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            binding.mAnimRatingStar.visibility = View.GONE
            binding.rbRatingStar.visibility = View.VISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }


    /**
     * Listeners are attached once for each dialog instance, and the touch listener receives both
     * the binding and this dialog.
     */
    init {
        viewBinding.apply {
            mAnimRatingStar.addAnimatorListener(AnimationEndListener(this))
            rbRatingStar.setOnTouchListener(RatingStarTouchListener(this, this@RatingStarDialog))
        }
    }

    override fun getBindingViews(): Array<View?> {
        return arrayOf(viewBinding.ivRatingStarClose, viewBinding.tvGiveUsFeedback)
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * The base behaviour runs first, then the rated time is overwritten, so later close events
     * count elapsed days from this moment.
     */
    override fun saveWindow() {
        super.saveWindow()
        AppConfig.getRatedTime().set(System.currentTimeMillis())
    }



    override fun onClickView(view: View) {
        when (view) {
            viewBinding.ivRatingStarClose -> {
                // Integer division by 86400000 ms per day truncates, so 1.5 days elapsed logs
                // "1,close".
                EventTracker.logEvent(
                    "rating_popup_click", "${
                        (System.currentTimeMillis() - AppConfig.getRatedTime().get()) / 86400000
                    },close"
                )
                dismiss()
            }

            viewBinding.tvGiveUsFeedback -> {
                // The popup is dismissed before the intent is built, so it is gone whether or not
                // a mail app opens.
                dismiss()
                val appName = activity.getString(R.string.app_name)
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    // ACTION_SENDTO with a bare mailto: URI matches only email apps, and the
                    // recipients come from EXTRA_EMAIL instead.
                    data = Uri.parse("mailto:")
                    putExtra(
                        Intent.EXTRA_EMAIL,
                        arrayOf("feedback@support.example")
                    )
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        "Sonic Works: $appName,version:${
                            try {
                                activity.packageManager.getPackageInfo(
                                    activity.packageName,
                                    PackageManager.GET_CONFIGURATIONS
                                )
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                                null
                            }!!.versionCode
                        }"
                    )
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "${Build.MODEL}_${Build.VERSION.SDK_INT}" + "\r\nMy Feedback:"
                    )
                }
                // If no activity handles the intent, startActivity throws and the user gets a long
                // toast instead of a crash.
                try {
                    activity.startActivity(emailIntent)
                } catch (e: Exception) {
                    Toast.makeText(activity, R.string.mido_policy_no_email_installed, Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }
}
