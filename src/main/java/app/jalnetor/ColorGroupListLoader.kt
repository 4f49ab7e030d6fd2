package app.jalnetor

import app.dordavo.model.DordaVoColorGroup

internal class ColorGroupListLoader(
    private val colorGroups: List<DordaVoColorGroup>
) : Function1<c9.h_2<List<Long>>, Unit> {
    /**
     * Emits whatever dao.insertAll returns, and this loader never calls onError itself.
     */
    override fun invoke(emitter: c9.h_2<List<Long>>) {
        val dao = ColorRepository.colorDao
        emitter.onSuccess(dao.insertAll(colorGroups))
    }
}
