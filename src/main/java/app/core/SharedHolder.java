/*
 * Bundles several unrelated helpers into one class, where the constructor sets `kind` and fills
 * the three untyped slots `first`, `second` and `third` for one role. The roles are: image request
 * limits (11), drawing-scope context (5), per-thread values (16), upload job scheduling (7, built
 * by kind 6), a cached locale list (12), state change tracking (13), a crypto object (10) and an
 * address group (1). Only `get` and `toString` branch on `kind`. Every other method casts the
 * slots to the types its role expects, so calling a method on a holder of another kind fails at
 * the cast.
 */
package app.core;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.LocaleList;
import android.os.PersistableBundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.core.impl.utils.futures.FutureCallback;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.firebase.encoders.EncodingException;

import app.imageload.Loader;

import collection.LongEntrySet;
import collection.PaddingValuesFactory;

import di.TypedProvider;

import graphics.DrawCommandSink;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.Adler32;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import app.compose.State;

import org.jsoup.parser.c0_2;
import org.jsoup.parser.h3_2;

import textinput.TextSelectionNode;

import lazy.LazyMode;
import lazy.LazyValue;

import image.loader.DefaultSources;
import imageutil.HardwareBitmapFlags;
import image.loader.ImageUtils;
import imageutil.LegacyHardwareBitmaps;
import image.loader.RequestListener;
import imageutil.SystemCallbacks;

import threading.ComposableLambdas;
import threading.ExportPanelLambda;
import threading.ThreadValueMap;

import support.Accent;
import support.Checks;

import app.helpers.AppHelpers;
import app.ui.modifier.DispatchTask;
import app.db.MultiHandler;
import mlkit.common.ComponentProvider;
import executor.Icons;
import util.EmptyStateIcons;
import provider.InstanceProvider;
import futures.FutureCompleter;
import drawing.DrawingContext;
import drawing.DrawingScope;
import scheduling.ConfigValue;
import scheduling.Flag;
import scheduling.SchedulerConfig;
import scheduling.WorkScheduler;
import unit.CompletionCallback;
import unit.LayoutDirection;
import locale.AppLocale;
import locale.AppLocaleList;
import locale.LocaleProvider;
import imagetarget.Target;
import imagetarget.ViewTarget;
import imagerequest.CachePolicy;
import imagerequest.ComponentSource;
import imagerequest.ErrorResult;
import imagerequest.ImageConfigHolder;
import imagerequest.ImageRequestConfig;
import imagerequest.NullRequestException;
import imagesize.Dimensions;
import imagesize.ImageSize;
import imagesize.ScaleType;
import mapping.PriorityMapping;

public final class SharedHolder implements DrawingContext, TypedProvider, WorkScheduler, TextSelectionNode, LocaleProvider, FutureCallback {

    /**
     * Picks the role the slots play; `get` and `toString` switch on it, while the other methods
     * rely on the caller holding the right kind.
     */
    public final int kind;
    public Object second, third, first;

    /**
     * Kind 11 checks image requests: `second` is polled for connectivity in `applyLimits`, and
     * `third` is the hardware-bitmap policy that `applyLimits` and `resolveOptions` consult.
     */
    public SharedHolder(Loader loader, SystemCallbacks callbacks) {
        this.kind = 11;
        this.first = loader;
        this.second = callbacks;
        Object service;
        if (HardwareBitmapFlags.disabled) {
            service = new androidx.camera.camera2.internal.compat.workaround.h_2(false);
        } else {
            int sdk = Build.VERSION.SDK_INT;
            // API 26 and 27 get their own hardware bitmap policy.
            service = sdk != 26 && sdk != 27 ? new androidx.camera.camera2.internal.compat.workaround.h_2(true) : new LegacyHardwareBitmaps();
        }
        this.third = service;
    }

    /**
     * Kinds 12, 14, 15 and 16 get their slots filled here; any other value leaves all three slots
     * null.
     */
    public SharedHolder(int i) {
        this.kind = i;
        switch (i) {
            default:
                return;
            case 12:
                // Kind 12 uses `third` only as the lock for `getLocaleList`; `first` and `second`
                // stay null until its first call.
                third = new AppHelpers(25);
                return;
            case 14:
                this.first = new WeakHashMap();
                this.second = new WeakHashMap();
                this.third = new WeakHashMap();
                return;
            case 15:
                long[] emptyArray = PaddingValuesFactory.emptyArray;
                this.first = new LongEntrySet();
                return;
            case 16:
                // Kind 16 starts with an empty per-thread map in `first`, and `second` is the lock
                // that `setValue` holds while changing it.
                this.first = new AtomicReference(ComposableLambdas.emptyMap);
                this.second = new Object();
        }
    }

    /**
     * Kind 5 keeps the drawing scope in `third`, and every size, density, direction and canvas
     * accessor reads or writes its `drawParams`.
     */
    public SharedHolder(DrawingScope drawingScope) {
        this.kind = 5;
        this.third = drawingScope;
        this.first = new MultiHandler(this, 3);
    }

    /**
     * Kind 9 wraps `view`; `second` is a lazy value that `updateSelection` casts to
     * `InputMethodManager`, so it is fetched on first use rather than here.
     */
    public SharedHolder(View view) {
        this.kind = 9;
        this.first = view;
        DispatchTask dispatchTask = new DispatchTask(this, 23);
        this.second = android.support.v4.media.session.h_2.G(LazyMode.NONE, dispatchTask);
        this.third = new androidx.core.view.e_2(view, 4);
    }

    /**
     * Kind 13 snapshots the state's value at construction so `hasChanged` can compare it later,
     * with `sharedHolder` as an optional parent link.
     */
    public SharedHolder(State state, SharedHolder sharedHolder) {
        this.kind = 13;
        this.first = state;
        this.second = sharedHolder;
        this.third = state.getValue();
    }

    /**
     * Kind 10 holds exactly one crypto object; each of the three constructors fills its own slot
     * and nulls the other two.
     */
    public SharedHolder(Signature signature) {
        this.kind = 10;
        this.first = signature;
        this.second = null;
        this.third = null;
    }

    public SharedHolder(Cipher cipher) {
        this.kind = 10;
        this.second = cipher;
        this.first = null;
        this.third = null;
    }

    public SharedHolder(Mac mac) {
        this.kind = 10;
        this.third = mac;
        this.second = null;
        this.first = null;
    }

    /**
     * General form used by `get` for kind 6 to build a kind 7 scheduler from a context, an event
     * store and a scheduler config.
     */
    public SharedHolder(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public SharedHolder(h3_2 h3_2Var) {
        this.kind = 8;
        this.first = h3_2Var;
        // Calls `d()` once, at construction, and keeps the result in `third`.
        this.third = h3_2Var.d();
        this.second = new c0_2(0);
    }

    /**
     * Kind 4 defers building `second` until `ensureCreated` is called.
     */
    public SharedHolder(androidx.activity.g0_2 callback) {
        this.kind = 4;
        this.first = callback;
        this.third = new com.google.firebase.firestore.util.f_2();
    }

    /**
     * Kind 1 rejects null for each argument, with the argument's name as the message; `toString`
     * prints all three.
     */
    public SharedHolder(List list, io.grpc.c_2 attrs, Object[][] objArr) {
        this.kind = 1;
        Checks.checkNotNull(list, "addresses are not set");
        this.first = list;
        Checks.checkNotNull(attrs, "attrs");
        this.second = attrs;
        Checks.checkNotNull(objArr, "customOptions");
        this.third = objArr;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 6:
                Context context = (Context) ((InstanceProvider) this.first).get();
                return new SharedHolder(context, (EventStore) ((InstanceProvider) this.second).get(), (SchedulerConfig) ((ComponentProvider) this.third).get(), 7);
            default:
                long threadId = ComposableLambdas.currentThreadId();
                Object obj;
                if (threadId == ExportPanelLambda.mainThreadId) {
                    obj = this.third;
                } else {
                    ThreadValueMap valueMap = (ThreadValueMap) ((AtomicReference) this.first).get();
                    int index = valueMap.indexOf(threadId);
                    // A negative index means this thread has no entry, so the lookup yields null
                    // rather than a stale value.
                    obj = index >= 0 ? valueMap.values[index] : null;
                }
                return obj;
        }
    }

    /**
     * Compares by reference, not `equals`, so a new but equal value counts as a change. When this
     * level is unchanged it defers to the parent chain: if A is unchanged but its parent B
     * changed, A reports true, and the chain ends false at a null parent.
     */
    public boolean hasChanged() {
        if (((State) this.first).getValue() == this.third) {
            SharedHolder sharedHolder = (SharedHolder) this.second;
            if (sharedHolder == null || !sharedHolder.hasChanged()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Pairs with `get`: the main thread writes `third` without locking. Other threads lock on
     * `second`, then either overwrite their existing entry in place or publish a new map from
     * `with`, so readers in `get` see either the old or the new map reference.
     */
    public void setValue(Object obj) {
        long threadId = ComposableLambdas.currentThreadId();
        if (threadId == ExportPanelLambda.mainThreadId) {
            this.third = obj;
            return;
        }
        Object obj2 = this.second;
        synchronized (obj2) {
            ThreadValueMap valueMap = (ThreadValueMap) ((AtomicReference) this.first).get();
            int index = valueMap.indexOf(threadId);
            if (index >= 0) {
                valueMap.values[index] = obj;
            } else {
                ((AtomicReference) this.first).set(valueMap.with(obj, threadId));
            }
        }
    }

    /**
     * These accessors go straight through to the shared `drawParams`, so a setter here is seen by
     * anything else drawing with the same scope.
     */
    public LayoutDirection getLayoutDirection() {
        return ((DrawingScope) this.third).drawParams.layoutDirection;
    }

    public CompletionCallback getDensity() {
        return ((DrawingScope) this.third).drawParams.density;
    }

    public long getSize() {
        return ((DrawingScope) this.third).drawParams.size;
    }

    public void setDensity(CompletionCallback completionCallback) {
        ((DrawingScope) this.third).drawParams.density = completionCallback;
    }

    public void setLayoutDirection(LayoutDirection layoutDirection) {
        ((DrawingScope) this.third).drawParams.layoutDirection = layoutDirection;
    }

    public void setSize(long j) {
        ((DrawingScope) this.third).drawParams.size = j;
    }

    public DrawCommandSink getCanvas() {
        return ((DrawingScope) this.third).drawParams.canvas;
    }

    public void setCanvas(DrawCommandSink drawCommandSink) {
        ((DrawingScope) this.third).drawParams.canvas = drawCommandSink;
    }

    @Override
    public final void schedule(TransportContext transportContext, int attemptNumber) {
        // Passes `force` as false, so a pending job with an equal or later attempt suppresses this
        // request.
        scheduleJob(transportContext, attemptNumber, false);
    }

    @Override
    public void onFailure(Throwable th) {
        FutureCompleter completer = (FutureCompleter) this.second;
        if (th instanceof CancellationException) {
            // On cancellation `third` serves as a label, so a `third` of "capture" yields the
            // message "capture cancelled."
            org.jsoup.helper.j_2.k(null, completer.setException(new Accent(((String) this.third).concat(" cancelled."), th)));
        } else {
            completer.set(null);
        }
    }

    @Override
    public void scheduleJob(TransportContext transportContext, int attemptNumber, boolean force) {
        SchedulerConfig schedulerConfig = (SchedulerConfig) this.third;
        Context context = (Context) this.first;
        ComponentName componentName = new ComponentName(context, (Class<?>) JobInfoSchedulerService.class);
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        Adler32 adler32 = new Adler32();
        adler32.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
        adler32.update(transportContext.a.getBytes(Charset.forName("UTF-8")));
        // The priority is written as a 4-byte big-endian int, so it adds exactly four bytes to the
        // checksum.
        adler32.update(ByteBuffer.allocate(4).putInt(PriorityMapping.toValue(transportContext.c)).array());
        byte[] extras = transportContext.b;
        if (extras != null) {
            adler32.update(extras);
        }
        // Adler32 produces an unsigned 32-bit value; the cast can make the id negative, which is
        // still stable for the same inputs.
        int value = (int) adler32.getValue();
        // A pending job with the same id and an equal or later attempt already covers this upload.
        if (!force) {
            Iterator it = jobScheduler.getAllPendingJobs().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                JobInfo jobInfo = (JobInfo) it.next();
                int pendingAttempt = jobInfo.getExtras().getInt("attemptNumber");
                // For a pending attempt of 2, a request for attempt 1 or 2 returns here, while
                // attempt 3 goes on to replace the job.
                if (jobInfo.getId() == value && pendingAttempt >= attemptNumber) {
                    EmptyStateIcons.logDebug(transportContext, "JobInfoScheduler", "Upload for context %s is already scheduled. Returning...");
                    return;
                }
            }
        }
        // The backend's next allowed call time feeds the delay computation, both for the builder
        // and for the debug log.
        long nextCallTime = ((EventStore) this.second).getNextCallTime(transportContext);
        JobInfo.Builder builder = new JobInfo.Builder(value, componentName);
        builder.setMinimumLatency(schedulerConfig.getScheduleDelay(transportContext.c, nextCallTime, attemptNumber));
        ConfigValue configValue = (ConfigValue) schedulerConfig.configs.get(transportContext.c);
        Set set = configValue.flags;
        if (set.contains(Flag.NETWORK_UNMETERED)) {
            // Network type 2 requires an unmetered connection; type 1 accepts any connection.
            builder.setRequiredNetworkType(2);
        } else {
            builder.setRequiredNetworkType(1);
        }
        if (set.contains(Flag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true);
        }
        if (set.contains(Flag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true);
        }
        // PersistableBundle has no byte-array type, so extras are stored as a Base64 string beside
        // the attempt, backend name and priority.
        PersistableBundle persistableBundle = new PersistableBundle();
        persistableBundle.putInt("attemptNumber", attemptNumber);
        persistableBundle.putString("backendName", transportContext.a);
        persistableBundle.putInt("priority", PriorityMapping.toValue(transportContext.c));
        if (transportContext.b != null) {
            persistableBundle.putString("extras", Base64.encodeToString(transportContext.b, 0));
        }
        builder.setExtras(persistableBundle);
        Object[] objArr = {transportContext, Integer.valueOf(value), Long.valueOf(schedulerConfig.getScheduleDelay(transportContext.c, nextCallTime, attemptNumber)), Long.valueOf(nextCallTime), Integer.valueOf(attemptNumber)};
        String tag = "TRuntime.".concat("JobInfoScheduler");
        // Level 3 is DEBUG, so the message is formatted only when that tag is loggable.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d", objArr));
        }
        jobScheduler.schedule(builder.build());
    }

    /**
     * Builds a stream context from both maps and the fallback encoder in `third`. A null object
     * writes nothing. Lookup uses the exact runtime class with no superclass matching, so a
     * subclass without its own entry throws EncodingException.
     */
    public void encode(Object obj, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        HashMap map = (HashMap) this.first;
        HashMap map2 = (HashMap) this.second;
        StreamObjectEncoderContext encoderContext;
        encoderContext = new StreamObjectEncoderContext(byteArrayOutputStream, map, map2, (com.google.firebase.encoders.e_2) this.third);
        if (obj == null) {
            return;
        }
        com.google.firebase.encoders.e_2 encoder = (com.google.firebase.encoders.e_2) map.get(obj.getClass());
        if (encoder != null) {
            encoder.encode(obj, encoderContext);
        } else {
            throw new EncodingException("No encoder for " + String.valueOf(obj.getClass()));
        }
    }

    /**
     * Kind 4: synchronized, so concurrent callers create `second` once by applying `first` to
     * `third`; later calls do nothing.
     */
    public synchronized void ensureCreated() {
        if (((androidx.work.impl.v_2) this.second) == null) {
            this.second = (androidx.work.impl.v_2) ((androidx.activity.g0_2) this.first).apply_2((com.google.firebase.firestore.util.f_2) this.third);
        }
    }

    /**
     * Kind 12 caches the wrapped list together with the system list it came from. Equality is by
     * reference, so a different `LocaleList` instance with the same locales still triggers a
     * rebuild.
     */
    public AppLocaleList getLocaleList() {
        LocaleList localeList = LocaleList.getDefault();
        AppLocaleList cached;
        synchronized ((AppHelpers) this.third) {
            cached = (AppLocaleList) this.second;
            // Rebuild only when the system hands out a different locale list.
            if (cached == null || localeList != (LocaleList) this.first) {
                int size = localeList.size();
                // Wraps each system locale in order, so a two-entry system list yields two
                // `AppLocale` entries.
                ArrayList list = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    list.add(new AppLocale(localeList.get(i)));
                }
                AppLocaleList created = new AppLocaleList(list);
                this.first = localeList;
                this.second = created;
                return created;
            }
        }
        return cached;
    }

    /**
     * Adjusts a resolved request to current conditions. HARDWARE falls back to ARGB_8888 when the
     * policy disallows it, and the network cache is disabled while offline. The same instance is
     * returned if neither applies; otherwise a copy is returned with only those two fields
     * replaced.
     */
    public ImageRequestConfig applyLimits(ImageRequestConfig imageRequestConfig) {
        Bitmap.Config config = imageRequestConfig.config;
        CachePolicy networkPolicy = imageRequestConfig.networkCachePolicy;
        boolean changed = false;
        if (config == Bitmap.Config.HARDWARE && !((RequestListener) this.third).isAllowed()) {
            config = Bitmap.Config.ARGB_8888;
            changed = true;
        }
        // Connectivity is refreshed, under the callbacks' lock, only when the request would use
        // the network cache.
        if (imageRequestConfig.networkCachePolicy.enabled) {
            SystemCallbacks callbacks = (SystemCallbacks) this.second;
            boolean online;
            synchronized (callbacks) {
                callbacks.refresh();
                online = callbacks.online;
            }
            if (!online) {
                networkPolicy = CachePolicy.DISABLED;
                changed = true;
            }
        }
        if (!changed) {
            return imageRequestConfig;
        }
        return new ImageRequestConfig(imageRequestConfig.context, config, imageRequestConfig.colorSpace, imageRequestConfig.size, imageRequestConfig.scale, imageRequestConfig.allowInexactSize, imageRequestConfig.allowRgb565, imageRequestConfig.premultiplied, imageRequestConfig.cacheKey, imageRequestConfig.headers, imageRequestConfig.tags, imageRequestConfig.parameters, imageRequestConfig.memoryCachePolicy, imageRequestConfig.diskCachePolicy, networkPolicy);
    }

    /**
     * Turns a request plus a measured size into options. HARDWARE is replaced by ARGB_8888 when
     * transformations are present and the config fails the `supportedConfigs` check, or when
     * hardware isn't allowed for the target or size. Scale is kept only when both dimensions are
     * defined (width 100 with an undefined height gives FIT). RGB_565 is allowed only with no
     * transformations and a config other than ALPHA_8.
     */
    public ImageRequestConfig resolveOptions(ImageConfigHolder imageConfigHolder, ImageSize imageSize) {
        List transformations = imageConfigHolder.transformations;
        Bitmap.Config config = imageConfigHolder.bitmapConfig;
        if (!transformations.isEmpty() && !kotlin.collections.m_2.D(ImageUtils.supportedConfigs, config)
                || config == Bitmap.Config.HARDWARE && (!isHardwareAllowed(imageConfigHolder, config) || !((RequestListener) this.third).isAllowedFor(imageSize))) {
            config = Bitmap.Config.ARGB_8888;
        }
        androidx.work.impl.r_2 width = imageSize.width;
        Dimensions undefined = Dimensions.undefined;
        ScaleType scale = !width.equals(undefined) && !imageSize.height.equals(undefined) ? imageConfigHolder.scale : ScaleType.FIT;
        boolean allowRgb565 = imageConfigHolder.allowRgb565 && transformations.isEmpty() && config != Bitmap.Config.ALPHA_8;
        // Colour space and cache key are left null at this stage.
        return new ImageRequestConfig(imageConfigHolder.context, config, null, imageSize, scale, DefaultSources.allowsInexactSize(imageConfigHolder), allowRgb565, imageConfigHolder.premultiplied, null, imageConfigHolder.headers, imageConfigHolder.tags, imageConfigHolder.parameters, imageConfigHolder.memoryCachePolicy, imageConfigHolder.diskCachePolicy, imageConfigHolder.networkCachePolicy);
    }

    public static ErrorResult errorResult(ImageConfigHolder imageConfigHolder, Throwable th) {
        if (th instanceof NullRequestException) {
            imageConfigHolder.getClass();
            ComponentSource componentSource = imageConfigHolder.defaults;
            componentSource.getClass();
            ComponentSource defaultSource = DefaultSources.defaultSource;
            componentSource.getClass();
        } else {
            imageConfigHolder.defaults.getClass();
            ComponentSource defaultSource = DefaultSources.defaultSource;
        }
        // Wraps the request and throwable with a null first argument, whichever branch ran.
        return new ErrorResult(null, imageConfigHolder, th);
    }

    /**
     * Returns true for any config but HARDWARE. For HARDWARE the request must allow it, and then a
     * non-view target passes, as does a view target that is detached or hardware accelerated.
     */
    public static boolean isHardwareAllowed(ImageConfigHolder imageConfigHolder, Bitmap.Config config) {
        if (config == Bitmap.Config.HARDWARE) {
            if (imageConfigHolder.allowHardware) {
                Target target = imageConfigHolder.target;
                if (!(target instanceof ViewTarget)) {
                    return true;
                }
                View view = ((ViewTarget) target).getView();
                // An attached view without hardware acceleration can't draw hardware bitmaps.
                if (!view.isAttachedToWindow() || view.isHardwareAccelerated()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess(Object obj) {
        androidx.camera.core.impl.utils.futures.i_2.e(true, (com.google.common.util.concurrent.z_2) this.first, (FutureCompleter) this.second, Icons.directExecutor());
    }

    /**
     * Reports the view's selection and composition bounds to the input method service, fetching
     * the service lazily on the first call.
     */
    public void updateSelection(int selectionStart, int selectionEnd, int compositionStart, int compositionEnd) {
        ((InputMethodManager) ((LazyValue) this.second).getValue()).updateSelection((View) this.first, selectionStart, selectionEnd, compositionStart, compositionEnd);
    }

    @Override
    public final String toString() {
        // Only kind 1 has a custom form; `deepToString` is needed so the nested option arrays
        // print their contents instead of array identities.
        switch (this.kind) {
            case 1:
                androidx.room.q0_2 helper = EmptyStateIcons.toStringHelper(this);
                helper.a((List) this.first, "addrs");
                helper.a((io.grpc.c_2) this.second, "attrs");
                helper.a(Arrays.deepToString((Object[][]) this.third), "customOptions");
                return helper.toString();
            default:
                return super.toString();
        }
    }
}
