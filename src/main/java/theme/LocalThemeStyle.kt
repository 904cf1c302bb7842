package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme.BookDiaryTheme
import app.theme.ThemeStyle

/** The theme style the app theme provides to its content (BookDiaryTheme.rippleTheme). */
val LocalThemeStyle: ProvidableCompositionLocal<ThemeStyle>
    get() = BookDiaryTheme.rippleTheme
