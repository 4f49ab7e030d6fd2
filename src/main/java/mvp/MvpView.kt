package mvp

/**
 * A presenter that edits presets for a dialog.
 */
interface MvpView
