package observer

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * An Observable's observer built from optional callbacks; an event with no callback is dropped.
 * The subscription goes into [holder] when one is given.
 */
class BaseObserver<T>(
    private val onSubscribe: ((Disposable) -> Unit)?,
    private val onError: ((Throwable) -> Unit)?,
    private val onNext: ((T) -> Unit)?,
    private val onComplete: (() -> Unit)?,
    private val holder: DisposableBag?
) : Observer<T> {

    override fun onSubscribe(d: Disposable) {
        holder?.addDisposable(d)
        onSubscribe?.invoke(d)
    }

    override fun onNext(t: T) {
        onNext?.invoke(t)
    }

    override fun onError(e: Throwable) {
        onError?.invoke(e)
    }

    override fun onComplete() {
        onComplete?.invoke()
    }
}
