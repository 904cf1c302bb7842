/*
 * Draws one of six small library-mode UI pieces, chosen by variant and coloured from the given
 * colorScheme. Variant 0 treats text as a mode name and shows a matching localized hint. Variants
 * 1 and 2 show text directly with different padding and styles. Variants 3 and 4 draw icons and
 * use text only to build their content description. Any other variant shows text inside a Box.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.calendar.localizedString
import com.zalnelor.fireflybookdiary.R

@Composable
fun LibraryModeHintContent(variant: Int, text: String, colorScheme: u1.t1_2) {
    when (variant) {
        0 -> {
            // Matching is exact and case-sensitive, so "reading" or any unknown name falls through
            // to the general library hint.
            val hint = when (text) {
                "READING" -> stringResource(R.string.library_mode_reading_hint).toString()
                "COMPLETED" -> stringResource(R.string.library_mode_completed_hint).toString()
                "PLANNING" -> stringResource(R.string.library_mode_planning_hint).toString()
                else -> stringResource(R.string.library_mode_library_hint).toString()
            }
            Text(
                text = hint,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 9.dp),
                color = colorScheme.s,
                style = u1.gd.a.current.l,
            )
        }

        // Shows the caller's text as given, with the same colour and style as the variant 0 hint
        // but 1 dp more vertical padding.
        1 -> Text(
            text = text,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            color = colorScheme.s,
            style = u1.gd.a.current.l,
        )

        // Unlike variant 1, this uses colorScheme.a, tighter padding and a set font weight, and
        // cuts off after two lines with an ellipsis.
        2 -> Text(
            text = text,
            modifier = Modifier.padding(horizontal = 9.dp, vertical = 4.dp),
            color = colorScheme.a,
            fontWeight = o4.n.f,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = u1.gd.a.current.o,
        )

        // Text is not displayed here; it is passed as an argument to the first_run_back string,
        // which becomes the icon's content description.
        3 -> Icon(
            mh.a_2.C(),
            contentDescription = localizedString(R.string.first_run_back, text),
            tint = colorScheme.q,
        )

        // The icon is fixed at 20 dp, and text is used unchanged as its content description.
        4 -> Icon(
            android.support.v4.media.session.h_2.w(),
            contentDescription = text,
            modifier = Modifier.size(20.dp),
            tint = colorScheme.q,
        )

        else -> Box(contentAlignment = b3.c_2.e) {
            // This branch handles every variant outside 0 to 4, including negative values.
            Text(
                text = text,
                color = colorScheme.a,
                fontWeight = o4.n.V,
                style = u1.gd.a.current.n,
            )
        }
    }
}
