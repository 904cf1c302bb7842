/*
 * Draws one of two views of a title suggestion, chosen by selected. When selected is 0 it shows
 * the cover image, loaded asynchronously, or a centred placeholder icon if there is no cover URL.
 * Any other value shows a small text label that names where the result came from.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.material.ColorScheme
import app.material.IconComposables
import app.material.LocalTypography
import app.material.TextComposables
import app.resources.AppHelpers.stringResource
import graphics.Color2
import icons.BookIcons
import image.AsyncImageComponents
import com.zalnelor.fireflybookdiary.R

@Composable
private fun SearchResultContent(
    selected: Int,
    result: TitleSuggestion,
    colors: ColorScheme
) {
    if (selected == 0) {
        val coverUrl = result.coverUrl
        // Null, empty and whitespace-only URLs all take the placeholder branch, so no image load
        // is started for them.
        if (!coverUrl.isNullOrBlank()) {
            AsyncImageComponents.AsyncImage(
                model = coverUrl,
                contentDescription = stringResource(R.string.abrw_result_cover_cd),
                modifier = androidx.compose.foundation.layout.s2_2.c(Modifier, 1f),
                contentScale = androidx.compose.ui.layout.p_2.a
            )
        } else {
            Box(contentAlignment = Alignment.Center) {
                // The placeholder is decorative, so it has no content description and takes its
                // tint from the scheme's accent colour.
                IconComposables.Icon(
                    vector = BookIcons.placeholder(),
                    contentDescription = null,
                    tint = Color2.withAlpha(0.72f, colors.accent)
                )
            }
        }
    } else {
        // Both the display spelling and the constant-style spelling of each source map to the same
        // label. Any source not listed falls back to the generic external label.
        val sourceLabel = when (result.source) {
            "Google Books", "GOOGLE_BOOKS" -> stringResource(R.string.abrw_source_google)
            "OpenLibrary", "OPEN_LIBRARY" -> stringResource(R.string.abrw_source_openlibrary)
            "FIREFLY_CATALOG", "FIREFLY_WORK_GROUPED", "\u041a\u0430\u0442\u0430\u043b\u043e\u0433" -> stringResource(R.string.abrw_source_catalog)
            else -> stringResource(R.string.abrw_source_external)
        }
        TextComposables.Text(
            text = sourceLabel,
            modifier = androidx.compose.foundation.layout.k_2.x(Modifier, 8, 3),
            color = colors.labelText,
            style = LocalTypography.current.labelStyle
        )
    }
}
