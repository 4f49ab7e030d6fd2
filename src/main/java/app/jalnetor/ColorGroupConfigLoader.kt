/*
 * Turns a colour group into a marquee view config off the main thread and hands the result to a
 * callback on the main thread. Each call creates one Config object, which ConfigBuilder fills and
 * ConfigFallback passes on if the build fails.
 */
package app.jalnetor

import app.dordavo.model.DordaVoColorGroup
import com.base.edgelightinglibrary.view.MarqueeCircleWithShapeView
import widget.HoleView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class ColorGroupConfigLoader(
    private val callback: (HoleView.Config) -> Unit
) : Function1<DordaVoColorGroup, Unit> {

    override fun invoke(colorGroup: DordaVoColorGroup) {
        val configBuilder = MarqueeCircleWithShapeView.Config()

        val builder = ConfigBuilder(configBuilder, colorGroup)
        // If the build throws, the callback still gets this same config object, holding whatever
        // fields were set before the failure.
        val errorHandler = ConfigFallback(callback, configBuilder)

        // Built in turn on the single scheduler (see ColorRepository.subscribe).
        Single.create<MarqueeCircleWithShapeView.Config>(CallbackOnSubscribe(builder))
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CallbackObserver(
                    onSuccessCallback = callback,
                    onErrorCallback = errorHandler
                )
            )
    }
}
