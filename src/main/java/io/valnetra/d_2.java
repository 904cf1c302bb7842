/*
 * One class implementing many interfaces, with the int field a choosing what i builds from a
 * component container. The static lookups c, d and e turn stored string values back into enum
 * constants, with fallbacks. The instance methods supply a cached thread pool and its shutdown, a
 * monotonic clock, an identity function and a failure logger.
 */
package io.valnetra;

import android.os.SystemClock;
import android.util.Log;

import androidx.camera.core.processing.h_2;

import com.google.android.gms.common.internal.v_2;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.components.g_2;
import com.google.firebase.components.x_2;

import config.Releasable;
import app.delegate.SourceHolder;
import app.helpers.AppHelpers;

import modes.DensityEvent;
import modes.GridMode;
import modes.HeaderSpacing;

import registrar.ComponentRegistrar;

import containers.Cache;
import containers.Defaults;
import containers.Registry;
import containers.ValueIterator;

import enums.EnumEntries;

import io.grpc.internal.p6_2;
import io.grpc.internal.y1_2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mlkit.ComponentProvider;
import mlkit.common.ConfigHolder;
import mlkit.common.MlKitContext;

import status.StatusListener;
import executor.ExecutorFactory;
import callback.ResultCallback;
import time.Clock;

public final class d_2 implements h_2, ExecutorFactory, Clock, Releasable, v_2, g_2, ComponentRegistrar, p6_2, OnFailureListener, StatusListener, ResultCallback {
    /**
     * Type selector read only by i: 11 and 17 have their own branches, and every other value,
     * including 0 and 22, takes the default branch.
     */
    public final int a;

    public d_2(int type) {
        this.a = type;
    }

    public d_2() {
        // Fixes the type at 22, which i handles through its default SourceHolder branch.
        this.a = 22;
        new Registry(16);
        long[] values = Defaults.longValues;
        new Cache();
    }

    /**
     * Linear scan comparing each DensityEvent's value field with the string; the first match wins,
     * and a string matching no entry gives AUTO.
     */
    public static DensityEvent c(String value) {
        Object obj;
        EnumEntries entries = DensityEvent.entries;
        ValueIterator it = com.zalnelor.fireflybookdiary.data.CommonHelpers.createPair(entries, entries);
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((DensityEvent) obj).value.equals(value)) {
                break;
            }
        }

        DensityEvent localeMode = (DensityEvent) obj;
        return localeMode == null ? DensityEvent.AUTO : localeMode;
    }

    /**
     * Same scan for GridMode, falling back to AUTO when no value matches.
     */
    public static GridMode d(String id) {
        GridMode targetType;
        Object item = null;

        EnumEntries types = GridMode.entries;
        ValueIterator it = com.zalnelor.fireflybookdiary.data.CommonHelpers.createPair(types, types);

        while (it.hasNext()) {
            Object candidate = it.next();
            if (((GridMode) candidate).value.equals(id)) {
                item = candidate;
                break;
            }
        }

        GridMode type = (GridMode) item;

        if (type != null) {
            targetType = type;
        } else targetType = GridMode.AUTO;
        return targetType;
    }

    /**
     * Same scan for HeaderSpacing, but the fallback is BALANCED.
     */
    public static HeaderSpacing e(String id) {
        HeaderSpacing strategy = null;

        EnumEntries strategies = HeaderSpacing.entries;

        ValueIterator it = com.zalnelor.fireflybookdiary.data.CommonHelpers.createPair(strategies, strategies);

        while (it.hasNext()) {
            Object boot = it.next();
            if (((HeaderSpacing) boot).value.equals(id)) {
                strategy = (HeaderSpacing) boot;
                break;
            }
        }

        if (strategy == null) {
            strategy = HeaderSpacing.BALANCED;
        }

        return strategy;
    }

    @Override
    public Object a() {
        // Each call builds a new cached pool whose thread names come from y1_2.e with the format
        // "grpc-okhttp-%d"; g shuts such a pool down.
        return Executors.newCachedThreadPool(y1_2.e("grpc-okhttp-%d"));
    }

    @Override
    public Object apply_2(Object t) {
        return t;
    }

    @Override
    public long b() {
        // Milliseconds since boot, from a clock that keeps counting in deep sleep and is
        // unaffected by wall-clock changes.
        return SystemClock.elapsedRealtime();
    }

    /**
     * Casts the argument to ExecutorService, so any other Executor throws ClassCastException;
     * shutdown lets queued tasks finish but accepts no new ones.
     */
    @Override
    public void g(Object executor) {
        ((ExecutorService) ((Executor) executor)).shutdown();
    }

    @Override
    public Object i(x_2 container) {
        // Type 11 builds c_2 from three container.a lookups, 17 builds a ConfigHolder from
        // container.c(ComponentProvider.class), and any other type builds a SourceHolder from
        // container.c(AppHelpers.class).
        switch (this.a) {
            case 11:
                return new com.google.mlkit.vision.barcode.internal.c_2(
                        (com.google.mlkit.vision.barcode.internal.e_2) container.a(com.google.mlkit.vision.barcode.internal.e_2.class),
                        (ConfigHolder) container.a(ConfigHolder.class),
                        (MlKitContext) container.a(MlKitContext.class)
                );
            case 17:
                return new ConfigHolder(container.c(ComponentProvider.class));
        }
        return new SourceHolder(container.c(AppHelpers.class));
    }

    @Override
    public void onFailure(Exception exc) {
        // Logs the exception at error level and does not rethrow it.
        Log.e("OptionalModuleUtils", "Failed to check feature availability", exc);
    }
}
