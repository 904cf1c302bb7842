/*
 * Composable body taking a layout scope, a Composer and change flags. It reads a float from the
 * scope and hands four things to Utf8Kt.ModalBottomSheet: a modifier from s2_2.e, the captured
 * sheet state, the value of j_2.g(14) and a remembered BookListItems function. The eight fields
 * are fixed at construction and feed that function. It is rebuilt only when the composer reports
 * one of them, or the float, as changed.
 */
package app.firefly.ui;

import java.util.List;

import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.j_2;
import androidx.compose.foundation.layout.s2_2;
import androidx.compose.foundation.layout.z_2;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.core.Unit;
import app.functions.Function1;
import app.functions.Function3;
import app.lazy.SheetState;
import app.lazy.Utf8Kt;
import app.ui.Modifier;
import app.ui.ModifierCompanion;

public final class BookListContent3 implements Function3 {
    public final SheetState $sheetState;
    public final List $arg0;
    public final boolean $arg1ShowEmpty;
    public final boolean $arg2;
    public final int $arg1Count;
    public final boolean $arg3;
    public final String $arg6;
    public final Function1 $arg5;

    public BookListContent3(SheetState sheetState, List list, boolean z, boolean z2, int i, boolean z3, String str, Function1 function1) {
        this.$sheetState = sheetState;
        this.$arg0 = list;
        this.$arg1ShowEmpty = z;
        this.$arg2 = z2;
        this.$arg1Count = i;
        this.$arg3 = z3;
        this.$arg6 = str;
        this.$arg5 = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        z_2 constraintsScope = (z_2) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // getClass() throws NullPointerException on a null scope before anything is composed.
        constraintsScope.getClass();
        // When neither bit of mask 6 is set, the scope's state is recorded: 4 if composer.changed
        // reports it changed, 2 if not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(constraintsScope) ? 4 : 2;
        }
        // Example: changed = 18 gives 18 & 0x13 = 18, so false goes to shouldExecute. A false
        // result takes the skipToGroupEnd branch.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            float maxWidth = constraintsScope.a();
            Modifier fillMaxWidth = s2_2.e(ModifierCompanion.INSTANCE, 1.0f);
            h_2 spacedBy = j_2.g(14);
            List list = this.$arg0;
            // The non-short-circuit | makes every changed* call run on each pass, even after an
            // earlier input has already reported a change.
            boolean invalid = composer.changedInstance(list) | composer.changedFloat(maxWidth);
            boolean showEmpty = this.$arg1ShowEmpty;
            boolean invalid1 = invalid | composer.changedBoolean(showEmpty);
            boolean arg2 = this.$arg2;
            boolean invalid2 = invalid1 | composer.changedBoolean(arg2);
            int count = this.$arg1Count;
            boolean invalid3 = invalid2 | composer.changedInt(count);
            boolean arg3 = this.$arg3;
            boolean invalid4 = invalid3 | composer.changedBoolean(arg3);
            String arg6 = this.$arg6;
            boolean invalid5 = invalid4 | composer.changed(arg6);
            Function1 arg5 = this.$arg5;
            boolean invalid6 = invalid5 | composer.changed(arg5);
            Object rememberedValue = composer.rememberedValue();
            // ComposerEmpty.INSTANCE marks that nothing is stored yet, so the first pass always
            // builds the function.
            if (invalid6 || rememberedValue == ComposerEmpty.INSTANCE) {
                rememberedValue = new BookListItems(list, maxWidth, showEmpty, arg2, count, arg3, arg6, arg5);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            Utf8Kt.ModalBottomSheet(fillMaxWidth, this.$sheetState, null, spacedBy, null, null, false, null, function1, composer, 24582, 492);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
