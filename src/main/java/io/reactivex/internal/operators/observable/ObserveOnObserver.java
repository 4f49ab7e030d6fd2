package io.reactivex.internal.operators.observable;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

/**
 * Public face of RxJava's ObservableObserveOn.ObserveOnObserver, which RxJava keeps package-private:
 * it delivers each event to the downstream observer on the worker's thread.
 */
public final class ObserveOnObserver<T> implements Observer<T> {
    private final Observer<T> actual;

    public ObserveOnObserver(Observer<? super T> downstream, Scheduler.Worker worker, boolean delayError, int bufferSize) {
        actual = new ObservableObserveOn.ObserveOnObserver<T>(downstream, worker, delayError, bufferSize);
    }

    @Override
    public void onSubscribe(Disposable d) {
        actual.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        actual.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        actual.onError(e);
    }

    @Override
    public void onComplete() {
        actual.onComplete();
    }
}
