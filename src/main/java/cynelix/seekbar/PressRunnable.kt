package cynelix.seekbar

import com.obvevex.equalizer.sound.volume.ui.view.PositionHandleView
import touch.TouchArea

/**
 * Runs when an arrow of the handle has been held for a while: the press becomes a held press, which moves the hole
 * on every frame until the finger lifts.
 */
class PressRunnable(private val view: PositionHandleView) : Runnable {
    override fun run() {
        val held = when (view.touchArea) {
            TouchArea.touchUp -> TouchArea.holdUp
            TouchArea.touchDown -> TouchArea.holdDown
            TouchArea.touchLeft -> TouchArea.holdLeft
            TouchArea.touchRight -> TouchArea.holdRight
            else -> return
        }
        view.touchArea = held
        view.invalidate()
    }
}
