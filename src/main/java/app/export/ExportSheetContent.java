/*
 * Produces one of four pieces of content, chosen by index in e. The int constructor takes the
 * index from its caller and stores a Context, a g.j_2 holder, four strings, a List, a Map and a
 * callback. Indexes 0, 1 and 2 each show an ExportLabel for DOCX, PDF or Markdown whose action is
 * an ExportFormatAction built from those fields. The CalendarState constructor fixes index at 3,
 * which falls to the default branch and hands a remembered CalendarContentLambda11 to u0.b_2.a.
 * Both constructors fill the same Object fields with different types, so each branch casts them
 * back to the types its own constructor stored.
 */
package app.export;

import android.content.Context;

import androidx.compose.foundation.layout.s2_2;

import app.firefly.ui.BookViewModel;
import app.stats.ui.StatisticsViewModel;

import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarContentLambda11;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarState;

import java.util.List;
import java.util.Map;

import app.compose.g2_2;
import app.compose.q4_2;

import app.material.oa_2;

public final class ExportSheetContent implements kh.q_2 {
    public final int index;
    /**
     * When true, every export row passes a null badge instead of the pro badge string. In the
     * default branch it is one of the inputs checked before the remembered content is rebuilt.
     */
    public final boolean isPro$delegate;
    public final boolean enabled$delegate;
    /**
     * Holds a List under the int constructor but a CalendarState under the other. Several Object
     * fields below switch type the same way: state$delegate is a vh.g0_2 or a BookViewModel, and
     * label$delegate is a String or a StatisticsViewModel.
     */
    public final Object entries$delegate;
    public final Object actions$delegate;
    public final Object state$delegate;
    public final Object name$delegate;
    public final Object subtitle$delegate;
    public final Object context$delegate;
    public final Object options$delegate;
    public final Object label$delegate;
    public final Object hint$delegate;
    public final Object launcher$delegate;
    public final g2_2 proState$delegate;
    public final Object theme$delegate;
    public final g2_2 filterState$delegate;
    public final g2_2 sortState$delegate;
    public final g2_2 scrollState$delegate;

    public ExportSheetContent(CalendarState calendarState, boolean z, g2_2 mutableStateValue, g2_2 mutableStateValue2, BookViewModel bookViewModel, Integer num, Long l, StatisticsViewModel statisticsViewModel, boolean z2, g2_2 mutableStateValue3, g2_2 mutableStateValue4, g2_2 mutableStateValue5, g2_2 mutableStateValue6, g2_2 mutableStateValue7, g2_2 mutableStateValue8, g2_2 mutableStateValue9, g2_2 mutableStateValue10) {
        // Fixed at 3 so that e always takes the default branch, whose casts match the types this
        // constructor stores.
        this.index = 3;
        this.entries$delegate = calendarState;
        this.isPro$delegate = z;
        this.actions$delegate = mutableStateValue;
        this.proState$delegate = mutableStateValue2;
        this.state$delegate = bookViewModel;
        this.name$delegate = num;
        this.subtitle$delegate = l;
        this.label$delegate = statisticsViewModel;
        this.enabled$delegate = z2;
        this.filterState$delegate = mutableStateValue3;
        this.sortState$delegate = mutableStateValue4;
        this.scrollState$delegate = mutableStateValue5;
        this.hint$delegate = mutableStateValue6;
        this.context$delegate = mutableStateValue7;
        this.options$delegate = mutableStateValue8;
        this.launcher$delegate = mutableStateValue9;
        this.theme$delegate = mutableStateValue10;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                n2.v_2 composer = (n2.v_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                // The body runs only when composer.E returns true. It is given the low flag bit
                // and whether flags & 17 differs from 16, so flags 16 pass (0, false) and flags 17
                // pass (1, true). Otherwise composer.y() is called and nothing is built; the other
                // branches check the same way.
                if (composer.E(intValue & 1, (intValue & 17) != 16)) {
                    String stringResource = a.a_2.A(R.string.notes_export_docx_title, composer);
                    String stringResource2 = a.a_2.A(R.string.notes_export_docx_subtitle, composer);
                    String stringResource3;
                    // With isPro$delegate true the badge argument is null; otherwise it is the
                    // notes_export_share_pro_badge string, fetched through v9.b_2.g.
                    if (this.isPro$delegate) {
                        composer.N(-810661896);
                        composer.F();
                        stringResource3 = null;
                    } else {
                        stringResource3 = v9.b_2.g(composer, 805133978, R.string.notes_export_share_pro_badge, composer);
                    }
                    // The number given to ExportFormatAction is not this class's index: the DOCX
                    // row passes 1, PDF passes 2 and Markdown passes 0. ExportFormatAction also
                    // takes enabled$delegate before isPro$delegate, the reverse of this class's
                    // constructor order.
                    NotesExportKt.ExportLabel(stringResource, stringResource2, stringResource3, w2.p_2.d(-977966516, new ExportFormatAction(1, (Context) this.context$delegate, (g.j_2) this.launcher$delegate, (String) this.name$delegate, (String) this.subtitle$delegate, (String) this.label$delegate, (String) this.hint$delegate, (List) this.entries$delegate, (Map) this.options$delegate, (kh.a_2) this.actions$delegate, this.proState$delegate, this.filterState$delegate, this.sortState$delegate, this.scrollState$delegate, (oa_2) this.theme$delegate, (vh.g0_2) this.state$delegate, this.enabled$delegate, this.isPro$delegate), composer), composer, 3072, 0);
                } else {
                    composer.y();
                }
                return qg.m0_2.a;
            case 1:
                n2.v_2 composer2 = (n2.v_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                if (composer2.E(intValue2 & 1, (intValue2 & 17) != 16)) {
                    String stringResource4 = a.a_2.A(R.string.notes_export_pdf_title, composer2);
                    String stringResource5 = a.a_2.A(R.string.notes_export_pdf_subtitle, composer2);
                    String stringResource6;
                    if (this.isPro$delegate) {
                        composer2.N(-886502441);
                        composer2.F();
                        stringResource6 = null;
                    } else {
                        stringResource6 = v9.b_2.g(composer2, -1136975141, R.string.notes_export_share_pro_badge, composer2);
                    }
                    // Same as the DOCX branch, but with the PDF strings and ExportFormatAction
                    // code 2.
                    NotesExportKt.ExportLabel(stringResource4, stringResource5, stringResource6, w2.p_2.d(65821453, new ExportFormatAction(2, (Context) this.context$delegate, (g.j_2) this.launcher$delegate, (String) this.name$delegate, (String) this.subtitle$delegate, (String) this.label$delegate, (String) this.hint$delegate, (List) this.entries$delegate, (Map) this.options$delegate, (kh.a_2) this.actions$delegate, this.proState$delegate, this.filterState$delegate, this.sortState$delegate, this.scrollState$delegate, (oa_2) this.theme$delegate, (vh.g0_2) this.state$delegate, this.enabled$delegate, this.isPro$delegate), composer2), composer2, 3072, 0);
                } else {
                    composer2.y();
                }
                return qg.m0_2.a;
            case 2:
                n2.v_2 composer3 = (n2.v_2) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                if (composer3.E(intValue3 & 1, (intValue3 & 17) != 16)) {
                    String stringResource7 = a.a_2.A(R.string.notes_export_markdown_title, composer3);
                    String stringResource8 = a.a_2.A(R.string.notes_export_markdown_subtitle, composer3);
                    String stringResource9;
                    if (this.isPro$delegate) {
                        composer3.N(-962331082);
                        composer3.F();
                        stringResource9 = null;
                    } else {
                        stringResource9 = v9.b_2.g(composer3, 1215883420, R.string.notes_export_share_pro_badge, composer3);
                    }
                    // Markdown row, with ExportFormatAction code 0.
                    NotesExportKt.ExportLabel(stringResource7, stringResource8, stringResource9, w2.p_2.d(1109609422, new ExportFormatAction(0, (Context) this.context$delegate, (g.j_2) this.launcher$delegate, (String) this.name$delegate, (String) this.subtitle$delegate, (String) this.label$delegate, (String) this.hint$delegate, (List) this.entries$delegate, (Map) this.options$delegate, (kh.a_2) this.actions$delegate, this.proState$delegate, this.filterState$delegate, this.sortState$delegate, this.scrollState$delegate, (oa_2) this.theme$delegate, (vh.g0_2) this.state$delegate, this.enabled$delegate, this.isPro$delegate), composer3), composer3, 3072, 0);
                } else {
                    composer3.y();
                }
                return qg.m0_2.a;
            default:
                n2.v_2 composer4 = (n2.v_2) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                if (composer4.E(intValue4 & 1, (intValue4 & 17) != 16)) {
                    // These casts expect the types the CalendarState constructor stored, so
                    // entries$delegate must be a CalendarState here.
                    CalendarState calendarState = (CalendarState) this.entries$delegate;
                    q4_2 actions = (q4_2) this.actions$delegate;
                    BookViewModel bookViewModel = (BookViewModel) this.state$delegate;
                    Integer num = (Integer) this.name$delegate;
                    Long l = (Long) this.subtitle$delegate;
                    StatisticsViewModel statisticsViewModel = (StatisticsViewModel) this.label$delegate;
                    b3.s_2 modifier = androidx.compose.foundation.layout.k_2.x(s2_2.c(b3.r_2.a, 1.0f), 20, 18);
                    androidx.compose.foundation.layout.h_2 arrangement = androidx.compose.foundation.layout.j_2.g(14);
                    // Rebuild the remembered card content only when one of its inputs changed.
                    boolean changed = composer4.M(calendarState) | composer4.d(this.isPro$delegate) | composer4.M(actions) | composer4.M(this.proState$delegate) | composer4.m(bookViewModel) | composer4.M(num) | composer4.M(l) | composer4.m(statisticsViewModel) | composer4.d(this.enabled$delegate);
                    Object content = composer4.h();
                    // The stored value is reused only when nothing changed and h() returned
                    // something other than n2.u_2.a. In either other case a new
                    // CalendarContentLambda11 is built and stored back with G.
                    if (changed || content == n2.u_2.a) {
                        content = new CalendarContentLambda11(this.filterState$delegate, calendarState, this.isPro$delegate, this.sortState$delegate, this.scrollState$delegate, actions, this.proState$delegate, bookViewModel, num, l, statisticsViewModel, this.enabled$delegate, (g2_2) this.hint$delegate, (g2_2) this.context$delegate, (g2_2) this.options$delegate, (g2_2) this.launcher$delegate, (g2_2) this.theme$delegate);
                        composer4.G(content);
                    }
                    // The value from the slot is cast to kh.l_2, so whatever this branch stores
                    // through G must implement it.
                    u0.b_2.a(modifier, null, null, arrangement, null, null, false, null, (kh.l_2) content, composer4, 24582, 494);
                } else {
                    composer4.y();
                }
                return qg.m0_2.a;
        }
    }

    /**
     * CalendarExportContent calls this with index 0, 1 and 2. z becomes isPro$delegate and z2
     * becomes enabled$delegate, while the four strings fill name, subtitle, label and hint in that
     * order.
     */
    public ExportSheetContent(int i, Context context, g.j_2 coroutineScopeHolder, String str, String str2, String str3, String str4, List list, Map map, kh.a_2 function0, g2_2 mutableStateValue, g2_2 mutableStateValue2, g2_2 mutableStateValue3, g2_2 mutableStateValue4, oa_2 exportUseCase, vh.g0_2 coroutineScope, boolean z, boolean z2) {
        this.index = i;
        this.isPro$delegate = z;
        this.enabled$delegate = z2;
        this.entries$delegate = list;
        this.actions$delegate = function0;
        this.state$delegate = coroutineScope;
        this.name$delegate = str;
        this.subtitle$delegate = str2;
        // context$delegate holds a Context here but a g2_2 under the CalendarState constructor,
        // which the default branch casts to g2_2.
        this.context$delegate = context;
        this.options$delegate = map;
        this.label$delegate = str3;
        this.hint$delegate = str4;
        this.launcher$delegate = coroutineScopeHolder;
        this.proState$delegate = mutableStateValue;
        this.theme$delegate = exportUseCase;
        this.filterState$delegate = mutableStateValue2;
        this.sortState$delegate = mutableStateValue3;
        this.scrollState$delegate = mutableStateValue4;
    }
}
