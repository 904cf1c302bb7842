/*
 * A composer callback that builds a BookshelfActions for the captured view model and state holder
 * and passes it to h8_2.x with a button content. Kind 0 uses BookshelfActions variant 6 with
 * ComposeLambdas.primaryButtonContent. Any other kind uses variant 5 with secondaryButtonContent.
 */
package app.firefly.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.compose.g2_2;
import app.compose.u_2;
import app.compose.v_2;
import app.material.h8_2;

public final class ToggleContentLambda implements Function2 {
    public final BookViewModel viewModel;
    public final g2_2 stateHolder;

    public ToggleContentLambda(BookViewModel bookViewModel, int i, g2_2 mutableStateValue) {
        this.kind = i;
        this.viewModel = bookViewModel;
        this.stateHolder = mutableStateValue;
    }

    public final int kind;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // These locals are declared once and shared by both branches. objD holds either the value
        // from h() or a newly built action.
        Object objD;
        int iIntValue;
        boolean z;
        int iIntValue2;
        boolean z2;
        switch (this.kind) {
            case 0:
                v_2 composer = (v_2) obj;
                iIntValue = ((Integer) obj2).intValue();
                // When E returns false the body is skipped and y() is called, so no action is
                // built or passed on.
                if (composer.E(iIntValue & 1, (iIntValue & 3) != 2)) {
                    BookViewModel bookViewModel = this.viewModel;
                    // The cached action is rebuilt only when m reports the view model, or h()
                    // returned u_2.a. The state holder is not part of that check.
                    z = composer.m(bookViewModel);
                    objD = composer.h();
                    if (z || objD == u_2.a) {
                        objD = new BookshelfActions(bookViewModel, 6, this.stateHolder);
                        composer.G(objD);
                    }
                    h8_2.x((Function0) objD, null, false, null, null, null, ComposeLambdas.primaryButtonContent, composer, 805306368, 510);
                } else {
                    composer.y();
                }
                return Unit.INSTANCE;
            // Any kind other than 0 lands here. It mirrors case 0 but uses variant 5 and the
            // secondary content.
            default:
                v_2 composer2 = (v_2) obj;
                iIntValue2 = ((Integer) obj2).intValue();
                if (composer2.E(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    BookViewModel bookViewModel2 = this.viewModel;
                    z2 = composer2.m(bookViewModel2);
                    objD = composer2.h();
                    if (z2 || objD == u_2.a) {
                        objD = new BookshelfActions(bookViewModel2, 5, this.stateHolder);
                        composer2.G(objD);
                    }
                    h8_2.x((Function0) objD, null, false, null, null, null, ComposeLambdas.secondaryButtonContent, composer2, 805306368, 510);
                } else {
                    composer2.y();
                }
                return Unit.INSTANCE;
        }
    }
}
