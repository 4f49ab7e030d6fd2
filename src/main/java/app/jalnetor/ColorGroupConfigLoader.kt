package app.jalnetor

import app.dordavo.model.DordaVoColorGroup
import com.base.edgelightinglibrary.view.MarqueeCircleWithShapeView
import widget.HoleView

internal class ColorGroupConfigLoader(
    private val callback: (HoleView.Config) -> Unit
) : Function1<DordaVoColorGroup, Unit> {

    override fun invoke(colorGroup: DordaVoColorGroup) {
        // One instance is shared by builder and fallback, so a failure partway through the build
        // still delivers the partly filled config rather than nothing.
        val configBuilder = MarqueeCircleWithShapeView.Config()

        val builder = ConfigBuilder(configBuilder, colorGroup)
        val errorHandler = ConfigFallback(callback, configBuilder)

        k9.a_2<MarqueeCircleWithShapeView.Config>(CallbackOnSubscribe(builder))
            .d(o9.a_2.a)
            .a(b9.b_2.a())
            .b(
                CallbackObserver(
                    onSuccessCallback = callback,
                    onErrorCallback = errorHandler
                )
            )
    }
}
