package base

import android.content.Context
import locale.LocaleStorage
import java.util.Locale

/** Holds the activity's language: the one PreferencesFragment stored, applied before the content is made. */
class LocaleDelegate {
    var locale: Locale = Locale.getDefault()

    fun apply(context: Context) {
        val prefs = context.getSharedPreferences(LocaleStorage::class.java.name, Context.MODE_PRIVATE)
        val language = prefs.getString("Locale.Helper.Selected.Language", null) ?: return
        locale = Locale(language, prefs.getString("Locale.Helper.Selected.Country", null) ?: "")
        LocaleStorage.setLocale(context, locale)
    }
}
