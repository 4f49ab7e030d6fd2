/*
 * Defines four fixed skins as companion instances, keeps the name of the current skin in memory,
 * and applies new skins through ConfigManager. applySkin returns at once if the skin matches the
 * saved name. Otherwise it loads the skin with a SkinUpdateCallback. That callback forwards start
 * and failure to the caller. On success it posts an EventBus message, then updates
 * currentSkinName, then notifies the caller. The in-memory name starts from SkinPreferences, or
 * from the default skin's name when nothing is saved.
 */
package app.model

import billing.PurchaseSummary
import billing.pay.VipManager
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterThemeSkin
import org.greenrobot.eventbus.EventBus
import skin.ConfigManager
import skinprefs.SkinPreferences

open class ThemeSkin(
    val skinName: String,
    val themePicRes: Int, val sku: String, detail: PurchaseSummary? = null
) : BillingProduct() {

    /**
     * Compares with the in-memory name, which changes only after a successful apply.
     * isCurrentSpSkin reads the saved skin name on every call instead.
     */
    fun isCurrentSkin() = skinName == currentSkinName
    /**
     * When SkinPreferences holds no name, the default skin counts as the saved one.
     */
    fun isCurrentSpSkin() = skinName == (SkinPreferences.instance.getSkinName() ?: defaultSkin.skinName)

    // G6: a paid skin stays locked while nothing is paid for; the default skin (no sku) is free.
    fun isLocked() = sku.isNotEmpty() && !VipManager.getInstance().isVip()

    companion object {
        // This anonymous subclass overrides isTrialAvailable so that the default skin never offers
        // a trial.
        val defaultSkin = object :
            ThemeSkin("", R.drawable.pic_theme_splash_default, "", null) {

            override fun isTrialAvailable(): Boolean {
                return false
            }

        }
        val cyberpunkSkin = ThemeSkin(
            "cyberpunk", R.drawable.pic_theme_splash_punk, "theme_cyberpunk",
            null
        )
        val metalSkin = ThemeSkin(
            "metal",
            R.drawable.pic_theme_splash_metal, "theme_metal", null
        )
        val gameSkin = ThemeSkin(
            "game",
            R.drawable.pic_theme_splash_electron, "theme_game", null
        )

        // Must stay below defaultSkin, because companion properties initialize in order and this
        // line reads defaultSkin.
        private var currentSkinName: String = SkinPreferences.instance.getSkinName() ?: defaultSkin.skinName
        // Builds a new list on each access, so changing the returned list does not affect the
        // skins.
        val allSkins get() = arrayListOf(defaultSkin, cyberpunkSkin, metalSkin, gameSkin)
        // Any name that is not one of the four falls back to defaultSkin.
        val currentSkin get() = when (currentSkinName) {
            defaultSkin.skinName -> defaultSkin
            cyberpunkSkin.skinName -> cyberpunkSkin
            metalSkin.skinName -> metalSkin
            gameSkin.skinName -> gameSkin
            else -> defaultSkin
        }

        // Checks the skus in this order and returns null when none of the four match.
        fun findBySku(sku: String) = when (sku) {
            defaultSkin.sku -> defaultSkin
            cyberpunkSkin.sku -> cyberpunkSkin
            metalSkin.sku -> metalSkin
            gameSkin.sku -> gameSkin
            else -> null
        }

        fun applySkin(
            themeSkin: ThemeSkin,
            callback: ConfigManager.SkinLoaderListener?
        ) {
            // Returns without invoking any callback when the skin already matches the saved one.
            if (themeSkin.isCurrentSpSkin()) return

            // Wraps the caller's listener so that currentSkinName changes only when loading
            // succeeds.
            ConfigManager.instance.loadSkin(
                themeSkin.skinName,
                SkinUpdateCallback(
                    callback,
                    themeSkin
                ),
                2
            )
        }

        class SkinUpdateCallback(
            private val callback: ConfigManager.SkinLoaderListener?,
            private val themeSkin: ThemeSkin
        ) :
            ConfigManager.SkinLoaderListener {
            /**
             * A failure only forwards the message, so the current skin stays as it was.
             */
            override fun onFailed(errMsg: String?) {
                callback?.onFailed(errMsg)
            }

            override fun onStart() {
                callback?.onStart()
            }

            override fun onSuccess() {
                EventBus.getDefault()
                    .post(
                        EventBusPresenterThemeSkin.ThemeSkinMessage(
                            EventBusPresenterThemeSkin.ThemeSkinMessage.EventType.UpdateThemeSkin,
                            themeSkin
                        )
                    )
                // Set after the event is posted but before the caller's onSuccess runs, so the
                // caller already sees the new currentSkin.
                currentSkinName = themeSkin.skinName
                callback?.onSuccess()
            }

        }
    }

    override fun toString(): String {
        // Calls isCurrentSpSkin, so each toString reads the saved skin name.
        return "ThemeSkin(name='$skinName', themePicRes=$themePicRes, sku='$sku', isCurrentSkin=${isCurrentSkin()}, isCurrentSpSkin=${isCurrentSpSkin()})"
    }

}
