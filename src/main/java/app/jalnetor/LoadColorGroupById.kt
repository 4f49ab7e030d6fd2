/*
 * A loader for ColorRepository.subscribe that looks up a colour group by id and emits it. When the
 * DAO returns null, it emits an error naming the id, so callers fall back through their error
 * callback.
 */
package app.jalnetor

import app.dordavo.model.DordaVoColorGroup
import io.reactivex.SingleEmitter

internal class LoadColorGroupById(
    private val colorGroupId: Long
) : Function1<SingleEmitter<DordaVoColorGroup>, Unit> {
    override fun invoke(emitter: SingleEmitter<DordaVoColorGroup>) {
        val selectedColorGroup = ColorRepository.colorDao.select(colorGroupId)

        if (selectedColorGroup != null) {
            emitter.onSuccess(selectedColorGroup)
        } else {
            val error = Throwable("Not Find DordaVoColorGroup With Id = $colorGroupId")
            emitter.onError(error)
        }
    }
}
