package rxhelper

import com.basic.mvp.BasicMvpModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * An Observable's source that hands [action] the emitter wrapped as a BasicMvpModel.Emitter.
 */
class ObservableAction<T>(private val action: (BasicMvpModel.Emitter<T>) -> Unit) : ObservableOnSubscribe<T> {

    override fun subscribe(emitter: ObservableEmitter<T>) {
        action(BasicMvpModel.Emitter(emitter))
    }
}
