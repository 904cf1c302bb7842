/*
 * Bundles many small zero-argument actions into one Function0. The kind fixed at construction
 * picks a branch of invoke, and that branch casts payload to the one type it works on, so a kind
 * paired with the wrong payload fails with ClassCastException when invoked. The branches range
 * from flushing queued modifier-local changes and flagging layout work, through toggling and
 * reading state, to building classpath roots by scanning jar files for their zip central
 * directory. Any kind outside 0 to 27 reaches the classpath branch. Each branch returns either
 * Unit or the value it builds, so callers must know which kind they hold.
 */
package app.ui.modifier

import android.content.Context
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.layout.p0_2
import androidx.compose.ui.layout.q2_2
import androidx.compose.ui.layout.x0_2
import androidx.compose.ui.platform.y0_2
import androidx.work.impl.constraints.d_2
import app.animation.VisibilityPhase
import app.animation.visibility.VisibilityTransitionScope
import app.collection.SlotMap
import app.collection.TrackedList
import app.compose.MutableStateValue
import app.compose.ReadableStateValue
import app.content.ContextServices
import app.coroutines.CoroutineScopes
import app.datastore.FileDataStore
import app.dispatch.OnPositionedDispatcher
import app.focus.FocusMove
import app.focus.FocusNode
import app.fs.BufferedDataSource
import app.fs.ZipArchiveFileSystem
import app.fs.files.PathConversions
import app.fs.filter.EntryFilter
import app.fs.internal.ClasspathFileSystem
import app.fs.internal.EndOfCentralDirectory
import app.fs.internal.ZipEntryRecord
import app.fs.internal.ZipIndex
import app.graphics.LayerScope
import app.holder.ValueHolder
import app.holder.ValueHolderView
import app.ime.ViewReference
import app.input.InputSession
import app.invalidation.ObservedCounterNode
import app.layout.LayerCoordinator
import app.layout.LayoutNode
import app.layout.ModifierConsumerNode
import app.layout.ModifierNodeHelpers
import app.navigation.NavigationEntry
import app.navigation.NavigationRoute
import app.navigation.NavigatorRegistry
import app.navigation.PreferencesFileSource
import app.popup.PopupWindowLayout
import app.runtime.collection.MutableNodeList
import app.selection.SelectionModifierNode
import app.widget.ToggleableWidget
import app.widget.WidgetNode
import app.widget.WidgetState
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import kotlin.jvm.internal.Lambda

class DispatchTask(
    val payload: Any?,
    val kind:    Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            // Drains the tracker's queued modifier-local changes. removedNodes with removedKeys,
            // and insertedNodes with insertedKeys, are parallel lists: index i of one pairs with
            // index i of the other, and the key list is read at every index of its node list.
            0 -> {
                val tracker = payload as ModifierLocalTracker
                val insertedKeys = tracker.insertedKeys
                val insertedNodes = tracker.insertedNodes
                val removedKeys = tracker.removedKeys
                tracker.invalidated = false
                val toUpdate = HashSet<ModifierConsumerNode>()
                val removedNodes = tracker.removedNodes
                val removedContent = removedNodes.content
                val removedSize = removedNodes.size
                // For a removed pair the search starts at the head of the layout node's chain, and
                // only when that head is attached. Detached entries are dropped with the rest when
                // the lists are cleared.
                for (i in 0 until removedSize) {
                    val layoutNode = removedContent[i] as LayoutNode
                    val key = removedKeys.content[i] as ModifierLocal<*>
                    val head = layoutNode.nodes.head
                    if (head.isAttached) {
                        ModifierLocalTracker.collectConsumers(head, key, toUpdate)
                    }
                }
                // Both lists of a pair are cleared together, so they stay aligned for the next
                // batch.
                removedNodes.clear()
                removedKeys.clear()
                val insertedContent = insertedNodes.content
                val insertedSize = insertedNodes.size
                for (i in 0 until insertedSize) {
                    val consumer = insertedContent[i] as ModifierConsumerNode
                    val key = insertedKeys.content[i] as ModifierLocal<*>
                    // Inserted pairs start the search at the consumer node itself rather than at a
                    // layout node head.
                    if (consumer.isAttached) {
                        ModifierLocalTracker.collectConsumers(consumer, key, toUpdate)
                    }
                }
                insertedNodes.clear()
                insertedKeys.clear()
                // Consumers are gathered into a HashSet first, so a consumer reached by several
                // changes is updated only once, after all queues are empty. For example, two
                // removed keys that both reach one consumer still produce a single
                // updateModifierLocalConsumer call.
                for (consumer in toUpdate) {
                    consumer.updateModifierLocalConsumer()
                }
                return Unit
            }
            1 -> return NavigatorRegistry()
            2 -> return NavigationRoute(payload as String)
            // Calls deactivate on c only while the Boolean in g is false. A null c is skipped, and
            // a non-Boolean g value throws.
            3 -> {
                val state = payload as p0_2
                if (!(state.g.value as Boolean)) {
                    state.c?.deactivate()
                }
                return Unit
            }
            5 -> {
                // Cancels the scope held in c, passing null as the cause.
                CoroutineScopes.cancel((payload as y0_2).c, null)
                return Unit
            }
            6 -> return Unit
            // Returns a new all-null array whose length equals the payload array's, so a payload
            // of 3 elements yields 3 nulls.
            7 -> return arrayOfNulls<d_2>((payload as Array<*>).size)
            8 -> {
                (payload as ModifierConsumerNode).updateModifierLocalConsumer()
                return Unit
            }
            9 -> {
                // Marks child delegates dirty on the measure pass and, when a lookahead pass
                // delegate exists, on that one too.
                val delegate = (payload as LayoutNode).layoutDelegate
                delegate.measurePassDelegate.childDelegatesDirty = true
                delegate.lookaheadPassDelegate?.childDelegatesDirty = true
                return Unit
            }
            10 -> {
                val block = payload as (LayerScope) -> Unit
                val scope = LayerCoordinator.sharedLayerScope
                // The block mutates the shared scope first. The outline is then rebuilt from the
                // shape, size, layout direction and density the block left behind, so the outline
                // reflects the block's last settings. Because the scope is shared, its state after
                // return belongs to whichever block ran last.
                block(scope)
                scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
                return Unit
            }
            // Keeps only entries whose destination's navigator name equals composable. The state's
            // value must be a List of NavigationEntry or the cast throws.
            12 -> return ((payload as MutableStateValue<*>).value as List<*>).filter {
                (it as NavigationEntry).destination.navigatorName == "composable"
            }
            13 -> return ValueHolderView(payload as ValueHolder)
            14 -> {
                (payload as SelectionModifierNode).refresh()
                return Unit
            }
            15 -> {
                val popup = payload as PopupWindowLayout
                val coordinates = popup.parentLayoutCoordinates
                // True only when the parent coordinates exist, their d() returns true, and the
                // popup content size is known. Null coordinates give false without calling d().
                return coordinates?.takeIf { it.d() } != null && popup.popupContentSize != null
            }
            17 -> return (payload as () -> Any?).invoke()
            18 -> {
                val scope = payload as VisibilityTransitionScope
                val current = scope.transition.currentState()
                val postExit = VisibilityPhase.PostExit
                // True only when both the transition's current state and the target state equal
                // PostExit. Any other pair, such as a current state of PostExit with a different
                // target, gives false.
                return current == postExit && scope.targetState.value == postExit
            }
            19 -> {
                val dispatcher = payload as OnPositionedDispatcher
                // The scheduled marker is cleared before dispatching, so a dispatch requested
                // while dispatch() runs can schedule a new one. The finally block closes the trace
                // section even when dispatch() throws.
                dispatcher.scheduledDispatch = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    dispatcher.dispatch()
                } finally {
                    Trace.endSection()
                }
                return Unit
            }
            20 -> {
                val file = (payload as PreferencesFileSource).invoke() as File
                val absoluteFile: File?
                if (file.extension == "preferences_pb") {
                    absoluteFile = file.absoluteFile
                } else {
                    com.google.gson.a_2.r(
                        file,
                        " does not match required extension for Preferences file: preferences_pb",
                        "File extension for file: ",
                    )
                    absoluteFile = null
                }
                return absoluteFile
            }
            // Returns the result of requesting the initial focus move on the node that resolve
            // finds for the payload.
            21 -> return FocusNode.resolve(payload as FocusNode).request(FocusMove.initial)
            22 -> {
                val observer = payload as ObservedCounterNode
                val observed = observer.observedValue
                val counter = observer.counter
                // The counter is bumped only when the observer's recorded value equals the current
                // count, so after one bump, other observers holding the same old value no longer
                // match. For example, with the counter at 4, an observer with observedValue 4
                // raises it to 5, and a second observer with 4 then does nothing.
                if (observed == counter.intValue) {
                    counter.intValue = counter.intValue + 1
                }
                return Unit
            }
            // Looks up the input method service through the context of the referenced view. The
            // view must be an android View or the cast throws.
            23 -> return ((payload as ViewReference).view as View).context.getSystemService("input_method") as InputMethodManager
            // Builds a plain input connection on the session's view with fullEditor set to false.
            24 -> return BaseInputConnection((payload as InputSession).view, false)
            25 -> {
                val state = (payload as ToggleableWidget).checkedState
                // Flips the checked state. A non-Boolean value makes the cast throw.
                state.value = !(state.value as Boolean)
                return Unit
            }
            26 -> {
                ModifierNodeHelpers.invalidateNode(payload as WidgetNode)
                return Unit
            }
            // Reads the state's current value as a WidgetState; any other type throws.
            27 -> return (payload as ReadableStateValue<*>).value as WidgetState
            4 -> {

                // Fetches the state through a(), then compares its b0 against the current size of
                // the layout node's child list.
                val state: x0_2 = (payload as q2_2).a()
                val node: LayoutNode = state.a
                val mod: SlotMap = state.f
                val childList = (node.childList as TrackedList).vector as MutableNodeList

                // When the child count no longer matches, flag every entry of the slot map and request a remeasure.
                if (state.b0 != childList.size) {
                    val children = mod.values
                    val metadata = mod.metadata
                    // lastIndex is metadata.size - 2, so the last metadata word is never scanned.
                    // With fewer than two words, lastIndex is negative and the walk is skipped.
                    val lastIndex = metadata.size - 2
                    if (lastIndex < 0) lastIndex
                    else {
                        var i = 0
                        while (true) {
                            var slots = metadata[i]
                            // Each 64-bit word holds eight one-byte slots. The mask test leaves a
                            // byte's top bit set only when that byte has its top bit set and its
                            // lowest bit clear. So a group is skipped only when all eight of its
                            // bytes look like that.
                            if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                // bitCount is 8 for every group before lastIndex and 7 for the
                                // group at lastIndex. With i below lastIndex the inverted
                                // difference is non-negative and shifts to 0; at i == lastIndex it
                                // is -1 and shifts to 1. With metadata.size 3, lastIndex is 1, so
                                // group 0 scans 8 bytes and group 1 scans 7.
                                val bitCount = 8 - (i - lastIndex).inv().ushr(31)
                                for (j in 0 until bitCount) {
                                    // A byte below 128 marks an occupied slot, whose entry sits at
                                    // index i * 8 + j in values; for example, group 1, byte 2 is
                                    // values[10]. Bytes are read from the low end, shifting 8 bits
                                    // after each one.
                                    if ((slots and 255L) < 128L) (children[(i shl 3) + j] as p0_2).d = true
                                    slots = slots.shr(8)
                                }
                                // A group scanned with fewer than 8 bytes is the one at lastIndex,
                                // so the walk ends there.
                                if (bitCount != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }

                    // Nodes under a lookahead root ask for a lookahead remeasure, and other nodes
                    // ask for a normal remeasure. Each request is made only when one is not
                    // already pending, so a pending request is not issued again.
                    if (node.lookaheadRoot != null) {
                        when (node.layoutDelegate.lookaheadMeasurePending) {
                            false -> {
                                node.requestLookaheadRemeasure()
                            }

                            else -> {}
                        }
                    } else if (!node.measurePending) {
                        node.requestRemeasure()
                    }
                }

                return Unit

            }
            11 -> return ContextServices.create(payload as Context)
            16 -> {
                val lock = FileDataStore.activeFilesLock
                val file = payload as File
                // Removal happens under activeFilesLock. Entries are keyed by absolute path, so
                // relative and absolute File objects for one location remove the same entry.
                synchronized(lock) {
                    FileDataStore.activeFiles.remove(file.absolutePath)
                }
                return Unit
            }
            else -> {
                val resourceFileSystem = payload as ClasspathFileSystem
                val classLoader = resourceFileSystem.classLoader
                val systemFileSystem = resourceFileSystem.systemFileSystem
                // Roots come from two sources. First, class loader resources named by the empty
                // path that use the file protocol become system file system paths; other protocols
                // are dropped.
                val fileRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                    if (url.protocol != "file") {
                        null
                    } else {
                        Pair(systemFileSystem, PathConversions.fromFile(File(url.toURI())))
                    }
                }
                val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val spec = url.toString()
                    // Jars are found through their manifest resource. Only specs beginning with
                    // jar:file: count, and the last ! marks the end of the jar location, so a spec
                    // without a ! is dropped.
                    val bangIndex = if (spec.startsWith("jar:file:")) spec.lastIndexOf("!") else -1
                    if (bangIndex == -1) {
                        null
                    } else {
                        // Dropping the first 4 characters removes the jar: prefix, so
                        // jar:file:/lib/a.jar!/META-INF/MANIFEST.MF yields file:/lib/a.jar.
                        val zipPath = PathConversions.fromFile(File(URI.create(spec.substring(4, bangIndex))))
                        val handle = systemFileSystem.openReadOnly(zipPath)
                        val zipFileSystem = try {
                            run scan@{
                                // Scan backwards for the end-of-central-directory record.
                                var scanOffset = handle.size() - 22
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + handle.size())
                                }
                                // Starting at size - 22 leaves room for the 22 bytes the fixed
                                // part of the record reads. The scan goes back at most 65536 more
                                // bytes and never below 0, so a 100-byte file starts at 78 and
                                // stops at 0.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                do {
                                    val eocdSource = BufferedDataSource(handle.sourceAt(scanOffset))
                                    var found: EndOfCentralDirectory? = null
                                    var commentLength = 0
                                    try {
                                        // Every offset opens a fresh source and reads a signature.
                                        // On a match the header is parsed; otherwise the scan
                                        // steps back one byte.
                                        if (eocdSource.readIntLe() == 101010256) {
                                            val diskNumber = eocdSource.readShortLe().toInt() and 0xffff
                                            val centralDirectoryDisk = eocdSource.readShortLe().toInt() and 0xffff
                                            val entriesOnDisk = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                                            val totalEntries = eocdSource.readShortLe().toInt() and 0xffff
                                            // Only single-disk archives pass: both disk numbers
                                            // must be 0, and the on-disk entry count must equal
                                            // the total.
                                            if (entriesOnDisk != totalEntries.toLong() || diskNumber != 0 || centralDirectoryDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            eocdSource.skip(4L)
                                            // The 32-bit offset is masked so it is read as
                                            // unsigned, which keeps a value with the top bit set
                                            // positive.
                                            val centralDirectoryOffset = eocdSource.readIntLe().toLong() and 0xffffffffL
                                            commentLength = eocdSource.readShortLe().toInt() and 0xffff
                                            found = EndOfCentralDirectory(commentLength, entriesOnDisk, centralDirectoryOffset)
                                            // The comment is read only to consume it; its text is
                                            // not kept.
                                            eocdSource.readUtf8(commentLength.toLong())
                                        }
                                    } finally {
                                        eocdSource.close()
                                    }
                                    if (found != null) {
                                        var record: EndOfCentralDirectory = found
                                        // A zip64 locator, if present, sits right before the record.
                                        val locatorOffset = scanOffset - 20
                                        // A locator sits 20 bytes before the record, so it is
                                        // checked only when that position lies past the start of
                                        // the file.
                                        if (locatorOffset > 0L) {
                                            BufferedDataSource(handle.sourceAt(locatorOffset)).use { locator ->
                                                if (locator.readIntLe() == 117853008) {
                                                    val diskWithZip64Record = locator.readIntLe()
                                                    val zip64RecordOffset = locator.readLongLe()
                                                    // The locator must name disk 0 and hold exactly 1 in
                                                    // its last field, or the archive is rejected as
                                                    // spanned.
                                                    if (locator.readIntLe() != 1 || diskWithZip64Record != 0) {
                                                        throw IOException("unsupported zip: spanned")
                                                    }
                                                    BufferedDataSource(handle.sourceAt(zip64RecordOffset)).use { zip64 ->
                                                        val signature = zip64.readIntLe()
                                                        if (signature != 101075792) {
                                                            throw IOException(
                                                                "bad zip: expected " + ZipIndex.hex(101075792) +
                                                                    " but was " + ZipIndex.hex(signature)
                                                            )
                                                        }
                                                        // Skips the 12 bytes before the disk numbers, then
                                                        // applies the same single-disk checks using 64-bit
                                                        // entry counts.
                                                        zip64.skip(12L)
                                                        val diskNumber = zip64.readIntLe()
                                                        val centralDirectoryDisk = zip64.readIntLe()
                                                        val entryCount = zip64.readLongLe()
                                                        if (entryCount != zip64.readLongLe() || diskNumber != 0 || centralDirectoryDisk != 0) {
                                                            throw IOException("unsupported zip: spanned")
                                                        }
                                                        zip64.skip(8L)
                                                        val centralDirectoryOffset = zip64.readLongLe()
                                                        // The record built here replaces the regular one but
                                                        // keeps the comment length read from it.
                                                        record = EndOfCentralDirectory(commentLength, entryCount, centralDirectoryOffset)
                                                    }
                                                }
                                            }
                                        }
                                        val entries = ArrayList<ZipEntryRecord>()
                                        BufferedDataSource(handle.sourceAt(record.centralDirectoryOffset)).use { directory ->
                                            val entryCount = record.entryCount
                                            var index = 0L
                                            while (index < entryCount) {
                                                val entry = ZipIndex.readCentralDirectoryEntry(directory)
                                                // Every entry's local header offset must lie before
                                                // the central directory. Entries that EntryFilter
                                                // rejects are still read, which advances the source,
                                                // but they are not kept.
                                                if (entry.offset >= record.centralDirectoryOffset) {
                                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                                }
                                                if (EntryFilter.accept(entry.path)) {
                                                    entries.add(entry)
                                                }
                                                index += 1L
                                            }
                                        }
                                        // Returning from scan ends the backward loop at the first
                                        // record found, which is the one nearest the end of the
                                        // file.
                                        return@scan ZipArchiveFileSystem(zipPath, systemFileSystem, ZipIndex.buildIndex(entries))
                                    }
                                    // With no match, the scan steps back one byte and retries
                                    // until it passes stopOffset, then fails as not a zip.
                                    scanOffset += -1L
                                } while (scanOffset >= stopOffset)
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        } catch (e: Throwable) {
                            // On any failure the handle is closed before rethrowing. A close
                            // failure is attached to the original error as suppressed, so the
                            // first cause is what propagates.
                            try {
                                handle.close()
                            } catch (closeError: Throwable) {
                                e.addSuppressed(closeError)
                            }
                            throw e
                        }
                        // On success the handle is closed and any close failure is ignored. The
                        // zip file system was built from the zip path and the index, not from this
                        // handle.
                        try {
                            handle.close()
                        } catch (ignored: Throwable) {
                        }
                        Pair(zipFileSystem, ClasspathFileSystem.ROOT)
                    }
                }
                // Directory roots come first in the result, followed by jar roots.
                return fileRoots + jarRoots
            }
        }
    }

}
