package app.jalnetor

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * A Single's source that runs [action] with the emitter on subscription.
 */
class CallbackOnSubscribe<T>(private val action: (SingleEmitter<T>) -> Unit) : SingleOnSubscribe<T> {

    override fun subscribe(emitter: SingleEmitter<T>) {
        action(emitter)
    }
}
