/*
 * Pushes a finished HoleView config onto the host view that DordaVoConfig returns.
 */
package app.jalnetor

import widget.HoleView

internal object ConfigApplier : Function1<HoleView.Config, Unit> {
    override fun invoke(config: HoleView.Config) {
        DordaVoConfig.hostView().setMarqueeCircleViewConfiguration(config)
    }
}
