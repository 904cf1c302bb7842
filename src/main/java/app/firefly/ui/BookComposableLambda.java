/*
 * A two-argument callback that takes a composer object and an integer flags value, and hands
 * h8_2.b a SaveBookAction built from the captured book, view model, three g2_2 holders and ratio,
 * together with ComposableSingletons3.saveButtonContent. The action is kept by the composer
 * between calls. It is rebuilt only when one of six change checks reports true or the value from
 * h() equals u_2.a.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.compose.g2_2;
import app.compose.u_2;
import app.compose.v_2;
import app.material.h8_2;

public final class BookComposableLambda implements Function2 {
    public final Book book;
    public final BookViewModel viewModel;
    public final g2_2 titleState;
    public final g2_2 stateD;
    public final g2_2 stateE;
    public final double ratio;

    public BookComposableLambda(double d, Book book, BookViewModel bookViewModel, g2_2 mutableStateValue, g2_2 mutableStateValue2, g2_2 mutableStateValue3) {
        this.book = book;
        this.viewModel = bookViewModel;
        this.titleState = mutableStateValue;
        this.stateD = mutableStateValue2;
        this.stateE = mutableStateValue3;
        this.ratio = d;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        v_2 composer = (v_2) obj;
        int iIntValue = ((Integer) obj2).intValue();
        // The low bit of the flags, and whether the two low bits differ from 2, are passed to E.
        // When E returns false, nothing is built and y() is called instead.
        if (composer.E(iIntValue & 1, (iIntValue & 3) != 2)) {
            // The non-short-circuit | evaluates every one of the six checks on each call, one for
            // each value SaveBookAction captures. With || a true early check would skip the later
            // ones.
            boolean zChanged = composer.m(this.book) | composer.m(this.viewModel) | composer.M(this.titleState) | composer.M(this.stateD) | composer.M(this.stateE) | composer.n(this.ratio);
            Object objRememberedValue = composer.h();
            if (zChanged || objRememberedValue == u_2.a) {
                objRememberedValue = new SaveBookAction(this.ratio, this.book, this.viewModel, this.titleState, this.stateD, this.stateE);
                composer.G(objRememberedValue);
            }
            h8_2.b((Function0) objRememberedValue, null, false, null, null, null, null, null, ComposableSingletons3.saveButtonContent, composer, 805306368, 510);
        } else {
            composer.y();
        }
        return Unit.INSTANCE;
    }
}
