/*
 * Binds a target and an argument into a no-argument action whose behaviour $r8$classId selects.
 * Most cases pass an id or object taken from the argument to a Function1 or Function2 target,
 * while the rest write a value into a state holder, call formatFlow.i on a view model, or call
 * closeForReuseInternal. Both fields are untyped, so the casts in each case fix which types a
 * given id requires, and a mismatch throws ClassCastException only when the action runs.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.BookNote;
import com.zalnelor.fireflybookdiary.data.ManualShelf;
import com.zalnelor.fireflybookdiary.data.Quote;
import com.zalnelor.fireflybookdiary.data.UnlockedCard;
import com.zalnelor.fireflybookdiary.data.VoiceNote;
import com.zalnelor.fireflybookdiary.network.AwardsArchiveSeasonDto;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.firefly.ui.BookFormat2;
import screens.BookListKt;
import screens.BookViewModel;

public final class CallbackAction implements Function0 {
    public final int $r8$classId;
    public final Object $target;
    public final Object $argument;

    public CallbackAction(int i, Object target, Object argument) {
        this.$r8$classId = i;
        this.$target = target;
        this.$argument = argument;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        Object target = this.$target;
        Object argument = this.$argument;
        switch (i) {
            case 0:
                ((Function1) target).invoke(((CalendarDayBookUi) argument).bookId);
                return unit;
            case 1:
                ((Function1) target).invoke((CalendarItem) argument);
                return unit;
            case 2:
                ((Function1) target).invoke(((BookNote) argument).getBookId());
                return unit;
            case 3: {
                // Case 3 is the only one that passes two values: the quote's book id first, then
                // the quote's own id.
                Function2 function2 = (Function2) target;
                Quote quote = (Quote) argument;
                function2.invoke(quote.getBookId(), quote.getId());
                return unit;
            }
            case 4:
                ((Function1) target).invoke(((Quote) argument).getBookId());
                return unit;
            case 5:
                ((Function1) target).invoke(((VoiceNote) argument).getBookId());
                return unit;
            case 6: {
                // In this case and the default one, target is the value and argument is the state
                // it is written into, the reverse of the roles in the callback cases.
                n2.g2_2 mutableStateValue = (n2.g2_2) argument;
                ManualShelf manualShelf = (ManualShelf) target;
                List list = BookListKt.shelfSpecs;
                mutableStateValue.setValue(manualShelf);
                return unit;
            }
            case 7: {
                BookViewModel bookViewModel = (BookViewModel) target;
                // Here target must be a BookViewModel and argument a BookFormat2; formatFlow.i
                // receives null and that format.
                BookFormat2 bookFormat2 = (BookFormat2) argument;
                yh.u0_2 formatFlow = bookViewModel.formatFlow;
                formatFlow.i(null, bookFormat2);
                return unit;
            }
            case 8:
                ((BookViewModel) target).closeForReuseInternal((String) argument);
                return unit;
            case 9:
                ((Function1) target).invoke(((AwardsArchiveSeasonDto) argument).getId());
                return unit;
            default:
                ((n2.g2_2) argument).setValue((UnlockedCard) target);
                return unit;
        }
    }
}
