package app.jalnetor

import app.dordavo.model.DordaVoColorGroup
import app.lighting.dao.DordaVoColorGroupDao

object ColorRepository {
    /**
     * Must be assigned before any load, because reading it uninitialized throws.
     */
    internal lateinit var colorDao: DordaVoColorGroupDao

    fun loadCustomizeColor(callBack: (DordaVoColorGroup?) -> Unit) {
        subscribe(
            loader = {
                val customizedColorGroup = ColorRepository.colorDao.selectLatestByColorType()
                if (customizedColorGroup != null) {
                    it.onSuccess(customizedColorGroup)
                } else {
                    // A missing customized color reaches callBack as null through onError.
                    it.onError(Throwable("Not Find CustomizeColor"))
                }
            },
            onSuccess = callBack,
            onError = { callBack.invoke(null) }
        )
    }

    /**
     * Hands the observer the border's colour group (BorderColorGroupId), or null when it has none.
     */
    fun addObserver(observer: (DordaVoColorGroup?) -> Unit) {
        val id = DordaVoConfig.readValue(DordaVoConfig.SessionTracker.Key.BorderColorGroupId, -1L).toLong()
        subscribe(loader = LoadColorGroupById(id), onSuccess = observer, onError = NullOnErrorCallback(observer))
    }

    /**
     * Each callback left null is skipped by CallbackObserver, so by default both results and
     * errors are discarded.
     */
    internal fun <T> subscribe(
        loader: Function1<c9.h_2<T>, Unit>,
        onSuccess: ((T) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        onSubscribe: ((d9.b_2) -> Unit)? = null
    ) {
        k9.a_2<T>(CallbackOnSubscribe(loader))
            .d(o9.a_2.a)
            .a(b9.b_2.a())
            .b(
                CallbackObserver(
                    onSuccessCallback = onSuccess,
                    onErrorCallback = onError,
                    onSubscribeCallback = onSubscribe
                )
            )
    }
}
