/*
 * Stores one lock level for each theme under "Lock_State_" plus the skin name, in a preference
 * file named after the app's package.
 */
package app.audio.eq

import app.model.ThemeSkin
import com.obvevex.equalizer.sound.volume.App

object ThemeLockStore {
public fun getLockState(themeSkin: ThemeSkin): Int {
    val appContext = App.getAppContext().applicationContext
    val str = "Lock_State_${themeSkin.skinName}"
    val sharedPreferences = appContext.getSharedPreferences(appContext.packageName, 0)
    // A missing key yields 0, the same as getInt's default.
    if (sharedPreferences.contains(str)) {
        return sharedPreferences.getInt(str, 0)
    }
    return 0
}

public fun setLockState(themeSkin: ThemeSkin, lockLevel: Int) {
    // Levels above 3 are ignored and the old value stays; zero and negative values are stored.
    if (lockLevel <= 3) {
        val appContext = App.getAppContext().applicationContext
        val str = "Lock_State_${themeSkin.skinName}"
        val edit = appContext.getSharedPreferences(appContext.packageName, 0).edit()
        edit.putInt(str, lockLevel)
        // commit() writes synchronously before returning.
        edit.commit()
    }
}
}
