/*
 * Builds a screen for adding a quote to a book, a labeled slider helper, a routine that resets the
 * screen's state for a newly chosen image, and a cleaner for captured quote text. quoteAddScreen
 * creates one set of state holders: the input mode, the quote, page and note strings, the image
 * and camera URIs, the busy, picker and cropping flags, the errors, the status message and four
 * float holders. It passes these same holders into its remembered callbacks and into the three
 * content slots it hands to u1.o8_2.a, so all of them read and write shared state.
 * resetQuoteAddState writes that same set of holders back to their starting values for a given
 * URI. normalizeQuoteText is a pure string function with no shared state.
 */
package app.firefly.ui

import android.content.Context
import android.net.Uri
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.CommonHelpers
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarContentLambda9
import java.util.regex.Pattern

/**
 * Emits label through u1.mc_2.b and then value with onValueChange through u1.fa_2.a, which also
 * receives the pair 0.0f and 1.0f.
 */
fun LabeledSlider(label: String, value: Float, onValueChange: (Float) -> Unit, composer: n2.v_2, changed: Int) {
    val composeRunner = composer.s(633224524)
    // Each parameter contributes two bits to dirty: label gives 4 or 2, value gives 32 or 16, and
    // onValueChange gives 256 or 128, all ORed into changed.
    val dirty = changed or
            (if (composeRunner.M(label)) 4 else 2) or
            (if (composeRunner.i(value)) 32 else 16) or
            (if (composeRunner.m(onValueChange)) 256 else 128)
    // 0x93 is 147, which keeps bit 0 and the low flag of each pair. If all three checks are false
    // and changed is 0, dirty is 2|16|128 = 146, so the second argument is false. A true label
    // check gives 4|16|128 = 148, and 148 and 147 = 144, so the second argument becomes true.
    if (composeRunner.E(dirty and 1, (dirty and 0x93) != 146)) {
        val measurePolicy = androidx.compose.foundation.layout.b0_2.a(
            androidx.compose.foundation.layout.j_2.g(4),
            b3.c_2.m, composeRunner, 6
        )
        val keyHash = composeRunner.H()
        val localMap = composeRunner.Q()
        val modifier = kotlin.text.p_2.C(b3.r_2.a, composeRunner)
        val factory = b4.l_2.b
        composeRunner.u()
        if (composeRunner.S) {
            composeRunner.g(factory)
        } else {
            composeRunner.D()
        }
        n2.b_2.q(measurePolicy, b4.l_2.f, composeRunner)
        n2.b_2.q(localMap, b4.l_2.e, composeRunner)
        val setKeyHash = b4.l_2.g
        if (composeRunner.S || composeRunner.h() != keyHash) {
            CommonHelpers.updateCompositeKeyHash(keyHash, composeRunner, keyHash, setKeyHash)
        }
        n2.b_2.q(modifier, b4.l_2.d, composeRunner)
        u1.mc_2.b(
            label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
            (composeRunner.x(u1.gd.a) as u1.fd_2).n, composeRunner,
            dirty and 0xe, 0, 131070
        )
        u1.fa_2.a(
            value, onValueChange, null, false, qh.c_2(0.0f, 1.0f), 0, null, null, composeRunner,
            dirty shr 3 and 0x7e, 492
        )
        composeRunner.U(true)
    } else {
        composeRunner.y()
    }
    val scopeUpdate = composeRunner.W()
    if (scopeUpdate != null) {
        // The restart object gets the caller's original changed, not dirty, together with the same
        // three arguments.
        scopeUpdate.d = SliderRestartLambda(label, value, onValueChange, changed, 0)
    }
}

/**
 * Takes a book id, a view model, an optional starting page and a status flag, and builds a screen
 * with a top bar, a save section and a form section that share the state holders created below.
 */
fun quoteAddScreen(
    bookId: Int,
    viewModel: BookViewModel,
    initialPage: Long?,
    status: Boolean,
    onBack: () -> Unit,
    composer: n2.v_2,
    changed: Int
) {
    val composeRunner = composer.s(-1877502072)
    // Flag pairs are bookId 4/2, viewModel 32/16, initialPage 256/128, status 2048/1024 and onBack
    // 16384/8192.
    val dirty = changed or
            (if (composeRunner.j(bookId)) 4 else 2) or
            (if (composeRunner.m(viewModel)) 32 else 16) or
            (if (composeRunner.M(initialPage)) 256 else 128) or
            (if (composeRunner.d(status)) 2048 else 1024) or
            (if (composeRunner.m(onBack)) 16384 else 8192)
    // 0x2493 is 9363, which is bit 0 plus the low flag of each of the five pairs. With every check
    // false and changed 0, dirty is 2+16+128+1024+8192 = 9362, so the second argument is false.
    if (composeRunner.E(dirty and 1, (dirty and 0x2493) != 9362)) {
        // bookState comes from repository.observeBook(bookId) and is only passed on to
        // QuoteTopBarLambda for the top bar.
        val bookState = n2.b_2.e(viewModel.repository.observeBook(bookId), null, null, composeRunner, 48, 2)
        val nullableParam = composeRunner.x(AndroidCompositionLocals_androidKt.b) as Context
        val empty = n2.u_2.a
        val rememberedScope = composeRunner.h()
        // The scope is built through CommonHelpers.createInterceptor only when h() returns the
        // same object as empty. Otherwise the object returned by h() is reused, and the cast below
        // expects a vh.g0_2.
        val coroutineScope = (if (rememberedScope === empty) {
            CommonHelpers.createInterceptor(composeRunner.B(), composeRunner)
        } else {
            rememberedScope
        }) as vh.g0_2
        // Each holder below follows the same pattern: it is built only when h() returns empty,
        // then handed to G. Starting values are MANUAL mode, empty strings for the quote, page and
        // note, null for the URIs, errors, cropped image and status message, and FALSE for the
        // three flags. The casts depend on h() returning these objects in this same order.
        var rememberedValue = composeRunner.h()
        if (rememberedValue === empty) {
            rememberedValue = n2.b_2.m(InputMode.MANUAL)
            composeRunner.G(rememberedValue)
        }
        val inputMode = rememberedValue as n2.g2_2<InputMode>
        rememberedValue = composeRunner.h()
        if (rememberedValue === empty) {
            rememberedValue = n2.b_2.m("")
            composeRunner.G(rememberedValue)
        }
        val quoteText = rememberedValue as n2.g2_2<String>
        rememberedValue = composeRunner.h()
        if (rememberedValue === empty) {
            rememberedValue = n2.b_2.m("")
            composeRunner.G(rememberedValue)
        }
        val pageText = rememberedValue as n2.g2_2<String>
        rememberedValue = composeRunner.h()
        if (rememberedValue === empty) {
            rememberedValue = n2.b_2.m("")
            composeRunner.G(rememberedValue)
        }
        val noteText = rememberedValue as n2.g2_2<String>
        rememberedValue = composeRunner.h()
        if (rememberedValue === empty) {
            rememberedValue = n2.b_2.m(null)
            composeRunner.G(rememberedValue)
        }
        val imageUri = rememberedValue as n2.g2_2<Uri?>
        rememberedValue = composeRunner.h()
        if (rememberedValue === empty) {
            rememberedValue = n2.b_2.m(null)
            composeRunner.G(rememberedValue)
        }
        val cameraUri = rememberedValue as n2.g2_2<Uri?>
        rememberedValue = composeRunner.h()
        if (rememberedValue === empty) {
            rememberedValue = n2.b_2.m(java.lang.Boolean.FALSE)
            composeRunner.G(rememberedValue)
        }
        val isProcessing = rememberedValue as n2.g2_2<Boolean>
        rememberedValue = composeRunner.h()
        if (rememberedValue === empty) {
            rememberedValue = n2.b_2.m(null)
            composeRunner.G(rememberedValue)
        }
        val ocrError = rememberedValue as n2.g2_2<String?>
        rememberedValue = composeRunner.h()
        if (rememberedValue === empty) {
            rememberedValue = n2.b_2.m(null)
            composeRunner.G(rememberedValue)
        }
        val saveError = rememberedValue as n2.g2_2<String?>
        rememberedValue = composeRunner.h()
        if (rememberedValue === empty) {
            rememberedValue = n2.b_2.m(java.lang.Boolean.FALSE)
            composeRunner.G(rememberedValue)
        }
        val pickerOpened = rememberedValue as n2.g2_2<Boolean>
        rememberedValue = composeRunner.h()
        if (rememberedValue === empty) {
            rememberedValue = n2.b_2.m(java.lang.Boolean.FALSE)
            composeRunner.G(rememberedValue)
        }
        val isCropping = rememberedValue as n2.g2_2<Boolean>
        rememberedValue = composeRunner.h()
        if (rememberedValue === empty) {
            rememberedValue = n2.b_2.m(null)
            composeRunner.G(rememberedValue)
        }
        val croppedImage = rememberedValue as n2.g2_2<Any?>
        rememberedValue = composeRunner.h()
        if (rememberedValue === empty) {
            rememberedValue = n2.b_2.m(null)
            composeRunner.G(rememberedValue)
        }
        val statusMessage = rememberedValue as n2.g2_2<String?>
        // Several of these strings are also passed to M in the checks below, and the result of
        // those checks decides whether a callback that captured them is rebuilt.
        val stringRes = a.a_2.A(R.string.ocr_ready, composeRunner)
        val stringRes3 = a.a_2.A(R.string.quote_add_error_not_recognized, composeRunner)
        val stringRes2 = a.a_2.A(R.string.quote_add_error_process_image, composeRunner)
        val stringRes4 = a.a_2.A(R.string.quote_add_photo_selected, composeRunner)
        val stringRes5 = a.a_2.A(R.string.quote_add_photo_taken, composeRunner)
        val stringRes6 = a.a_2.A(R.string.quote_add_error_empty_text, composeRunner)
        val stringRes7 = a.a_2.A(R.string.quote_add_manual_mode_hint, composeRunner)
        val stringRes8 = a.a_2.A(R.string.ocr_mode_hint, composeRunner)
        val stringRes9 = a.a_2.A(R.string.quote_add_error_crop, composeRunner)
        // These float states are created anew whenever the selected image changes.
        val invalidated3 = composeRunner.M(imageUri.value)
        rememberedValue = composeRunner.h()
        if (invalidated3 || rememberedValue === empty) {
            // 0.08, 0.12, 0.92 and 0.88 are the same four numbers that resetQuoteAddState writes
            // back, so a fresh holder and a reset one start equal.
            rememberedValue = n2.p2_2(0.08f)
            composeRunner.G(rememberedValue)
        }
        val colorValue = rememberedValue as n2.d2_2
        val invalidated4 = composeRunner.M(imageUri.value)
        rememberedValue = composeRunner.h()
        if (invalidated4 || rememberedValue === empty) {
            rememberedValue = n2.p2_2(0.12f)
            composeRunner.G(rememberedValue)
        }
        val colorValue2 = rememberedValue as n2.d2_2
        val invalidated5 = composeRunner.M(imageUri.value)
        rememberedValue = composeRunner.h()
        if (invalidated5 || rememberedValue === empty) {
            rememberedValue = n2.p2_2(0.92f)
            composeRunner.G(rememberedValue)
        }
        val colorValue3 = rememberedValue as n2.d2_2
        val invalidated6 = composeRunner.M(imageUri.value)
        rememberedValue = composeRunner.h()
        if (invalidated6 || rememberedValue === empty) {
            rememberedValue = n2.p2_2(0.88f)
            composeRunner.G(rememberedValue)
        }
        val colorValue4 = rememberedValue as n2.d2_2
        // ImagePickLambda is rebuilt when any of the ten checks is true or nothing is stored yet.
        // Its check list matches the one for PhotoTakenLambda except that it uses stringRes4 where
        // the other uses stringRes5, and PhotoTakenLambda also captures cameraUri.
        val execution = androidx.fragment.app.b0_2(false, 1)
        val invalidated10 = composeRunner.M(colorValue) or
                composeRunner.M(colorValue2) or
                composeRunner.M(colorValue3) or
                composeRunner.M(colorValue4) or
                composeRunner.m(coroutineScope) or
                composeRunner.m(nullableParam) or
                composeRunner.M(stringRes) or
                composeRunner.M(stringRes3) or
                composeRunner.M(stringRes2) or
                composeRunner.M(stringRes4)
        var rememberedValue19 = composeRunner.h()
        if (invalidated10 || rememberedValue19 === empty) {
            rememberedValue19 = ImagePickLambda(
                stringRes4,
                imageUri,
                croppedImage,
                ocrError,
                inputMode,
                isCropping,
                statusMessage,
                colorValue,
                colorValue2,
                colorValue3,
                colorValue4,
                coroutineScope,
                isProcessing,
                nullableParam,
                stringRes,
                stringRes3,
                stringRes2,
                quoteText
            )
            composeRunner.G(rememberedValue19)
        }
        // anyParam goes both to ImagePickEffect and to NoteFormContent, so both use the same
        // object.
        val anyParam = androidx.datastore.preferences.protobuf.b5_2.D(
            execution, rememberedValue19 as Function1<*, *>, composeRunner, 0
        )
        val execution2 = androidx.fragment.app.b0_2(8)
        val invalidated13 = composeRunner.M(colorValue) or
                composeRunner.M(colorValue2) or
                composeRunner.M(colorValue3) or
                composeRunner.M(colorValue4) or
                composeRunner.m(coroutineScope) or
                composeRunner.m(nullableParam) or
                composeRunner.M(stringRes) or
                composeRunner.M(stringRes3) or
                composeRunner.M(stringRes2) or
                composeRunner.M(stringRes5)
        var rememberedValue20 = composeRunner.h()
        if (invalidated13 || rememberedValue20 === empty) {
            rememberedValue20 = PhotoTakenLambda(
                stringRes5,
                cameraUri,
                imageUri,
                croppedImage,
                ocrError,
                inputMode,
                isCropping,
                statusMessage,
                colorValue,
                colorValue2,
                colorValue3,
                colorValue4,
                coroutineScope,
                isProcessing,
                nullableParam,
                stringRes,
                stringRes3,
                stringRes2,
                quoteText
            )
            composeRunner.G(rememberedValue20)
        }
        val anyParam2 = androidx.datastore.preferences.protobuf.b5_2.D(
            execution2, rememberedValue20 as Function1<*, *>, composeRunner, 0
        )
        // This value captures anyParam2, so it has to be built after the camera callback above and
        // is rebuilt when the context or anyParam2 check is true.
        val execution3 = androidx.fragment.app.b0_2(false, 5)
        val invalidated17 = composeRunner.m(nullableParam) or composeRunner.m(anyParam2)
        var rememberedValue21 = composeRunner.h()
        if (invalidated17 || rememberedValue21 === empty) {
            rememberedValue21 = androidx.compose.foundation.text.selection.j0_2(nullableParam, anyParam2, cameraUri, 12)
            composeRunner.G(rememberedValue21)
        }
        val anyParam3 = androidx.datastore.preferences.protobuf.b5_2.D(
            execution3, rememberedValue21 as Function1<*, *>, composeRunner, 0
        )
        val traceParam: Boolean = status
        // 0x1c00 keeps bits 10 to 12. The result equals 2048 only when status contributed 2048 and
        // bits 1024 and 4096 are clear. The outcome is ORed with the check on anyParam, and either
        // one forces a new ImagePickEffect.
        val updatedValue6 = ((dirty and 0x1c00) == 2048) or composeRunner.m(anyParam)
        var rememberedValue22 = composeRunner.h()
        if (updatedValue6 || rememberedValue22 === empty) {
            rememberedValue22 = ImagePickEffect(status, anyParam, pickerOpened, inputMode, null)
            composeRunner.G(rememberedValue22)
        }
        // The effect is passed to n2.c1_2.g together with status, so the key is the raw status
        // value.
        n2.c1_2.g(traceParam, rememberedValue22 as Function2<*, *, *>, composeRunner)
        // There are three slots: the top bar gets onBack and bookState, SectionContent6 gets the
        // empty-text error string and the text holders needed to save, and NoteFormContent gets
        // the hints, the three launched callbacks and every image and OCR holder.
        u1.o8_2.a(
            null,
            w2.p_2.d(-1783343036, QuoteTopBarLambda(0, onBack, bookState), composeRunner),
            w2.p_2.d(
                569445795,
                SectionContent6(stringRes6, viewModel, bookId, initialPage, onBack, saveError, quoteText, pageText, noteText, 1),
                composeRunner
            ),
            null, null, 0,
            0L, 0L,
            androidx.compose.foundation.layout.s0_2(0),
            w2.p_2.d(
                -416930151,
                NoteFormContent(
                    initialPage, stringRes7, stringRes8, inputMode, statusMessage, nullableParam,
                    anyParam2, anyParam3, anyParam, cameraUri, imageUri,
                    colorValue, colorValue3, colorValue2, colorValue4,
                    croppedImage, isCropping, coroutineScope,
                    stringRes, stringRes3, stringRes2, stringRes9,
                    isProcessing, ocrError, quoteText, saveError, pageText, noteText
                ),
                composeRunner
            ),
            composeRunner, 805306800, 249
        )
    } else {
        composeRunner.y()
    }
    val scopeUpdate = composeRunner.W()
    if (scopeUpdate != null) {
        // Restarting calls CalendarContentLambda9 with the same five arguments and the caller's
        // original changed.
        scopeUpdate.d = CalendarContentLambda9(bookId, viewModel, initialPage, status, onBack, changed)
    }
}

/**
 * Prepares the shared holders for a newly chosen image uri. It stores the uri, clears the cropped
 * image and OCR error, switches to OCR mode, ends any cropping and shows statusText, then starts
 * background work on scope.
 */
fun resetQuoteAddState(
    imageUri: n2.g2_2<Uri?>,
    croppedImage: n2.g2_2<Any?>,
    ocrError: n2.g2_2<String?>,
    inputMode: n2.g2_2<InputMode>,
    isCropping: n2.g2_2<Boolean>,
    statusMessage: n2.g2_2<String?>,
    backgrounderOn: n2.d2_2,
    backgrounderOff: n2.d2_2,
    ruledOverlayStrong: n2.d2_2,
    ruledOverlayActive: n2.d2_2,
    scope: vh.g0_2,
    isProcessing: n2.g2_2<Boolean>,
    context: Context,
    readyText: String,
    notRecognizedText: String,
    processErrorText: String,
    quoteText: n2.g2_2<String>,
    uri: Uri,
    statusText: String
) {
    imageUri.value = uri
    croppedImage.value = null
    ocrError.value = null
    inputMode.value = InputMode.OCR
    isCropping.value = java.lang.Boolean.FALSE
    statusMessage.value = statusText
    // These are the same four numbers used as starting values in quoteAddScreen, so every new
    // image starts from identical float values.
    backgrounderOn.g(0.08f)
    backgrounderOff.g(0.12f)
    ruledOverlayStrong.g(0.92f)
    ruledOverlayActive.g(0.88f)
    // isProcessing is set to TRUE before BookActionContinuation is handed to vh.k0_2.r. The
    // continuation receives isProcessing together with quoteText, statusMessage, ocrError and the
    // three result strings.
    isProcessing.value = java.lang.Boolean.TRUE
    ocrError.value = null
    vh.k0_2.r(
        scope,
        null,
        BookActionContinuation(context, uri, readyText, notRecognizedText, processErrorText, quoteText, statusMessage, ocrError, isProcessing, null),
        3
    )
}

/**
 * Cleans captured quote text. It unifies line endings, quotes and dashes, collapses whitespace,
 * drops empty lines and rejoins wrapped lines. Blank input returns "".
 */
fun normalizeQuoteText(text: String): String {
    if (text.isBlank()) {
        return ""
    }
    // "\r\n" is replaced before a lone '\r', so a Windows line end becomes one newline, not two.
    // Curly and angle quotes become ASCII '"', and an en dash becomes an em dash.
    var cleanedText = text
        .replace("\r\n", "\n")
        .replace('\r', '\n')
        .replace('“', '"')
        .replace('”', '"')
        .replace('„', '"')
        .replace('«', '"')
        .replace('»', '"')
        .replace('—', '—')
        .replace('–', '—')
    // Runs of spaces and tabs shrink to one space. The next step then removes spaces around each
    // newline, so "a \n b" becomes "a\nb".
    cleanedText = Regex("[ \u0009]+").replace(cleanedText, " ")
    cleanedText = Pattern.compile(" *\n *").matcher(cleanedText).replaceAll("\n")
    // Lines are trimmed and empty ones dropped, so a blank line between paragraphs does not
    // survive as its own line.
    val normalizedLines = cleanedText.trim().lines()
        .map { line -> line.trim() }
        .filter { line ->
            line.length > 0
        }
    if (normalizedLines.isEmpty()) {
        return ""
    }
    // Rejoin wrapped lines: hyphenated breaks are merged, short lines and list items keep their break.
    var previousLine = ""
    // The index is used only to tell whether the current line is the last one.
    var currentLineIndex = 0
    for (line in normalizedLines) {
        // A line counts as a list item when it starts with '-', '•' or '*'.
        val isListItem = Pattern.compile("^[-•*].*")
            .matcher(line)
            .matches()
        if (previousLine.isEmpty()) {
            previousLine = previousLine + line
        } else if (previousLine.endsWith("-")) {
            previousLine = previousLine.substring(0, previousLine.length - 1) + line
        } else if (!previousLine.endsWith(".") && !previousLine.endsWith("!") && !previousLine.endsWith("?") && !previousLine.endsWith(":") && !isListItem) {
            val firstChar = line.firstOrNull()
            // For example, "the old" followed by "house" becomes "the old house".
            if (firstChar != null && Character.isLowerCase(firstChar)) {
                previousLine = previousLine + " " + line
            } else if (line.length < 28 && currentLineIndex != normalizedLines.size - 1) {
                previousLine = previousLine + "\n" + line
            } else {
                previousLine = previousLine + " " + line
            }
        } else {
            // A break is kept after '.', '!', '?' or ':' and before any list item.
            previousLine = previousLine + "\n" + line
        }
        currentLineIndex++
    }
    // The rejoins can leave double spaces, so runs of spaces shrink to one. Any run of three or
    // more newlines becomes two.
    cleanedText = Regex("\n{3,}").replace(Regex(" +").replace(previousLine, " "), "\n\n")
    // Every em dash ends up with one space on each side, for example "yes—no" becomes "yes — no",
    // and the result is trimmed.
    cleanedText = Pattern.compile(" ?— ?").matcher(cleanedText).replaceAll(" — ").trim()
    return cleanedText
}
