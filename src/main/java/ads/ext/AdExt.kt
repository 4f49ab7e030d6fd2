package ads.ext

import app.audio.eq.PlaybackGuards

/** Whether the gate opens at this call (see PlaybackGuards.CountGate). */
fun Lazy<PlaybackGuards.CountGate>.canShow(): Boolean = value.tryAcquire()
