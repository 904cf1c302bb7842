/*
 * Handles a date picked in a completion-date picker. It takes the date as a Long, hides the picker
 * by setting pickerVisible to false, and then passes the date with a precision to onDatePicked.
 * The variant decides only the precision: variants 0 and 2 send MONTH, and variant 1 and any other
 * value send YEAR.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision;

import app.compose.MutableStateValue;
import app.functions.Function1;
import app.functions.Function2;
import kotlin.Unit;

public final class CompletionDatePickHandler implements Function1 {
    public final int variant;
    public final Function2 onDatePicked;
    public final MutableStateValue pickerVisible;

    public CompletionDatePickHandler(Function2 onDatePicked, MutableStateValue pickerVisible, int variant) {
        this.variant = variant;
        this.onDatePicked = onDatePicked;
        this.pickerVisible = pickerVisible;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        Long date;
        CompletionDatePrecision completionDatePrecision;
        switch (variant) {
            case 0:
                date = (Long) obj;
                // getClass throws NullPointerException on a null date. That happens before the
                // picker is hidden or the callback runs, so a null input leaves the state as it
                // was.
                date.getClass();
                // The picker is marked hidden before onDatePicked runs, so the callback already
                // sees the picker as closed.
                this.pickerVisible.setValue(Boolean.FALSE);
                completionDatePrecision = CompletionDatePrecision.MONTH;
                this.onDatePicked.invoke(date, completionDatePrecision);
                break;
            case 1:
                date = (Long) obj;
                date.getClass();
                this.pickerVisible.setValue(Boolean.FALSE);
                completionDatePrecision = CompletionDatePrecision.YEAR;
                this.onDatePicked.invoke(date, completionDatePrecision);
                break;
            case 2:
                date = (Long) obj;
                date.getClass();
                this.pickerVisible.setValue(Boolean.FALSE);
                completionDatePrecision = CompletionDatePrecision.MONTH;
                this.onDatePicked.invoke(date, completionDatePrecision);
                break;
            default:
                date = (Long) obj;
                date.getClass();
                this.pickerVisible.setValue(Boolean.FALSE);
                completionDatePrecision = CompletionDatePrecision.YEAR;
                this.onDatePicked.invoke(date, completionDatePrecision);
                break;
        }
        return Unit.INSTANCE;
    }
}
