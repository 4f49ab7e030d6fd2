package ads.ext

import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity

/** Shows the interstitial of [placement] through the loading dialog. */
fun MainActivity.showInterstitial(placement: String) = showAdWithPlacement(placement, null)
