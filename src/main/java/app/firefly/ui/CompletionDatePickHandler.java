package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision;

import app.compose.MutableStateValue;
import app.functions.Function1;
import app.functions.Function2;
import kotlin.Unit;

/**
 * Confirm handler for the completion date picker. Variants 0 and 2 report MONTH precision; variant
 * 1 and any other value report YEAR.
 */
public final class CompletionDatePickHandler implements Function1 {
    public final int variant;
    public final Function2 onDatePicked;
    public final MutableStateValue pickerVisible;

    public CompletionDatePickHandler(Function2 function2, MutableStateValue mutableStateValue, int i) {
        this.variant = i;
        this.onDatePicked = function2;
        this.pickerVisible = mutableStateValue;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        CompletionDatePrecision completionDatePrecision;
        switch (variant) {
            case 0:
                Long l = (Long) obj;
                // A null date throws here, before the picker is hidden. The picker then stays open
                // and onDatePicked is not called.
                l.getClass();
                Boolean bool = Boolean.FALSE;
                // The picker is hidden before the date is forwarded. If onDatePicked sets the flag
                // to true again, that value stays.
                this.pickerVisible.setValue(bool);
                completionDatePrecision = CompletionDatePrecision.MONTH;
                this.onDatePicked.invoke(l, completionDatePrecision);
                break;
            case 1:
                Long l2 = (Long) obj;
                l2.getClass();
                Boolean bool2 = Boolean.FALSE;
                this.pickerVisible.setValue(bool2);
                completionDatePrecision = CompletionDatePrecision.YEAR;
                this.onDatePicked.invoke(l2, completionDatePrecision);
                break;
            case 2:
                Long l3 = (Long) obj;
                l3.getClass();
                Boolean bool3 = Boolean.FALSE;
                this.pickerVisible.setValue(bool3);
                completionDatePrecision = CompletionDatePrecision.MONTH;
                this.onDatePicked.invoke(l3, completionDatePrecision);
                break;
            default:
                Long l4 = (Long) obj;
                l4.getClass();
                Boolean bool4 = Boolean.FALSE;
                this.pickerVisible.setValue(bool4);
                completionDatePrecision = CompletionDatePrecision.YEAR;
                this.onDatePicked.invoke(l4, completionDatePrecision);
                break;
        }
        return Unit.INSTANCE;
    }
}
