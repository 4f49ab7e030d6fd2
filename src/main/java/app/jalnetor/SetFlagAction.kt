/*
 * Ignores which key changed and only marks DordaVoConfig settings as changed.
 */
package app.jalnetor


internal object SetFlagAction : Function1<DordaVoConfig.SessionTracker.Key, Unit> {
    override fun invoke(key: DordaVoConfig.SessionTracker.Key) {
        DordaVoConfig.settingsChanged = true
    }
}
