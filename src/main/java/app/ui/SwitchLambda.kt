/*
 * A single function object captures four values and a branch number, and each call runs one of
 * seventeen unrelated callbacks selected by that number. Each branch casts the captured values and
 * the call argument to the types it expects: grid row measuring, fling steps, tag storage in
 * preferences, animation frames, switch toggles, background and crop drawing, language change,
 * list building, stats merging, image picking, text layout and prefetching. Several branches keep
 * state between calls by mutating captured Ref objects, such as the row counter, the fling offset,
 * the last duration scale and the clamp flag. Each caller must pair the branch number with values
 * of the matching types, because a mismatch only shows up as a ClassCastException at the first
 * failing cast.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.viewModelScope
import app.animation.AnimatedValue
import app.animation.AnimationNode
import app.animation.AnimationTicker
import app.animation.AnimationTrack
import app.animation.ContextScopes
import app.animation.FrameClock
import app.helpers.AppHelpers
import app.composable.ContentLambda
import app.compose.FloatStateValue
import app.compose.FloatValueSource
import app.compose.MutableStateValue
import app.compose.StateValue
import app.drawing.DrawContext
import app.drawing.ShadowSpec
import app.firefly.ui.BookCatalogStats
import app.firefly.ui.BookStatus
import app.firefly.ui.BookViewModel
import app.firefly.ui.CacheSettingsContent
import app.firefly.ui.DispatchFunction
import app.firefly.ui.FilterChipList
import app.firefly.ui.StateSetters
import fling.FlingController
import app.gesture.ScrollAxis
import app.gesture.ScrollTarget
import app.gesture.ZeroChecker
import app.graphics.Color2
import app.input.SwitchState
import app.lazygrid.GridLayoutInfo
import app.lazygrid.ItemGridScope
import app.lazylayout.LayoutOptions
import app.lazylayout.LayoutSpec
import app.lazylayout.Measured
import app.lazylayout.PrefetchNode
import app.lazylist.ItemListScope
import app.capture.ListEmitter
import app.material.ThemeColors
import app.prefs.PreferencesEditor
import app.prefs.TagKey
import app.storage.PrefDefaults
import app.tags.TagStore
import app.tasks.ViewModelTask
import app.text.LayoutLimits
import app.text.LayoutScope
import app.text.MeasureInput
import app.text.PlacementResult
import app.theme.ColorPalette
import app.theme.ThemeStyle
import com.zalnelor.fireflybookdiary.data.CatalogTaxonomyKind
import com.zalnelor.fireflybookdiary.data.MetadataSuggestionKind
import com.zalnelor.fireflybookdiary.data.ReadingGoal
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.data.activeMetadataSuggestionQuery
import com.zalnelor.fireflybookdiary.data.activeTaxonomyQuery
import com.zalnelor.fireflybookdiary.network.TopBookDto
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarBookItemLambda
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarMapper
import com.zalnelor.fireflybookdiary.ui.calendar.IndexGetterLambda
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The four fields have no fixed meaning; each branch reads them as its own types. Any branch
 * number other than 0 to 16 runs the final else case.
 */
class SwitchLambda(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val branch: Int) :
    (Any?) -> Any? {
    /**
     * Builds the branch 16 row-measuring callback. It drops the unused Int and stores the layout
     * info as the fourth value.
     */
    constructor(
        sizes: ArrayList<*>?,
        counter: Ref.IntRef,
        allSizes: List<*>,
        unused: Int,
        orientation: GridLayoutInfo,
    ) : this(sizes, counter, allSizes, orientation, 16)

    /**
     * The return value depends on the branch. Branch 14 returns null, branch 3 returns new stats,
     * branch 0 returns TextSizes and the else case returns the r0_2 result. Every other branch
     * returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            // Runs once per measured grid row. It sums the main-axis sizes of every placeable in
            // the row, appends the total and advances a shared row counter.
            16 -> {
                val sizes = first as MutableList<Int>?
                val counter = second as Ref.IntRef
                val allSizes = third as List<*>
                val orientation = fourth as GridLayoutInfo
                val measured = p1 as Measured
                var sum = 0
                for (index in 0 until measured.count()) {
                    sum += measured.sizeAt(index).let {
                        // The packed size holds one dimension in the high 32 bits and the other in
                        // the low 32 bits. For a packed pair of 100 and 40, a vertical grid adds
                        // 40 and a horizontal grid adds 100.
                        if (orientation.axis == ScrollAxis.Vertical) {
                            (it and 0xFFFFFFFFL).toInt()
                        } else {
                            (it shr 32).toInt()
                        }
                    }
                }
                // A null list records nothing, but the counter below still advances.
                sizes?.add(sum)
                // The counter stops at the size of allSizes. With three entries it goes 0, 1, 2, 3
                // and then stays at 3.
                if (counter.element != allSizes.size) counter.element += 1
                return Unit
            }
            // Runs on each fling animation frame. It pushes the not-yet-applied part of the
            // animated value into the scroll target and lets the action decide whether to stop.
            15 -> {
                val offset = first as Ref.FloatRef
                val flingController = second as FlingController
                val density = third as ScrollTarget
                val action = fourth as ActionHandler
                val frameClock = p1 as FrameClock
                // The offset holds the total already applied. With an animated value of 50 and an
                // offset of 30, this frame tries to scroll by 20.
                val delta = (frameClock.valueState.value as Number).toFloat() - offset.element
                if (!ZeroChecker.isZero(delta)) {
                    // Stop when only part of the step could be applied.
                    if (!ZeroChecker.isZero(delta - flingController.consume(density, delta))) {
                        // If only 12 of the 20 were consumed, the animation stops here and the
                        // offset keeps its old value, so the action is not called for this frame.
                        frameClock.cancel()
                        return Unit
                    }
                    // The offset advances only after the whole step was consumed, so the next
                    // frame's delta starts from the applied position.
                    offset.element += delta
                }
                // The action receives the running total rather than the step. A true result ends
                // the animation, even when this frame's delta was zero.
                val handled = action.invoke(offset.element) as Boolean
                if (handled) {
                    frameClock.cancel()
                }
                return Unit
            }
            // Stores a tag under a preference key, keeps a stored tag count, and remembers the
            // last tag written.
            14 -> {
                val tagStore = first as TagStore
                val tag = second as String
                val value = third as String
                val key = fourth as TagKey
                p1 as PreferencesEditor
                // Repeating the last tag only moves it when it is stored under a key whose name
                // differs from the value. Neither the count nor the last-tag entry changes in that
                // case.
                if (PrefDefaults.read(p1, TagStore.lastTagKey, "") == tag) {
                    val existing = tagStore.findKeyFor(p1, tag)
                    if (existing != null && existing.name != value) {
                        // Locking on the store keeps the remove and add of the move together for
                        // other callers that lock the same store.
                        synchronized(tagStore) {
                            tagStore.removeTag(p1, tag)
                            val tags = PrefDefaults.read(p1, key, HashSet<String>()) as Collection<String>
                            val updated = HashSet(tags)
                            updated.add(tag)
                            p1.setStrings(key, updated)
                        }
                    }
                } else {
                    // An older copy of the tag is removed first, so the tag ends up only in the
                    // target set.
                    val existing = tagStore.findKeyFor(p1, tag)
                    if (existing != null) {
                        synchronized(tagStore) { tagStore.removeTag(p1, tag) }
                    }
                    // The count defaults to 0 when nothing has been stored yet.
                    var size = PrefDefaults.read(p1, TagStore.countKey, 0L) as Long
                    // Eviction happens only when adding a new tag would make the count exactly 30.
                    // For example, a count of 29 triggers it, while a tag that already existed
                    // never does.
                    if (existing == null && size + 1L == 30L) {
                        // At the limit, drop the smallest stored tag first.
                        synchronized(tagStore) {
                            // The count is read again inside the lock, so the decrement starts
                            // from the value stored at that moment.
                            val storedSize = PrefDefaults.read(p1, TagStore.countKey, 0L) as Long
                            var lruKey = ""
                            var lruTag: String? = null
                            var lruTags: Set<String> = HashSet()
                            // Every Set value in the preferences is scanned, whatever key holds
                            // it.
                            for ((storageKey, data) in p1.asMap()) {
                                if (data is Set<*>) {
                                    val tags = data as Set<String>
                                    for (existingTag in tags) {
                                        // Strings are compared by natural order, so the
                                        // alphabetically smallest tag wins, together with the key
                                        // and set holding it.
                                        if (lruTag == null || lruTag > existingTag) {
                                            lruKey = (storageKey as TagKey).name
                                            lruTag = existingTag
                                            lruTags = tags
                                        }
                                    }
                                }
                            }
                            // The evicted tag is removed from a copy of its set, which is then
                            // written back under the same key name.
                            val updated = HashSet<String?>(lruTags)
                            updated.remove(lruTag)
                            p1.setStrings(TagKey(lruKey), updated)
                            size = storedSize - 1L
                            p1.set(TagStore.countKey, size)
                        }
                    }
                    val tags = PrefDefaults.read(p1, key, HashSet<String>()) as Collection<String>
                    val updated = HashSet(tags)
                    updated.add(tag)
                    p1.setStrings(key, updated)
                    // A new tag adds one to the count, while a replaced tag keeps it. A count of
                    // 29 is evicted down to 28 and is then written back as 29.
                    p1.set(TagStore.countKey, if (existing == null) size + 1L else size)
                    // Remembering the tag here is what lets the repeat case above recognise it on
                    // the next call.
                    p1.set(TagStore.lastTagKey, tag)
                }
                // This branch returns null where the other branches return Unit.
                return null
            }
            // Runs once per frame for a group of animations. It derives a scaled play time and
            // writes each unfinished animation's value for that time.
            13 -> {
                val valueState = first as MutableStateValue
                val ticker = second as AnimationTicker
                val lastFrame = third as Ref.FloatRef
                val scope = fourth as CoroutineScope
                val frameTime = p1 as Long
                // A non-null override state supplies the play time in place of the frame time.
                val playTimeState = valueState.value as StateValue?
                val playTime = if (playTimeState != null) (playTimeState.value as Number).toLong() else frameTime
                val startTime = ticker.startTime
                val nodes = ticker.animations
                // Restart every animation when the start is unset or the duration scale changed.
                if (
                    startTime == Long.MIN_VALUE ||
                    lastFrame.element != ContextScopes.durationScale(scope.coroutineContext)
                ) {
                    // Starting from the current frame means the play time below restarts near
                    // zero.
                    ticker.startTime = frameTime
                    for (index in 0 until nodes.size) {
                        (nodes.content[index] as AnimationNode).restart = true
                    }
                    // Storing the scale lets the next frame detect a change and restart again.
                    lastFrame.element = ContextScopes.durationScale(scope.coroutineContext)
                }
                val scale = lastFrame.element
                // A zero duration scale skips time entirely, so every animation jumps to its
                // target and is marked to restart.
                if (scale == 0.0f) {
                    for (index in 0 until nodes.size) {
                        val node = nodes.content[index] as AnimationNode
                        val targetValue = node.animation.targetValue
                        node.valueState.setValue(targetValue)
                        node.restart = true
                    }
                } else {
                    // Elapsed time is divided by the scale. An elapsed time of 1,000,000 with a
                    // scale of 2 gives 500,000.
                    val nanos = ((playTime - ticker.startTime) / scale).toLong()
                    var allFinished = true
                    for (index in 0 until nodes.size) {
                        val node = nodes.content[index] as AnimationNode
                        if (!node.finished) {
                            node.status.started.setValue(false)
                            // A restarted node takes the current scaled time as its own zero, so
                            // its play time counts from the restart.
                            if (node.restart) {
                                node.restart = false
                                node.startOffset = nanos
                            }
                            val playTimeNanos = nanos - node.startOffset
                            val value = node.animation.valueAt(playTimeNanos)
                            node.valueState.setValue(value)
                            // Finished nodes are skipped on later frames until they are restarted.
                            node.finished = node.animation.isFinished(playTimeNanos)
                        }
                        if (!node.finished) allFinished = false
                    }
                    // The running state stays true while any animation is unfinished.
                    ticker.runningState.setValue(!allFinished)
                }
                return Unit
            }
            // Handles one frame of an animated value that has bounds. It clamps the frame value
            // and stops the animation as soon as clamping changes it.
            12 -> {
                val animatable = first as AnimatedValue
                val animationSpec = second as AnimationTrack
                val onEnd = third as ((Any?) -> Any?)?
                val flag = fourth as Ref.BooleanRef
                val frameClock = p1 as FrameClock
                // The animated value's state is synced from the frame clock first, so the clamp
                // sees this frame's value.
                ContextScopes.syncState(frameClock, animatable.state)
                val currentValue = frameClock.valueState
                val newVelocity = AnimatedValue.clamp(animatable, currentValue.value)
                // A changed value means a bound was hit. The clamped value is written to both
                // states, the end callback runs, the clock is cancelled and the flag records the
                // stop.
                if (newVelocity != currentValue.value) {
                    animatable.state.valueState.setValue(newVelocity)
                    animationSpec.valueState.setValue(newVelocity)
                    onEnd?.invoke(animatable)
                    frameClock.cancel()
                    flag.element = true
                } else {
                    // Without clamping, the callback still runs on every frame.
                    onEnd?.invoke(animatable)
                }
                return Unit
            }
            // Runs when a taxonomy switch changes. The flag always mirrors the switch, but the
            // query callback fires only when it is switched on.
            11 -> {
                val callback = first as (Any?) -> Any?
                val query = second as String
                val kind = third as CatalogTaxonomyKind
                val flagState = fourth as MutableStateValue
                val switchState = p1 as SwitchState
                flagState.setValue(switchState.isOn())
                if (switchState.isOn()) {
                    callback.invoke(query.activeTaxonomyQuery(kind))
                }
                return Unit
            }
            // Same as branch 11, but it builds a metadata-suggestion query instead.
            10 -> {
                val callback = first as (Any?) -> Any?
                val query = second as String
                val kind = third as MetadataSuggestionKind
                val flagState = fourth as MutableStateValue
                val switchState = p1 as SwitchState
                flagState.setValue(switchState.isOn())
                if (switchState.isOn()) {
                    callback.invoke(query.activeMetadataSuggestionQuery(kind))
                }
                return Unit
            }
            // Draws the animated themed background. The first state sets glow strength and the
            // second drives motion phase.
            9 -> {
                val style = first as ThemeStyle
                val colorScheme = second as ThemeColors
                val stateOne = third as StateValue
                val stateTwo = fourth as StateValue
                val drawContext = p1 as DrawContext
                val intensity = 0.14f
                // The high 32 bits hold the width and the low 32 bits hold the height, as float
                // bit patterns.
                val width = Float.fromBits((drawContext.size() shr 32).toInt())
                val height = Float.fromBits((drawContext.size() and 0xFFFFFFFFL).toInt())
                // An empty area draws nothing.
                if (!(width <= 0.0f) && !(height <= 0.0f)) {
                    // Style 2 uses the secondary color as its main color. Style 1 uses secondary
                    // in place of tertiary.
                    val primary = when (style.ordinal) {
                        0 -> colorScheme.primary
                        1 -> colorScheme.primary
                        2 -> colorScheme.secondary
                        3 -> colorScheme.primary
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val tertiary = when (style.ordinal) {
                        0 -> colorScheme.tertiary
                        1 -> colorScheme.secondary
                        2 -> colorScheme.tertiary
                        3 -> colorScheme.tertiary
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Alpha grows with the first state. A value of 1 gives 0.15 and a value of 0
                    // gives 0.1.
                    val gradientColors = listOf(
                        Color2(Color2.withAlpha((stateOne.value as Number).toFloat() * 0.05f + 0.1f, primary)),
                        Color2(Color2.transparent),
                    )
                    // On a 1000 by 2000 area, the glow sits at (820, 240) with radius 620, fading
                    // to transparent at its edge.
                    val glowX = width * 0.82f
                    val glowY = height * 0.12f
                    val glowRadius = 0.62f * width
                    val glowBrush = AppHelpers.radialGradient(
                        gradientColors,
                        (glowX.toRawBits().toLong() shl 32) or (glowY.toRawBits().toLong() and 0xFFFFFFFFL),
                        glowRadius,
                        8,
                    )
                    DrawContext.drawBrushCircle(
                        drawContext,
                        glowBrush,
                        glowRadius,
                        (glowX.toRawBits().toLong() shl 32) or (glowY.toRawBits().toLong() and 0xFFFFFFFFL),
                        120,
                    )
                    // A second, weaker glow uses the tertiary color near the lower left, with
                    // alpha 0.075 to 0.11.
                    val warmColors = listOf(
                        Color2(Color2.withAlpha((stateOne.value as Number).toFloat() * 0.035f + 0.075f, tertiary)),
                        Color2(Color2.transparent),
                    )
                    // On the same 1000 by 2000 area, this glow is centred at (100, 1560) with
                    // radius 550.
                    val warmX = width * 0.1f
                    val warmY = height * 0.78f
                    val warmRadius = width * 0.55f
                    DrawContext.drawBrushCircle(
                        drawContext,
                        AppHelpers.radialGradient(
                            warmColors,
                            (warmX.toRawBits().toLong() shl 32) or (warmY.toRawBits().toLong() and 0xFFFFFFFFL),
                            warmRadius,
                            8,
                        ),
                        warmRadius,
                        (warmX.toRawBits().toLong() shl 32) or (warmY.toRawBits().toLong() and 0xFFFFFFFFL),
                        120,
                    )
                    when (style.ordinal) {
                        0 -> {
                            // Style 0 adds three rings around (0.9 width, glow height). Their
                            // radii are 0.42, 0.54 and 0.66 of the width, their alphas are 0.035,
                            // 0.047 and 0.059, and each ring's ShadowSpec uses step plus 1.2.
                            repeat(3) { index ->
                                val step = index.toFloat()
                                DrawContext.drawCircle(
                                    drawContext,
                                    Color2.withAlpha(0.012f * step + 0.035f, primary),
                                    (step * 0.12f + 0.42f) * width,
                                    ((width * 0.9f).toRawBits().toLong() shl 32) or (glowY.toRawBits().toLong() and 0xFFFFFFFFL),
                                    ShadowSpec(step + 1.2f, 0.0f, 0, 0, 30),
                                    104,
                                )
                            }
                        }
                        1 -> {
                            // Style 1 draws eight dots whose positions are fractions of width and
                            // height. The first seed reuses the 0.14 constant for both
                            // coordinates.
                            listOf(
                                intensity to intensity,
                                0.73f to 0.1f,
                                0.87f to 0.29f,
                                0.2f to 0.57f,
                                0.78f to 0.7f,
                                0.42f to 0.88f,
                                0.61f to 0.4f,
                                0.09f to 0.82f,
                            ).forEachIndexed { index, seed ->
                                val phase = (index * 0.73 + (stateTwo.value as Number).toFloat() * 2.0f * PI).toFloat()
                                // Each dot gets its own phase offset, and a second-state change of
                                // 1 is a full cycle. The wave therefore ranges from 0.1 to 1.0.
                                val wave = sin(phase) * 0.45f + 0.55f
                                // The dots bob vertically by at most 0.008 of the height around
                                // their seed.
                                val motion = (sin(phase * 0.7f) * 0.008f + seed.second) * height
                                val center = ((seed.first * width).toRawBits().toLong() shl 32) or
                                    (motion.toRawBits().toLong() and 0xFFFFFFFFL)
                                // A faint halo with radius 0.03 of the width is drawn first, then
                                // a brighter core with radius 0.0065 on the same center.
                                DrawContext.drawCircle(
                                    drawContext,
                                    Color2.withAlpha(0.11f * wave + 0.08f, primary),
                                    width * 0.03f,
                                    center,
                                    null,
                                    120,
                                )
                                DrawContext.drawCircle(
                                    drawContext,
                                    Color2.withAlpha(wave * 0.34f + 0.34f, primary),
                                    width * 0.0065f,
                                    center,
                                    null,
                                    120,
                                )
                            }
                        }
                        2 -> {
                            // Style 2 draws three gradient lines starting at 0.22 of the height
                            // and spaced 0.055 of the height apart. Each line sways by up to 0.02
                            // of the height.
                            val baseY = 0.22f * height
                            repeat(3) { index ->
                                val y = sin((stateTwo.value as Number).toFloat() * 2.0f * PI + index).toFloat() *
                                    height * 0.02f + (index * height * 0.055f + baseY)
                                // Lines alternate main, tertiary, main.
                                val lineColor = if (index % 2 == 0) primary else tertiary
                                val brush = AppHelpers.linearGradient(
                                    listOf(
                                        Color2(Color2.transparent),
                                        Color2(Color2.withAlpha((stateOne.value as Number).toFloat() * 0.07f + 0.1f, lineColor)),
                                        Color2(Color2.transparent),
                                    ),
                                )
                                // Each line runs from 10 percent left of the area to 10 percent
                                // past its right edge and slopes down by 0.07 of the height.
                                DrawContext.drawLine(
                                    drawContext,
                                    brush,
                                    ((-width * 0.1f).toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL),
                                    ((1.1f * width).toRawBits().toLong() shl 32) or
                                        ((0.07f * height + y).toRawBits().toLong() and 0xFFFFFFFFL),
                                    width * 0.055f,
                                    0.0f,
                                    496,
                                )
                            }
                        }
                        // Style 3 keeps just the two glows.
                        3 -> Unit
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            // Applies a picked language code and then closes the picker.
            8 -> {
                val viewModel = first as BookViewModel
                val context = second as Activity?
                val stateOne = third as StateValue
                val stateTwo = fourth as MutableStateValue
                val languageCode = p1 as String
                // Picking the current language skips every step below except closing the picker.
                if (languageCode != stateOne.value) {
                    // The code is trimmed and lowercased, so " EN " becomes "en", and a blank code
                    // falls back to "uk".
                    val safeCode = languageCode.trim().lowercase(Locale.ROOT).ifBlank { "uk" }
                    viewModel.viewModelScope.launch(
                        block = ViewModelTask(viewModel, safeCode, null, null, 14) as suspend CoroutineScope.() -> Unit,
                    )
                    // The app-wide locale changes before the activity, if one was passed, is
                    // recreated to show it.
                    AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(safeCode))
                    context?.recreate()
                }
                // The picker state is cleared in every case.
                stateTwo.setValue(false)
                return Unit
            }
            // Draws the crop overlay from four fractional edges.
            7 -> {
                val firstState: FloatValueSource = first as FloatStateValue
                val secondState: FloatValueSource = second as FloatStateValue
                val thirdState: FloatValueSource = third as FloatStateValue
                val fourthState: FloatValueSource = fourth as FloatStateValue
                val drawContext = p1 as DrawContext
                // Offsets and sizes are two float bit patterns packed into one long.
                val drawLeft = drawContext.size().let { firstState.getFloatValue() * Float.fromBits((it shr 32).toInt()) }
                // On a 1000 by 500 area with edges 0.1, 0.2, 0.9 and 0.8, the crop spans left 100,
                // top 100, right 900 and bottom 400.
                val drawTop = drawContext.size().let { secondState.getFloatValue() * Float.fromBits((it and 0xFFFFFFFFL).toInt()) }
                val drawRight = drawContext.size().let { thirdState.getFloatValue() * Float.fromBits((it shr 32).toInt()) }
                val drawBottom = drawContext.size().let { fourthState.getFloatValue() * Float.fromBits((it and 0xFFFFFFFFL).toInt()) }
                // A 0.28 alpha black layer covers the whole area first.
                DrawContext.drawRect(
                    drawContext,
                    Color2.withAlpha(0.28f, Color2.black),
                    0L,
                    drawContext.size(),
                    0.0f,
                    null,
                    122,
                )
                // In the example above, the crop is 800 by 300.
                val cropWidth = drawRight - drawLeft
                val cropHeight = drawBottom - drawTop
                // The crop rectangle is drawn in transparent color over the dimmed layer, with its
                // own flag value.
                DrawContext.drawRect(
                    drawContext,
                    Color2.transparent,
                    (drawLeft.toRawBits().toLong() shl 32) or (drawTop.toRawBits().toLong() and 0xFFFFFFFFL),
                    (cropWidth.toRawBits().toLong() shl 32) or (cropHeight.toRawBits().toLong() and 0xFFFFFFFFL),
                    0.0f,
                    null,
                    56,
                )
                // A gold ShadowSpec outline marks the same rectangle last, so it stays visible
                // above the overlay.
                DrawContext.drawRect(
                    drawContext,
                    ColorPalette.gold,
                    (drawLeft.toRawBits().toLong() shl 32) or (drawTop.toRawBits().toLong() and 0xFFFFFFFFL),
                    (cropWidth.toRawBits().toLong() shl 32) or (cropHeight.toRawBits().toLong() and 0xFFFFFFFFL),
                    0.0f,
                    ShadowSpec(4.0f, 0.0f, 0, 0, 30),
                    104,
                )
                return Unit
            }
            // Saves a chosen reading goal in the background and closes the dialog at once.
            6 -> {
                val scope = first as CoroutineScope
                val preferences = second as UserPreferences
                val firstState = third as MutableStateValue
                val secondState = fourth as MutableStateValue
                val goal = p1 as ReadingGoal
                scope.launch(
                    block = androidx.compose.foundation.text.selection.s_2(preferences, goal, null, 27)
                        as suspend CoroutineScope.() -> Unit,
                )
                // The dialog state is cleared without waiting for the launched coroutine to
                // finish.
                StateSetters.setFlag(firstState, false)
                secondState.setValue(null)
                return Unit
            }
            // Builds the filter list: one settings header, a chip for each book status, and at
            // most twelve palette entries.
            5 -> {
                val viewModel = first as BookViewModel
                val statuses = second as StateValue
                val eras = third as StateValue
                val palette = fourth as MutableStateValue
                val column = p1 as ItemListScope
                // The header is added before both chip groups, so it stays first.
                ItemListScope.item(
                    column,
                    null,
                    ContentLambda(CacheSettingsContent(viewModel, statuses, eras, 1), true, 2045927046),
                    3,
                )
                // Every value of the status enum becomes an item, in declaration order.
                val statusValues = BookStatus.values().toList()
                column.items(
                    statusValues.size,
                    null,
                    IndexGetterLambda(statusValues, 17),
                    ContentLambda(FilterChipList(statusValues, viewModel, statuses, 2), true, -632812321),
                )
                // Only the first twelve entries are shown. A list of 20 shows 12, while a shorter
                // list shows all of its entries.
                val paletteValues = (palette.value as List<*>).take(12)
                column.items(
                    paletteValues.size,
                    null,
                    IndexGetterLambda(paletteValues, 18),
                    ContentLambda(FilterChipList(paletteValues, viewModel, eras, 3), true, -632812321),
                )
                return Unit
            }
            // Fills a grid with one calendar book cell per entry in the list state.
            4 -> {
                val state: StateValue = first as MutableStateValue
                val callback = second as (Any?) -> Any?
                val stateOne = third as StateValue
                val stateTwo = fourth as StateValue
                val lazyListState = p1 as ItemGridScope
                val value = state.value as List<*>
                // The list is read once per call, so the item count matches the list passed to the
                // cells.
                lazyListState.items(
                    value.size,
                    ListEmitter(28, DispatchFunction(3), value),
                    IndexGetterLambda(value, 20),
                    ContentLambda(CalendarBookItemLambda(value, callback, stateOne, stateTwo, 2), true, 699646206),
                )
                return Unit
            }
            // Merges catalog stats. Non-null overrides replace their fields, and the reading,
            // completed, planning and impressions counts always come from the current stats.
            3 -> {
                val firstOverride = first as Int?
                val secondOverride = second as Int?
                val thirdOverride = third as Int?
                val status = fourth as TopBookDto?
                val stats = p1 as BookCatalogStats
                // The rating string may use a decimal comma, so "4,5" becomes 4.5. A missing or
                // unparseable rating keeps the current value.
                return BookCatalogStats(
                    topPosition = firstOverride ?: stats.topPosition,
                    trendingRank = secondOverride ?: stats.trendingRank,
                    trendingEventCount = thirdOverride ?: stats.trendingEventCount,
                    avgRating = status?.avgRating?.replace(',', '.')?.toDoubleOrNull() ?: stats.avgRating,
                    ratingsCount = status?.ratingsCount ?: stats.ratingsCount,
                    readersCount = status?.readersCount ?: stats.readersCount,
                    readingCount = stats.readingCount,
                    completedCount = stats.completedCount,
                    planningCount = stats.planningCount,
                    impressionsCount = stats.impressionsCount,
                )
            }
            // Handles the result of an image pick.
            2 -> {
                val scope = first as CoroutineScope
                val context = second as Context
                val firstState = third as MutableStateValue
                val secondState = fourth as MutableStateValue
                val selectedUri = p1 as Uri?
                if (selectedUri != null) {
                    // A picked image is processed in a coroutine that receives both states.
                    scope.launch(
                        block = androidx.compose.foundation.text.selection.u_2(
                            context,
                            selectedUri,
                            firstState,
                            secondState,
                            null,
                            4,
                        ) as suspend CoroutineScope.() -> Unit,
                    )
                } else {
                    // A cancelled pick, which gives a null Uri, only clears the second state.
                    secondState.setValue(null)
                }
                return Unit
            }
            // Fills a list with one calendar book item per entry, passing along the callback, the
            // count and the theme colors.
            1 -> {
                val items = first as List<*>
                val callback = second as (Any?) -> Any?
                val count = third as Int?
                val colorScheme = fourth as ThemeColors
                val column = p1 as ItemListScope
                column.items(
                    items.size,
                    ListEmitter(13, CalendarMapper(0), items),
                    IndexGetterLambda(items, 0),
                    ContentLambda(CalendarBookItemLambda(items, callback, count, colorScheme, 0), true, -632812321),
                )
                return Unit
            }
            // Registers a text measurement for this layout pass and publishes its placement
            // result.
            0 -> {
                val contentHolder = first as ContentHolder
                val layoutScope = second as LayoutScope
                val measureInput = third as MeasureInput
                val limits = fourth as LayoutLimits
                // An inactive holder skips registration, but the branch still returns fresh sizes.
                if (contentHolder.isActive()) {
                    val fetchDrawInfo = contentHolder.fetchDrawInfo
                    val autoScroll = contentHolder.autoScroll
                    val resolvedTextUnit = contentHolder.textUnit
                    // The Ref is handed to the j0_2 dispatcher before it is filled, and it is
                    // filled only after registration.
                    val ref = Ref.ObjectRef<PlacementResult>()
                    val selectionLambdaDispatcher =
                        androidx.compose.foundation.text.selection.j0_2(fetchDrawInfo, autoScroll, ref, 4)
                    val measureWithTwist = layoutScope.measurer
                    measureWithTwist.register(measureInput, limits, selectionLambdaDispatcher, resolvedTextUnit)
                    val measurePassResult = PlacementResult(layoutScope, measureWithTwist)
                    // The same result goes to the scope's current slot, to the Ref and to the
                    // holder, so all three agree.
                    layoutScope.current.set(measurePassResult)
                    ref.element = measurePassResult
                    contentHolder.placement = measurePassResult
                }
                // A new TextSizes is returned on every call, active or not.
                return TextSizes()
            }
            else -> {
                // Runs for every branch number not handled above. It stores a new prefetch request
                // on the node built from the spec, coordinator and options.
                val idx = first as PrefetchNode
                val layoutSpec = second as LayoutSpec
                val nodeCoordinator = third as androidx.compose.ui.layout.q2_2
                val chainInfo = fourth as LayoutOptions
                idx.activeRequest = androidx.room.q0_2(layoutSpec, nodeCoordinator, chainInfo)
                // The value returned is built from the node after its request has been replaced.
                return androidx.compose.ui.platform.r0_2(idx, 11)
            }
        }
    }
}
