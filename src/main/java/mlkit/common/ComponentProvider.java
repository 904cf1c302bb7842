/*
 * Gathers unrelated helpers behind one class whose instance behaviour depends on kind. Static
 * routines keep a watchdog list of TimeoutNode entries sorted by due time, look up settings enums
 * by key with fallbacks, and an instance can rewrite HTTP requests into POST with a method
 * override, build scheduler settings, or create objects for a component container. scheduleTimeout
 * and awaitTimeout share TimeoutNode.head, its condition and its idle timeouts; the first
 * scheduleTimeout call creates the head sentinel and starts the watchdog, so awaitTimeout must not
 * run before it. initialize must run on a request before it executes for intercept to take effect.
 */
package mlkit.common;

import app.capture.DispatchAdapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.ViewConfiguration;

import com.google.android.gms.internal.play_billing.zzji;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.http.EmptyContent;
import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.UrlEncodedContent;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.x_2;

import com.zalnelor.fireflybookdiary.data.CommonHelpers;

import checks.StateErrors;

import entries.EntryList;

import events.EventSink;

import failures.Failure;
import failures.FailureHandler;

import functions.Transformer;

import io.grpc.internal.c7_2;
import io.grpc.okhttp.z_2;

import iteration.EntryIterator;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import providers.ValueProvider;

import registry.ComponentFactory;

import schedulerconfig.PriorityDelay;
import schedulerconfig.ScheduleFlag;
import schedulerconfig.SchedulerSettings;

import scheduling.PriorityLevel;
import scheduling.SchedulingHook;

import settings.ExportQuality;
import settings.HeaderPlacement;
import settings.SettingsPadding;

import streams.ByteStore;
import streams.TimeoutNode;

import suppliers.InstanceSupplier;

import threads.WatchdogThread;

import timing.TimeSource;

public class ComponentProvider implements androidx.camera.core.processing.h_2, TimeSource, SchedulingHook, HttpExecuteInterceptor, HttpRequestInitializer, SuccessContinuation, Transformer, com.google.firebase.components.g_2, FailureHandler, c7_2, EventSink, InstanceSupplier, ValueProvider, com.google.firebase.components.h_2 {
    /**
     * Fixed at construction: the Context constructor sets 4 and the barcode-owner constructor 11,
     * i() branches on 16 and 17, and get() builds one with 24 to serve as a clock.
     */
    public final int kind;

    public ComponentProvider(final com.google.mlkit.vision.barcode.internal.d_2 owner, final int first, final int second) {
        this.kind = 11;
    }

    public ComponentProvider(final int kind) {
        this.kind = kind;
    }

    public ComponentProvider(final Context context, final DispatchAdapter adapter) {
        this.kind = 4;
        ViewConfiguration.get(context).getScaledTouchSlop();
        new GestureDetector(context, new androidx.camera.view.impl.b_2(this));
    }

    /**
     * Sets node.timeoutAt as an absolute System.nanoTime value and links node into the list after
     * head, in due order. A timeoutNanos of zero means no relative timeout.
     */
    public static final void scheduleTimeout(final TimeoutNode node, final long timeoutNanos, final boolean hasDeadline) {
        final ReentrantLock lock = TimeoutNode.lock;
        // Lazily creates the sentinel head and starts the watchdog thread once; as a daemon it
        // does not keep the process alive by itself.
        if (TimeoutNode.head == null) {
            TimeoutNode.head = new TimeoutNode();
            final Thread thread = new WatchdogThread("Okio Watchdog");
            thread.setDaemon(true);
            thread.start();
        }
        final long nanoTime = System.nanoTime();
        // With both a timeout and a deadline the earlier one wins: now 1000, timeoutNanos 500 and
        // deadline 1200 give min(500, 200) + 1000 = 1200.
        if (timeoutNanos != 0L && hasDeadline) {
            node.timeoutAt = Math.min(timeoutNanos, node.deadlineNanoTime() - nanoTime) + nanoTime;
        }
        else if (timeoutNanos != 0L) {
            node.timeoutAt = timeoutNanos + nanoTime;
        }
        else {
            // With neither a timeout nor a deadline there is nothing to wait for, so this case
            // throws AssertionError.
            if (!hasDeadline) {
                throw new AssertionError();
            }
            node.timeoutAt = node.deadlineNanoTime();
        }
        // Nodes are compared by nanos remaining from the same now rather than by raw timeoutAt,
        // because System.nanoTime values only mean something as differences and may wrap.
        final long remaining = node.timeoutAt - nanoTime;
        TimeoutNode previous = TimeoutNode.head;
        TimeoutNode next;
        // Keep the queue sorted by remaining time
        while (true) {
            next = previous.next;
            // Stops before the first node due strictly later, so ties go after existing nodes:
            // remaining 10, 20, 20 plus a new 20 gives 10, 20, 20, 20 with the new one last, while
            // a new 5 goes straight after head.
            if (next == null || remaining < next.timeoutAt - nanoTime) {
                break;
            }
            previous = next;
        }
        node.next = next;
        previous.next = node;
        // Only an insert at the front can shorten the wait awaitTimeout is sleeping on, so only
        // then is the condition signalled.
        if (previous == TimeoutNode.head) {
            TimeoutNode.condition.signal();
        }
    }

    /**
     * Returns the expired front node, unlinked and with state 2; null when it woke early or the
     * front is not yet due, so callers must loop; or head itself when the list stayed empty for
     * the whole idle period.
     */
    public static TimeoutNode awaitTimeout() throws InterruptedException {
        final TimeoutNode head = TimeoutNode.head;
        final TimeoutNode first = head.next;
        if (first == null) {
            final long nanoTime = System.nanoTime();
            TimeoutNode.condition.await(TimeoutNode.idleTimeoutMillis, TimeUnit.MILLISECONDS);
            final TimeoutNode currentHead = TimeoutNode.head;
            // Head is returned only if the list is still empty and at least idleTimeoutNanos
            // really passed; a wake-up by signal returns null instead.
            if (currentHead.next == null && System.nanoTime() - nanoTime >= TimeoutNode.idleTimeoutNanos) {
                return TimeoutNode.head;
            }
            return null;
        }
        final long nanoTime2 = System.nanoTime();
        final long waitNanos = first.timeoutAt - nanoTime2;
        // Sleeps only until the front node is due and then returns null, since the list may change
        // meanwhile: timeoutAt 5000 at now 3000 waits 2000 ns.
        if (waitNanos > 0L) {
            TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        final TimeoutNode currentHead2 = TimeoutNode.head;
        // Unlinks the front node and clears its next link so it no longer points into the list.
        currentHead2.next = first.next;
        first.next = null;
        first.state = 2;
        return first;
    }

    /**
     * Scans ExportQuality.entries in order and returns the first whose key equals s; with no
     * match, including a null s, it falls back to BALANCED.
     */
    public static ExportQuality exportQualityOf(final String s) {
        final EntryList entries = ExportQuality.entries;
        final EntryIterator iterator = CommonHelpers.createPair(entries, entries);
        Object match;
        do {
            // Running out of entries sets match to null, which the check after the loop turns into
            // the default.
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
        } while (!((ExportQuality) match).key.equals(s));
        final ExportQuality quality = (ExportQuality) match;
        if (quality == null) {
            return ExportQuality.BALANCED;
        }
        return quality;
    }

    /**
     * Same lookup over SettingsPadding.entries, falling back to SOFT_SURFACE when no key equals s.
     */
    public static SettingsPadding settingsPaddingOf(final String s) {
        final EntryList entries = SettingsPadding.entries;
        final EntryIterator iterator = CommonHelpers.createPair(entries, entries);
        Object match;
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
        } while (!((SettingsPadding) match).key.equals(s));
        final SettingsPadding padding = (SettingsPadding) match;
        if (padding == null) {
            return SettingsPadding.SOFT_SURFACE;
        }
        return padding;
    }

    /**
     * Same lookup over HeaderPlacement.entries, falling back to TOP when no key equals s.
     */
    public static HeaderPlacement headerPlacementOf(final String s) {
        final EntryList entries = HeaderPlacement.entries;
        final EntryIterator iterator = CommonHelpers.createPair(entries, entries);
        Object match;
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
        } while (!((HeaderPlacement) match).key.equals(s));
        final HeaderPlacement placement = (HeaderPlacement) match;
        if (placement == null) {
            return HeaderPlacement.TOP;
        }
        return placement;
    }

    /**
     * Copies the registrar's components into a new list in the same order. A component whose a
     * value is non-null is replaced by a new b_2 with the same fields except the sixth, which
     * becomes an h_2 built from that value and the original component; the others are added
     * unchanged.
     */
    @Override // com.google.firebase.components.g_2
    public List a(final ComponentRegistrar registrar) {
        final ArrayList list = new ArrayList<>();
        for (com.google.firebase.components.b_2 component : (List<com.google.firebase.components.b_2>) registrar.getComponents()) {
            final String name = component.a;
            if (name != null) {
                final androidx.camera.core.imagecapture.h_2 factory = new androidx.camera.core.imagecapture.h_2(12, name, component);
                component = new com.google.firebase.components.b_2(name, component.b, component.c, component.d, component.e, factory, component.g);
            }
            list.add(component);
        }
        return list;
    }

    @Override
    public Object apply(final Object o) {
        return ((zzji)o).zzM();
    }

    @Override
    public long b() {
        return System.currentTimeMillis();
    }

    @Override
    public void c() {
    }

    @Override
    public void d(final int n, final Object o) {
    }

    /**
     * Clamps the requested size into the range 4096 to 1048576: 100 becomes 4096, 65536 stays,
     * 2000000 becomes 1048576.
     */
    public z_2 createBuffer(final int n) {
        final int min = Math.min(1048576, Math.max(4096, n));
        return new z_2(new ByteStore(), min);
    }

    /**
     * Builds SchedulerSettings from one PriorityDelay per priority: DEFAULT takes 30000L and
     * HIGHEST 1000L with an empty flag set, VERY_LOW takes 86400000L with the DEVICE_IDLE flag,
     * and all three share 86400000L as the second value.
     */
    @Override
    public Object get() {
        final ComponentProvider clock = new ComponentProvider(24);
        final HashMap map = new HashMap<>();
        final Set set = Collections.EMPTY_SET;
        if (set != null) {
            final PriorityDelay defaultDelay = new PriorityDelay(30000L, 86400000L, set);
            map.put(PriorityLevel.DEFAULT, defaultDelay);
            if (set != null) {
                final PriorityDelay highestDelay = new PriorityDelay(1000L, 86400000L, set);
                map.put(PriorityLevel.HIGHEST, highestDelay);
                if (set != null) {
                    final ScheduleFlag[] flags = { ScheduleFlag.DEVICE_IDLE };
                    // The flags are copied into an unmodifiable set, so later changes to the array
                    // do not reach the delay.
                    final Set idleFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags)));
                    if (idleFlags != null) {
                        final PriorityDelay veryLowDelay = new PriorityDelay(86400000L, 86400000L, idleFlags);
                        map.put(PriorityLevel.VERY_LOW, veryLowDelay);
                        // Every PriorityLevel needs an entry in the map; adding a level without
                        // adding a delay here sends construction to StateErrors.fail.
                        if (map.keySet().size() >= PriorityLevel.values().length) {
                            new HashMap<>();
                            return new SchedulerSettings(clock, map);
                        }
                        StateErrors.fail("Not all priorities have been configured");
                    }
                    else {
                        com.google.gson.a_2.t("Null flags");
                    }
                }
                else {
                    com.google.gson.a_2.t("Null flags");
                }
            }
            else {
                com.google.gson.a_2.t("Null flags");
            }
        }
        else {
            com.google.gson.a_2.t("Null flags");
        }
        return null;
    }

    @Override
    public Object h(final Failure failure) {
        // Never returns normally: the failure is rethrown unchanged through sneakyThrow, whether
        // checked or not.
        throw sneakyThrow(failure);
    }

    @Override // com.google.firebase.components.h_2
    public Object i(final x_2 container) {
        switch (kind) {
            case 16: {
                final MlKitContext mlKitContext = (MlKitContext) container.a(MlKitContext.class);
                return new ComponentFactory(0);
            }
            case 17: {
                final ReferenceCleaner cleaner = new ReferenceCleaner();
                final androidx.core.provider.a_2 cleanupAction = new androidx.core.provider.a_2(2);
                final ReferenceQueue queue = cleaner.queue;
                final Set references = cleaner.references;
                // Registers a CleanableReference to the cleaner itself, built with the cleaner's
                // queue, its set and the cleanup action, inside that same set.
                references.add(new CleanableReference(cleaner, queue, references, cleanupAction));
                final androidx.camera.core.impl.utils.futures.h_2 cleanupTask = new androidx.camera.core.impl.utils.futures.h_2(22, queue, references);
                // The thread's task receives the same queue and set; as a daemon it does not keep
                // the process alive.
                final Thread thread = new Thread(cleanupTask, "MlKitCleaner");
                thread.setDaemon(true);
                thread.start();
                return cleaner;
            }
            default:
                return new TextSelectionNode((Context)container.a(Context.class));
        }
    }

    @Override
    public void initialize(final HttpRequest httpRequest) {
        // Makes this object the request's interceptor, so intercept runs on the request when it is
        // executed.
        httpRequest.setInterceptor(this);
    }

    @Override
    public void intercept(final HttpRequest httpRequest) throws IOException {
        final String requestMethod = httpRequest.getRequestMethod();
        if (requestMethod.equals("POST")) {
            return;
        }
        if (!(requestMethod.equals("GET") && httpRequest.getUrl().build().length() > 2048) && httpRequest.getTransport().supportsMethod(requestMethod)) {
            return;
        }
        final String requestMethod2 = httpRequest.getRequestMethod();
        httpRequest.setRequestMethod("POST");
        httpRequest.getHeaders().set("X-HTTP-Method-Override", requestMethod2);
        if ("GET".equals(requestMethod2)) {
            // For GET the URL parameters move into a form-encoded body; the URL is cloned before
            // clear() so the body keeps them while the URL drops them.
            httpRequest.setContent(new UrlEncodedContent(httpRequest.getUrl().clone()));
            httpRequest.getUrl().clear();
        }
        else if (httpRequest.getContent() == null) {
            // Other overridden methods get an EmptyContent when they had no body, so the rewritten
            // POST always carries a content object.
            httpRequest.setContent(new EmptyContent());
        }
    }

    public boolean isSpanned(final CharSequence charSequence) {
        return charSequence instanceof androidx.core.text.c_2;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(final Object o) {
        // Wraps the incoming List in an already completed Task.
        return Tasks.forResult((List)o);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked ones included, is thrown
        // as is; the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
