package app.jalnetor

import app.dordavo.model.DordaVoColorGroup

internal class SaveColorGroup(
    private val colorGroup: DordaVoColorGroup
) : Function1<c9.h_2<DordaVoColorGroup>, Unit> {
    override fun invoke(emitter: c9.h_2<DordaVoColorGroup>) {
        val result = ColorRepository.colorDao.upsert(colorGroup)
        // A null from upsert is turned into an error, so onSuccess always gets a non-null
        // group.
        if (result != null) {
            emitter.onSuccess(result)
        } else {
            emitter.onError(Throwable("SaveOrUpdate Fail"))
        }
    }
}
