/*
 * Fills a marquee view config from a colour group and the saved border settings, then emits it
 * through a Single emitter. It runs as the loader of the Single in ColorGroupConfigLoader, so it
 * executes on the single scheduler and its result arrives on the main thread. It writes into the
 * caller's config object rather than a new one, so ConfigFallback can pass on the partly filled
 * object if a step here throws.
 */
package app.jalnetor

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.dordavo.model.DordaVoColorGroup
import com.obvevex.equalizer.sound.volume.R
import com.base.edgelightinglibrary.view.MarqueeCircleWithShapeView
import io.reactivex.SingleEmitter

internal class ConfigBuilder(
    private val config: MarqueeCircleWithShapeView.Config,
    private val colorGroup: DordaVoColorGroup
) : Function1<SingleEmitter<MarqueeCircleWithShapeView.Config>, Unit> {
    override fun invoke(emitter: SingleEmitter<MarqueeCircleWithShapeView.Config>) {
        val builderConfig = config

        // 1. 设置颜色组的颜色
        builderConfig.colors = colorGroup.colors

        // 2. 设置各种配置值
        builderConfig.style = DordaVoConfig.SessionTracker.screenShape()
        builderConfig.borderWidth = DordaVoConfig.SessionTracker.borderWidth()
        builderConfig.animationSpeed = DordaVoConfig.SessionTracker.borderSpeed()
        builderConfig.topRadius = DordaVoConfig.SessionTracker.topRadius()
        builderConfig.bottomRadius = DordaVoConfig.SessionTracker.bottomRadius()
        builderConfig.notchTopWidth = DordaVoConfig.SessionTracker.notchTopWidth()

        builderConfig.notchBottomWidth = DordaVoConfig.SessionTracker.notchBottomWidth()
        builderConfig.notchHeight = DordaVoConfig.SessionTracker.notchHeight()

        builderConfig.notchTopRadius = DordaVoConfig.SessionTracker.notchTopRadius()
        builderConfig.notchBottomRadius = DordaVoConfig.SessionTracker.notchBottomRadius()

        // The hole centre is read straight from its stored key with a default, unlike the
        // neighbouring fields that use SessionTracker helpers, and the result is converted to
        // Float.
        builderConfig.holeCenterX = DordaVoConfig.readValue(
            key = DordaVoConfig.SessionTracker.Key.HoleCenterX,
            defaultValue = DordaVoConfig.SessionTracker.Defaults.holeCenterX
        ).toFloat()

        builderConfig.holeCenterY = DordaVoConfig.readValue(
            key = DordaVoConfig.SessionTracker.Key.HoleCenterY,
            defaultValue = DordaVoConfig.SessionTracker.Defaults.holeCenterY
        ).toFloat()

        builderConfig.holeWidth = DordaVoConfig.SessionTracker.holeWidth()
        builderConfig.holeHeight = DordaVoConfig.SessionTracker.holeHeight()

        // 3. 处理图片资源
        val imageResId = DordaVoConfig.SessionTracker.shapeRes
        // The transparent drawable counts as no shape at all: no drawable is loaded and
        // shapeBitmap ends up null.
        val drawable: Drawable? = if (imageResId == R.drawable.transparent) {
            null
        } else {
            ContextCompat.getDrawable(
                DordaVoConfig.hostView().context,
                DordaVoConfig.SessionTracker.shapeRes
            )
        }

        // toBitmap needs positive sizes, so intrinsic sizes below 1 are raised to 1; for example,
        // -1 x 24 becomes a 1 x 24 bitmap.
        builderConfig.shapeBitmap = drawable?.toBitmap(
            width = drawable.intrinsicWidth.takeIf { it >= 1 } ?: 1,
            height = drawable.intrinsicHeight.takeIf { it >= 1 } ?: 1
        )

        // 4. 返回配置
        emitter.onSuccess(builderConfig)
    }
}
