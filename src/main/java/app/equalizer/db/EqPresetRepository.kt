package app.equalizer.db

import c9.h_2
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import d9.b_2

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
        actionDo: (h_2) -> Unit,
        onSuccess: ((result: Any) -> Unit)? = null,
        onError: ((e: Throwable) -> Unit)? = null,
        onSubscribe: ((d: b_2) -> Unit)? = null
    ) {
        k9.a_2(ActionEmitter(actionDo))
            .d(o9.a_2.a)
            .a(b9.b_2.a())
            .b(
                CallbackObserver(
                    onSuccessCallback = onSuccess,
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
