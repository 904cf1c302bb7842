/*
 * Builds the share and export action list as a composable extension on ColumnScope, so the caller
 * places it inside its own Column and supplies state plus one callback per action. A header row
 * with a title, body text and an optional badge comes first. It is followed by options for sending
 * text, copying the summary and saving a .txt file, then an image-format section, then image, PDF
 * and CSV options. The single disabled flag turns off every option and is also passed to the
 * format chips, while format decides which options are marked selected. The three unlocked flags
 * only change the subtitles of the image, PDF and CSV options; onClick does not depend on them
 * here.
 */
package app.stats.ui

import app.belvadex.ExportIcons
import androidx.camera.core.impl.utils.executor.i_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.protobuf.b5_2
import cf.ImageFormat
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarSectionRenderer
import app.calendar.ExportScopeOption
import org.jsoup.helper.j_2
import app.material.gd
import app.material.u1_2
import z.ModifierFactory

/**
 * Содержимое share-sheet: заголовок, отправка текста, копирование сводки, `.txt`,
 * изображение (выбор PNG/JPEG), PDF и CSV.
 */
internal class ShareSheetContent(
    val disabled: Boolean,
    val onShareText: () -> Unit,
    val onCopySummary: () -> Unit,
    val format: ExportFormat,
    val onExportTxt: () -> Unit,
    val imageUnlocked: Boolean,
    val imageFormat: ImageFormat,
    val onShareImage: () -> Unit,
    val pdfUnlocked: Boolean,
    val onSharePdf: () -> Unit,
    val csvUnlocked: Boolean,
    val onShareCsv: () -> Unit,
    val showProBadge: Boolean,
    val onImageFormatChange: (ImageFormat) -> Unit,
) : @Composable ColumnScope.() -> Unit {
    /**
     * The opt-in is required for the FlowRow in the image-format section; columnScope is the
     * receiver of the function type, so the caller's Column lays out everything emitted here.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title block the width the badge does not use, so the badge
            // keeps its size at the end of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.stats3_share_actions_title),
                    style = gd.a.current.i,
                    color = u1_2.a.current.q,
                    fontWeight = o4.n.V,
                )
                Text(
                    text = stringResource(R.string.stats_share_5c_actions_body),
                    style = gd.a.current.l,
                    color = u1_2.a.current.s,
                )
            }
            // The header badge depends only on showProBadge, independent of the three unlocked
            // flags.
            if (showProBadge) {
                SearchFieldLambda(
                    text = stringResource(R.string.stats3_export_pro_badge),
                )
            }
        }
        // Only this option is marked primary, and its selected is fixed to false, so no value of
        // format ever highlights it.
        ExportScopeOption(
            title = stringResource(R.string.stats3_share_text_button),
            hint = stringResource(R.string.stats_share_action_text_hint),
            icon = ExportIcons.shareIcon(),
            onClick = onShareText,
            enabled = !disabled,
            selected = false,
            primary = true,
            iconResId = R.drawable.ic_firefly_share,
        )
        // Copy summary passes no selected argument, so it never reflects the current format.
        ExportScopeOption(
            title = stringResource(R.string.stats_export_5a_copy_summary),
            hint = stringResource(R.string.stats_share_action_copy_hint),
            icon = j_2.s(),
            onClick = onCopySummary,
            enabled = !disabled,
        )
        // selected is derived from format, so this option is highlighted only while format is
        // ExportFormat.TXT; image, PDF and CSV follow the same pattern below.
        ExportScopeOption(
            title = stringResource(R.string.stats_export_5a_txt_file),
            hint = stringResource(R.string.stats_share_action_txt_hint),
            icon = ModifierFactory.textIcon(),
            onClick = onExportTxt,
            enabled = !disabled,
            selected = format == ExportFormat.TXT,
        )
        // Секция выбора формата изображения: заголовок, варианты и подсказка к выбранному.
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text(
                text = stringResource(R.string.stats_share_5c_image_format),
                style = gd.a.current.m,
                color = u1_2.a.current.q,
                fontWeight = o4.n.q,
            )
            // The chip content receives the current format, the change callback and disabled. A
            // pick therefore goes up through onImageFormatChange, and the section changes only
            // when the caller passes a new imageFormat back in.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                content = CalendarSectionRenderer(imageFormat, onImageFormatChange, disabled),
            )
            // Every format other than PNG gets the JPEG hint, so any further ImageFormat value
            // would show the JPEG text.
            val imageFormatHint = if (imageFormat == ImageFormat.PNG) {
                stringResource(R.string.stats_share_5c_png_hint)
            } else {
                stringResource(R.string.stats_share_5c_jpeg_hint)
            }
            Text(
                text = imageFormatHint,
                style = gd.a.current.l,
                color = u1_2.a.current.s,
            )
        }
        // When unlocked, the subtitle is the enum constant's name, so ImageFormat.PNG shows "PNG";
        // when locked it shows the same badge string as the header.
        ExportScopeOption(
            title = stringResource(R.string.stats3_share_image_button),
            hint = stringResource(R.string.stats_share_action_image_hint),
            icon = i_2.t(),
            onClick = onShareImage,
            enabled = !disabled,
            selected = format == ExportFormat.IMAGE,
            subtitle = if (imageUnlocked) imageFormat.name else stringResource(R.string.stats3_export_pro_badge),
        )
        // When pdfUnlocked is true the subtitle passed is null, and only the locked case passes
        // the badge string.
        ExportScopeOption(
            title = stringResource(R.string.stats3_share_pdf_button),
            hint = stringResource(R.string.stats_share_action_pdf_hint),
            icon = Icons.Filled.PictureAsPdf,
            onClick = onSharePdf,
            enabled = !disabled,
            selected = format == ExportFormat.PDF,
            subtitle = if (pdfUnlocked) null else stringResource(R.string.stats3_export_pro_badge),
        )
        // CSV uses the same locked and unlocked subtitle rule as PDF, driven by csvUnlocked.
        ExportScopeOption(
            title = stringResource(R.string.stats3_share_csv_button),
            hint = stringResource(R.string.stats_share_action_csv_hint),
            icon = b5_2.y(),
            onClick = onShareCsv,
            enabled = !disabled,
            selected = format == ExportFormat.CSV,
            subtitle = if (csvUnlocked) null else stringResource(R.string.stats3_export_pro_badge),
        )
    }
}
