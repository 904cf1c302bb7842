/*
 * Supplies the composable text for the shelf dialog. The mode chosen at construction picks between
 * a delete-confirmation message that names the shelf and a title that depends on whether a shelf
 * is present. Both branches let the composer skip the body, ending the group instead of emitting
 * text.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.core.Unit;
import app.functions.Function2;
import app.material.TextComposables;
import app.resources.AppHelpers;
import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.ManualShelf;

public final class ManualShelfDialogContent implements Function2 {
    public final int mode;
    public final ManualShelf shelf;

    public ManualShelfDialogContent(ManualShelf manualShelf, int i) {
        this.mode = i;
        this.shelf = manualShelf;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        ManualShelf manualShelf = this.shelf;
        switch (i) {
            case 0:
                int iIntValue = ((Integer) obj2).intValue();
                // The second argument is false only when the low two bits of the flags equal 2.
                // For example, flags 2 give false and flags 3 give true.
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // This branch calls getName on the shelf directly, so mode 0 needs a non-null
                    // shelf.
                    TextComposables.text(AppHelpers.stringResourceWithArgs(R.string.smart_library_shelf_delete_message, new Object[]{manualShelf.getName()}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            // Any mode other than 0 lands here, and a null shelf is allowed.
            default:
                int iIntValue2 = ((Integer) obj2).intValue();
                if (composer.shouldExecute(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    // A null shelf selects the create title and any shelf selects the edit title.
                    TextComposables.text(AppHelpers.stringResource(manualShelf == null ? R.string.smart_library_shelf_create_title : R.string.smart_library_shelf_edit_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        return unit;
    }
}
