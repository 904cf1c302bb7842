/*
 * Restarts one of five composables from one class by reusing six untyped slots whose meaning
 * depends on kind. For example, text holds a String for kind 2, a Function0 for kinds 0, 1 and 4,
 * and a Function2 for kind 3. A slot is therefore only meaningful together with kind. Kinds 0, 1
 * and 4 send flags | 1 through ChangedFlags.updateChangedFlags. Kinds 2 and 3 pass flags as the
 * composable's first argument and a constant through updateChangedFlags as the changed value.
 */
package app.firefly.ui;

import base.AnyFunction;
import base.Unit;
import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.ServerBookRecommendation;
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod;
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummarySnapshot;
import compose.ChangedFlags;
import app.compose.Composer;
import app.functions.Function0;
import app.functions.Function1;
import functions.Function2;
import graphics.IconResource;
import lambdas.ComposableLambda;
import material.SlotComposables;
import modifier.Modifier;
import app.summary.SummaryComposablesKt;

/**
 * Restart lambda shared by several composables; each constructor captures the
 * arguments of one of them and {@link #kind} selects which one is called again.
 */
public final class DeferredComposable implements Function2 {
    /** Selects the composable to call. */
    public final int kind;

    /** Changed flags passed on to the composable. */
    public final int flags;

    /**
     * Holds an IconResource for kind 2, a Book for kind 0, a ServerBookRecommendation for kind 1,
     * a Function2 for kind 3, or a ReadingSummaryPeriod.Year for kind 4.
     */
    public final Object subject;

    /**
     * Holds a Function0 for kinds 0, 1, 2 and 4, and a ComposableLambda for kind 3.
     */
    public final AnyFunction onAction;

    public final Object text;

    /**
     * Holds a String for kind 2, a Function0 for kinds 0 and 1, a Function2 for kind 3, and a
     * ReadingSummarySnapshot for kind 4.
     */
    public final Object extra;

    /**
     * Holds a Modifier for kind 2, a Function0 for kind 0, a ReadingStatus2 for kind 1, a y2_2 for
     * kind 3, and a Function1 for kind 4.
     */
    public final Object callback;

    /**
     * Holds a ComposableLambda for kind 2, a Function0 for kind 0, a Function2 for kinds 1 and 3,
     * and a Function1 for kind 4.
     */
    public final AnyFunction onChange;

    /**
     * Kind 2 constructor. The trailing int is not stored.
     */
    public DeferredComposable(int flags, IconResource subject, String text, String extra, Function0 onAction, Modifier callback, ComposableLambda onChange, int unused) {
        this.kind = 2;
        this.flags = flags;
        this.subject = subject;
        this.text = text;
        this.extra = extra;
        this.onAction = onAction;
        this.callback = callback;
        this.onChange = onChange;
    }

    /**
     * Kind 0 takes a Book and five Function0 callbacks, in the order BookActionsSheet receives
     * them.
     */
    public DeferredComposable(Book subject, Function0 onAction, Function0 text, Function0 extra, Function0 callback, Function0 onChange, int flags) {
        this.kind = 0;
        this.subject = subject;
        this.onAction = onAction;
        this.text = text;
        this.extra = extra;
        this.callback = callback;
        this.onChange = onChange;
        this.flags = flags;
    }

    /**
     * Kind 1 does not store its arguments in parameter order: progressTotalChars goes to callback
     * and setSelectedStatus goes to onChange. invoke reads them back from those slots.
     */
    public DeferredComposable(ServerBookRecommendation summary, ReadingStatus2 progressTotalChars, Function0 onAntiSpoilerToggled, Function0 onChatToggled, Function0 onRedactBook, Function2 setSelectedStatus, int flags) {
        this.kind = 1;
        this.subject = summary;
        this.callback = progressTotalChars;
        this.onAction = onAntiSpoilerToggled;
        this.text = onChatToggled;
        this.extra = onRedactBook;
        this.onChange = setSelectedStatus;
        this.flags = flags;
    }

    /**
     * Kind 4 also scatters its arguments across the slots; invoke reassembles them in the order
     * YearSummaryContent takes.
     */
    public DeferredComposable(ReadingSummaryPeriod.Year year, ReadingSummarySnapshot snapshot, Function1 periodId, Function0 onBack, Function1 onExport, Function0 onShare, int flags) {
        this.kind = 4;
        this.subject = year;
        this.extra = snapshot;
        this.callback = periodId;
        this.onAction = onBack;
        this.onChange = onExport;
        this.text = onShare;
        this.flags = flags;
    }

    /**
     * Kind 3 constructor. The trailing int is not stored.
     */
    public DeferredComposable(int flags, Function2 subject, ComposableLambda onAction, Function2 text, Function2 extra, androidx.compose.foundation.layout.y2_2 callback, Function2 onChange, int unused) {
        this.kind = 3;
        this.flags = flags;
        this.subject = subject;
        this.onAction = onAction;
        this.text = text;
        this.extra = extra;
        this.callback = callback;
        this.onChange = onChange;
    }

    @Override
    public Object invoke(Object subject, Object modifier) {
        switch (this.kind) {

            case 0: {
                Book book = (Book) this.subject;
                Function0 currentCallback = (Function0) this.onAction;
                Function0 onRestartReading = (Function0) this.text;
                Function0 onDelete = (Function0) this.extra;
                Function0 onShare = (Function0) this.callback;
                Function0 onDismissRequest = (Function0) this.onChange;
                Composer composer = (Composer) subject;
                // Bit 0 of the stored flags is set before they pass through
                // ChangedFlags.updateChangedFlags.
                BookDetailComposables.BookActionsSheet(
                        book,
                        currentCallback,
                        onRestartReading,
                        onDelete,
                        onShare,
                        onDismissRequest,
                        composer,
                        ChangedFlags.updateChangedFlags(this.flags | 1)
                );
                break;
            }

            case 1: {
                ServerBookRecommendation summary = (ServerBookRecommendation) this.subject;
                ReadingStatus2 progressTotalChars = (ReadingStatus2) this.callback;
                Function0 onAntiSpoilerToggled = (Function0) this.onAction;
                Function0 onChatToggled = (Function0) this.text;
                Function0 onRedactBook = (Function0) this.extra;
                Function2 setSelectedStatus = (Function2) this.onChange;
                Composer composer = (Composer) subject;
                DashboardComposables.bookRecommendationDialog(
                        summary,
                        progressTotalChars,
                        onAntiSpoilerToggled,
                        onChatToggled,
                        onRedactBook,
                        setSelectedStatus,
                        composer,
                        ChangedFlags.updateChangedFlags(this.flags | 1)
                );
                break;
            }

            case 2: {
                IconResource albumArt = (IconResource) this.subject;
                String trackTitle = (String) this.text;
                String trackInfo = (String) this.extra;
                Function0 color = (Function0) this.onAction;
                Modifier errorContainerColor = (Modifier) this.callback;
                ComposableLambda onClick = (ComposableLambda) this.onChange;
                Composer composer = (Composer) subject;
                // The constant here does not depend on the stored flags, so every restart of this
                // kind passes the same changed value.
                int q = ChangedFlags.updateChangedFlags(14180353);
                ProfileUi.showActionButton(
                        this.flags,
                        albumArt,
                        trackTitle,
                        trackInfo,
                        color,
                        errorContainerColor,
                        onClick,
                        composer,
                        q
                );
                break;
            }

            case 3: {
                Function2 saved = (Function2) this.subject;
                ComposableLambda popover = (ComposableLambda) this.onAction;
                Function2 column = (Function2) this.text;
                Function2 headerText = (Function2) this.extra;
                androidx.compose.foundation.layout.y2_2 columnBottom = (androidx.compose.foundation.layout.y2_2) this.callback;
                Function2 row = (Function2) this.onChange;
                Composer composer = (Composer) subject;
                // Kind 3 likewise sends a fixed 1 through updateChangedFlags instead of using the
                // stored flags.
                int q = ChangedFlags.updateChangedFlags(1);
                SlotComposables.slotLayout(
                        this.flags,
                        saved,
                        popover,
                        column,
                        headerText,
                        columnBottom,
                        row,
                        composer,
                        q
                );
                break;
            }

            default: {
                ReadingSummaryPeriod.Year year = (ReadingSummaryPeriod.Year) this.subject;
                ReadingSummarySnapshot snapshot = (ReadingSummarySnapshot) this.extra;
                Function1 periodId = (Function1) this.callback;
                Function0 onBack = (Function0) this.onAction;
                Function1 onExport = (Function1) this.onChange;
                Function0 onShare = (Function0) this.text;
                Composer composer = (Composer) subject;
                SummaryComposablesKt.YearSummaryContent(
                        year,
                        snapshot,
                        periodId,
                        onBack,
                        onExport,
                        onShare,
                        composer,
                        ChangedFlags.updateChangedFlags(this.flags | 1)
                );
                break;
            }
        }
        // Every branch ends here with Unit. A kind other than 0 to 3 falls into the year summary
        // branch and its casts.
        return Unit.INSTANCE;
    }
}
