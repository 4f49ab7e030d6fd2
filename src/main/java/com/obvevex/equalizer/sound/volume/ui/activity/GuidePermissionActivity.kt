/*
 * Shows a permission guide whose tip text has the app name put in place of "%d" and set in bold.
 * Clicks on the root and on the OK button go to listeners that get this activity. The content area
 * gets a no-op listener, so taps inside it are consumed there and do not reach the root's
 * listener.
 */
package com.obvevex.equalizer.sound.volume.ui.activity

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import app.ui.click.NoOpClickListener
import app.ui.click.OkClickListener
import app.ui.click.RootClickListener
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.ActivityGuidePermissionBinding

class GuidePermissionActivity : Activity() {
    private lateinit var mViewBinding: ActivityGuidePermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityGuidePermissionBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        // 设置提示内容
        try {
            // This is a literal text replacement, not a format call, so every "%d" in the tip
            // becomes the app name.
            val content = getString(R.string.permission_tip_des).replace("%d", getString(R.string.app_name))
            // The plain text is set first, so if building the span throws, the tip still shows
            // without bold.
            mViewBinding.tvTip.text = content
            // indexOf finds the first occurrence only. If the name is missing, start is -1,
            // setSpan throws and the catch keeps the plain text.
            val start = content.indexOf(getString(R.string.app_name)) // 包含开始位置
            val end = start + getString(R.string.app_name).length
            val builder = SpannableString(content)
            builder.setSpan(
                StyleSpan(Typeface.BOLD), start, end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            mViewBinding.tvTip.setText(builder)
        } catch (e: Exception) {
        }
        mViewBinding.clContent.setOnClickListener(NoOpClickListener)
        mViewBinding.clRoot.setOnClickListener(RootClickListener(this))
        mViewBinding.tvOk.setOnClickListener(OkClickListener(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
