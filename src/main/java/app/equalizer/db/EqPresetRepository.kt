package app.equalizer.db

import app.jalnetor.CallbackOnSubscribe
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object EqPresetRepository {

    /**
     * Must be assigned before any call here, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eqDao: EqDao

    /**
     * Runs [actionDo] through the reactive pipeline and forwards its result or error to the callbacks.
     */
    fun subscribeOn(
        actionDo: (SingleEmitter<Any>) -> Unit,
        onSuccess: ((result: Any) -> Unit)? = null,
        onError: ((e: Throwable) -> Unit)? = null,
        onSubscribe: ((d: Disposable) -> Unit)? = null
    ) {
        Single.create(CallbackOnSubscribe(actionDo))
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CallbackObserver(
                    onSuccessCallback = onSuccess,
                    onSubscribeCallback = onSubscribe,
                    onErrorCallback = onError
                )
            )
    }

    /**
     * The callback gets null both when no row has this id and when the query fails, so the two
     * cases look the same.
     */
    fun loadPreset(id: Long, callBack: (EqParameterListPreset?) -> Unit) {
        subscribeOn(
            actionDo = {
                val preset = eqDao.loadPreset(id)
                // The emitter takes no null, so a missing preset is sent as a plain object.
                it.onSuccess(preset ?: Any())
            },
            onSuccess = {
                callBack(it as? EqParameterListPreset)
            },
            onError = { callBack(null) }
        )
    }
}
