/*
 * Lets one object serve many unrelated callback interfaces: most overrides cast the delegate field
 * to the one kind of object they need and work on it, so a method called while delegate holds
 * another kind, or null, throws at that cast. The constructors fix the type code and store either
 * a given delegate or one built from that code. The type code itself steers only the
 * single-argument constructor, f and obtain; all other methods ignore it. State is shared solely
 * through delegate, which several methods mutate in place, such as the change map, the
 * pending-type map and the state flow.
 */
package app.version

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.autofill.AutofillManager
import android.widget.FrameLayout

import androidx.appcompat.app.o0_2
import androidx.appcompat.widget.o4_2
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.camera.core.impl.g2_2
import androidx.camera.core.impl.utils.futures.i_2
import androidx.core.view.b1_2
import androidx.core.view.d3_2
import androidx.core.view.e1_2
import androidx.core.view.h0_2
import androidx.core.view.j2_2
import androidx.core.view.l2_2
import androidx.core.view.m2_2
import androidx.core.view.n2_2
import androidx.core.view.o2_2
import androidx.core.view.p2_2
import androidx.core.view.r1
import androidx.fragment.app.c0_2
import androidx.fragment.app.g0_2
import androidx.fragment.app.q_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.work.impl.WorkDatabase

import app.AppContextHolder

import asserts.Assertions

import barcode.BarcodeSource

import branches.WhenBranches

import checks.Checks

import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.common.internal.p0_2
import com.google.android.gms.internal.mlkit_vision_barcode.zzu
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzie
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.z_2
import com.google.firebase.firestore.core.f_2
import com.google.firebase.firestore.core.g_2
import com.google.firebase.firestore.local.s0_2
import com.google.firebase.firestore.local.u0_2
import com.google.firebase.firestore.local.v0_2
import com.google.firebase.firestore.local.w0_2
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.EnumNames

import components.ContextComponent

import db.ContextDatabase

import enums.EnumOrdinals

import exceptions.RefreshException

import flow.StateFlows
import flow.ValueFlow

import functions.Mapper

import handlers.HandlerFactory

import app.delegate.ContextHolder

import inject.InstanceProvider

import io.grpc.internal.u3_2

import listeners.Listener

import loadstate.FinalState
import loadstate.IdleState
import loadstate.ProgressState
import loadstate.StartState
import loadstate.UiState

import options.ComponentOption

import profiles.ProfileInstallListener

import providers.LazyValue

import recaptcha.RecaptchaTokenHandler

import results.ResultCallback

import scheduling.DelayedScheduler

import state.MutableStateHolder
import state.StateFactory

import strings.StringConcat

import toggles.Toggle

import tokens.TokenRefresher

import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeoutException

/**
 * Single callback class whose behaviour depends on [type] and on the kind of object held in [delegate].
 */
class DelegatingCallback : OnFailureListener, Continuation<Any?, Any?>, h0_2, androidx.core.view.d_2,
    androidx.camera.core.impl.utils.futures.c_2<Any?>, androidx.camera.core.impl.utils.futures.a_2<Any?, Any?>,
    androidx.activity.result.b_2<Any?>, DelayedScheduler, BarcodeSource, OnCompleteListener<Any?>,
    InstanceProvider, LazyValue, Toggle, Listener, ProfileInstallListener, u3_2 {

    /**
     * Fixed at construction; selects the delegate built by the single-argument constructor and the
     * branch taken in f and obtain.
     */
    @JvmField
    val type: Int

    @JvmField
    var delegate: Any? = null

    companion object {
        @Volatile
        @JvmField
        var instance: DelegatingCallback? = null
    }

    /**
     * Stores the given delegate as is, so the caller must pass an object matching the methods that
     * will be called on this instance.
     */
    constructor(delegate: Any?, type: Int) {
        this.type = type
        this.delegate = delegate
    }

    constructor(database: WorkDatabase) {
        // Fixes type 12 and keeps the database as delegate.
        type = 12
        delegate = database
    }

    constructor(type: Int, ignored: Boolean) {
        // Leaves delegate null, so any method that casts it throws until delegate is assigned; the
        // Boolean is not read and only separates this signature from constructor(type).
        this.type = type
    }

    constructor(quirks: g2_2) {
        // Type 6, holding whatever quirks.f returns for CaptureSessionOnClosedNotCalledQuirk.
        type = 6
        delegate = quirks.f(CaptureSessionOnClosedNotCalledQuirk::class.java)
    }

    /** Creates the delegate that belongs to the given [type]. */
    constructor(type: Int) {
        this.type = type
        // Code 5 gives a quirk lookup, 11 a main-looper Handler as schedule and cancel expect, 17
        // a HashMap as addChange expects, 18 a ConcurrentHashMap as flushDocumentTypes expects, 24
        // a flow starting at StartState.VALUE for currentState and updateState, 26 a false state
        // for enable and disable; every other code gets an empty HashSet.
        delegate = when (type) {
            5 -> androidx.camera.camera2.internal.compat.quirk.b_2.a.f(SmallDisplaySizeQuirk::class.java)
            11 -> HandlerFactory.createHandler(Looper.getMainLooper())
            17 -> HashMap<Any?, Any?>()
            18 -> ConcurrentHashMap<Any, Any>()
            24 -> StateFlows.create(StartState.VALUE)
            26 -> StateFactory.newState(false)
            else -> HashSet<Any?>()
        }
    }

    override fun enable() {
        // Sets the Boolean state to true; disable sets it to false, so both need a
        // MutableStateHolder delegate such as the one built for type 26.
        val state = delegate as MutableStateHolder<Boolean>
        state.value = true
    }

    override fun a0(e: Throwable) {
        // A timeout is reported through onError; any other failure becomes a successful empty
        // result, so the callback sees an empty list instead of an error.
        val isTimeout = e is TimeoutException
        val callback = delegate as ResultCallback
        if (isTimeout) {
            callback.onError(e)
            return
        }
        callback.onResult(Collections.emptyList<Any>())
    }

    override fun apply(input: Any?): z_2<Any?> {
        // Runs the Mapper synchronously on the input and only then wraps its value with i_2.c.
        val mapper = delegate as Mapper
        return i_2.c(mapper.apply(input))
    }

    override fun b(): Int {
        val transport = delegate as io.grpc.okhttp.i_2
        // Matches the ordinal of the enum in transport.h: ordinal 0 yields 443 and ordinal 1
        // yields 80; any other ordinal goes to Checks.fail with the constant's name and, if that
        // returns, yields 0.
        return when (EnumOrdinals.ordinalOf(transport.h)) {
            0 -> 443
            1 -> 80
            else -> {
                Checks.fail(EnumNames.nameOf(transport.h) + " not handled")
                0
            }
        }
    }

    override fun onProfileCompressed() {
        // Only logs a diagnostic; the receiver's result code is left untouched.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onInstallResult(resultCode: Int, data: Any?) {
        // Turns the code into a label for the log line; codes outside the listed set, such as 9,
        // produce an empty message.
        val str = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            else -> ""
        }
        var isError: Boolean
        // Only codes 6, 7 and 8 count as errors; every other code is logged at debug level.
        when (resultCode) {
            6 -> {
                isError = true
            }
            7 -> {
                isError = true
            }
            8 -> {
                isError = true
            }
            else -> {
                isError = false
            }
        }
        // After logging, the code is always passed on through the receiver's setResultCode,
        // whatever its value.
        if (isError) {
            // data is cast to a nullable Throwable, so error results must carry a Throwable or
            // null, otherwise the cast throws before the result code is recorded.
            Log.e(
                "ProfileInstaller",
                str,
                data as Throwable?
            )
        } else {
            Log.d("ProfileInstaller", str)
        }
        (delegate as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun schedule(
        delay: Long,
        command: Runnable
    ) {
        // Posts command on the delegate Handler after delay milliseconds; cancel removes it again
        // by the same Runnable reference.
        val handler = delegate as Handler
        handler.postDelayed(command, delay)
    }

    override fun f(result: Any?) {
        // Type 10 delivers an IntentSender result to a fragment; every other type treats delegate
        // as the billing proxy activity and finishes it.
        when (type) {
            10 -> {
                val activityResult = result as androidx.activity.result.a_2
                val fragmentManager = delegate as g0_2
                // Takes the oldest pending entry, so results are matched to launches first in,
                // first out; an empty deque means the result is only logged and dropped.
                val launchedInfo = fragmentManager.D.pollFirst() as c0_2?
                if (launchedInfo == null) {
                    Log.w(
                        "FragmentManager",
                        "No IntentSenders were started for $this"
                    )
                } else {
                    val who = launchedInfo.a
                    val requestCode = launchedInfo.b
                    // Looks up the fragment by the who key stored with the launch; a key that no
                    // longer resolves produces only a warning.
                    val fragment = fragmentManager.c.z(who)
                    if (fragment == null) {
                        Log.w(
                            "FragmentManager",
                            "Intent Sender result delivered for unknown Fragment $who"
                        )
                    } else {
                        // Forwards the stored request code together with the result's a and b
                        // fields to fragment.y.
                        fragment.y(requestCode, activityResult.a, activityResult.b)
                    }
                }
                return
            }
            else -> {
                val activity = delegate as ProxyBillingActivityV2
                val activityResult = result as androidx.activity.result.a_2
                val data = activityResult.b
                val resultCode = activityResult.a
                // Extras of the returned Intent become the bundle passed on, or null when no
                // Intent came back.
                var bundle: Bundle? = if (data == null) null else data.extras
                // Any result code other than -1 is logged and treated as an error: a bundle is
                // created if needed and tagged with the error reason and a details string naming
                // the code, e.g. 0 gives "External offer flow finished with error resultCode: 0".
                if (resultCode != -1) {
                    if (bundle == null) {
                        bundle = Bundle()
                    }
                    zzc.zzn(
                        "ProxyBillingActivityV2",
                        "External offer flow finished with resultCode: $resultCode"
                    )
                    bundle.putInt(
                        "INTERNAL_LOG_ERROR_REASON",
                        zzie.ERROR_IN_ACTIVITY_RESULT.zza()
                    )
                    bundle.putString(
                        "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                        "External offer flow finished with error resultCode: $resultCode"
                    )
                }
                // The response code sent on comes from zzc.zzh applied to the raw Intent, not from
                // the Activity result code.
                val responseCode = zzc.zzh(data, "ProxyBillingActivityV2").a
                val resultReceiver = activity.n0
                // When n0 is null the result is only logged, yet the activity still finishes
                // below.
                if (resultReceiver != null) resultReceiver.send(responseCode, bundle)
                else zzc.zzn("ProxyBillingActivityV2", "External offer flow result receiver is null")
                if (responseCode != 0) {
                    zzc.zzn(
                        "ProxyBillingActivityV2",
                        "External offer flow finished with billing responseCode: $responseCode"
                    )
                }
                // finish is reached on every non-throwing path of this branch, so the proxy
                // activity does not stay open after a result.
                activity.finish()
                return
            }
        }
    }

    override fun g(
        v: View,
        insets: d3_2
    ): d3_2 {
        // Starts from the incoming insets; a new object is built only when the top inset changes
        // below, and the result may still be replaced by what v applies at the end.
        var result = insets
        val impl = insets.a
        // Kept so a changed top can later be detected by comparing it with systemWindowInsetTop.
        val originalTop = impl.l().b
        val appCompatDelegate = delegate as o0_2
        val context = appCompatDelegate.Y
        var systemWindowInsetTop = impl.l().b
        val contentView = appCompatDelegate.j0
        var showStatusGuard: Boolean
        // All margin and guard work needs j0 with margin layout params; otherwise the guard is
        // hidden and the insets pass through to the final dispatch unchanged.
        if (contentView != null && contentView.layoutParams is ViewGroup.MarginLayoutParams) {
            val marginLayoutParams = appCompatDelegate.j0.layoutParams as ViewGroup.MarginLayoutParams
            var marginsChanged: Boolean
            if (appCompatDelegate.j0.isShown) {
                // R0 and S0 are allocated once and reused on later passes instead of allocating
                // per inset change.
                if (appCompatDelegate.R0 == null) {
                    appCompatDelegate.R0 = Rect()
                    appCompatDelegate.S0 = Rect()
                }
                val rect = appCompatDelegate.R0
                val outRect = appCompatDelegate.S0
                // rect is filled with the raw insets and handed with S0 to the reflective call;
                // the values read from rect afterwards drive the margins.
                rect.set(impl.l().a, impl.l().b, impl.l().c, impl.l().d)
                val viewGroup = appCompatDelegate.p0
                val method = o4_2.a
                // o4_2.a may be null, and invoking it may throw; either way rect keeps the raw
                // inset values, so the margins fall back to the unadjusted insets.
                if (method != null) {
                    try {
                        method.invoke(viewGroup, rect, outRect)
                    } catch (e: Exception) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                    }
                }
                // Only top, left and right are used; the bottom inset never reaches the margins.
                val newTop = rect.top
                val newLeft = rect.left
                val newRight = rect.right
                val subDecor = appCompatDelegate.p0
                val viewMap: WeakHashMap<*, *> = r1.a
                val rootInsets = e1_2.a(subDecor)
                // Left and right of p0's root insets, or 0 when none exist, used as the guard
                // view's side margins.
                val rootLeft: Int = if (rootInsets == null) {
                    0
                } else {
                    rootInsets.a.l().a
                }
                val rootRight: Int = if (rootInsets == null) {
                    0
                } else {
                    rootInsets.a.l().c
                }
                // Margins are written only when one of the three differs, and marginsChanged
                // records that so the params are reassigned once below.
                if (marginLayoutParams.topMargin == newTop && marginLayoutParams.leftMargin == newLeft
                    && marginLayoutParams.rightMargin == newRight
                ) {
                    marginsChanged = false
                } else {
                    marginLayoutParams.topMargin = newTop
                    marginLayoutParams.leftMargin = newLeft
                    marginLayoutParams.rightMargin = newRight
                    marginsChanged = true
                }
                // The guard r0 is created once, on the first pass with a positive top: hidden at
                // first, as tall as the top margin, inset by the root left and right values, then
                // added to p0.
                if (newTop > 0 && appCompatDelegate.r0 == null) {
                    val statusGuard = View(context)
                    appCompatDelegate.r0 = statusGuard
                    statusGuard.visibility = 8
                    val layoutParams = FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51)
                    layoutParams.leftMargin = rootLeft
                    layoutParams.rightMargin = rootRight
                    appCompatDelegate.p0.addView(appCompatDelegate.r0, -1, layoutParams)
                } else {
                    // An existing guard is resized only when its height or side margins differ
                    // from the new values, e.g. a top margin going from 48 to 63 makes its height
                    // 63.
                    val statusGuard = appCompatDelegate.r0
                    if (statusGuard != null) {
                        val guardParams = statusGuard.layoutParams as ViewGroup.MarginLayoutParams
                        val height = guardParams.height
                        val topMargin = marginLayoutParams.topMargin
                        if (height != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = topMargin
                            guardParams.leftMargin = rootLeft
                            guardParams.rightMargin = rootRight
                            appCompatDelegate.r0.layoutParams = guardParams
                        }
                    }
                }
                val statusGuard = appCompatDelegate.r0
                showStatusGuard = statusGuard != null
                // Recolours the guard when its visibility is not 0: bit 0x2000 of the window
                // system UI flags picks the light colour, otherwise the normal one.
                if (showStatusGuard && statusGuard.visibility != 0) {
                    val view = appCompatDelegate.r0
                    view.setBackgroundColor(
                        if ((view.windowSystemUiVisibility and 0x2000) != 0)
                            androidx.core.content.c_2.getColor(context, R.color.abc_decor_view_status_guard_light)
                        else
                            androidx.core.content.c_2.getColor(context, R.color.abc_decor_view_status_guard)
                    )
                }
                // Unless w0 is set, a present guard takes over the top inset, so the returned
                // insets carry a top of 0.
                if (!appCompatDelegate.w0 && showStatusGuard) {
                    systemWindowInsetTop = 0
                }
            } else if (marginLayoutParams.topMargin != 0) {
                // When j0 is not shown any leftover top margin is cleared and the guard is hidden.
                marginLayoutParams.topMargin = 0
                showStatusGuard = false
                marginsChanged = true
            } else {
                showStatusGuard = false
                marginsChanged = false
            }
            // Reassigning layoutParams lets the view pick up the mutated margins; skipping it when
            // nothing changed avoids a needless relayout.
            if (marginsChanged) {
                appCompatDelegate.j0.layoutParams = marginLayoutParams
            }
        } else {
            showStatusGuard = false
        }
        val guardView = appCompatDelegate.r0
        // The guard gets visibility 0 when it should show and 8 otherwise, including when j0 is
        // missing or not shown.
        if (guardView != null) {
            guardView.visibility = if (showStatusGuard) 0 else 8
        }
        // Insets are rebuilt only if the top changed, e.g. a top of 63 taken over by the guard
        // gives a copy with top 0 and the original left, right and bottom.
        if (originalTop != systemWindowInsetTop) {
            val left = impl.l().a
            val right = impl.l().c
            val bottom = impl.l().d
            val sdkInt = Build.VERSION.SDK_INT
            // Picks a builder class by API level: 34 and up, 31 to 33, 30, 29, and everything
            // older.
            val builder: p2_2 = if (sdkInt >= 34) {
                o2_2(insets)
            } else if (sdkInt >= 31) {
                n2_2(insets)
            } else if (sdkInt >= 30) {
                m2_2(insets)
            } else if (sdkInt >= 29) {
                l2_2(insets)
            } else {
                j2_2(insets)
            }
            builder.g(androidx.core.graphics.c_2.c(left, systemWindowInsetTop, right, bottom))
            result = builder.b()
        }
        val viewMap: WeakHashMap<*, *> = r1.a
        // When platform insets exist they are also handed to v through b1_2.b; if that returns a
        // different object, it is wrapped for v and becomes the result.
        val platformInsets = result.b()
        if (platformInsets != null) {
            val applied = b1_2.b(v, platformInsets)
            if (applied != platformInsets) {
                result = d3_2.c(applied, v)
            }
        }
        return result
    }

    override fun get(): Any {
        // Builds a new ContextComponent on every call from the holder's context, with option and
        // marker both created from 24 and the fixed values 29 and false.
        val context = (delegate as ContextHolder).context as Context
        val option = ComponentOption(24)
        val marker = io.valnetra.d_2(24)
        return ContextComponent(context, option, marker, 29, false)
    }

    override fun getFormat(): Int {
        // Returns zza unchanged, with no mapping or validation.
        val barcode = delegate as zzu
        return barcode.zza
    }

    override fun cancel(runnable: Runnable) {
        // Removes every pending post of this exact Runnable from the delegate Handler, undoing
        // schedule.
        val handler = delegate as Handler
        handler.removeCallbacks(runnable)
    }

    /** Smallest rectangle that contains all corner points, or null without points. */
    override fun getBoundingBox(): Rect? {
        val barcode = delegate as zzu
        // Tracks min and max over all corner points, e.g. (2,5), (10,1) and (7,8) give Rect(2, 1,
        // 10, 8); right and bottom are the largest coordinates themselves, not one past them.
        if (barcode.zze != null) {
            var left = Int.MAX_VALUE
            var top = Int.MAX_VALUE
            var right = Int.MIN_VALUE
            var bottom = Int.MIN_VALUE
            // A non-null but empty array skips the loop and yields Rect(Int.MAX_VALUE,
            // Int.MAX_VALUE, Int.MIN_VALUE, Int.MIN_VALUE).
            for (point in barcode.zze) {
                left = Math.min(left, point.x)
                right = Math.max(right, point.x)
                top = Math.min(top, point.y)
                bottom = Math.max(bottom, point.y)
            }
            return Rect(left, top, right, bottom)
        }
        return null
    }

    override fun getRawValue(): String? {
        val barcode = delegate as zzu
        // Returns zzb as stored, so null passes through.
        return barcode.zzb
    }

    override fun getValueType(): Int {
        val barcode = delegate as zzu
        return barcode.zzd
    }

    override fun disable() {
        val state = delegate as MutableStateHolder<Boolean>
        state.value = false
    }

    override fun getCornerPoints(): Array<android.graphics.Point>? {
        val barcode = delegate as zzu
        // Returns the zze array itself, so a caller that changes its points also changes what
        // getBoundingBox computes.
        return barcode.zze
    }

    /** Merges a document change into the pending changes for the same key. */
    fun addChange(change: g_2) {
        val document = change.b
        val key = document.key
        val changes = delegate as HashMap<Any?, Any?>
        // The first change for a key is stored as is; later ones are folded into the stored change
        // by the cases below, tried in this order.
        val oldChange = changes[key] as g_2?
        if (oldChange == null) {
            changes[key] = change
            return
        }
        val oldType = oldChange.a
        val newType = change.a
        val metadata = f_2.METADATA
        val added = f_2.ADDED
        // A stored METADATA change is replaced by any new change except ADDED.
        if (newType != added && oldType == metadata) {
            changes[key] = change
            return
        }
        val removed = f_2.REMOVED
        // A new METADATA change keeps the stored type but takes the new document, unless the
        // stored change is REMOVED.
        if (newType == metadata && oldType != removed) {
            changes[key] = g_2(oldType, document)
            return
        }
        val modified = f_2.MODIFIED
        // MODIFIED after MODIFIED stays MODIFIED with the newer document.
        if (newType == modified && oldType == modified) {
            changes[key] = g_2(modified, document)
            return
        }
        // MODIFIED after ADDED stays ADDED, so the merged change still reads as one addition
        // carrying the latest document.
        if (newType == modified && oldType == added) {
            changes[key] = g_2(added, document)
            return
        }
        // REMOVED after ADDED cancels out: the key is dropped, leaving no change at all.
        if (newType == removed && oldType == added) {
            changes.remove(key)
            return
        }
        // REMOVED after MODIFIED keeps the older document on the REMOVED entry.
        if (newType == removed && oldType == modified) {
            val oldDocument = oldChange.b
            changes[key] = g_2(removed, oldDocument)
            return
        }
        // ADDED after REMOVED is the only remaining accepted pair and becomes MODIFIED with the
        // new document; any other pair, such as ADDED after ADDED, goes to Assertions.fail.
        if (newType != added || oldType != removed) {
            Assertions.fail("Unsupported combination of changes %s after %s", newType, oldType)
            throw NullPointerException()
        }
        changes[key] = g_2(modified, document)
    }

    /** Writes the pending document types in batches of at most 900 arguments. */
    fun flushDocumentTypes(persistence: s0_2) {
        // Builds and sends one batch per pass until a pass finds the map empty or builds no
        // statement, so entries added while it runs are picked up too.
        while (true) {
            val pending = delegate as ConcurrentHashMap<v0_2, u0_2>
            val empty = pending.isEmpty()
            var statement: w0_2? = null
            if (!empty) {
                val args = ArrayList<Any?>()
                val cases = StringBuilder()
                val conditions = StringBuilder()
                val iterator = pending.keys.iterator()
                var count = 0
                // Each entry adds four arguments, so the 900 cap ends a batch after 225 entries (4
                // × 225 = 900).
                while (iterator.hasNext() && args.size < 900) {
                    val entryKey = iterator.next()
                    // Removing before use claims the entry; if another thread removed it first,
                    // null comes back and the key is skipped without being counted.
                    val entry = pending.remove(entryKey) ?: continue
                    count++
                    args.add(entryKey.a)
                    // Placeholders are numbered by argument position: the first entry uses ?1 to
                    // ?4, the second ?5 to ?8, and the same path, seconds and nanos numbers are
                    // reused in the WHERE clause.
                    val pathIndex = args.size
                    args.add(entryKey.b)
                    val secondsIndex = args.size
                    args.add(entryKey.c)
                    val nanosIndex = args.size
                    args.add(entry.a_4)
                    val typeIndex = args.size
                    cases.append(" WHEN path=?")
                    cases.append(pathIndex)
                    cases.append(" AND read_time_seconds=?")
                    cases.append(secondsIndex)
                    cases.append(" AND read_time_nanos=?")
                    cases.append(nanosIndex)
                    cases.append(" THEN ?")
                    cases.append(typeIndex)
                    // OR goes only between conditions, never before the first one.
                    if (conditions.length > 0) {
                        conditions.append(" OR")
                    }
                    conditions.append(" (path=?")
                    conditions.append(pathIndex)
                    conditions.append(" AND read_time_seconds=?")
                    conditions.append(secondsIndex)
                    conditions.append(" AND read_time_nanos=?")
                    conditions.append(nanosIndex)
                    conditions.append(')')
                }
                // A pass whose keys were all claimed elsewhere builds no statement, which ends the
                // loop.
                if (count != 0) {
                    // With one entry this reads UPDATE remote_documents SET document_type = CASE
                    // WHEN path=?1 AND read_time_seconds=?2 AND read_time_nanos=?3 THEN ?4 ELSE
                    // NULL END WHERE (path=?1 AND read_time_seconds=?2 AND read_time_nanos=?3).
                    val sql = "UPDATE remote_documents SET document_type = CASE" + cases + " ELSE NULL END WHERE" +
                        conditions
                    statement = w0_2(sql, args.toTypedArray())
                }
            }
            if (statement == null) {
                return
            }
            // Hands the SQL text and argument array to persistence.b, then loops for the next
            // batch.
            persistence.b(statement.a, statement.b)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // Counts down once per completed task, whether it succeeded, failed or was cancelled, so a
        // latch started at n releases its waiters after n completions.
        val latch = delegate as CountDownLatch
        latch.countDown()
    }

    override fun onFailure(e: Exception) {
        // Only RefreshException leads to a rescheduled refresh; other failures are ignored here.
        if (e is RefreshException) {
            val logger = TokenRefresher.logger
            logger.debug("Failure to refresh token; scheduling refresh after failure")
            val tokenRefresher = (delegate as androidx.camera.core.impl.utils.futures.h_2).c as TokenRefresher
            val seconds = tokenRefresher.delaySeconds.toInt()
            // Doubles the delay up to 960 seconds; unknown delays fall back to 30 seconds.
            tokenRefresher.delaySeconds =
                if (seconds != 30 && seconds != 60 && seconds != 120 && seconds != 240 && seconds != 480) {
                    if (seconds != 960) 30L else 960L
                } else {
                    2L * tokenRefresher.delaySeconds
                }
            val currentTimeMillis = System.currentTimeMillis()
            // The next refresh time is now plus the new delay, e.g. a 60-second delay doubles to
            // 120, so the refresh is posted 120000 ms out and stored as now + 120000.
            tokenRefresher.nextRefreshMillis = tokenRefresher.delaySeconds * 1000L + currentTimeMillis
            logger.debug(StringConcat.concat("Scheduling refresh for ", tokenRefresher.nextRefreshMillis))
            tokenRefresher.handler.postDelayed(tokenRefresher.refreshRunnable, tokenRefresher.delaySeconds * 1000L)
        }
    }

    override fun onSuccess(result: Any?) {
        val list = result as List<*>
        // Copies into a new ArrayList so the callback's list is unaffected by later changes to the
        // task's list.
        val copy = ArrayList<Any?>(list)
        (delegate as ResultCallback).onResult(copy)
    }

    fun currentState(): UiState {
        // Reads the flow's current value, which must be a UiState or the cast throws.
        return (delegate as ValueFlow<Any?>).value as UiState
    }

    fun notifyFragmentManager() {
        val activity = delegate as q_2
        activity.d.N()
    }

    fun notifyViewVisibilityChanged(view: View, virtualId: Int, isVisible: Boolean) {
        // The call is made only on API 27 and above; on older devices the method does nothing.
        if (Build.VERSION.SDK_INT >= 27) {
            (delegate as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
        }
    }

    /** Replaces the current state unless it has to be kept. */
    fun updateState(state: UiState) {
        val flow = delegate as ValueFlow<Any?>
        var current: Any?
        var next: UiState
        // Lock-free update: reads the current value, decides the next one and retries from a fresh
        // read whenever compareAndSet loses a race.
        do {
            current = flow.value
            next = current as UiState
            // IdleState and StartState.VALUE are always replaced; a FinalState is kept; a
            // ProgressState is replaced only by a higher sequence; any other state goes to
            // WhenBranches.noMatch and the method returns.
            if (if (next is IdleState) false else next != StartState.VALUE) {
                if (next !is ProgressState) {
                    if (next is FinalState) {
                        // continue jumps to the while check with next still equal to current, so
                        // compareAndSet writes the same value back and the loop ends with the
                        // state unchanged, unless it changed concurrently.
                        continue
                    }
                    WhenBranches.noMatch()
                    return
                }
                // An equal or lower sequence keeps the current progress, e.g. current 5 with new 5
                // stays 5, while new 6 replaces it.
                if (state.sequence <= next.sequence) {
                    continue
                }
            }
            next = state
        } while (!flow.compareAndSet(current, next))
    }

    override fun then(task: Task<Any?>): Any? {
        val handler = delegate as RecaptchaTokenHandler
        // A failed task is logged and mapped to withToken with the text NO_RECAPTCHA, so the
        // continuation still yields a value instead of failing.
        if (!task.isSuccessful) {
            val exception = task.exception
            p0_2.g(exception)
            Log.e(
                "RecaptchaCallWrapper",
                "Failed to get Recaptcha token, error - " + exception!!.message +
                    "\n\n Failing open with a fake token."
            )
            return handler.withToken("NO_RECAPTCHA")
        }
        // On success the task's String result, possibly null, goes to withToken.
        return handler.withToken(task.result as String?)
    }

    override fun obtain(): Any? {
        // Type 20 nests two holders: delegate is another DelegatingCallback whose delegate holds
        // the app context, and a new ContextDatabase is built on every call; other types return
        // the directly held context.
        when (type) {
            20 -> {
                val context = ((delegate as DelegatingCallback).delegate as AppContextHolder).context
                return ContextDatabase(context)
            }
            else -> return (delegate as AppContextHolder).context
        }
    }
}
