/*
 * Abstract set that gets its size from subclasses through computeSize.
 */
package app.util.collections

abstract class BaseSet<E> : java.util.AbstractSet<E>() {
    override val size: Int
        get() = computeSize()

    abstract fun computeSize(): Int
}
