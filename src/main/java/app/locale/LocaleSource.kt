package app.locale

import java.util.Locale

/** A locale the app runs in, by its BCP 47 language tag (e.g. "en", "pt-BR"). */
data class AppLocale(val tag: String)

/**
 * Gives HeaderInterceptor the app's locale for the "locale" header: the locale the app's process
 * runs in (the per-app language when one is set), or null when it is undetermined.
 */
interface LocaleSource {
    fun getAppLocale(): AppLocale? =
        Locale.getDefault().toLanguageTag().takeIf { it != "und" }?.let(::AppLocale)
}

/** The country the geo service reports (LocaleRepository); it is the interceptor's LocaleSource too. */
interface LocaleProvider : LocaleSource
