/*
 * Carries every value a calendar editor screen needs and, when invoked with one argument, builds a
 * CalendarScreen from all of them and hands it to u0.z_2.b. Every field is final and set once in
 * the constructor. invoke passes the fields to CalendarScreen in the same order as the constructor
 * parameters, so the field list, the constructor and the invoke call must be kept aligned whenever
 * a value is added or removed. No field is read anywhere else in the class. Many neighbouring
 * parameters share a type, so a misordered argument would still compile but would wire the wrong
 * value.
 */
package app.firefly.ui;

import android.content.Context;

import com.zalnelor.fireflybookdiary.data.Book;

import java.util.Calendar;

public final class BookEditorLaunch implements kh.l_2 {
    /**
     * The book is forwarded unchanged. isNew and isEditing are plain flags passed alongside it,
     * and nothing here reads them.
     */
    public final Book book;
    public final boolean isNew;
    public final BookCatalogStats stats;
    public final BookCommunityImpressionsState impressions;
    public final n2.g2_2 headerState;
    public final BookViewModel viewModel;
    public final BookAwardContenderState contenderState;
    public final boolean isEditing;
    public final kh.l_2 onSave;
    /**
     * mode is forwarded as a raw int, and nothing in this class checks its range.
     */
    public final int mode;
    public final n2.e2_2 uriHandler;
    public final n2.g2_2 state1;
    public final n2.g2_2 state2;
    public final n2.g2_2 state3;
    public final n2.g2_2 state4;
    public final n2.g2_2 state5;
    public final n2.g2_2 state6;
    public final n2.g2_2 state7;
    public final n2.g2_2 state8;
    public final n2.g2_2 state9;
    public final n2.g2_2 state10;
    public final n2.g2_2 state11;
    public final n2.g2_2 state12;
    public final n2.g2_2 state13;
    public final n2.g2_2 state14;
    public final n2.g2_2 state15;
    public final n2.g2_2 state16;
    public final n2.g2_2 state17;
    public final n2.g2_2 state18;
    public final n2.g2_2 state19;
    /**
     * title and subtitle are fixed strings captured at construction. The holder fields next to
     * them are passed by reference instead.
     */
    public final String title;
    public final n2.g2_2 state20;
    public final n2.g2_2 state21;
    public final n2.g2_2 state22;
    public final n2.g2_2 state23;
    /**
     * The same Calendar and Context instances are passed to CalendarScreen on every invoke, so
     * every screen built from this object shares them.
     */
    public final Calendar calendar;
    public final Context context;
    public final n2.g2_2 state24;
    public final n2.g2_2 state25;
    public final n2.g2_2 state26;
    public final n2.g2_2 state27;
    public final n2.g2_2 state28;
    public final n2.g2_2 state29;
    public final n2.g2_2 state30;
    public final n2.g2_2 state31;
    public final kh.a_2 onClose;
    public final BookCommunityPublishState publishState;
    public final String subtitle;
    public final kh.l_2 onSelect;
    public final kh.l_2 onConfirm;
    public final kh.l_2 onPick;
    /**
     * scope is only forwarded; this class starts no work with it.
     */
    public final vh.g0_2 scope;
    public final kh.l_2 onDelete;
    public final kh.l_2 onUpdate;
    public final n2.g2_2 state32;
    public final n2.q4_2 state33;
    public final n2.q4_2 state34;
    /**
     * The three g.j_2 holders, like the n2.q4_2 and n2.g2_2 fields, are stored and passed on
     * untouched.
     */
    public final g.j_2 holder1;
    public final g.j_2 holder2;
    public final g.j_2 holder3;
    public final n2.g2_2 state35;
    public final n2.g2_2 state36;
    public final n2.g2_2 state37;
    public final n2.g2_2 state38;
    public final n2.g2_2 state39;
    public final n2.g2_2 state40;
    public final n2.g2_2 state41;
    public final n2.g2_2 state42;
    public final n2.g2_2 state43;
    public final n2.g2_2 state44;
    public final n2.q4_2 state45;
    public final n2.q4_2 state46;
    public final n2.q4_2 state47;
    public final n2.q4_2 state48;
    public final n2.q4_2 state49;
    public final n2.q4_2 state50;
    public final n2.g2_2 state51;
    public final n2.g2_2 state52;

    /**
     * Stores each argument in the field of the same name without checks, so a null argument is
     * kept as given and reaches CalendarScreen as null.
     */
    public BookEditorLaunch(Book book, boolean isNew, BookCatalogStats stats, BookCommunityImpressionsState impressions, n2.g2_2 headerState, BookViewModel viewModel, BookAwardContenderState contenderState, boolean isEditing, kh.l_2 onSave, int mode, n2.e2_2 uriHandler, n2.g2_2 state1, n2.g2_2 state2, n2.g2_2 state3, n2.g2_2 state4, n2.g2_2 state5, n2.g2_2 state6, n2.g2_2 state7, n2.g2_2 state8, n2.g2_2 state9, n2.g2_2 state10, n2.g2_2 state11, n2.g2_2 state12, n2.g2_2 state13, n2.g2_2 state14, n2.g2_2 state15, n2.g2_2 state16, n2.g2_2 state17, n2.g2_2 state18, n2.g2_2 state19, String title, n2.g2_2 state20, n2.g2_2 state21, n2.g2_2 state22, n2.g2_2 state23, Calendar calendar, Context context, n2.g2_2 state24, n2.g2_2 state25, n2.g2_2 state26, n2.g2_2 state27, n2.g2_2 state28, n2.g2_2 state29, n2.g2_2 state30, n2.g2_2 state31, kh.a_2 onClose, BookCommunityPublishState publishState, String subtitle, kh.l_2 onSelect, kh.l_2 onConfirm, kh.l_2 onPick, vh.g0_2 scope, kh.l_2 onDelete, kh.l_2 onUpdate, n2.g2_2 state32, n2.q4_2 state33, n2.q4_2 state34, g.j_2 holder1, g.j_2 holder2, g.j_2 holder3, n2.g2_2 state35, n2.g2_2 state36, n2.g2_2 state37, n2.g2_2 state38, n2.g2_2 state39, n2.g2_2 state40, n2.g2_2 state41, n2.g2_2 state42, n2.g2_2 state43, n2.g2_2 state44, n2.q4_2 state45, n2.q4_2 state46, n2.q4_2 state47, n2.q4_2 state48, n2.q4_2 state49, n2.q4_2 state50, n2.g2_2 state51, n2.g2_2 state52) {
        this.book = book;
        this.isNew = isNew;
        this.stats = stats;
        this.impressions = impressions;
        this.headerState = headerState;
        this.viewModel = viewModel;
        this.contenderState = contenderState;
        this.isEditing = isEditing;
        this.onSave = onSave;
        this.mode = mode;
        this.uriHandler = uriHandler;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
        this.state8 = state8;
        this.state9 = state9;
        this.state10 = state10;
        this.state11 = state11;
        this.state12 = state12;
        this.state13 = state13;
        this.state14 = state14;
        this.state15 = state15;
        this.state16 = state16;
        this.state17 = state17;
        this.state18 = state18;
        this.state19 = state19;
        this.title = title;
        this.state20 = state20;
        this.state21 = state21;
        this.state22 = state22;
        this.state23 = state23;
        this.calendar = calendar;
        this.context = context;
        this.state24 = state24;
        this.state25 = state25;
        this.state26 = state26;
        this.state27 = state27;
        this.state28 = state28;
        this.state29 = state29;
        this.state30 = state30;
        this.state31 = state31;
        this.onClose = onClose;
        this.publishState = publishState;
        this.subtitle = subtitle;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.onPick = onPick;
        this.scope = scope;
        this.onDelete = onDelete;
        this.onUpdate = onUpdate;
        this.state32 = state32;
        this.state33 = state33;
        this.state34 = state34;
        this.holder1 = holder1;
        this.holder2 = holder2;
        this.holder3 = holder3;
        this.state35 = state35;
        this.state36 = state36;
        this.state37 = state37;
        this.state38 = state38;
        this.state39 = state39;
        this.state40 = state40;
        this.state41 = state41;
        this.state42 = state42;
        this.state43 = state43;
        this.state44 = state44;
        this.state45 = state45;
        this.state46 = state46;
        this.state47 = state47;
        this.state48 = state48;
        this.state49 = state49;
        this.state50 = state50;
        this.state51 = state51;
        this.state52 = state52;
    }

    @Override
    public final Object invoke(Object p_1) {
        // The single argument must be a u0.z_2. Any other type throws ClassCastException here,
        // before a screen is built.
        u0.z_2 itemScope = (u0.z_2) p_1;
        // A new CalendarScreen is created on every call, receiving the stored references in
        // constructor order.
        CalendarScreen screen = new CalendarScreen(this.book, this.isNew, this.stats, this.impressions, this.headerState, this.viewModel, this.contenderState, this.isEditing, this.onSave, this.mode, this.uriHandler, this.state1, this.state2, this.state3, this.state4, this.state5, this.state6, this.state7, this.state8, this.state9, this.state10, this.state11, this.state12, this.state13, this.state14, this.state15, this.state16, this.state17, this.state18, this.state19, this.title, this.state20, this.state21, this.state22, this.state23, this.calendar, this.context, this.state24, this.state25, this.state26, this.state27, this.state28, this.state29, this.state30, this.state31, this.onClose, this.publishState, this.subtitle, this.onSelect, this.onConfirm, this.onPick, this.scope, this.onDelete, this.onUpdate, this.state32, this.state33, this.state34, this.holder1, this.holder2, this.holder3, this.state35, this.state36, this.state37, this.state38, this.state39, this.state40, this.state41, this.state42, this.state43, this.state44, this.state45, this.state46, this.state47, this.state48, this.state49, this.state50, this.state51, this.state52);
        // The screen is wrapped in w2.c_2 with true and a fixed int. It is then passed to u0.z_2.b
        // together with the cast argument, null and 3.
        u0.z_2.b(itemScope, null, new w2.c_2(screen, true, -1105038897), 3);

        return qg.m0_2.a;
    }
}
