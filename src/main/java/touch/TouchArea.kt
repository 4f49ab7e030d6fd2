package touch

/**
 * Where a press on the position handle landed: the small circle, or one of the arrows (up, down, left, right), which
 * after a while held becomes the matching hold value.
 */
enum class TouchArea {
    noTouch, touchSmallCircle, touchUp, touchDown, touchLeft, touchRight, holdUp, holdDown, holdLeft, holdRight
}
