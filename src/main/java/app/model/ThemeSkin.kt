package app.model

import billing.PurchaseSummary
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterThemeSkin
import org.greenrobot.eventbus.EventBus

open class ThemeSkin(
    val name: String,
    val themePicRes: Int, val sku: String, detail: PurchaseSummary? = null
) : BillingProduct() {

    /**
     * Compares with the in-memory name, which changes only after a successful apply.
     * isCurrentSpSkin reads ye.b_2.a.a() on every call instead.
     */
    fun isCurrentSkin() = name == currentSkinName
    fun isCurrentSpSkin() = name == (ye.b_2.a.a() ?: defaultSkin.name)

    companion object {
        // The default skin has an empty name and sku and never offers a trial.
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

        // Read once when the companion loads; a null result means the default skin.
        private var currentSkinName: String = ye.b_2.a.a() ?: defaultSkin.name
        fun getAllSkins() = arrayListOf(defaultSkin, cyberpunkSkin, metalSkin, gameSkin)
        // An unknown stored name falls back to the default skin, never null.
        fun getCurrentSkin() = when (currentSkinName) {
            defaultSkin.name -> defaultSkin
            cyberpunkSkin.name -> cyberpunkSkin
            metalSkin.name -> metalSkin
            gameSkin.name -> gameSkin
            else -> defaultSkin
        }

        // Unknown skus give null; an empty sku matches defaultSkin.
        fun findBySku(sku: String) = when (sku) {
            defaultSkin.sku -> defaultSkin
            cyberpunkSkin.sku -> cyberpunkSkin
            metalSkin.sku -> metalSkin
            gameSkin.sku -> gameSkin
            else -> null
        }

        fun applySkin(
            themeSkin: ThemeSkin,
            callback: le.b_2.b_3?
        ) {
            // Returns without invoking any callback when the skin already matches ye.b_2.a.a().
            if (themeSkin.isCurrentSpSkin()) return

            le.b_2.b.c(
                themeSkin.name,
                SkinUpdateCallback(
                    callback,
                    themeSkin
                ),
                2
            )
        }

        class SkinUpdateCallback(
            private val callback: le.b_2.b_3?,
            private val themeSkin: ThemeSkin
        ) :
            le.b_2.b_3 {
            override fun onFailed(errMsg: String?) {
                callback?.onFailed(errMsg)
            }

            override fun onStart() {
                callback?.onStart()
            }

            /**
             * currentSkinName changes only here, after the event is posted and before the caller's
             * onSuccess runs.
             */
            override fun onSuccess() {
                EventBus.getDefault()
                    .post(
                        EventBusPresenterThemeSkin.Event(
                            EventBusPresenterThemeSkin.Event.EventType.UpdateThemeSkin,
                            themeSkin
                        )
                    )
                currentSkinName = themeSkin.name
                callback?.onSuccess()
            }

        }
    }

    override fun toString(): String {
        // Calls isCurrentSpSkin, so each toString reads ye.b_2.a.a().
        return "ThemeSkin(name='$name', themePicRes=$themePicRes, sku='$sku', isCurrentSkin=${isCurrentSkin()}, isCurrentSpSkin=${isCurrentSpSkin()})"
    }

}
