/*
 * Turns main-tab clicks and theme-shop actions into EventTracker events. Most theme events join
 * the screen name, the skin name and an outcome with commas into one value.
 */
package app.audio.eq

import analytics.EventTracker
import app.model.ThemeSkin

/**
 * Analytics of the main tabs and the theme shop; [from] names the screen ("shop", "new").
 */
object ShopTracker {

    private val tabNames = arrayOf("eq", "vb", "cynelix", "edge_lighting", "theme")

    /**
     * Positions 0 to 4 give a name from tabNames. Any other position is logged as its own number,
     * so 7 gives "7" and -1 gives "-1".
     */
    fun record(position: Int) = EventTracker.logEvent("main_tab_click", tabNames.getOrElse(position) { position.toString() })

    fun trackThemeShow(skin: ThemeSkin, from: String) = EventTracker.logEvent("theme_popup_display", "$from,${skin.skinName}")

    /**
     * A null skin is written as "null", as in "shop,null,go_pro".
     */
    fun trackGoForPro(skin: ThemeSkin?, from: String) = EventTracker.logEvent("theme_popup_click", "$from,${skin?.skinName},go_pro")

    fun trackInviteClick(skin: ThemeSkin?, from: String) = EventTracker.logEvent("theme_popup_click", "$from,${skin?.skinName},invite")

    fun trackShare(skin: ThemeSkin, from: String, shareSuc: Boolean) =
        EventTracker.logEvent("theme_share", "$from,${skin.skinName},${if (shareSuc) "success" else "fail"}")

    fun trackShown(skin: ThemeSkin, from: String) = EventTracker.logEvent("theme_unlock", "$from,${skin.skinName}")

    fun trackPurchase(sku: String) = EventTracker.logEvent("theme_purchase", sku)
}
