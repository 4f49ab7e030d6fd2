package observer

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Holds a model's subscriptions, so they can be disposed of together.
 */
class DisposableBag {

    val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable?) {
        disposable?.let { disposables.add(it) }
    }
}
