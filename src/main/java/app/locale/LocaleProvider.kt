/*
 * Supplies the current language and time-zone id as plain strings.
 */
package app.locale

interface LocaleProvider {
    fun getLanguage(): String

    fun getTimeZoneId(): String
}
