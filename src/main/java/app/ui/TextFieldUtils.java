/*
 * Gates background text layout on API level, text size and processor count, then remembers a
 * BindingTask in the composer's slot and submits it to the Executor read through executorKey,
 * which is created once at class initialization. When there is no executor or the gate fails, only
 * an empty group under a different key is recorded.
 */
package app.ui;

import android.os.Build;

import androidx.compose.ui.platform.a2_2;

import app.compose.AnimationStateKey;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.layout.CompletionCallback;
import app.layout.LayoutDirection;
import app.scanner.BindingTask;
import app.support.KeyFactory;
import app.text.FontResolver;
import app.ui.premium.ResultHolder;
import app.ui.premium.TextStyle2;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public abstract class TextFieldUtils {
    public static final AnimationStateKey executorKey;
    // Lazily computed: whether the device has enough processors for background layout
    public static Boolean asyncLayoutCache;

    static {
        KeyFactory factory = new KeyFactory(9);
        executorKey = new AnimationStateKey(factory);
    }

    /**
     * True only on API 28 or higher, for sizes 8 to 999, and with at least 4 available processors.
     * The processor count is read once, the first time the size and API checks pass; size 7
     * returns false without touching the cache.
     */
    public static final boolean isAsyncLayoutEnabled(int size) {
        if (Build.VERSION.SDK_INT >= 28
                && size >= 8
                && size < 1000) {
            if (asyncLayoutCache == null) {
                asyncLayoutCache = Runtime.getRuntime().availableProcessors() >= 4;
            }

            Boolean cached = asyncLayoutCache;
            if (cached) {
                return true;
            }
        }

        return false;
    }

    // Prepares the text layout on the provided executor when background layout is enabled
    public static final void layoutOnExecutor(ResultHolder annotatedString, final TextStyle2 textStyle, final FontResolver fontResolver, final List placeholders, Composer context, int key) {
        Executor executor = (Executor) context.consume(executorKey);
        if (executor != null && isAsyncLayoutEnabled(annotatedString.text.length())) {

            context.startReplaceableGroup(-518708178);
            LayoutDirection layoutDirection = (LayoutDirection) context.consume(a2_2.n);
            CompletionCallback density = (CompletionCallback) context.consume(a2_2.h);
            // These bit tests decide whether textStyle is compared at all: with key & 0x70 equal
            // to 0x20 it counts as changed without comparing, with 0x30 it is not compared, and
            // with 0x40 the value is 0x70, above 32, so context.changed runs. The 0xe and 6 tests
            // treat annotatedString the same way.
            int textStyleFlags = key & 0x70 ^ 0x30;
            try {
                boolean needToUpdate = false;
                needToUpdate |= (textStyleFlags > 32 && context.changed(textStyle) || (key & 0x30) == 32);
                needToUpdate |= context.changed(layoutDirection.ordinal());
                needToUpdate |= context.changedInstance(placeholders);
                needToUpdate |= ((key & 0xe ^ 6) > 4 && context.changed(annotatedString) || (key & 6) == 4);
                needToUpdate |= context.changed(density);
                needToUpdate |= context.changedInstance(fontResolver);
                Object object = context.nextSlot();
                // A fresh task is built when any input changed or the slot still holds the
                // ComposerEmpty marker; otherwise the remembered task is submitted again.
                if (needToUpdate || object == ComposerEmpty.INSTANCE) {

                    BindingTask task = new BindingTask(
                            textStyle,
                            layoutDirection,
                            placeholders,
                            annotatedString,
                            density,
                            fontResolver,
                            1
                    );

                    context.updateValue(task);
                    object = task;
                }

                Runnable runnable = (Runnable) object;
                // A rejected submission is dropped silently, and because the catch sits before it,
                // endReplaceableGroup still runs.
                executor.execute(runnable);
            } catch (RejectedExecutionException rejected) {
            }

            context.endReplaceableGroup();
            return;
        }

        context.startReplaceableGroup(-517807721);
        context.endReplaceableGroup();
    }
}
