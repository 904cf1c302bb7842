/*
 * Drives the photo route of quote entry: choosing or taking a picture, adjusting a crop, and
 * reading text from it into the shared quote text. rememberQuotePhotoPickers turns a gallery pick
 * or a camera shot into a call to QuoteOcrState.reset, which reads the whole picture.
 * QuoteScanSection draws the picture, the four crop sliders and progress, and calls
 * cropAndRecognize for a chosen region. Both paths go through recognize, which decodes off the
 * main thread, runs PageTextRecognizer and writes the result through normalizeQuoteText into
 * quoteText.
 */
package app.firefly.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.stubs.PageTextRecognizer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The photo path of the quote form: the picture, its crop, and the text read from it (Kotlin twin of
 * QuoteAddComposables.quoteAddScreen's OCR states, pickers and effect, resetQuoteAddState and
 * ScanSectionContent). Text recognition is PageTextRecognizer's.
 */
class QuoteOcrState(val quoteText: MutableState<String>) {
    /**
     * The state starts in manual entry, and reset and the auto-open effect switch it to OCR.
     */
    val inputMode = mutableStateOf(InputMode.MANUAL)
    val imageUri = mutableStateOf<Uri?>(null)
    /**
     * This holds the file location handed to the camera, because the TakePicture result only says
     * whether a photo was taken, not where it is.
     */
    val cameraUri = mutableStateOf<Uri?>(null)
    val isProcessing = mutableStateOf(false)
    val ocrError = mutableStateOf<String?>(null)
    val croppedImage = mutableStateOf<Bitmap?>(null)
    val isCropping = mutableStateOf(false)
    val statusMessage = mutableStateOf<String?>(null)
    /**
     * This latches after the first automatic gallery opening, so a relaunch of the effect does not
     * open the gallery again for this state.
     */
    val pickerOpened = mutableStateOf(false)

    // The crop bounds, as fractions of the picture; a new picture and a reset start from these.
    val left: MutableFloatState = mutableFloatStateOf(0.08f)
    val top: MutableFloatState = mutableFloatStateOf(0.12f)
    val right: MutableFloatState = mutableFloatStateOf(0.92f)
    val bottom: MutableFloatState = mutableFloatStateOf(0.88f)

    /**
     * This only moves the sliders back to the defaults; it neither clears a cut image nor starts
     * recognition.
     */
    fun resetBounds() {
        left.floatValue = 0.08f
        top.floatValue = 0.12f
        right.floatValue = 0.92f
        bottom.floatValue = 0.88f
    }

    /**
     * A new picture clears any crop and error, switches to the photo mode and reads the whole
     * picture at once.
     */
    fun reset(scope: CoroutineScope, context: Context, uri: Uri, statusText: String, texts: OcrTexts) {
        imageUri.value = uri
        croppedImage.value = null
        ocrError.value = null
        inputMode.value = InputMode.OCR
        isCropping.value = false
        statusMessage.value = statusText
        // The bounds are reset before recognition, so a later crop of the new picture does not
        // reuse the previous picture's region.
        resetBounds()
        recognize(scope, texts) { loadPicture(context, uri) }
    }

    /** Crops the picture to the bounds and reads the crop. */
    fun cropAndRecognize(scope: CoroutineScope, context: Context, texts: OcrTexts) {
        val uri = imageUri.value ?: return
        recognize(scope, texts) {
            val picture = loadPicture(context, uri)
            // The picture is decoded again on each call, so the crop is always cut from the full
            // original. For a 1000 × 800 picture with the default bounds: x = 80, y = 96, width =
            // 0.84 × 1000 = 840 (allowed 1..920), height = 0.76 × 800 = 608 (allowed 1..704).
            val x = (left.floatValue * picture.width).toInt().coerceIn(0, picture.width - 1)
            val y = (top.floatValue * picture.height).toInt().coerceIn(0, picture.height - 1)
            // The coercion keeps the rectangle inside the picture. If the left slider is past the
            // right one, the difference is negative and the width becomes 1 pixel.
            val width = ((right.floatValue - left.floatValue) * picture.width).toInt().coerceIn(1, picture.width - x)
            val height = ((bottom.floatValue - top.floatValue) * picture.height).toInt().coerceIn(1, picture.height - y)
            // Any failure of createBitmap becomes CropFailed, so recognize shows the crop message
            // rather than the general processing error.
            runCatching { Bitmap.createBitmap(picture, x, y, width, height) }
                .getOrElse { throw CropFailed() }
                .also {
                    croppedImage.value = it
                    isCropping.value = false
                }
        }
    }

    /**
     * Reads the text of the picture [load] gives: found text replaces the quote (normalised) and
     * shows the ready message; none shows not-recognised; a picture that cannot be read or cropped
     * shows its error.
     */
    private fun recognize(scope: CoroutineScope, texts: OcrTexts, load: suspend () -> Bitmap) {
        // This is set before the coroutine starts, so the scan buttons are disabled at once and a
        // second tap cannot start a parallel read.
        isProcessing.value = true
        ocrError.value = null
        scope.launch {
            try {
                // load() runs here on Dispatchers.Default, and loadPicture itself switches to
                // Dispatchers.IO for the stream.
                val text = withContext(Dispatchers.Default) { PageTextRecognizer.recognize(load()) }
                if (text.isBlank()) {
                    ocrError.value = texts.notRecognized
                } else {
                    quoteText.value = normalizeQuoteText(text)
                    statusMessage.value = texts.ready
                }
            } catch (error: CropFailed) {
                ocrError.value = texts.cropError
            } catch (error: Exception) {
                ocrError.value = texts.processError
            } finally {
                isProcessing.value = false
            }
        }
    }

    private class CropFailed : Exception()

    /**
     * A missing stream and a picture BitmapFactory cannot decode both end in the exception, which
     * recognize reports as the processing error.
     */
    private suspend fun loadPicture(context: Context, uri: Uri): Bitmap = withContext(Dispatchers.IO) {
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalStateException("no picture at $uri")
    }
}

/**
 * This holds already-resolved strings, because QuoteOcrState sets them from a coroutine where
 * stringResource is not available.
 */
class OcrTexts(val ready: String, val notRecognized: String, val processError: String, val cropError: String)

/**
 * Cleans quote text: unified line ends, quotes and dashes, collapsed spaces, wrapped lines joined
 * again (hyphenated breaks merged; short lines, list items and lines after a sentence end keep
 * their break) and one space each side of an em dash. Blank input gives "". Kotlin twin of
 * QuoteAddComposables.normalizeQuoteText.
 */
fun normalizeQuoteText(text: String): String {
    if (text.isBlank()) return ""
    /**
     * Typographic double quotes become ASCII quotes and the en dash becomes an em dash, so the
     * final dash-spacing rule covers both dashes.
     */
    var cleaned = text.replace("\r\n", "\n").replace('\r', '\n')
        .replace('“', '"').replace('”', '"').replace('„', '"').replace('«', '"').replace('»', '"')
        .replace('–', '—')
    cleaned = Regex("[ \t]+").replace(cleaned, " ")
    cleaned = Regex(" *\n *").replace(cleaned, "\n")
    val lines = cleaned.trim().lines().map { it.trim() }.filter { it.isNotEmpty() }
    if (lines.isEmpty()) return ""
    var joined = ""
    lines.forEachIndexed { index, line ->
        val isListItem = Regex("^[-•*].*").matches(line)
        // Worked example: the lines "The quick bro-", "wn fox", "jumps over." and "End" give "The
        // quick brown fox" through the hyphen merge. The lowercase start then joins "jumps over.",
        // and "End" gets a break because the text so far ends with a period.
        joined = when {
            joined.isEmpty() -> line
            // The trailing hyphen is dropped and the next line is attached with no space, so a
            // hyphenated word split at a line end also loses its hyphen.
            joined.endsWith("-") -> joined.dropLast(1) + line
            !joined.endsWith(".") && !joined.endsWith("!") && !joined.endsWith("?") && !joined.endsWith(":") && !isListItem -> {
                val first = line.firstOrNull()
                when {
                    first != null && Character.isLowerCase(first) -> "$joined $line"
                    // An uppercase or non-letter start keeps its break when the line is shorter
                    // than 28 characters and is not the last one. A longer line, or the last line,
                    // joins with a space.
                    line.length < 28 && index != lines.size - 1 -> "$joined\n$line"
                    else -> "$joined $line"
                }
            }
            else -> "$joined\n$line"
        }
    }
    cleaned = Regex("\n{3,}").replace(Regex(" +").replace(joined, " "), "\n\n")
    /**
     * This puts exactly one space on each side of every em dash, so "word—word" becomes "word —
     * word". The trim drops a space added before a leading dash.
     */
    return Regex(" ?— ?").replace(cleaned, " — ").trim()
}

/**
 * The pickers of the photo path (gallery and camera, the camera asking for its permission first)
 * and the effect that opens the gallery once when the form is opened to scan ([launchOcr]).
 * Returns the actions of the two buttons.
 */
@Composable
fun rememberQuotePhotoPickers(state: QuoteOcrState, launchOcr: Boolean, texts: OcrTexts): Pair<() -> Unit, () -> Unit> {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val photoSelected = stringResource(R.string.quote_add_photo_selected)
    val photoTaken = stringResource(R.string.quote_add_photo_taken)
    val pick = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) state.reset(scope, context, uri, photoSelected, texts)
    }
    // TakePicture reports only success, so the location is read back from the cameraUri that shoot
    // stored.
    val takePicture = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        val uri = state.cameraUri.value
        if (taken && uri != null) state.reset(scope, context, uri, photoTaken, texts)
    }
    fun shoot() {
        // Each shot goes to a new file named by the current time in a cache subfolder.
        // getUriForFile throws unless a FileProvider with this authority is declared covering that
        // folder.
        val dir = File(context.cacheDir, "quote_photos").apply { mkdirs() }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(dir, "quote_${System.currentTimeMillis()}.jpg"))
        state.cameraUri.value = uri
        takePicture.launch(uri)
    }
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) shoot()
    }
    // The effect is keyed on launchOcr, so it reruns when the flag changes, and pickerOpened keeps
    // the gallery from opening more than once for the same state.
    LaunchedEffect(launchOcr) {
        if (launchOcr && !state.pickerOpened.value) {
            state.pickerOpened.value = true
            state.inputMode.value = InputMode.OCR
            pick.launch("image/*")
        }
    }
    // The permission is checked on each tap, so a permission revoked in system settings is asked
    // for again.
    val camera = {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            shoot()
        } else {
            permission.launch(Manifest.permission.CAMERA)
        }
    }
    // The first element is the camera action and the second the gallery action, matching the
    // onCamera and onPick order of QuoteScanSection.
    return camera to { pick.launch("image/*") }
}

/** The scan card: tips, the camera and gallery buttons, the picture with its crop, progress and the text read. */
@Composable
fun QuoteScanSection(state: QuoteOcrState, texts: OcrTexts, onCamera: () -> Unit, onPick: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(stringResource(R.string.quote_add_scan_title), style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.quote_add_ocr_best_pages_tip), style = MaterialTheme.typography.bodySmall)
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Button(onClick = onCamera, enabled = !state.isProcessing.value) { Text(stringResource(R.string.quote_add_scan_now)) }
            OutlinedButton(onClick = onPick, enabled = !state.isProcessing.value) { Text(stringResource(R.string.quote_add_pick_photo)) }
        }
        val uri = state.imageUri.value
        val cropped = state.croppedImage.value
        // The crop view shows while a picture exists and either no cut image exists yet or
        // change-crop was pressed. After reset that holds, so the sliders appear while the whole
        // picture is being read.
        if (uri != null && (cropped == null || state.isCropping.value)) {
            Text(stringResource(R.string.quote_add_crop_hint), style = MaterialTheme.typography.bodySmall)
            val preview = remember(uri) {
                runCatching { context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
            }
            preview?.let {
                Image(it.asImageBitmap(), contentDescription = null, contentScale = ContentScale.Fit, modifier = Modifier.fillMaxWidth().heightIn(max = 240.dp))
            }
            Text(stringResource(R.string.quote_add_ocr_frame_tip), style = MaterialTheme.typography.bodySmall)
            // Each slider moves one bound independently over 0..1. Nothing keeps left below right
            // or top below bottom, and the coercion in cropAndRecognize absorbs such cases.
            CropSlider(stringResource(R.string.quote_add_crop_left), state.left)
            CropSlider(stringResource(R.string.quote_add_crop_right), state.right)
            CropSlider(stringResource(R.string.settings_upper_bound), state.top)
            CropSlider(stringResource(R.string.quote_add_crop_bottom), state.bottom)
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Button(onClick = { state.cropAndRecognize(scope, context, texts) }, enabled = !state.isProcessing.value) {
                    Text(stringResource(R.string.quote_add_crop_and_recognize))
                }
                OutlinedButton(onClick = state::resetBounds) { Text(stringResource(R.string.quote_add_reset)) }
            }
        } else if (uri != null && cropped != null) {
            Image(cropped.asImageBitmap(), contentDescription = null, contentScale = ContentScale.Fit, modifier = Modifier.fillMaxWidth().heightIn(max = 240.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                OutlinedButton(onClick = {
                    state.isCropping.value = true
                    state.croppedImage.value = null
                }) { Text(stringResource(R.string.quote_add_change_crop)) }
                // Clearing forgets the picture and its crop but leaves the quote text and any
                // error message as they are.
                OutlinedButton(onClick = {
                    state.imageUri.value = null
                    state.croppedImage.value = null
                    state.isCropping.value = false
                }) { Text(stringResource(R.string.quote_add_clear)) }
            }
        }
        if (state.isProcessing.value) {
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator()
                Text(stringResource(R.string.quote_add_recognizing))
            }
        }
        state.ocrError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}

@Composable
private fun CropSlider(label: String, value: MutableFloatState) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(label, style = MaterialTheme.typography.labelMedium)
        Slider(value = value.floatValue, onValueChange = { value.floatValue = it }, valueRange = 0f..1f)
    }
}
