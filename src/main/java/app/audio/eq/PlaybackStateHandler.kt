/*
 * Stores the playing flag on MusicPlaybackController. Playing cancels pending message 102;
 * otherwise a pending 103 is swapped for a 104 sent 500 ms later.
 */
package app.audio.eq

object PlaybackStateHandler : (Boolean) -> Unit {

    override fun invoke(playing: Boolean) {
        MusicPlaybackController.apply {
            setPlaying(playing)
            if (isPlaying) {
                getHandler().removeMessages(102)
            } else if (getHandler().hasMessages(103)) {
                getHandler().removeMessages(103)
                getHandler().sendEmptyMessageDelayed(104, 500)
            }
        }
    }

}
