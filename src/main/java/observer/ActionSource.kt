package observer

import com.basic.mvp.BasicMvpModel
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * The Single's source for BasicMvpModel.subscribe: hands [actionDo] the emitter wrapped as a
 * SuccessEmitter.
 */
class ActionSource<T>(private val actionDo: (BasicMvpModel.SuccessEmitter<T>) -> Unit) : SingleOnSubscribe<T> {

    override fun subscribe(emitter: SingleEmitter<T>) {
        actionDo(BasicMvpModel.SuccessEmitter(emitter))
    }
}
