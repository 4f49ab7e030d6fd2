package app.jalnetor

import app.dordavo.model.DordaVoColorGroup
import app.lighting.dao.DordaVoColorGroupDao
import kotlin.jvm.functions.Function1

object ColorRepository {
    /**
     * Must be assigned before any load, because reading it uninitialized throws.
     */
    internal lateinit var colorDao: DordaVoColorGroupDao

    fun loadCustomizeColor(callBack: (DordaVoColorGroup?) -> Unit) {
        subscribe(
            loader = {
                val customizedColorGroup = ColorRepository.colorDao.getCustomizeColor()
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
