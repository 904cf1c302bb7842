package app.calendar

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import app.theme.BookDiaryTheme
import app.theme.ThemeStyle

/** The app's theme for previews: the given style, or the classic one, in the system's light or dark. */
@Composable
fun AppTheme(themeStyle: ThemeStyle?, content: @Composable () -> Unit) {
    BookDiaryTheme.themeContent(!isSystemInDarkTheme(), themeStyle ?: ThemeStyle.CLASSIC, content)
}
