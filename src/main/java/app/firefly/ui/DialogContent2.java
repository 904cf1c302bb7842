/*
 * Holds up to eight captured values and, depending on mode, emits one of three contents when
 * invoked with a composer and an int of flags. Mode 0 builds a cover-fetch button whose click
 * action is rebuilt only when one of its inputs changes. Mode 1 forwards its values to
 * CalendarGrid.MonthGrid, and any other mode forwards them to u1.l2_2.a. The typed constructor
 * fixes mode 0, while the generic constructor lets the caller choose the mode. In both cases the
 * slot layout must match the casts in the chosen branch.
 */
package app.firefly.ui;

import android.content.Context;

import calendargrid.CalendarGrid;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.catalog.CatalogCoverRepository;

import java.util.Calendar;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContent2 implements Function2 {
    /**
     * mode picks the branch in invoke. The Object slots are reinterpreted per mode, so what type a
     * slot holds depends on the constructor and the mode that filled it.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object fifth;
    public final Object third;
    public final Object sixth;
    public final Object seventh;
    public final Object fourth;
    public final Object eighth;

    /**
     * The caller places each value in the slot that the chosen branch casts; for mode 1, for
     * example, first must be a Set and fifth a Calendar. The changed argument is not kept.
     */
    public DialogContent2(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
            Object seventh, Object eighth, int changed, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    /**
     * Fixes mode 0 and places each argument where case 0 reads it back: coverState in first,
     * loadingState in second, errorState in third, resultState in fourth, book in fifth, scope in
     * sixth, repository in seventh and context in eighth.
     */
    public DialogContent2(Context context, Book book, CatalogCoverRepository repository, n2.g2_2 coverState,
            n2.g2_2 loadingState, n2.g2_2 errorState, n2.g2_2 resultState, vh.g0_2 scope) {
        mode = 0;
        this.first = coverState;
        second = loadingState;
        this.fifth = book;
        this.third = errorState;
        this.sixth = scope;
        seventh = repository;
        this.fourth = resultState;
        eighth = context;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (mode) {
            case 0:
                {
                    n2.g2_2 coverState = (n2.g2_2) this.first;
                    n2.g2_2 loadingState = (n2.g2_2) second;
                    Book book = (Book) this.fifth;
                    n2.g2_2 errorState = (n2.g2_2) this.third;
                    vh.g0_2 scope = (vh.g0_2) this.sixth;
                    CatalogCoverRepository repository = (CatalogCoverRepository) seventh;
                    n2.g2_2 resultState = (n2.g2_2) this.fourth;
                    Context context = (Context) eighth;
                    n2.v_2 composer = (n2.v_2) o;
                    int intValue = (Integer) o1;
                    // composer.E receives bit 0 of the flags and whether the low two bits differ
                    // from 2. When it returns false, only composer.y runs. For example, flags 2
                    // gives (2 & 3) == 2, so the second argument is false.
                    if (composer.E(intValue & 1, (intValue & 3) != 2)) {
                        // The button is disabled while loadingState holds true.
                        boolean enabled = !(Boolean) loadingState.getValue();
                        // The non-short-circuit | runs every check on each pass, so every input is
                        // compared even after one has already been found changed. The result is
                        // true if any input differs.
                        boolean changed = composer.M(coverState) | composer.M(loadingState) | composer.m(book)
                                | composer.M(errorState) | composer.m(scope) | composer.m(repository)
                                | composer.M(resultState) | composer.m(context);
                        Object remembered = composer.h();
                        // A new CoverFetchAction is built and handed to composer.G when any input
                        // changed or when composer.h returned the n2.u_2.a marker. Otherwise, the
                        // object from composer.h is reused as the click handler. Every value the
                        // action captures is part of the check.
                        if (changed || remembered == n2.u_2.a) {
                            CoverFetchAction action = new CoverFetchAction(context, book, repository, coverState,
                                    loadingState, errorState, resultState, scope);
                            composer.G(action);
                            remembered = action;
                        }
                        // The cached object is cast to Function0 and passed along with the enabled
                        // flag and a shared label from ComposableSingletons; the trailing ints are
                        // fixed.
                        u1.h8_2.x((Function0) remembered, null, enabled, null, null, null,
                                ComposableSingletons.fetchCoverButtonLabel, composer, 805306368, 506);
                    } else {
                        composer.y();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Set markedDays = (Set) this.first;
                    b3.s_2 modifier = (b3.s_2) second;
                    Function1 onDaySelected = (Function1) this.third;
                    Function1 onMonthChanged = (Function1) this.fourth;
                    Calendar month = (Calendar) this.fifth;
                    Function1 onDayLongPress = (Function1) this.sixth;
                    n2.v_2 composer = (n2.v_2) o;
                    // The incoming flags are not used here; a constant passed through n2.b_2.t
                    // goes to MonthGrid, and the seventh and eighth slots are cast to Map.
                    int flags = n2.b_2.t(196993);
                    CalendarGrid.MonthGrid(markedDays, modifier, onDaySelected, onMonthChanged, month, onDayLongPress,
                            (Map) seventh, (Map) eighth, composer, flags);
                    break;
                }
            default:
                {
                    // Any mode other than 0 and 1 runs this branch, so all eight slots must hold
                    // the types cast here before they are forwarded to u1.l2_2.a.
                    Long selectedMillis = (Long) this.first;
                    Function1 onSelected = (Function1) second;
                    w1.x_2 formatter = (w1.x_2) this.third;
                    qh.h_2 yearRange = (qh.h_2) this.fourth;
                    u1.v2_2 displayMode = (u1.v2_2) this.fifth;
                    u1.a9_2 selectableDates = (u1.a9_2) this.sixth;
                    u1.n2_2 colors = (u1.n2_2) seventh;
                    g3.x_2 style = (g3.x_2) eighth;
                    n2.v_2 composer = (n2.v_2) o;
                    u1.l2_2.a(selectedMillis, onSelected, formatter, yearRange, displayMode, selectableDates, colors,
                            style, composer, n2.b_2.t(1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
