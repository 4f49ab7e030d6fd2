package listener

/**
 * Told by the position handle how far to move (in steps on x and y) while it is pressed, and when it is released.
 */
interface OnMovingListener {
    fun onMove(x: Int, y: Int)

    fun onRelease()
}
