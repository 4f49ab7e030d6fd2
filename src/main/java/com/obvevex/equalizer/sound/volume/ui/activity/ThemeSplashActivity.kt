package com.obvevex.equalizer.sound.volume.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.audio.eq.AppConfig
import com.obvevex.equalizer.sound.volume.databinding.ActivityThemeSplashBinding

/**
 * First-run theme screen: shown once after the splash on a first install; choosing (or skipping)
 * clears the first-install flag and goes on to the main screen.
 */
class ThemeSplashActivity : AppCompatActivity() {

    lateinit var binding: ActivityThemeSplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThemeSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvChoose.setOnClickListener { goToMain() }
        binding.viewChoose.setOnClickListener { goToMain() }
        binding.tvSkip.setOnClickListener { goToMain() }
    }

    fun goToMain() {
        AppConfig.firstInstallApp.set(false)
        // MainActivity is named by class name while it is still kept out of the build.
        startActivity(Intent().setClassName(this, "com.obvevex.equalizer.sound.volume.ui.activity.MainActivity"))
        finish()
    }
}
