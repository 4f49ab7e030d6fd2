/*
 * Plays the pad's DrumBean through the adapter's presenter, then asks the adapter to redraw that
 * position with its bigAniValue for the flash.
 */
package cynelix.seekbar

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.model.DrumBean
import com.obvevex.equalizer.sound.volume.ui.adapter.CyneLixRvAdapter

/**
 * A finger down on a drum pad plays its sound and flashes the pad.
 */
class CyneLixTouchListener(
    private val holder: CyneLixRvAdapter.ViewHolder,
    private val adapter: CyneLixRvAdapter
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Only ACTION_DOWN while the adapter is enabled is consumed; any other action returns
        // false, so the view's own touch handling still gets it.
        if (event.actionMasked != MotionEvent.ACTION_DOWN || !adapter.isEnabled) return false
        val position = holder.adapterPosition
        // A position without a DrumBean leaves the touch unconsumed.
        val drum = adapter.getItem<DrumBean>(position) ?: return false
        adapter.presenter.playDrumSound(drum)
        adapter.notifyCyneLixChanged(position, adapter.bigAniValue)
        return true
    }
}
