package p3

/**
 * A view whose presenter loads data through its model.
 */
interface DataMvpView : AdMvpView {
    fun onDataLoaded(result: Any?) {}

    fun onDataFailed(throwable: Any?) {}
}
