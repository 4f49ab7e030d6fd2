package app.util.collections

/**
 * Mutable list base whose size and element removal are supplied by subclasses.
 */
abstract class BaseList<E> : java.util.AbstractList<E>() {
    override val size: Int
        get() = computeSize()

    abstract fun computeSize(): Int

    /**
     * Required, so remove and clear work instead of throwing UnsupportedOperationException.
     */
    abstract override fun removeAt(index: Int): E
}
