/*
 * Dispatches an export by an integer variant to one of four Context export calls, then turns the
 * outcome into a single showResult call on the notifier. A successful outcome is further passed
 * through UriResolver with the target uri, and only a success from that second step shows
 * fileName; any failure along the way shows fallbackName. The mutex state value is set true for
 * the whole of run and cleared in a finally block, so it stays true only while run is working,
 * even when a call throws.
 */
package app.export

import android.content.Context
import android.net.Uri
import aa.UriResolver
import app.compose.MutableStateValue
import app.material.ExportUseCase
import cf.ExportFailure
import cf.ExportOutcomeSuccess

/**
 * Runs one export variant, resolves a successful result against [uri] and reports the outcome
 * through [notifier], keeping [mutex] set while the work is in progress.
 */
class MediaLoadCoroutine {
    private val context: Context
    private val uri: Uri
    private val notifier: ExportUseCase
    private val fileName: String
    private val fallbackName: String
    private val mutex: MutableStateValue
    private val items: List<Any?>
    private val options: Map<String, Any?>
    private val readLock: MutableStateValue
    private val writeLock: MutableStateValue
    private val sessionLock: MutableStateValue
    /**
     * Selects the export call in run: 0, 1 and 2 pick specific calls, and every other value,
     * including negatives, falls to exportPdf.
     */
    private val variant: Int

    constructor(
        context: Context,
        uri: Uri,
        notifier: ExportUseCase,
        fileName: String,
        fallbackName: String,
        mutex: MutableStateValue,
        items: List<Any?>,
        options: Map<String, Any?>,
        readLock: MutableStateValue,
        writeLock: MutableStateValue,
        sessionLock: MutableStateValue,
        variant: Int,
    ) {
        this.context = context
        this.uri = uri
        this.notifier = notifier
        this.fileName = fileName
        this.fallbackName = fallbackName
        this.mutex = mutex
        this.items = items
        this.options = options
        this.readLock = readLock
        this.writeLock = writeLock
        this.sessionLock = sessionLock
        this.variant = variant
    }

    suspend fun run() {
        // Set before any export work so observers see the busy state first; paired with the
        // finally block below.
        mutex.setBooleanValue(true)
        try {
            val outcome =
                when (variant) {
                    0 ->
                        context.exportDocx(
                            items = items,
                            options = options,
                            readLock = readLock,
                            writeLock = writeLock,
                            sessionLock = sessionLock,
                        )

                    // Unlike the other branches, this one receives no locks directly; the three
                    // are combined into a file name by buildExportFileName instead.
                    1 ->
                        context.exportWithName(
                            items = items,
                            options = options,
                            fileName = buildExportFileName(readLock, writeLock, sessionLock),
                        )

                    2 ->
                        context.exportMarkdown(
                            items = items,
                            options = options,
                            readLock = readLock,
                            writeLock = writeLock,
                            sessionLock = sessionLock,
                        )

                    else ->
                        context.exportPdf(
                            items = items,
                            options = options,
                            readLock = readLock,
                            writeLock = writeLock,
                            sessionLock = sessionLock,
                        )
                }

            when (outcome) {
                is ExportOutcomeSuccess -> {
                    // A fresh UriResolver is built per run; an export success still shows
                    // fallbackName if resolving against uri fails.
                    when (UriResolver(context, 1).resolve(outcome, uri)) {
                        is ExportOutcomeSuccess -> notifier.showResult(fileName)
                        is ExportFailure -> notifier.showResult(fallbackName)
                        else -> throw androidx.fragment.app.n(0)
                    }
                }
                is ExportFailure -> notifier.showResult(fallbackName)
                else -> throw androidx.fragment.app.n(0)
            }
        } finally {
            // Runs on normal return, on the throws above and on coroutine cancellation, so the
            // state never stays true after run ends.
            mutex.setBooleanValue(false)
        }
    }
}
