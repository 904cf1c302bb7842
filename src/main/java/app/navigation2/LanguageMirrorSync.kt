/*
 * Reads the first value of the app language code from the activity's user preferences, writes it
 * through UserPreferences as the startup language mirror, then returns that same code to the
 * caller.
 */
package app.navigation2

import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.data.UserPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class LanguageMirrorSync(
    val activity: MainActivity,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        val languageCode = activity.userPrefs.appLanguageCode.first()
        UserPreferences.writeStartupLanguageMirror(activity.applicationContext, languageCode)
        return languageCode
    }
}
