/*
 * A float setting read from a resource id, with no default.
 */
package app.prefs.data

class FloatData(resId: Int) : FloatSettingData(resId)
