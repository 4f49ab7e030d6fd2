package app.audio.eq

import app.jalnetor.DordaVoConfig

/** Stores the first id of the list as the border color group id. */
object  BorderColorSaver:(Any?)->Unit{

    override fun invoke(result: Any?) {
        val list = result as List<Long>
        // An empty list leaves the stored group id unchanged; later elements are ignored.
        if (list.isNotEmpty())
            DordaVoConfig.putLong(DordaVoConfig.SessionTracker.Key.BorderColorGroupId, list[0])
    }
}
