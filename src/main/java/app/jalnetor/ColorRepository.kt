package app.jalnetor

import app.dordavo.model.DordaVoColorGroup
import app.lighting.dao.DordaVoColorGroupDao
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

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
        loader: Function1<SingleEmitter<T>, Unit>,
        onSuccess: ((T) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        onSubscribe: ((Disposable) -> Unit)? = null
    ) {
        // The single scheduler that the model work shares runs it in the order it was asked for: two
        // quick edits save and reach the border in turn, so the older one never lands last.
        Single.create<T>(CallbackOnSubscribe(loader))
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CallbackObserver(
                    onSuccessCallback = onSuccess,
                    onErrorCallback = onError,
                    onSubscribeCallback = onSubscribe
                )
            )
    }
}
