/*
 * A single class standing for six content functions, chosen by mode; each receives a composer and
 * a flags int in invoke. Modes 0, 4 and 5 forward their captured values straight to
 * BookDetailSections.BookHeaderSection, FilterPanel.FilterPanel or
 * StatisticsExportContent.StatisticsExportScreen, each with number | 1 passed through n2.b_2.t.
 * Modes 1, 2 and 3 build a button whose click action is cached through composer.G and rebuilt only
 * when a checked input changes. Mode 3 swaps between a start action and a stop action according to
 * a running flag. Each constructor fixes which Object slot holds which value, and the casts in
 * invoke rely on that layout.
 */
package app.firefly.ui;

import android.content.Context;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportPeriod;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportSnapshot;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsSnapshot;
import com.zalnelor.fireflybookdiary.ui.calendar.LaunchAction;
import com.zalnelor.fireflybookdiary.ui.calendar.StateListContent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import statsexport.StatisticsExportContent;

public final class ScreenContent6 implements Function2 {
    /**
     * The typed constructors set modes 0, 3, 4 and 5; modes 1 and 2 can only come from the generic
     * constructor, which takes the mode as an argument.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * number serves two roles. In the forwarding modes, it is the flags value ORed with 1. In
     * modes 1 to 3, it is compared through composer.j and captured by the actions.
     */
    public final int number;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    /**
     * Slots first to eighth follow the argument order, matching the casts in case 0.
     */
    public ScreenContent6(Book book, BookProgressState progress, BookDetailOptions options, Function0 onOpen,
            Function0 onEdit, Function0 onDelete, Function1 onChange, Function1 onSelect, int number) {
        mode = 0;
        first = book;
        second = progress;
        third = options;
        fourth = onOpen;
        fifth = onEdit;
        sixth = onDelete;
        seventh = onChange;
        eighth = onSelect;
        this.number = number;
    }

    /**
     * The slot order differs from the argument order: onPeriodChange goes to seventh, state to
     * sixth, onExport to fourth and onDismiss to fifth, which is where the default branch reads
     * them.
     */
    public ScreenContent6(StatisticsSnapshot snapshot, StatisticsExportSnapshot exportSnapshot,
            StatisticsExportPeriod period, Function1 onPeriodChange, ShareExportEntitlementState state,
            Function0 onExport, Function0 onDismiss, b3.s_2 modifier, int number) {
        mode = 5;
        first = snapshot;
        second = exportSnapshot;
        third = period;
        seventh = onPeriodChange;
        sixth = state;
        fourth = onExport;
        fifth = onDismiss;
        eighth = modifier;
        this.number = number;
    }

    /**
     * The caller must put values in the slots the chosen mode casts. For mode 1, that means a
     * yf.e_2 in first, a BookViewModel in second, a Context in third and a g.j_2 in fourth. For
     * mode 2, it means state holders everywhere except a kh.u_2 in third.
     */
    public ScreenContent6(Object first, Object second, int number, Object third, Object fourth, n2.g2_2 fifth,
            n2.g2_2 sixth, n2.g2_2 seventh, n2.g2_2 eighth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.number = number;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    /**
     * onChange lands in seventh and thirdList in fifth, so case 4 reads them from those slots
     * rather than in argument order.
     */
    public ScreenContent6(String title, List firstList, List secondList, Function0 onDismiss, Function1 onChange,
            List thirdList, String selection, Function1 onSelect, int number) {
        mode = 4;
        first = title;
        second = firstList;
        third = secondList;
        fourth = onDismiss;
        seventh = onChange;
        fifth = thirdList;
        sixth = selection;
        eighth = onSelect;
        this.number = number;
    }

    /**
     * The mode 3 layout puts state holders in fifth to seventh and an n2.e2_2 in eighth, which
     * case 3 reads as firstState, runningState, secondState and counter.
     */
    public ScreenContent6(Context context, yf.e_2 helper, g.j_2 launcher, BookViewModel viewModel, int number,
            n2.g2_2 fifth, n2.g2_2 sixth, n2.g2_2 seventh, n2.e2_2 eighth) {
        mode = 3;
        first = context;
        second = helper;
        third = launcher;
        fourth = viewModel;
        this.number = number;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.mode) {
            case 0:
                {
                    Book book = (Book) first;
                    BookProgressState progress = (BookProgressState) this.second;
                    BookDetailOptions options = (BookDetailOptions) this.third;
                    Function0 onOpen = (Function0) this.fourth;
                    Function0 onEdit = (Function0) this.fifth;
                    Function0 onDelete = (Function0) sixth;
                    Function1 onChange = (Function1) seventh;
                    Function1 onSelect = (Function1) eighth;
                    n2.v_2 composer = (n2.v_2) o;
                    // number | 1 forces bit 0 on; for example, number 4 is passed to n2.b_2.t as
                    // 5.
                    BookDetailSections.BookHeaderSection(book, progress, options, onOpen, onEdit, onDelete, onChange,
                            onSelect, composer, n2.b_2.t(this.number | 1));
                    break;
                }
            case 1:
                {
                    yf.e_2 helper = (yf.e_2) first;
                    BookViewModel viewModel = (BookViewModel) this.second;
                    Context context = (Context) this.third;
                    g.j_2 launcher = (g.j_2) this.fourth;
                    n2.g2_2 firstState = (n2.g2_2) this.fifth;
                    n2.g2_2 secondState = (n2.g2_2) sixth;
                    n2.g2_2 thirdState = (n2.g2_2) seventh;
                    n2.g2_2 fourthState = (n2.g2_2) eighth;
                    n2.v_2 composer = (n2.v_2) o;
                    int intValue = (Integer) o1;
                    // Content is emitted only when composer.E returns true; otherwise only
                    // composer.y runs.
                    if (composer.E(intValue & 1, (intValue & 3) != 2)) {
                        boolean changed = composer.m(helper) | composer.m(viewModel);
                        int number = this.number;
                        // Including composer.j(number) means that a different number also rebuilds
                        // the SaveAction, which captures that number.
                        boolean anyChanged = changed | composer.j(number) | composer.m(context) | composer.m(launcher);
                        Object remembered = composer.h();
                        // The cached action is reused unless a check reports a change or
                        // composer.h returned the n2.u_2.a marker; in either of those cases, a new
                        // action is built and stored with composer.G.
                        if (anyChanged || remembered == n2.u_2.a) {
                            SaveAction action = new SaveAction(firstState, viewModel, number, helper, secondState,
                                    thirdState, fourthState, context, launcher);
                            composer.G(action);
                            remembered = action;
                        }
                        // The label is built inline from firstState through StateListContent(4,
                        // ...) rather than taken from a shared label, and b1.e_2.b(16) fills the
                        // fourth parameter.
                        u1.h8_2.b((Function0) remembered, null, false, b1.e_2.b(16), null, null, null, null,
                                w2.p_2.d(-607202804, new StateListContent(4, firstState), composer), composer,
                                805306368, 502);
                    } else {
                        composer.y();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    n2.g2_2 firstState = (n2.g2_2) first;
                    n2.g2_2 secondState = (n2.g2_2) this.second;
                    kh.u_2 handler = (kh.u_2) this.third;
                    n2.g2_2 thirdState = (n2.g2_2) this.fourth;
                    n2.g2_2 fourthState = (n2.g2_2) this.fifth;
                    n2.g2_2 fifthState = (n2.g2_2) sixth;
                    n2.g2_2 sixthState = (n2.g2_2) seventh;
                    n2.g2_2 seventhState = (n2.g2_2) eighth;
                    n2.v_2 composer = (n2.v_2) o;
                    int intValue = (Integer) o1;
                    if (composer.E(intValue & 1, (intValue & 3) != 2)) {
                        // Every value this SaveAction captures, including the number and the
                        // handler, is part of the change check.
                        boolean changed = composer.M(firstState) | composer.M(secondState);
                        int number = this.number;
                        boolean anyChanged = changed | composer.j(number) | composer.M(handler) | composer.M(thirdState)
                                | composer.M(fourthState) | composer.M(fifthState) | composer.M(sixthState)
                                | composer.M(seventhState);
                        Object remembered = composer.h();
                        if (anyChanged || remembered == n2.u_2.a) {
                            SaveAction action = new SaveAction(number, firstState, secondState, handler, thirdState,
                                    fourthState, fifthState, sixthState, seventhState);
                            composer.G(action);
                            remembered = action;
                        }
                        u1.h8_2.b((Function0) remembered, null, false, null, null, null, null, null,
                                ComposableSingletons.applyButtonLabel, composer, 805306368, 510);
                    } else {
                        composer.y();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Context context = (Context) first;
                    yf.e_2 helper = (yf.e_2) this.second;
                    g.j_2 launcher = (g.j_2) this.third;
                    BookViewModel viewModel = (BookViewModel) this.fourth;
                    n2.g2_2 firstState = (n2.g2_2) this.fifth;
                    n2.g2_2 runningState = (n2.g2_2) sixth;
                    n2.g2_2 secondState = (n2.g2_2) seventh;
                    n2.e2_2 counter = (n2.e2_2) eighth;
                    n2.v_2 composer = (n2.v_2) o;
                    int intValue = (Integer) o1;
                    if (composer.E(intValue & 1, (intValue & 3) != 2)) {
                        // runningState chooses the button: false gives the start action and true
                        // the stop action. Each branch opens with composer.N using its own int and
                        // closes with composer.F.
                        boolean running = (Boolean) runningState.getValue();
                        // The n2.u_2.a marker is compared with the result of composer.h in both
                        // branches.
                        n2.j2_2 empty = n2.u_2.a;
                        if (!running) {
                            composer.N(662475719);
                            boolean changed = composer.m(context) | composer.m(helper) | composer.m(launcher);
                            Object remembered = composer.h();
                            if (changed || remembered == empty) {
                                // LaunchAction is rebuilt when context, helper or launcher changes
                                // or when nothing is cached. It also receives secondState and
                                // runningState, with selector 5.
                                LaunchAction action = new LaunchAction(context, helper, launcher, secondState,
                                        runningState, 5);
                                composer.G(action);
                                remembered = action;
                            }
                            u1.h8_2.b((Function0) remembered, null, false, null, null, null, null, null,
                                    ComposableSingletons.startButtonLabel, composer, 805306368, 510);
                            composer.F();
                        } else {
                            composer.N(663411981);
                            boolean changed = composer.m(helper) | composer.m(viewModel);
                            int number = this.number;
                            // The StopAction check covers helper, viewModel, number and
                            // firstState.
                            boolean anyChanged = changed | composer.j(number) | composer.M(firstState);
                            Object remembered = composer.h();
                            if (anyChanged || remembered == empty) {
                                StopAction action = new StopAction(helper, viewModel, number, runningState, secondState,
                                        counter, firstState);
                                composer.G(action);
                                remembered = action;
                            }
                            u1.h8_2.b((Function0) remembered, null, false, null, null, null, null, null,
                                    ComposableSingletons.stopButtonLabel, composer, 805306368, 510);
                            composer.F();
                        }
                    } else {
                        composer.y();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    String title = (String) first;
                    List firstList = (List) this.second;
                    List secondList = (List) this.third;
                    Function0 onDismiss = (Function0) this.fourth;
                    Function1 onChange = (Function1) seventh;
                    List thirdList = (List) this.fifth;
                    String selection = (String) sixth;
                    Function1 onSelect = (Function1) eighth;
                    n2.v_2 composer = (n2.v_2) o;
                    // Arguments go to FilterPanel in its own order, with onChange read from
                    // seventh and thirdList from fifth.
                    FilterPanel.FilterPanel(title, firstList, secondList, onDismiss, onChange, thirdList, selection,
                            onSelect, composer, n2.b_2.t(this.number | 1));
                    break;
                }
            // Mode 5 and any other mode not matched above run this branch, so the slots must hold
            // the types cast here.
            default:
                {
                    StatisticsSnapshot snapshot = (StatisticsSnapshot) first;
                    StatisticsExportSnapshot exportSnapshot = (StatisticsExportSnapshot) this.second;
                    StatisticsExportPeriod period = (StatisticsExportPeriod) this.third;
                    Function1 onPeriodChange = (Function1) seventh;
                    ShareExportEntitlementState state = (ShareExportEntitlementState) sixth;
                    Function0 onExport = (Function0) this.fourth;
                    Function0 onDismiss = (Function0) this.fifth;
                    b3.s_2 modifier = (b3.s_2) eighth;
                    n2.v_2 composer = (n2.v_2) o;
                    StatisticsExportContent.StatisticsExportScreen(snapshot, exportSnapshot, period, onPeriodChange,
                            state, onExport, onDismiss, modifier, composer, n2.b_2.t(this.number | 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
