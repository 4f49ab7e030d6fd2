package app.jalnetor

import app.dordavo.model.DordaVoColorGroup
import io.reactivex.SingleEmitter

internal class SaveColorGroup(
    private val colorGroup: DordaVoColorGroup
) : Function1<SingleEmitter<DordaVoColorGroup>, Unit> {
    override fun invoke(emitter: SingleEmitter<DordaVoColorGroup>) {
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
