package app.audio.eq

import app.jalnetor.DordaVoConfig

/** Stores the first id of the list as the border color group id. */
object  BorderColorSaver:(Any?)->Unit{

    override fun invoke(p1: Any?) {
        val list = p1 as List<Long>
        // An empty list leaves the stored group id unchanged; later elements are ignored.
        if (list.isNotEmpty())
            DordaVoConfig.putLong(DordaVoConfig.SessionTracker.Key.BorderColorGroupId, list[0])
    }
}
