/*
 * Holds one argument and one integer code, and on invoke casts the argument to the type that code
 * expects and runs the matching handler; codes 0 to 28 each have their own handler, and any other
 * code treats the argument as an Iterable and returns its iterator. Most handlers are one-line
 * reads, calls or wrappers that return either a value or Unit. The largest, code 23, decodes an
 * image in steps: a bounds-only pass, EXIF orientation, choosing a bitmap config and sampling or
 * density scaling, a full decode, and a final Canvas transform for mirrored or rotated images. The
 * code is fixed at construction and no state is kept between calls, so invoke can run repeatedly.
 */
package app.dispatch

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.support.v4.media.session.h_2
import android.util.Log

import androidx.activity.h0_2
import androidx.activity.j0_2
import androidx.camera.camera2.internal.compat.o_2
import androidx.lifecycle.j1_2
import androidx.lifecycle.x0_2
import androidx.room.e0_2
import androidx.room.q1
import androidx.work.impl.r_2

import app.animation.ContextScopes
import app.animation.SearchState
import app.animation.StateFlowHolder
import app.common.EmptyState
import app.common.ResourceClosable
import app.errors.Unreachable
import app.export.ExportViewModel
import app.export.UiState
import app.firefly.coroutines.DatabaseOpener
import app.firefly.coroutines.SqlStatementHolder
import app.firefly.ui.GoalUiModel
import app.firefly.ui.ProMenuItem
import app.firefly.ui.WeeklyChallengeUiModel
import app.flow.MutableValueFlow
import app.gesture.ListItemContentFactory
import app.image.decode.BitmapOptionsDefaults
import app.image.decode.DecodeMode
import app.image.decode.DecodedImage
import app.image.decode.DensityScaledSource
import app.image.decode.ErrorHolder
import app.image.decode.ExifOrientation
import app.image.decode.ExifStream
import app.image.decode.SupportedMimeTypes
import app.image.decode.UrlObject
import app.image.exif.ExifReader
import app.image.loader.ImageLoaderOwner
import app.image.request.ImageConfigHolder
import app.image.request.ImageDefaults
import app.image.size.ImageScaleType
import app.image.size.ImageSize
import image.loader.ImageUtils
import app.io.BufferedWrapper
import app.io.SourceBundle
import app.io.SourceWrapper
import app.io.StreamWrapper
import app.math.Icons
import app.session.SessionHolder
import app.source.ModifierFactory
import app.stats.ui.BadgeState
import app.time.LongValue
import app.ui.AlphaTransform
import app.ui.ContentHolder
import app.ui.premium.CoroutineErrors
import app.ui.premium.ResultHolder

import c5.n

import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.ReadingGoal
import com.zalnelor.fireflybookdiary.data.cards.CardDefinitionsRepository
import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingRepository
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod
import com.zalnelor.fireflybookdiary.ui.calendar.BookFormatUtils
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarShareEditorState

import h8.e_2

import app.measure2.d_2

import app.functions.a_2

import app.compose.b_2

import vh.g0_2

// Runs one of several small tasks on taskArg, selected by taskType.
class TaskDispatcher(
    val taskArg: Any?,
    val taskType: Int,
) : a_2 {
    /**
     * Each branch casts taskArg directly, so a mismatched argument for the stored code fails with
     * a ClassCastException instead of falling through to another branch.
     */
    public override fun invoke(): Any? = when (this.taskType) {
        // Toggles by passing the negated current value to the node's own callback; checked is not
        // assigned here, so the new value only sticks if the callback stores it.
        0 -> (this.taskArg as ToggleNode).let { node -> node.onCheckedChange(!node.checked); Unit }
        1 -> h0_2(this.taskArg as j0_2)
        2 -> x0_2.h((this.taskArg as j1_2))
        // Yields isOpenInternal only when inCompatibilityMode reports true; otherwise the result
        // is true without checking the open state.
        3 -> (this.taskArg as e0_2).let { action ->
            val requestedVersion: Boolean = action.a.`inCompatibilityMode$room_runtime_release`()
            if (requestedVersion) action.a.isOpenInternal else true
        }
        // Reads the statement's SQL text first and then compiles it against the holder's database,
        // so each call produces a newly compiled statement.
        4 -> (this.taskArg as SqlStatementHolder).let { stmtHolder ->
            val sqlText: String = stmtHolder.sql()
            (stmtHolder.database as q1).compileStatement(sqlText)
        }
        5 -> (this.taskArg as ResultHolder)
        6 -> (this.taskArg as ListItemContentFactory).let { factory: ListItemContentFactory ->
            AlphaTransform(factory, 0.0f)
        }
        7 -> (this.taskArg as ContentHolder).content()
        // Wraps the millisecond count returned by c() in a LongValue instead of returning the raw
        // Long.
        8 -> (this.taskArg as n).let { timeSource ->
            val millis: Long = timeSource.c()
            LongValue(millis)
        }
        9 -> (this.taskArg as CardDefinitionsRepository).getDefinitions()
        10 -> (this.taskArg as FireflyProBillingRepository).getProducts()
        // A null Book, or a book with no supported formats, falls back to the literal "PAPER";
        // otherwise the enum name of the first supported format is used, e.g. a first format named
        // AUDIO yields "AUDIO".
        11 -> (this.taskArg as Book?).let { book ->
            val supportedFormats: String? = book?.let { bookValue ->
                val firstOrNull: BookFormat? = BookFormatUtils.supportedFormats(bookValue).firstOrNull() as BookFormat?
                firstOrNull?.name
            }
            val nameForState: String = supportedFormats ?: "PAPER"
            b_2.m(nameForState)
        }
        12 -> (this.taskArg as CalendarShareEditorState).let { editorState ->
            b_2.m(editorState)
        }
        13 -> (this.taskArg as BadgeState).let { badge ->
            val progress: Float = badge.progress
            // Passes the badge's progress together with the bounds 0 and 1.
            r_2.h(progress, 0.0f, 1.0f)
        }
        // Only the null check of the cast is passed on, so the result depends on whether a Month
        // period was supplied and not on its value.
        14 -> b_2.m((this.taskArg as ReadingSummaryPeriod.Month?) != null)
        15 -> b_2.m((this.taskArg as ReadingSummaryPeriod.Year?) != null)
        16 -> (this.taskArg as ProMenuItem).let { dest ->
            dest.onClick()
            Unit
        }
        17 -> (this.taskArg as WeeklyChallengeUiModel).let { widget ->
            widget.progress
        }
        18 -> (this.taskArg as GoalUiModel).let { uiModel ->
            val goalDef: ReadingGoal = uiModel.goal
            // A target of zero or less yields 0 before any division happens, so a missing goal
            // never divides by zero.
            val progress: Float = if (goalDef.target <= 0) {
                0.0f
            } else {
                val progressValue: Int = uiModel.progressValue
                // Progress above the target is capped, so with target 10 and progressValue 15 the
                // ratio is 10/10 = 1.0, while progressValue 4 gives 0.4.
                val capped: Int = if (progressValue > goalDef.target) goalDef.target else progressValue
                capped.toFloat() / goalDef.target.toFloat()
            }
            progress
        }
        19 -> ((this.taskArg as ImageLoaderOwner).loaderLazy.value as ImageDefaults)
        20 -> (this.taskArg as d_2).N0()
        21 -> (this.taskArg as ResourceClosable).close().let { Unit }
        22 -> (this.taskArg as RemoteAction).let { action ->
            val intent: PendingIntent = action.actionIntent
            // On API 34 and later the intent is sent with a basic ActivityOptions bundle and a
            // CanceledException is only logged; on older versions send() has no catch, so a
            // cancelled intent throws to the caller.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    intent.send(o_2.f(ActivityOptions.makeBasic()).toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: " + intent + " error: " + e)
                }
            } else {
                intent.send()
            }
            Unit
        }
        // Decodes the image in two passes: bounds first, then the bitmap with sampling and EXIF handling.
        23 -> (this.taskArg as e_2).let decode@{ request ->
            val opts: BitmapFactory.Options = BitmapFactory.Options()
            // The source chain wraps the provider's bundle in an ErrorHolder, so read failures are
            // recorded there and rethrown after each BitmapFactory call.
            val config: ImageConfigHolder = request.config
            val source: UrlObject = request.source
            val bundleInfo: SourceBundle = source.provider()
            val errorSink: ErrorHolder = ErrorHolder(bundleInfo)
            val buffered: SourceWrapper = SourceWrapper(errorSink)
            val chunked: BufferedWrapper = BufferedWrapper(buffered)
            val headerReader: SourceWrapper = SourceWrapper(chunked)
            // With inJustDecodeBounds set, this pass only fills outWidth, outHeight, outMimeType
            // and outConfig, which the later sizing and config choices read.
            opts.inJustDecodeBounds = true
            BitmapFactory.decodeStream(StreamWrapper(headerReader, 1), null, opts)
            // BitmapFactory reports a failed decode by returning null, so any error captured
            // during the bounds pass is rethrown here before the options are reused.
            errorSink.error?.let { e: Throwable -> throw e }
            // The flag must be cleared before the second decode or that pass would again return no
            // pixels.
            opts.inJustDecodeBounds = false
            val mimeType: String? = opts.outMimeType
            val decodeMode: DecodeMode = request.decodeMode
            val supportedList: Set<String> = SupportedMimeTypes.TYPES
            // Orientation codes 2, 4, 5 and 7 are the mirrored variants.
            val exif: ExifOrientation = when (decodeMode.ordinal) {
                // Ordinal 0 never reads EXIF, ordinal 1 reads it only for MIME types listed in
                // SupportedMimeTypes.TYPES, and ordinal 2 always reads it.
                0 -> ExifOrientation.NONE
                1 -> {
                    if (mimeType == null || !supportedList.contains(mimeType)) {
                        ExifOrientation.NONE
                    } else {
                        val reader: SourceWrapper = SourceWrapper(BufferedWrapper(buffered))
                        val exifReader: ExifReader = ExifReader(ExifStream(StreamWrapper(reader, 1)))
                        exifReader.readInt(1, "Orientation").let { orientationCode: Int ->
                            ExifOrientation(
                                orientationCode == 2 || orientationCode == 7 || orientationCode == 4 || orientationCode == 5,
                                when (exifReader.readInt(1, "Orientation")) {
                                    // Orientation 3 and 4 map to 180 degrees, 5 and 8 to 270, 6
                                    // and 7 to 90, and any other value to 0; for example code 7
                                    // gives a mirrored image rotated 90 degrees.
                                    3, 4 -> 180
                                    5, 8 -> 270
                                    6, 7 -> 90
                                    else -> 0
                                },
                            )
                        }
                    }
                }
                2 -> {
                    val reader: SourceWrapper = SourceWrapper(BufferedWrapper(buffered))
                    val exifReader: ExifReader = ExifReader(ExifStream(StreamWrapper(reader, 1)))
                    exifReader.readInt(1, "Orientation").let { orientationCode: Int ->
                        ExifOrientation(
                            orientationCode == 2 || orientationCode == 7 || orientationCode == 4 || orientationCode == 5,
                            when (exifReader.readInt(1, "Orientation")) {
                                3, 4 -> 180
                                5, 8 -> 270
                                6, 7 -> 90
                                else -> 0
                            },
                        )
                    }
                }
                else -> {
                    // An unexpected decode mode ends the handler with null after
                    // Unreachable.fail().
                    Unreachable.fail()
                    return@decode null
                }
            }
            val rotation: Int = exif.rotationDegrees
            val mirror: Boolean = exif.mirrored
            errorSink.error?.let { e: Throwable -> throw e }
            opts.inMutable = false
            val preferredColorSpace: ColorSpace? = config.colorSpace
            val ctx: Context = config.context
            val sizeDim: ImageSize = config.targetSize
            if (preferredColorSpace != null) {
                opts.inPreferredColorSpace = preferredColorSpace
            }
            opts.inPremultiplied = config.premultiplied
            val configuredType: Bitmap.Config? = config.bitmapConfig
            // A mirrored or rotated image is later drawn through a software Canvas, so a null or
            // HARDWARE config is replaced with ARGB_8888 for that case.
            val bitmapConfig: Bitmap.Config? = if ((mirror || rotation > 0) && (configuredType == null || configuredType == Bitmap.Config.HARDWARE)) {
                Bitmap.Config.ARGB_8888
            } else {
                configuredType
            }
            // RGB_565 is chosen only when preferRgb565 is set, the config would be ARGB_8888 and
            // the source is JPEG, a format without alpha, so halving memory drops no transparency.
            val targetConfig: Bitmap.Config? = if (config.preferRgb565 && bitmapConfig == Bitmap.Config.ARGB_8888 && opts.outMimeType == "image/jpeg") {
                Bitmap.Config.RGB_565
            } else {
                bitmapConfig
            }
            // If the bounds pass reported RGBA_F16 the wider format is kept, unless the target is
            // HARDWARE.
            opts.inPreferredConfig = if (opts.outConfig == Bitmap.Config.RGBA_F16 && targetConfig != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else {
                targetConfig
            }
            val sizing: ModifierFactory = source.sizing()
            val usedDensityInfo: Boolean = sizing.let { uiModel ->
                val densitySource: DensityScaledSource? = uiModel as? DensityScaledSource
                // For a density-scaled source at ORIGINAL size, decoding maps the source density
                // onto the display density rather than sampling to a target size.
                if (densitySource != null && sizeDim == ImageSize.ORIGINAL) {
                    opts.inSampleSize = 1
                    opts.inScaled = true
                    opts.inDensity = densitySource.density
                    opts.inTargetDensity = ctx.resources.displayMetrics.densityDpi
                    false
                } else {
                    val decodedW: Int = opts.outWidth
                    val decodedH: Int = opts.outHeight
                    if (decodedW > 0 && decodedH > 0) {
                        // For a 90 or 270 degree rotation, width and height are swapped so the
                        // target size is compared with the image as it will be shown, not as
                        // stored.
                        val naturalW: Int = if (rotation == 90 || rotation == 270) decodedH else decodedW
                        val naturalH: Int = if (rotation == 90 || rotation == 270) decodedW else decodedH
                        val sampleScaleMode: ImageScaleType = config.scaleType
                        val targetW: Int = if (sizeDim == ImageSize.ORIGINAL) naturalW else ImageUtils.resolveSize(sizeDim.width, sampleScaleMode)
                        val targetH: Int = if (sizeDim == ImageSize.ORIGINAL) naturalH else ImageUtils.resolveSize(sizeDim.height, sampleScaleMode)
                        // Both ratios are rounded down to powers of two; for a 4000x3000 image and
                        // a 1000x1000 target they are 4 and 2, so ordinal 0 picks 2 and ordinal 1
                        // picks 4.
                        val secondRatio: Int = when (sampleScaleMode.ordinal) {
                            0 -> Math.min(Integer.highestOneBit(naturalW / targetW), Integer.highestOneBit(naturalH / targetH))
                            1 -> Math.max(Integer.highestOneBit(naturalW / targetW), Integer.highestOneBit(naturalH / targetH))
                            else -> {
                                Unreachable.fail()
                                return@decode null
                            }
                        }
                        // An image smaller than the target gives a ratio of 0, since
                        // highestOneBit(0) is 0, and the lower bound keeps the sample size at 1.
                        val chosenSampleSize: Int = 1.coerceAtLeast(secondRatio)
                        opts.inSampleSize = chosenSampleSize
                        val estW: Double = naturalW.toDouble() / chosenSampleSize.toDouble()
                        val estH: Double = naturalH.toDouble() / chosenSampleSize.toDouble()
                        val fitScaleX: Double = targetW.toDouble() / estW
                        val fitScaleY: Double = targetH.toDouble() / estH
                        // Continuing the example, ordinal 0 with sample 2 estimates 2000x1500 and
                        // takes max(0.5, 0.667) = 0.667, so the result covers the target; ordinal
                        // 1 with sample 4 estimates 1000x750 and takes min(1.0, 1.333) = 1.0,
                        // fitting inside it.
                        val sc: Double = when (sampleScaleMode.ordinal) {
                            0 -> Math.max(fitScaleX, fitScaleY)
                            1 -> Math.min(fitScaleX, fitScaleY)
                            else -> {
                                Unreachable.fail()
                                return@decode null
                            }
                        }
                        // With downscaleOnly set, a scale above 1 is clamped to 1, so no
                        // enlargement is applied and inScaled stays false.
                        val finalScale: Double = if (config.downscaleOnly && sc > 1.0) 1.0 else sc
                        val sameScale: Boolean = finalScale == 1.0
                        opts.inScaled = !sameScale
                        // BitmapFactory scales by inTargetDensity / inDensity, so Int.MAX_VALUE is
                        // used on one side to keep precision; a scale of 0.5 sets inDensity to
                        // Int.MAX_VALUE and inTargetDensity to the converted value of half of it.
                        if (!sameScale) {
                            if (finalScale > 1.0) {
                                opts.inDensity = Icons.toDensityInt(Int.MAX_VALUE / finalScale)
                                opts.inTargetDensity = Int.MAX_VALUE
                            } else {
                                opts.inDensity = Int.MAX_VALUE
                                opts.inTargetDensity = Icons.toDensityInt(finalScale * Int.MAX_VALUE)
                            }
                        }
                        false
                    } else {
                        // Without valid bounds from the first pass, the decode runs unsampled and
                        // unscaled.
                        opts.inSampleSize = 1
                        opts.inScaled = false
                        false
                    }
                }
            }
            // use closes the buffered source once the full decode finishes, whether it succeeds or
            // throws.
            var bmp: Bitmap? = buffered.use { s ->
                BitmapFactory.decodeStream(StreamWrapper(s, 1), null, opts)
            }
            errorSink.error?.let { e: Throwable -> throw e }
            if (bmp != null) {
                // The bitmap density is set to the display density so the BitmapDrawable draws it
                // one image pixel per screen pixel instead of scaling it again.
                bmp.density = ctx.resources.displayMetrics.densityDpi
                if (mirror || rotation > 0) {
                    val matrix: Matrix = Matrix()
                    val cx: Float = bmp.width.toFloat() / 2.0f
                    val cy: Float = bmp.height.toFloat() / 2.0f
                    if (mirror) {
                        // Mirroring is applied before rotation, both around the bitmap's centre,
                        // matching the EXIF order of flipping and then turning.
                        matrix.postScale(-1.0f, 1.0f, cx, cy)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), cx, cy)
                    }
                    val contentBounds: RectF = RectF(0.0f, 0.0f, bmp.width.toFloat(), bmp.height.toFloat())
                    // The mapped bounds show where the transformed image lands; for a 400x300
                    // bitmap rotated 90 degrees about (200,150) they become left 50 and top -50,
                    // so the translation by (-50, 50) moves it to the origin of the 300x400
                    // output.
                    matrix.mapRect(contentBounds)
                    if (contentBounds.left != 0.0f || contentBounds.top != 0.0f) {
                        matrix.postTranslate(-contentBounds.left, -contentBounds.top)
                    }
                    val outW: Int
                    val outH: Int
                    if (rotation == 90 || rotation == 270) {
                        outW = bmp.height
                        outH = bmp.width
                    } else {
                        outW = bmp.width
                        outH = bmp.height
                    }
                    val rotated: Bitmap = Bitmap.createBitmap(outW, outH, bmp.config ?: Bitmap.Config.ARGB_8888)
                    Canvas(rotated).drawBitmap(bmp, matrix, BitmapOptionsDefaults.paint)
                    // The untransformed bitmap is recycled once drawn, so only the transformed
                    // copy is kept.
                    bmp.recycle()
                    bmp = rotated
                }
                val bitmapDrawable: BitmapDrawable = BitmapDrawable(ctx.resources, bmp)
                // The second argument is true when the image was downsampled or density-scaled,
                // telling the caller it is not at full resolution.
                DecodedImage(bitmapDrawable, opts.inSampleSize > 1 || opts.inScaled || usedDensityInfo)
            } else {
                // A null bitmap with no recorded read error is reported through CoroutineErrors
                // and the handler returns null instead of throwing.
                CoroutineErrors.reportError("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                null
            }
        }
        24 -> (this.taskArg as SessionHolder).let { sessionHolder ->
            if (sessionHolder.active) h_2.p(sessionHolder) else EmptyState.EMPTY
        }
        // ":memory:" is the SQLite name for a database held only in memory, so nothing is written
        // to disk.
        25 -> (this.taskArg as DatabaseOpener).open(":memory:")
        26 -> ContextScopes.scopeFor((this.taskArg as g0_2).coroutineContext)
        27 -> (this.taskArg as SearchState).let { searchObj ->
            val innerHolder: StateFlowHolder? = searchObj.stateHolder
            // Stores the holder's current value as a Long, or 0 when there is no holder; the value
            // must be a Number or the cast fails.
            searchObj.lastValue = if (innerHolder != null) (innerHolder.valueState.value as Number).toLong() else 0L
            Unit
        }
        28 -> (this.taskArg as ExportViewModel).let { vm ->
            val state: MutableValueFlow = vm.uiState
            // A copy of the current UiState with showDialog set to false is passed to updateState,
            // leaving the other fields unchanged.
            state.updateState(null, (state.value as UiState).copy(showDialog = false))
            Unit
        }
        else -> (this.taskArg as Iterable<*>).iterator()
    }
}
