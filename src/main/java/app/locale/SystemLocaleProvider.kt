package app.locale

import java.util.Locale
import java.util.TimeZone

/**
 * Both values are read at each call, so changes to the JVM defaults show on the next call.
 */
class SystemLocaleProvider : LocaleProvider {
    /**
     * @returns the language code of the default locale
     */
    override fun getLanguage(): String {
        return Locale.getDefault().language
    }

    /**
     * @returns the identifier of the default time zone
     * @see TimeZone.getID
     */
    override fun getTimeZoneId(): String {
        return TimeZone.getDefault()
            .id
    }

}
