package com.zalnelor.fireflybookdiary.ui.calendar

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import cf.FileStorage
import com.zalnelor.fireflybookdiary.R
import df.CalendarSettings
import df.DensityEvent
import df.ImageFormat
import df.QuoteData
import ef.BitmapSource
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.notification.FileSharing

/**
 * A suspend job that renders the calendar to a bitmap via [BitmapSource],
 * saves it as an image file, and opens the share chooser.
 *
 * The loading flag ([loadingState]) is set while the job runs and cleared when it ends;
 * a failed render or save shows a toast.
 */
class ShareCalendarJob(
    private val context: Context,
    private val bitmapRenderer: BitmapSource,
    private val request: QuoteData,
    private val includeStats: Boolean,
    private val statistics: CalendarSettings,
    private val exportSettings: ImageFormat,
    private val layoutName: LayoutStyle,
    private val themeName: CalendarFieldType,
    private val coverType: CalendarCellState,
    private val customTitle: String,
    private val orientation: BackgroundStyle,
    private val pageSize: BackgroundCodec,
    private val colorScheme: DensityEvent,
    private val showBackground: Boolean,
    private val showDecor: Boolean,
    private val showTitle: Boolean,
    private val showGrid: Boolean,
    private val showFooter: Boolean,
    private val fontName: MarkerStyle,
    private val language: FontStyle,
    private val loadingState: MutableState<Boolean>,
    private val monthState: MutableState<Calendar>,
) {
    /**
     * The loading flag goes up before any work, so the spinner already shows during the preparing
     * toast and the render.
     */
    suspend operator fun invoke() {
        loadingState.value = true
        try {
            // Show a brief "preparing" toast so the user knows the render has started.
            Toast.makeText(context, context.getString(R.string.calendar_share_preparing), Toast.LENGTH_SHORT).show()

            // The render runs before the file name is built, so a render failure skips saving and
            // goes straight to the catch toast.
            val bitmap = bitmapRenderer.render(request)

            // Build a descriptive filename from the export options.
            val statsSuffix =
                if (includeStats) {
                    "stats-" +
                        statistics.first.key +
                        "-" +
                        statistics.second.key +
                        "-" +
                        statistics.items(Int.MAX_VALUE).joinToString("-") { it.toString() }
                } else {
                    "nostats"
                }

            // Cover slot: the custom value without its leading '#' in lower case, or "preset".
            val coverSlot =
                if (coverType == CalendarCellState.CUSTOM) {
                    // For example, "#FFAA00" becomes "ffaa00". Locale.US keeps the lowercasing the
                    // same on every device locale.
                    customTitle.removePrefix("#").lowercase(Locale.US)
                } else {
                    "preset"
                }

            // Boolean show/hide segments are encoded as readable tokens so the filename is self-describing.
            val bgToken = if (showBackground) "bg" else "nobg"
            val decorToken = if (showDecor) "decor" else "clean"
            val titleToken = if (showTitle) "title" else "notitle"
            val gridToken = if (showGrid) "grid" else "nogrid"
            val footerToken = if (showFooter) "footer" else "nofooter"

            // The pattern gives a four-digit year, an underscore and a two-digit month. Locale.US
            // keeps the digits ASCII, so the file name is stable across device locales.
            val sdf = SimpleDateFormat("yyyy_MM", Locale.US)
            val prefix =
                "firefly_calendar_" +
                    // 1 export format
                    "${exportSettings.format.key}_" +
                    // 2 layout
                    "${layoutName.key}_" +
                    // 3 theme
                    "${themeName.key}_" +
                    // 4 cover type
                    "${coverType.key}_" +
                    // 5 cover slot
                    "${coverSlot}_" +
                    // 6 orientation
                    "${orientation.key}_" +
                    // 7 page size
                    "${pageSize.key}_" +
                    // 8 color scheme
                    "${colorScheme.key}_" +
                    // 9 background visibility
                    "${bgToken}_" +
                    // 10 decor visibility
                    "${decorToken}_" +
                    // 11 title visibility
                    "${titleToken}_" +
                    // 12 grid visibility
                    "${gridToken}_" +
                    // 13 stats
                    "${statsSuffix}_" +
                    // 14 footer visibility
                    "${footerToken}_" +
                    // 15 font name
                    "${fontName.key}_" +
                    // 16 language
                    "${language.key}_" +
                    // 17 month/year
                    sdf.format(monthState.value.time) + ""
            // No extension is added here; saveImage receives the file type separately.
            val fileName = prefix

            // A null URI counts as a failed save and gets the same toast as a thrown exception.
            val fileUri = FileSharing.saveImage(context, bitmap, fileName, exportSettings.fileType, exportSettings.quality)
            if (fileUri != null) {
                // The MIME type comes from the same fileType used for saving, so the shared type
                // matches the written file.
                val mimeType = exportSettings.fileType.mimeType
                val sharer = FileStorage(context)
                // A blank action_share string falls back to share_chooser.
                val chooserTitle = context.getString(R.string.action_share).takeIf { it.isNotBlank() }
                    ?: context.getString(R.string.share_chooser)
                sharer.share(fileUri, mimeType, chooserTitle)
            } else {
                Toast.makeText(context, context.getString(R.string.calendar_share_failed), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(context, context.getString(R.string.calendar_share_failed), Toast.LENGTH_SHORT).show()
        } finally {
            // This runs on success, on a null URI and on an exception, so the loading flag is
            // always cleared.
            loadingState.value = false
        }
    }
}
