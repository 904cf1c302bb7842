/*
 * Turns an integer index into a composable lambda that draws one fixed piece of text, an icon or a
 * small row. The index is captured when the lambda is built, but the when branch is chosen each
 * time the lambda is composed, so stringResource and the theme locals are read inside composition.
 * Indices above 28 or below 0 fall to the else branch and draw a half-transparent icon rather than
 * nothing.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R

// One composable body per index; index 21 renders nothing.
fun ScreenTextLambda(
    caseIndex: Int,
): @Composable () -> Unit = {
    when (caseIndex) {
    // Text-only branches take their style and colour from the surrounding theme, except 18, 20 and
    // 28, which override the colour.
    0 -> Text(text = stringResource(R.string.qn20_sort_by_book))
    1 -> Text(text = stringResource(R.string.all_notes_help_title))
    2 -> Text(text = stringResource(R.string.all_notes_help_message))
    // Icons given a description are announced by accessibility services, while those passing null,
    // such as 10 and 19, are treated as decorative.
    3 -> Icon(
        android.support.v4.media.session.h_2.x(),
        contentDescription = stringResource(R.string.action_edit),
    )
    // Index 4 and the else branch draw the same u3.c_2.s() image, but only index 4 gives it a
    // description and the default tint.
    4 -> Icon(
        u3.c_2.s(),
        contentDescription = stringResource(R.string.action_delete),
    )
    5 -> Text(text = stringResource(R.string.all_notes_dialog_title))
    6 -> Text(text = stringResource(R.string.all_notes_field_title))
    7 -> Text(text = stringResource(R.string.all_notes_field_text))
    8 -> Icon(
        ad.q0_2.r(),
        contentDescription = stringResource(R.string.more_help),
    )
    9 -> Icon(
        mh.a_2.C(),
        contentDescription = stringResource(R.string.action_back),
    )
    // The 11.dp padding is added around the icon's own size, so this icon is 22.dp wider and
    // taller than an unpadded one.
    10 -> Icon(
        u3.c_2.t(),
        contentDescription = null,
        modifier = Modifier.padding(11.dp),
        tint = LocalColorScheme.current.d,
    )
    // The Surface keeps its content's size and the Column's weight(1f) takes the remaining width,
    // so long text wraps instead of pushing the tile off screen.
    11 -> Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) {
            // An alpha of 0.72 lets whatever lies behind the row show partly through the tile.
            Surface(
                shape = RoundedCornerShape(16.dp),
                color = LocalColorScheme.current.c.copy(alpha = 0.72f),
                content = CalendarComposables2.quotePickIcon,
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(3.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.export_integration_quote_pick_title),
                    fontWeight = FontWeight.q,
                    style = LocalTypography.current.i,
                )
                Text(
                    text = stringResource(R.string.export_integration_quote_pick_body),
                    color = LocalColorScheme.current.s,
                    style = LocalTypography.current.l,
                )
            }
        }
    // Index 12 repeats index 8's icon and description exactly, so both indices look the same.
    12 -> Icon(
        ad.q0_2.r(),
        contentDescription = stringResource(R.string.more_help),
    )
    13 -> Icon(
        androidx.camera.core.impl.utils.executor.i_2.w(),
        contentDescription = stringResource(R.string.home_sort_title),
    )
    14 -> Text(text = stringResource(R.string.home_sort_newest))
    15 -> Text(text = stringResource(R.string.home_sort_oldest))
    16 -> Text(text = stringResource(R.string.backup_restore_title))
    17 -> Text(text = stringResource(R.string.bdx_label_not_specified))
    18 -> Text(
        text = stringResource(R.string.book_detail_sync_from_catalog),
        color = LocalColorScheme.current.q,
    )
    19 -> Icon(
        android.support.v4.media.session.h_2.w(),
        contentDescription = null,
    )
    20 -> Text(
        text = stringResource(R.string.bdx_action_delete),
        color = LocalColorScheme.current.w,
    )
    21 -> {}
    22 -> Text(text = stringResource(R.string.be38_cover_type_soft))
    23 -> Text(text = stringResource(R.string.add_book_url_cover))
    24 -> Text(text = stringResource(R.string.add_book_field_cover_url))
    25 -> Text(text = stringResource(R.string.bdx_book_detail_cover_url_hint))
    26 -> Text(text = stringResource(R.string.be38_cover_type_integral))
    27 -> Text(text = stringResource(R.string.bd36_audio_dialog_title))
    28 -> Text(
        text = stringResource(R.string.bdx_book_detail_decrease_progress_title),
        color = LocalColorScheme.current.q,
    )
    else -> Icon(
        u3.c_2.s(),
        contentDescription = null,
        tint = AppColors.primaryColor.copy(alpha = 0.5f),
    )
}
}
