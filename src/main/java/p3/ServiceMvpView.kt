package p3

/**
 * A view whose presenter binds the control service.
 */
interface ServiceMvpView : DataMvpView
