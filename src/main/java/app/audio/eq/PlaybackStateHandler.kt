package app.audio.eq

object PlaybackStateHandler : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        MusicPlaybackController.instance.apply {
            isPlaying = p1
            if (isPlaying) {
                // Playing cancels any pending 102 message.
                handler.removeMessages(102)
            } else if (handler.hasMessages(103)) {
                handler.removeMessages(103)
                handler.sendEmptyMessageDelayed(104, 500)
            }
        }
    }

}
