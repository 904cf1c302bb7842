/*
 * A click handler that starts saving a quote image. invoke first checks loadingState, then asks
 * QuoteShareComposables.guardProAction with the gating state. Only when both allow it does it
 * launch a SaveQuoteImage coroutine on the captured scope. Some fields feed the guard, others are
 * handed to the coroutine, and loadingState and settings are used by both.
 */
package app.firefly.ui;

import android.content.Context;
import app.bitmap.BitmapSource;
import app.compose.MutableStateValue;
import app.coroutine.CoroutineLauncher;
import app.coroutine.CoroutineScope;
import app.functions.Function0;
import app.lang.Unit;
import app.material.ExportUseCase;
import app.quote.QuoteData;

public final class ConditionalLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableStateValue loadingState;
    public final boolean forced;
    public final Function0 callback;
    public final MutableStateValue dataState;
    public final MutableStateValue flagState;
    public final MutableStateValue errorState;
    public final MutableStateValue retryState;
    public final MutableStateValue dialogState;
    public final ExportUseCase settings;
    public final String label;
    public final Context context;
    public final int count;
    public final QuoteData request;
    public final BitmapSource store;
    public final String tag;
    public final MutableStateValue resultState;

    public ConditionalLaunchAction(
        CoroutineScope scope,
        MutableStateValue loadingState,
        boolean forced,
        Function0 callback,
        MutableStateValue dataState,
        MutableStateValue flagState,
        MutableStateValue errorState,
        MutableStateValue retryState,
        MutableStateValue dialogState,
        ExportUseCase settings,
        String label,
        Context context,
        int count,
        QuoteData request,
        BitmapSource store,
        String tag,
        MutableStateValue resultState
    ) {
        this.scope = scope;
        this.loadingState = loadingState;
        this.forced = forced;
        this.callback = callback;
        this.dataState = dataState;
        this.flagState = flagState;
        this.errorState = errorState;
        this.retryState = retryState;
        this.dialogState = dialogState;
        this.settings = settings;
        this.label = label;
        this.context = context;
        this.count = count;
        this.request = request;
        this.store = store;
        this.tag = tag;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        // The && short-circuits, so guardProAction is never called while loadingState holds true.
        // loadingState must hold a Boolean, or the cast fails.
        if (!((Boolean) this.loadingState.getValue()).booleanValue() && QuoteShareComposables.guardProAction(this.forced, this.callback, this.scope, this.dataState, this.flagState, this.errorState, this.retryState, this.dialogState, this.settings, this.label)) {
            // The save runs as a launched coroutine. It receives loadingState and resultState
            // along with the context, settings, request, store and tag, and invoke does not wait
            // for it.
            CoroutineLauncher.launch$default(this.scope, null, new SaveQuoteImage(this.context, this.count, this.settings, this.loadingState, this.request, this.store, this.tag, this.resultState, null), 3);
        }
        // Returns Unit whether or not a save was started.
        return Unit.INSTANCE;
    }
}
