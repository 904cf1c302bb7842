/*
 * A three-argument composable content lambda with two modes, fixed by which constructor is used.
 * Mode 0 shows an empty-state view with the quotes title and message and an add-quote action; mode
 * 1 shows a SummaryComposables.CountButton for the id. Both modes remember an IndexCallbackAction
 * built from the id and content, rebuild it when either changes, and skip the group when
 * shouldExecute returns false. The first argument is never read.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.R;
import app.calendar.EmptyStateView;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.EqualityPolicy;
import core.Unit;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function3;
import app.resources.AppHelpers;
import app.summary.SummaryComposables;

public final class QuoteSectionContent implements Function3 {
    public final int mode;
    public final int id;
    public final Function1 content;

    /**
     * The two constructors differ only in argument order, and that order picks the mode: function
     * first gives mode 0, int first gives mode 1.
     */
    public QuoteSectionContent(Function1 function1, int i) {
        this.mode = 0;
        this.content = function1;
        this.id = i;
    }

    public QuoteSectionContent(int i, Function1 function1) {
        this.mode = 1;
        this.id = i;
        this.content = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        EqualityPolicy equalityPolicy = ComposerEmpty.empty;
        Function1 content = this.content;
        int i = this.id;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // (changed & 0x11) != 16 is false only when bit 4 is set and bit 0 is clear:
                // changed 16 gives false, while 17 gives 17 and so true.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String title = AppHelpers.stringResource(R.string.book_quotes_empty_title, composer);
                    String message = AppHelpers.stringResource(R.string.book_quotes_empty_message, composer);
                    String actionLabel = AppHelpers.stringResource(R.string.book_detail_add_quote, composer);
                    // The non-short-circuit | runs both composer checks on every pass, even when
                    // the first one already reports a change.
                    boolean invalid = composer.changedInstance(content) | composer.changed(i);
                    Object onAction = composer.rememberedValue();
                    // Re-create the remembered callback when its inputs change
                    if (invalid || onAction == equalityPolicy) {
                        // Also reached on first composition, when the remembered value is the
                        // ComposerEmpty.empty marker; the callback's second argument is 9 here and
                        // 13 in mode 1.
                        onAction = new IndexCallbackAction(i, 9, content);
                        composer.updateRememberedValue(onAction);
                    }
                    EmptyStateView.Content(title, message, null, null, actionLabel, (Function0) onAction, R.drawable.ic_firefly_quotes, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    boolean invalid = composer.changedInstance(content) | composer.changed(i);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == equalityPolicy) {
                        onClick = new IndexCallbackAction(i, 13, content);
                        composer.updateRememberedValue(onClick);
                    }
                    // The id goes to CountButton directly as well as into the remembered callback.
                    SummaryComposables.CountButton(i, (Function0) onClick, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

}
