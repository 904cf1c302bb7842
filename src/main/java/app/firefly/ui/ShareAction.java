/*
 * Share click handler that forwards all of its captured export and UI state to
 * QuoteComposables.runShareIfAllowed. The calls differ by $target only in the package name passed
 * last: cases 0 and 1 name a specific app package and the default passes null. The scope, state
 * holders, export use case, writer, storage, strings, quote data and bitmap source are handed over
 * exactly as captured. Beyond choosing the package, this class holds no logic of its own.
 */
package app.firefly.ui;

import base.Unit;
import bitmaps.BitmapSource;
import app.compose.MutableStateValue;
import coroutines.CoroutineScope;
import export.ExportFileWriter;
import export.FileStorage;
import app.functions.Function0;
import app.material.ExportUseCase;
import quotes.QuoteData;

public final class ShareAction implements Function0 {
    /** Selects the share target: Instagram, Telegram or the system chooser. */
    public final int $target;
    /**
     * The coroutine scope is passed first; this class does not start anything in it itself.
     */
    public final CoroutineScope $scope;
    /**
     * The MutableStateValue fields are references shared with whoever built this action. Any value
     * written to them during runShareIfAllowed is visible to that code as well.
     */
    public final MutableStateValue $proState;
    /**
     * A value fixed at construction. Unlike the holder in $proState, it does not change for the
     * life of this object.
     */
    public final boolean $isPro;
    public final Function0 $onFallback;
    public final MutableStateValue $flagState;
    public final MutableStateValue $shareState;
    public final MutableStateValue $busyState;
    public final MutableStateValue $resultState;
    public final MutableStateValue $dialogState;
    public final ExportUseCase $exportUseCase;
    public final String $title;
    public final int $count;
    /**
     * The writer and storage are passed as a pair right after $count.
     */
    public final ExportFileWriter $writer;
    public final FileStorage $storage;
    public final String $subject;
    public final String $message;
    public final String $extra;
    public final String $caption;
    public final QuoteData $quoteData;
    public final BitmapSource $bitmapSource;
    public final String $tag;
    public final MutableStateValue $lastState;

    /**
     * Apart from target, which comes last here, the parameter order is the order runShareIfAllowed
     * takes, with the package name appended in its place.
     */
    public ShareAction(
            CoroutineScope scope,
            MutableStateValue proState,
            boolean isPro,
            Function0 onFallback,
            MutableStateValue flagState,
            MutableStateValue shareState,
            MutableStateValue busyState,
            MutableStateValue resultState,
            MutableStateValue dialogState,
            ExportUseCase exportUseCase,
            String title,
            int count,
            ExportFileWriter writer,
            FileStorage storage,
            String subject,
            String message,
            String extra,
            String caption,
            QuoteData quoteData,
            BitmapSource bitmapSource,
            String tag,
            MutableStateValue lastState,
            int target) {
        this.$target = target;
        this.$scope = scope;
        this.$proState = proState;
        this.$isPro = isPro;
        this.$onFallback = onFallback;
        this.$flagState = flagState;
        this.$shareState = shareState;
        this.$busyState = busyState;
        this.$resultState = resultState;
        this.$dialogState = dialogState;
        this.$exportUseCase = exportUseCase;
        this.$title = title;
        this.$count = count;
        this.$writer = writer;
        this.$storage = storage;
        this.$subject = subject;
        this.$message = message;
        this.$extra = extra;
        this.$caption = caption;
        this.$quoteData = quoteData;
        this.$bitmapSource = bitmapSource;
        this.$tag = tag;
        this.$lastState = lastState;
    }

    @Override
    public Object invoke() {
        // All three cases pass identical arguments apart from the last, so a new field must be
        // added to each call. Any value other than 0 or 1 takes the default path.
        switch (this.$target) {
            case 0: {
                MutableStateValue lastState = this.$lastState;

                // The last argument is the fixed package name string for this target.
                QuoteComposables.runShareIfAllowed(
                            this.$scope,
                            this.$proState,
                            this.$isPro,
                            this.$onFallback,
                            this.$flagState,
                            this.$shareState,
                            this.$busyState,
                            this.$resultState,
                            this.$dialogState,
                            this.$exportUseCase,
                            this.$title,
                            this.$count,
                            this.$writer,
                            this.$storage,
                            this.$subject,
                            this.$message,
                            this.$extra,
                            this.$caption,
                            this.$quoteData,
                            this.$bitmapSource,
                            this.$tag,
                            lastState,
                            "com.instagram.android"
                    );
                break;
            }

            case 1: {
                MutableStateValue lastState = this.$lastState;

                // Same call as case 0 with a different package name.
                QuoteComposables.runShareIfAllowed(
                            this.$scope,
                            this.$proState,
                            this.$isPro,
                            this.$onFallback,
                            this.$flagState,
                            this.$shareState,
                            this.$busyState,
                            this.$resultState,
                            this.$dialogState,
                            this.$exportUseCase,
                            this.$title,
                            this.$count,
                            this.$writer,
                            this.$storage,
                            this.$subject,
                            this.$message,
                            this.$extra,
                            this.$caption,
                            this.$quoteData,
                            this.$bitmapSource,
                            this.$tag,
                            lastState,
                            "org.telegram.messenger"
                    );
                break;
            }

            default: {
                // null here leaves the choice of app to runShareIfAllowed.
                MutableStateValue lastState = this.$lastState;

                // No target package: share through the system chooser
                QuoteComposables.runShareIfAllowed(
                            this.$scope,
                            this.$proState,
                            this.$isPro,
                            this.$onFallback,
                            this.$flagState,
                            this.$shareState,
                            this.$busyState,
                            this.$resultState,
                            this.$dialogState,
                            this.$exportUseCase,
                            this.$title,
                            this.$count,
                            this.$writer,
                            this.$storage,
                            this.$subject,
                            this.$message,
                            this.$extra,
                            this.$caption,
                            this.$quoteData,
                            this.$bitmapSource,
                            this.$tag,
                            lastState,
                            null
                    );
                break;
            }
        }
        // Returns Unit whatever the target.
        return Unit.INSTANCE;
    }
}
