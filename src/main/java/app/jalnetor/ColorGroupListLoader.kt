package app.jalnetor

import app.dordavo.model.DordaVoColorGroup
import io.reactivex.SingleEmitter

internal class ColorGroupListLoader(
    private val colorGroups: List<DordaVoColorGroup>
) : Function1<SingleEmitter<List<DordaVoColorGroup>>, Unit> {
    /**
     * Emits whatever dao.fetch returns, and this loader never calls onError itself.
     */
    override fun invoke(emitter: SingleEmitter<List<DordaVoColorGroup>>) {
        val dao = ColorRepository.colorDao
        emitter.onSuccess(dao.fetch(colorGroups))
    }
}
