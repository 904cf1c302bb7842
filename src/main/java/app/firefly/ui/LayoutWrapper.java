/*
 * Re-runs one of two functions with captured arguments. invoke passes on the n2.v_2 from its first
 * argument and ignores the second, calling BookDetailComposables.showActionButtons when classId is
 * 0 and FormComponents.showDatePickerRow for any other id.
 */
package app.firefly.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LayoutWrapper implements Function2 {
    public final int classId;
    public final Function0 action;
    public final Function0 fab;
    public final Function1 label;
    public final Function0 showSnackBar;
    public final Function1 snackBarText;
    public final int updateChanged;

    /**
     * The arguments are stored out of field order: the second Function0 becomes showSnackBar and
     * the third becomes fab. Both calls receive the functions back in constructor order.
     */
    public LayoutWrapper(Function0 function0, Function0 function02, Function1 function1, Function1 function12, Function0 function03, int i, int i2) {
        this.classId = i2;
        this.action = function0;
        this.showSnackBar = function02;
        this.label = function1;
        this.snackBarText = function12;
        this.fab = function03;
        this.updateChanged = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                n2.v_2 composer = (n2.v_2) obj;
                // updateChanged | 1 sets the low bit before n2.b_2.t, so 6 becomes 7 and 7 stays
                // 7.
                BookDetailComposables.showActionButtons(this.action, this.showSnackBar, this.label, this.snackBarText, this.fab, composer, n2.b_2.t(this.updateChanged | 1));
                return Unit.INSTANCE;
            default:
                n2.v_2 composer2 = (n2.v_2) obj;
                FormComponents.showDatePickerRow(this.action, this.showSnackBar, this.label, this.snackBarText, this.fab, composer2, n2.b_2.t(this.updateChanged | 1));
                return Unit.INSTANCE;
        }
    }
}
