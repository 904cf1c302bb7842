/*
 * Stores the arguments of one of several composable calls, or of one scaffold layout pass, in a
 * single two-argument function object and replays them each time it is invoked. Each constructor
 * fixes kind and spreads its arguments over seven untyped slots plus one int. invoke switches on
 * kind and casts the slots back using exactly that mapping. The composable kinds forward the slots
 * with the Composer and return Unit.INSTANCE. Kind 6 instead reads a measure scope and
 * Constraints, lays out the top bar, snackbar, FAB, bottom bar and main content, and returns what
 * the scope's G call yields.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.importer.LibraryCsvImporter;
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportSelection;
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod;
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummarySnapshot;

import app.calendar.EmptyStateView;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import graphics.IconResource;
import lang.Function;
import lang.Unit;
import app.material.AppButton;
import material.ButtonColors;
import material.ButtonDefaults;
import material.ScaffoldDefaults;
import material.ScaffoldPlacementBlock;
import material.ScaffoldSlot;
import material.ScaffoldStateHolder;
import app.compose.Composer;
import runtime.ComposerCompanion;
import app.compose.ComposerKt;
import app.compose.MutableStateValue;
import app.firefly.ui.AppColors;
import app.firefly.ui.BookCompletionAction;
import app.firefly.ui.BookDetailComposables;
import screens.BookViewModel;
import app.firefly.ui.ComposableSingletons3;
import app.firefly.ui.LibraryImportScreens;
import shape.Shape;
import shape.ShapeDefaults;
import app.summary.MonthlySummaryScreens;
import ui.Modifier;
import unit.Constraints;
import unit.ConstraintsKt;
import unit.LayoutDirection;

import java.util.List;

/**
 * Two-argument lambda shared by several screens; {@code kind} selects which body runs.
 */
public final class CalendarScreenLambda2 implements Function2 {
    /**
     * The dedicated constructors set this to 1 through 6, and the general constructor sets any
     * value it is given. invoke has a case for each value from 0 to 6 and sends every other value
     * to the month summary body.
     */
    public final int kind;
    /**
     * Which argument lands in which slot differs per constructor, and each case in invoke assumes
     * that exact mapping. A mismatch therefore only shows up as a ClassCastException when the
     * instance is invoked, not when it is built.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Declared as Function rather than Object, and every constructor stores a callback or slot
     * lambda here.
     */
    public final Function sixth;
    public final Object seventh;
    /**
     * Its meaning depends on kind. For kind 3 it is the list index and serves as a remember key.
     * For kind 6 it is the FAB position. For kind 5 it is passed unchanged as the last argument.
     * For the other kinds it is ORed with 1 and passed through updateChangedFlags.
     */
    public final int changedFlags;

    /**
     * Kind 6 layout variant: fab goes to sixth, the position to changedFlags, the state holder to
     * fourth and content to fifth, which is what case 6 casts back.
     */
    public CalendarScreenLambda2(androidx.compose.foundation.layout.y2_2 insets, Function2 topBar, Function2 snackbar,
            Function2 fab, int fabPosition, Function2 bottomBar, ScaffoldStateHolder stateHolder, Function2 content) {
        this.kind = 6;
        this.first = insets;
        this.second = topBar;
        this.third = snackbar;
        this.sixth = fab;
        this.changedFlags = fabPosition;
        this.seventh = bottomBar;
        this.fourth = stateHolder;
        this.fifth = content;
    }

    /**
     * Kind 3: index is kept in changedFlags, and the three state holders go to seventh, fourth and
     * fifth. The state holders are only handed on to BookCompletionAction.
     */
    public CalendarScreenLambda2(BookViewModel viewModel, int index, Book book, Book otherBook, Function0 callback,
            MutableStateValue firstState, MutableStateValue secondState, MutableStateValue thirdState) {
        this.kind = 3;
        this.first = viewModel;
        this.changedFlags = index;
        this.second = book;
        this.third = otherBook;
        this.sixth = callback;
        this.seventh = firstState;
        this.fourth = secondState;
        this.fifth = thirdState;
    }

    /**
     * General constructor used for kind 0 and for the month summary body. Both of those cases read
     * first, second and third, callbacks from sixth and seventh, a Function1 from fourth and a
     * function from fifth.
     */
    public CalendarScreenLambda2(Object first, Object second, Object third, Function0 sixth, Function0 seventh,
            Function1 fourth, Function fifth, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.sixth = sixth;
        this.seventh = seventh;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 5: defaultFlags is what ends up in changedFlags and later reaches emptyState as its
     * final argument.
     */
    public CalendarScreenLambda2(String title, String subtitle, Modifier modifier, IconResource icon, String actionLabel,
            Function0 onAction, Integer value, int changed, int defaultFlags) {
        this.kind = 5;
        this.first = title;
        this.second = subtitle;
        this.third = modifier;
        this.seventh = icon;
        this.fourth = actionLabel;
        this.sixth = onAction;
        this.fifth = value;
        this.changedFlags = defaultFlags;
    }

    /**
     * Kind 1: onTextChange is kept in fourth and the two lists in second and third, matching the
     * casts in case 1.
     */
    public CalendarScreenLambda2(String text, Function1 onTextChange, List items, List selectedItems,
            Function1 onItemClick, String label, Function0 onAction, int changedFlags) {
        this.kind = 1;
        this.first = text;
        this.fourth = onTextChange;
        this.second = items;
        this.third = selectedItems;
        this.fifth = onItemClick;
        this.seventh = label;
        this.sixth = onAction;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 2 swaps the first two slots: extraItems goes to first and items to second. Case 2 reads
     * them back into the call's items, extraItems order.
     */
    public CalendarScreenLambda2(List items, List extraItems, Integer selection, Function0 onAction,
            Function1 onItemClick, Function1 onItemChange, Function0 onDismiss, int changedFlags) {
        this.kind = 2;
        this.second = items;
        this.first = extraItems;
        this.third = selection;
        this.sixth = onAction;
        this.fourth = onItemClick;
        this.fifth = onItemChange;
        this.seventh = onDismiss;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 4 keeps the parameter order: scope, preview and selection go to first through third,
     * the two change callbacks to fourth and fifth, and confirm and cancel to sixth and seventh.
     */
    public CalendarScreenLambda2(androidx.compose.foundation.layout.f2_2 scope, LibraryCsvImporter.ImportPreview preview,
            LibraryImportSelection selection, Function1 onFirstChange, Function1 onSecondChange, Function0 onConfirm,
            Function0 onCancel, int changedFlags) {
        this.kind = 4;
        this.first = scope;
        this.second = preview;
        this.third = selection;
        this.fourth = onFirstChange;
        this.fifth = onSecondChange;
        this.sixth = onConfirm;
        this.seventh = onCancel;
        this.changedFlags = changedFlags;
    }

    /**
     * Each field is copied to a local before the switch. For the composable kinds firstArg must be
     * the Composer and secondArg a boxed Integer. For kind 6 they must be the measure scope and a
     * Constraints value.
     */
    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        Unit unit = Unit.INSTANCE;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object seventh = this.seventh;
        Function sixth = this.sixth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Forwards the day-detail arguments to DayDetailSection, with the stored int ORed with
            // 1 and passed through updateChangedFlags.
            case 0: {
                String title = (String) first;
                List list = (List) second;
                CalendarDaySummaryUi calendarDaySummaryUi = (CalendarDaySummaryUi) third;
                Function0 firstAction = (Function0) sixth;
                Function0 secondAction = (Function0) seventh;
                Function1 firstCallback = (Function1) fourth;
                Function1 secondCallback = (Function1) fifth;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).intValue();
                CalendarScreenKt.DayDetailSection(title, list, calendarDaySummaryUi, firstAction, secondAction, firstCallback, secondCallback, composer, ComposerKt.updateChangedFlags(changedFlags | 1));
                return unit;
            }
            case 1: {
                String text = (String) first;
                Function1 onTextChange = (Function1) fourth;
                List items = (List) second;
                List selectedItems = (List) third;
                Function1 onItemClick = (Function1) fifth;
                String label = (String) seventh;
                Function0 onAction = (Function0) sixth;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).intValue();
                BookDetailComposables.ShelvesScreen(text, onTextChange, items, selectedItems, onItemClick, label, onAction, composer, ComposerKt.updateChangedFlags(changedFlags | 1));
                return unit;
            }
            case 2: {
                List items = (List) second;
                List extraItems = (List) first;
                Integer selection = (Integer) third;
                Function0 onAction = (Function0) sixth;
                Function1 onItemClick = (Function1) fourth;
                Function1 onItemChange = (Function1) fifth;
                Function0 onDismiss = (Function0) seventh;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).intValue();
                BookDetailComposables.showQuotesSection(items, extraItems, selection, onAction, onItemClick, onItemChange, onDismiss, composer, ComposerKt.updateChangedFlags(changedFlags | 1));
                return unit;
            }
            case 3: {
                BookViewModel bookViewModel = (BookViewModel) first;
                Book book = (Book) second;
                Book otherBook = (Book) third;
                Function0 callback = (Function0) sixth;
                MutableStateValue firstState = (MutableStateValue) seventh;
                MutableStateValue secondState = (MutableStateValue) fourth;
                MutableStateValue thirdState = (MutableStateValue) fifth;
                Composer composer = (Composer) firstArg;
                int intValue = (Integer) secondArg;
                // shouldExecute receives bit 0 of the flags and whether the low two bits differ
                // from 2. For example, flags 2 give (0, false) and flags 3 give (1, true). When it
                // returns false the whole group is skipped instead of being rebuilt.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    androidx.compose.foundation.layout.h2_2 contentPadding = ButtonDefaults.contentPadding;
                    ButtonColors buttonColors = ButtonDefaults.buttonColors(AppColors.primaryColor, AppColors.secondaryColor, 0L, 0L, composer, 12);
                    Shape shape = ShapeDefaults.shape(12);
                    boolean viewModelChanged = composer.changed(bookViewModel);
                    // Here changedFlags holds the index passed to the constructor, not composer
                    // flags, which is why it is checked with composer.changed like the other keys.
                    int index = this.changedFlags;
                    // Bitwise OR rather than ||, so all five checks are always evaluated. The
                    // callback is compared by instance, the other keys with changed.
                    boolean changed = viewModelChanged | composer.changed(index) | composer.changed(book) | composer.changed(otherBook) | composer.changedInstance(callback);
                    Object rememberedValue = composer.rememberedValue();
                    // The action is rebuilt when any key changed or when the slot still holds
                    // ComposerCompanion.Empty on the first pass. It is then stored back, so later
                    // passes with the same keys reuse the same instance.
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new BookCompletionAction(bookViewModel, index, book, otherBook, callback, firstState, secondState, thirdState);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The remembered action is the button's first argument and the shared
                    // buttonLabel lambda supplies its content, using the colours and shape built
                    // just above.
                    AppButton.button((Function0) rememberedValue, null, false, shape, buttonColors, null, null, null, ComposableSingletons3.buttonLabel, composer, 805306368, 486);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                androidx.compose.foundation.layout.f2_2 scope = (androidx.compose.foundation.layout.f2_2) first;
                LibraryCsvImporter.ImportPreview importPreview = (LibraryCsvImporter.ImportPreview) second;
                LibraryImportSelection libraryImportSelection = (LibraryImportSelection) third;
                Function1 onFirstChange = (Function1) fourth;
                Function1 onSecondChange = (Function1) fifth;
                Function0 onConfirm = (Function0) sixth;
                Function0 onCancel = (Function0) seventh;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).intValue();
                // Forwards the import preview, the selection and the four callbacks unchanged.
                // scope is passed first, as the receiver the list is built in.
                LibraryImportScreens.importPreviewList(scope, importPreview, libraryImportSelection, onFirstChange, onSecondChange, onConfirm, onCancel, composer, ComposerKt.updateChangedFlags(changedFlags | 1));
                return unit;
            }
            case 5: {
                String title = (String) first;
                String subtitle = (String) second;
                Modifier modifier = (Modifier) third;
                IconResource iconResource = (IconResource) seventh;
                String actionLabel = (String) fourth;
                Function0 onAction = (Function0) sixth;
                Integer value = (Integer) fifth;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).intValue();
                // Unlike the other composable kinds, the flags argument here is
                // updateChangedFlags(1), and the stored int follows as a separate trailing
                // argument.
                EmptyStateView.emptyState(title, subtitle, modifier, iconResource, actionLabel, onAction, value, composer, ComposerKt.updateChangedFlags(1), this.changedFlags);
                return unit;
            }
            case 6: {
                // Scaffold measuring; here the int field holds the FAB position.
                androidx.compose.foundation.layout.y2_2 insets = (androidx.compose.foundation.layout.y2_2) first;
                Function2 topBar = (Function2) second;
                Function2 snackbar = (Function2) third;
                Function2 fab = (Function2) sixth;
                Function2 bottomBar = (Function2) seventh;
                ScaffoldStateHolder scaffoldStateHolder = (ScaffoldStateHolder) fourth;
                Function2 content = (Function2) fifth;
                androidx.compose.ui.layout.r2_2 measureScope = (androidx.compose.ui.layout.r2_2) firstArg;
                Constraints constraints = (Constraints) secondArg;
                // fabSpacing is a float, and every integer offset below passes it through the
                // scope's t1 before adding it.
                float fabSpacing = ScaffoldDefaults.BottomBarSpacing;
                // The layout always takes the maximum width and height of the incoming
                // constraints. These are reused for FAB placement and passed to the final G call.
                int layoutWidth = Constraints.getMaxWidth(constraints.value);
                int layoutHeight = Constraints.getMaxHeight(constraints.value);
                // looseConstraints is derived from the incoming constraints. The top bar, bottom
                // bar and content are requested with it unchanged.
                long looseConstraints = Constraints.copy(0, 0, 0, 0, 10, constraints.value);
                int leftInset = insets.c(measureScope, measureScope.getLayoutDirection());
                int rightInset = insets.d(measureScope, measureScope.getLayoutDirection());
                // Starts at 1 and becomes 0 only when the bottom bar placeable has a nonzero a or
                // b.
                int bottomBarMissing = 1;
                int bottomInset = insets.a(measureScope);
                androidx.compose.ui.layout.x1_2 topBarPlaceable = ((androidx.compose.ui.layout.b1_2) kotlin.collections.p_2.n0(measureScope.S(ScaffoldSlot.TopBar,
                        topBar))).J(looseConstraints);
                androidx.compose.ui.layout.b1_2 snackbarMeasurable = (androidx.compose.ui.layout.b1_2) kotlin.collections.p_2.n0(measureScope.S(ScaffoldSlot.Snackbar,
                        snackbar));
                // The snackbar and FAB get constraints offset by minus the left and right insets
                // horizontally and minus the bottom inset vertically. For example, insets of 16
                // and 24 with a bottom inset of 32 give offsets of -40 and -32.
                int horizontalOffset = -leftInset - rightInset;
                int verticalOffset = -bottomInset;
                androidx.compose.ui.layout.x1_2 snackbarPlaceable = snackbarMeasurable.J(ConstraintsKt.offset(horizontalOffset, verticalOffset, looseConstraints));
                androidx.compose.ui.layout.x1_2 fabPlaceable = ((androidx.compose.ui.layout.b1_2) kotlin.collections.p_2.n0(measureScope.S(ScaffoldSlot.Fab,
                        fab))).J(ConstraintsKt.offset(horizontalOffset, verticalOffset, looseConstraints));
                int fabWidth = fabPlaceable.a;
                androidx.core.view.g0_2 fabPlacement;
                // A FAB whose a and b are both 0 gets no placement, which also makes
                // fabOffsetFromBottom null further down.
                if (fabWidth == 0 && fabPlaceable.b == 0) {
                    fabPlacement = null;
                } else {
                    int fabHeight = fabPlaceable.b;
                    LayoutDirection ltr = LayoutDirection.Ltr;
                    int leftSpacing;
                    int fabLeft;
                    int rightSpacing;
                    // Position 0 pins the FAB to the start edge: left in LTR, right in RTL.
                    // Positions 2 and 3 pin it to the end edge, and any other value centres it.
                    // Centring example: width 1080, fabWidth 56 and no insets give (1080 - 56) / 2
                    // = 512. With leftInset 20 it gives (1080 - 56 + 20) / 2 = 522.
                    if (changedFlags == 0) {
                        if (measureScope.getLayoutDirection() == ltr) {
                            leftSpacing = measureScope.t1(fabSpacing);
                            fabLeft = leftSpacing + leftInset;
                        } else {
                            rightSpacing = measureScope.t1(fabSpacing);
                            fabLeft = layoutWidth - rightSpacing - fabWidth - rightInset;
                        }
                    } else if (changedFlags != 2 && changedFlags != 3) {
                        fabLeft = (layoutWidth - fabWidth + leftInset - rightInset) / 2;
                    } else if (measureScope.getLayoutDirection() != ltr) {
                        leftSpacing = measureScope.t1(fabSpacing);
                        fabLeft = leftSpacing + leftInset;
                    } else {
                        rightSpacing = measureScope.t1(fabSpacing);
                        // End-edge example in LTR: width 1080, spacing 48, fabWidth 56 and
                        // rightInset 0 give fabLeft = 1080 - 48 - 56 = 976.
                        fabLeft = layoutWidth - rightSpacing - fabWidth - rightInset;
                    }
                    fabPlacement = new androidx.core.view.g0_2(fabLeft, fabHeight);
                }
                androidx.compose.ui.layout.x1_2 bottomBarPlaceable = ((androidx.compose.ui.layout.b1_2) kotlin.collections.p_2.n0(measureScope.S(ScaffoldSlot.BottomBar,
                        bottomBar))).J(looseConstraints);
                if (bottomBarPlaceable.a != 0 || bottomBarPlaceable.b != 0) {
                    bottomBarMissing = 0;
                }
                Integer fabOffsetFromBottom;
                if (fabPlacement != null) {
                    int fabHeight = fabPlacement.b;
                    int offset;
                    int extraOffset;
                    // Position 3 ignores the bottom bar. With a visible bar the offset is the
                    // bar's b plus fabHeight plus spacing, for example 80 + 56 + 16 = 152.
                    // Otherwise it is spacing plus fabHeight plus the bottom inset, for example 16
                    // + 56 + 24 = 96.
                    if (bottomBarMissing == 0 && changedFlags != 3) {
                        offset = bottomBarPlaceable.b + fabHeight;
                        extraOffset = measureScope.t1(fabSpacing);
                    } else {
                        offset = measureScope.t1(fabSpacing) + fabHeight;
                        extraOffset = insets.a(measureScope);
                    }
                    fabOffsetFromBottom = extraOffset + offset;
                } else {
                    fabOffsetFromBottom = null;
                }
                int snackbarHeight = snackbarPlaceable.b;
                int snackbarOffsetFromBottom;
                // A snackbar with b of 0 gets offset 0. Otherwise it sits above the FAB offset if
                // there is one, else above the bottom bar's b, else above the bottom inset. For
                // example, a snackbar of 48 over a FAB offset of 152 gives 200.
                if (snackbarHeight != 0) {
                    int bottomOffset;
                    if (fabOffsetFromBottom != null) {
                        bottomOffset = fabOffsetFromBottom;
                    } else {
                        Integer bottomBarHeight = bottomBarPlaceable.b;
                        if (bottomBarMissing != 0) {
                            bottomBarHeight = null;
                        }
                        bottomOffset = bottomBarHeight != null ? bottomBarHeight.intValue() : insets.a(measureScope);
                    }
                    snackbarOffsetFromBottom = snackbarHeight + bottomOffset;
                } else {
                    snackbarOffsetFromBottom = 0;
                }
                androidx.compose.foundation.layout.q1 insetsPadding = new androidx.compose.foundation.layout.q1(insets, measureScope);
                // Top padding comes from the insets when the top bar's a and b are both 0,
                // otherwise from the top bar's b passed through M0. Bottom padding chooses between
                // the insets and the bottom bar's b in the same way, using bottomBarMissing.
                float topPadding = topBarPlaceable.a == 0 && topBarPlaceable.b == 0 ? insetsPadding.d() : measureScope.M0(topBarPlaceable.b);
                float bottomPadding = bottomBarMissing != 0 ? insetsPadding.a() : measureScope.M0(bottomBarPlaceable.b);
                float startPadding = androidx.compose.foundation.layout.k_2.j(insetsPadding, measureScope.getLayoutDirection());
                float endPadding = androidx.compose.foundation.layout.k_2.i(insetsPadding, measureScope.getLayoutDirection());
                androidx.compose.foundation.layout.h2_2 contentPadding = new androidx.compose.foundation.layout.h2_2(startPadding, topPadding, endPadding,
                        bottomPadding);
                // This is written before the MainContent slot is requested. The holder therefore
                // already carries this pass's top bar, bottom bar and inset padding at that point.
                scaffoldStateHolder.paddingState.setValue(contentPadding);
                androidx.compose.ui.layout.x1_2 contentPlaceable = ((androidx.compose.ui.layout.b1_2) kotlin.collections.p_2.n0(measureScope.S(ScaffoldSlot.MainContent,
                        content))).J(looseConstraints);
                // The placement block gets every placeable, the full size and both bottom offsets.
                // The FAB placement and fabOffsetFromBottom may be null here.
                ScaffoldPlacementBlock placementBlock = new ScaffoldPlacementBlock(contentPlaceable, topBarPlaceable, snackbarPlaceable, layoutWidth, insets, measureScope, layoutHeight,
                        snackbarOffsetFromBottom, bottomBarPlaceable, fabPlacement, fabPlaceable, fabOffsetFromBottom);
                return measureScope.G(layoutWidth, layoutHeight, kotlin.collections.x_2.a, placementBlock);
            }
            // Reached for kind 0 through the general constructor's other uses: any kind value
            // other than 0 to 6 renders the month summary from the same slot layout as case 0.
            default: {
                ReadingSummaryPeriod.Month month = (ReadingSummaryPeriod.Month) first;
                ReadingSummarySnapshot readingSummarySnapshot = (ReadingSummarySnapshot) second;
                Function2 slot = (Function2) third;
                Function0 firstAction = (Function0) sixth;
                Function0 secondAction = (Function0) seventh;
                Function1 callback = (Function1) fourth;
                Function0 thirdAction = (Function0) fifth;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).intValue();
                MonthlySummaryScreens.MonthSummaryScreen(month, readingSummarySnapshot, slot, firstAction, secondAction, callback, thirdAction, composer, ComposerKt.updateChangedFlags(changedFlags | 1));
                return unit;
            }
        }
    }
}
