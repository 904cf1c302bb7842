/*
 * Wraps a shelves section composable as a Function2. It passes on the captured items, the enabled
 * flag and the item-click callback. Variant 0 calls ShelvesSection, and any other variant calls
 * shelvesSection. Both get changed flags of updateChangedFlags(1), and the int passed as the
 * second argument is read and then dropped.
 */
package app.firefly.ui;

import java.util.List;

import app.compose.Composer;
import app.compose.ComposerKt;
import app.functions.Function1;
import app.functions.Function2;
import app.lang.Unit;

public final class ListSectionContent2 implements Function2 {
    public final int variant;
    public final List items;
    public final boolean enabled;
    public final Function1 onItemClick;

    public ListSectionContent2(List list, boolean z, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.items = list;
        this.enabled = z;
        this.onItemClick = function1;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                DashboardComposables.ShelvesSection(items, enabled, onItemClick, composer, ComposerKt.updateChangedFlags(1));
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                DashboardComposables.shelvesSection(items, enabled, onItemClick, composer2, ComposerKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
