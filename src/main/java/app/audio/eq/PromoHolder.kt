/*
 * Lazily builds one shared PromoItem that describes another app's package with icons, string
 * resources, a priority and a log key.
 */
package app.audio.eq

import app.ads.click.PromoItem
import com.obvevex.equalizer.sound.volume.R

public object PromoHolder {
    @JvmStatic
    public val promoItem: PromoItem by lazy(LazyThreadSafetyMode.PUBLICATION) {
        PromoItem(
            packageName = "com.play.music.player.mp3.audio",
            icon = R.drawable.pic_exit_ad_icon,
            title = R.string.title_app_info_push_inner_100_music_player,
            desc = R.string.content_app_info_push_inner_100_music_player,
            actionTitle = R.string.actionTitle_app_info_push_inner_100_music_player,
            priority = 4.5,
            mediaDrawable = R.drawable.pic_exit_ad_media_bg,
            logCountKey = "12music_player"
        )
    }
}
