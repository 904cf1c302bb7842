/*
 * Fills the list scope passed to invoke with nine entries in a fixed order. They are a shared
 * header item, then ComposeContent, CalendarContentLambda, ShelfSection and BookDetailLambda, then
 * three ExportSheetContent rows with indexes 0, 1 and 2, and last CalendarScreenContent3. The
 * constructor only stores its arguments in fields, and each call to invoke builds fresh builder
 * objects from those fields. Several stored values, such as $sections, $selectedDate, $theme and
 * $viewState, go to more than one builder, so those builders work on the same state objects.
 */
package app.export;

import android.content.Context;

import app.firefly.ui.BookDetailLambda;
import app.firefly.ui.ComposeContent;
import app.firefly.ui.ShelfSection;

import com.zalnelor.fireflybookdiary.ui.calendar.CalendarContentLambda;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarScreenContent3;

import java.util.List;
import java.util.Map;

import app.compose.g2_2;

import app.material.oa_2;

public final class CalendarExportContent implements kh.l_2 {
    public final kh.a_2 $callbacks;
    /**
     * Each of the four g.j_2 holders goes to exactly one builder: $context$1 to BookDetailLambda,
     * $context$2 to the index 0 (DOCX) export row, $context$3 to index 1 (PDF) and
     * $context$parent2 to index 2 (Markdown).
     */
    public final g.j_2 $context$1;
    public final g.j_2 $context$2;
    public final g.j_2 $context$3;
    public final g.j_2 $context$parent2;
    public final Map $options;
    public final List $sections;
    public final String $subject;
    public final vh.g0_2 $viewState;
    public final String $banner;
    public final int $columns;
    public final String $footer;
    public final String $heading;
    public final String $title;
    public final g2_2 $filterState;
    public final oa_2 $theme;
    /**
     * Passed to ShelfSection and BookDetailLambda, and as the last argument of every
     * ExportSheetContent, where it becomes enabled$delegate.
     */
    public final boolean $useDynamicColor;
    /**
     * Used only by the three export rows, where it becomes isPro$delegate. When it is true, each
     * row passes a null badge; when it is false, each row passes the pro badge string.
     */
    public final boolean $isExpanded;
    public final g2_2 $monthState;
    public final Context $context$inlined;
    public final kh.a_2 $onDismiss;
    public final g2_2 $listState;
    public final g2_2 $sheetState;
    public final g2_2 $selectedDate;
    public final g2_2 $notesState;
    public final g2_2 $tagsState;
    public final g2_2 $moodState;

    /**
     * Arguments are not stored in parameter order, so callers must match them by position.
     * function0 becomes $callbacks and function02 $onDismiss. z is $useDynamicColor and z3 is
     * $isExpanded. str is $title, str2 $subject, str3 $heading, str4 $footer and str5 $banner.
     */
    public CalendarExportContent(int i, Context context, g.j_2 coroutineScopeHolder, g.j_2 coroutineScopeHolder2, g.j_2 coroutineScopeHolder3, g.j_2 coroutineScopeHolder4, String str, String str2, String str3, String str4, String str5, List list, Map map, kh.a_2 function0, kh.a_2 function02, g2_2 mutableStateValue, g2_2 mutableStateValue2, g2_2 mutableStateValue3, g2_2 mutableStateValue4, g2_2 mutableStateValue5, g2_2 mutableStateValue6, g2_2 mutableStateValue7, g2_2 mutableStateValue8, oa_2 exportUseCase, vh.g0_2 coroutineScope, boolean z, boolean z3) {
        this.$selectedDate = mutableStateValue;
        this.$notesState = mutableStateValue2;
        this.$tagsState = mutableStateValue3;
        this.$moodState = mutableStateValue4;
        this.$filterState = mutableStateValue5;
        this.$sections = list;
        this.$columns = i;
        this.$useDynamicColor = z;
        this.$viewState = coroutineScope;
        this.$subject = str2;
        this.$context$inlined = context;
        this.$options = map;
        this.$heading = str3;
        this.$footer = str4;
        this.$context$1 = coroutineScopeHolder;
        this.$monthState = mutableStateValue6;
        this.$theme = exportUseCase;
        this.$listState = mutableStateValue7;
        this.$sheetState = mutableStateValue8;
        this.$context$2 = coroutineScopeHolder2;
        this.$context$3 = coroutineScopeHolder3;
        this.$isExpanded = z3;
        this.$title = str;
        this.$banner = str5;
        this.$context$parent2 = coroutineScopeHolder4;
        this.$onDismiss = function02;
        this.$callbacks = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a u0.z_2; any other type throws ClassCastException before any of
        // the calls below run.
        u0.z_2 listScope = (u0.z_2) obj;
        // The header is passed as the shared ExportSingletons.headerItem object itself. Every
        // later entry instead wraps a freshly built builder in a new w2.c_2, with true and its own
        // constant.
        u0.z_2.b(listScope, null, ExportSingletons.headerItem, 3);
        ComposeContent composeContent = new ComposeContent(this.$title, this.$selectedDate, this.$notesState, this.$tagsState, this.$moodState, 10, false);
        u0.z_2.b(listScope, null, new w2.c_2(composeContent, true, 58083457), 3);
        CalendarContentLambda lambda = new CalendarContentLambda(18, this.$filterState);
        u0.z_2.b(listScope, null, new w2.c_2(lambda, true, 1101871426), 3);
        ShelfSection lambda2 = new ShelfSection(this.$columns, this.$sections, this.$useDynamicColor);
        u0.z_2.b(listScope, null, new w2.c_2(lambda2, true, 2145659395), 3);
        BookDetailLambda lambda3 = new BookDetailLambda(this.$useDynamicColor, this.$sections, this.$viewState, this.$subject, this.$context$inlined, this.$options, this.$heading, this.$footer, this.$context$1, this.$monthState, this.$theme, this.$selectedDate, this.$listState, this.$sheetState);
        u0.z_2.b(listScope, null, new w2.c_2(lambda3, true, -1105519932), 3);
        // The three ExportSheetContent calls differ only in index and holder. Index 0 gives the
        // DOCX row, 1 the PDF row and 2 the Markdown row.
        ExportSheetContent lambda4 = new ExportSheetContent(0, this.$context$inlined, this.$context$2, this.$banner, this.$subject, this.$heading, this.$footer, this.$sections, this.$options, this.$callbacks, this.$monthState, this.$selectedDate, this.$listState, this.$sheetState, this.$theme, this.$viewState, this.$isExpanded, this.$useDynamicColor);
        u0.z_2.b(listScope, null, new w2.c_2(lambda4, true, -61731963), 3);
        ExportSheetContent lambda5 = new ExportSheetContent(1, this.$context$inlined, this.$context$3, this.$banner, this.$subject, this.$heading, this.$footer, this.$sections, this.$options, this.$callbacks, this.$monthState, this.$selectedDate, this.$listState, this.$sheetState, this.$theme, this.$viewState, this.$isExpanded, this.$useDynamicColor);
        u0.z_2.b(listScope, null, new w2.c_2(lambda5, true, 982056006), 3);
        ExportSheetContent lambda6 = new ExportSheetContent(2, this.$context$inlined, this.$context$parent2, this.$banner, this.$subject, this.$heading, this.$footer, this.$sections, this.$options, this.$callbacks, this.$monthState, this.$selectedDate, this.$listState, this.$sheetState, this.$theme, this.$viewState, this.$isExpanded, this.$useDynamicColor);
        u0.z_2.b(listScope, null, new w2.c_2(lambda6, true, 2025843975), 3);
        // $onDismiss reaches the list only through this last entry.
        CalendarScreenContent3 lambda7 = new CalendarScreenContent3(7, this.$onDismiss);
        u0.z_2.b(listScope, null, new w2.c_2(lambda7, true, -1225335352), 3);
        return qg.m0_2.a;
    }
}
