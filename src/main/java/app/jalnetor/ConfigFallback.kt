/*
 * An error handler that ignores the throwable and hands the callback its stored config, so a
 * failed build still delivers a config.
 */
package app.jalnetor

import com.base.edgelightinglibrary.view.MarqueeCircleWithShapeView
import widget.HoleView

internal class ConfigFallback(
    private val callback: Function1<HoleView.Config, Unit>,
    private val config: MarqueeCircleWithShapeView.Config
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        callback.invoke(config)
    }
}
