package observer

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * A Single's observer that keeps its subscription handle beside the bag it belongs to.
 */
abstract class DisposableObserver<T>(protected val holder: DisposableBag?) : SingleObserver<T> {

    var disposable: Disposable? = null
}
