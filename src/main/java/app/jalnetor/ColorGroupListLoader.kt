package app.jalnetor

import app.dordavo.model.DordaVoColorGroup
import io.reactivex.SingleEmitter

internal class ColorGroupListLoader(
    private val colorGroups: List<DordaVoColorGroup>
) : Function1<SingleEmitter<List<Long>>, Unit> {
    /**
     * Emits whatever dao.insertAll returns, and this loader never calls onError itself.
     */
    override fun invoke(emitter: SingleEmitter<List<Long>>) {
        val dao = ColorRepository.colorDao
        emitter.onSuccess(dao.insertAll(colorGroups))
    }
}
