/*
 * Builds a card body from nine captured values. A toggle handler and a dismiss handler are both
 * built over completedState, and the first element's colour is chosen by the completed flag. The
 * second element reads its expanded flag from completedState and gets a SupportContent that
 * carries onToggle, mode, book, onEdit, editState, repository and onBack. Each handler is only
 * created when composer.h() returns the u_2.a object; otherwise the object that h() returns is
 * reused.
 */
package app.firefly.ui;

import androidx.compose.foundation.layout.p2_2;
import app.theme.ColorPalette;
import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarContentLambda4;
import app.functions.a_2;
import app.functions.l_2;
import app.functions.q_2;
import app.compose.g2_2;
import app.compose.j2_2;
import app.compose.u_2;
import app.compose.v_2;
import qg.m0_2;

public final class BookCardSection implements q_2 {
    public final boolean completed;
    public final g2_2 completedState;
    public final l_2 onToggle;
    public final int mode;
    public final Book book;
    public final l_2 onEdit;
    public final g2_2 editState;
    public final BookViewModel repository;
    public final a_2 onBack;

    public BookCardSection(boolean completed, g2_2 completedState, l_2 onToggle, int mode, Book book, l_2 onEdit, g2_2 editState, BookViewModel repository, a_2 onBack) {
        this.completed = completed;
        this.completedState = completedState;
        this.onToggle = onToggle;
        this.mode = mode;
        this.book = book;
        this.onEdit = onEdit;
        this.editState = editState;
        this.repository = repository;
        this.onBack = onBack;
    }

    @Override
    public final Object e(Object scopeArg, Object composerArg, Object flagsArg) {
        p2_2 boxScope = (p2_2) scopeArg;
        v_2 composer = (v_2) composerArg;
        int intValue = ((Integer) flagsArg).intValue();
        boxScope.getClass();
        // The second argument to E is false only when bit 0 of the flags is clear and bit 4 is
        // set. For example, 16 gives false, while 0, 1 and 17 give true. When E returns false, the
        // else branch calls composer.y() and neither element is built.
        if (composer.E(intValue & 1, (intValue & 17) != 16)) {
            j2_2 emptyPolicy = u_2.a;
            g2_2 stateValue = completedState;
            Object toggleHandler = composer.h();

            // A StateResetAction with kind 9 over completedState is created and passed to
            // composer.G only when composer.h() returned the u_2.a object. On later passes h()
            // hands back the stored handler instead.
            if (toggleHandler == emptyPolicy) {
                toggleHandler = new StateResetAction(9, stateValue);
                composer.G(toggleHandler);
            }
            a_2 backAction = onBack;
            boolean isCompleted = completed;
            long statusColor;
            // A completed card takes a colour from i3.q_2.c, using 0.86F and the h field of the
            // value read through composer.x. Otherwise it takes the fixed
            // ColorPalette.secondaryTint. Each branch calls N with its own key and then F.
            if (isCompleted) {
                composer.N(1032962326);
                statusColor = i3.q_2.c(0.86F, ((u1.t1_2) composer.x(u1.u1_2.a)).h);
                composer.F();
            } else {
                composer.N(1032963123);
                composer.F();
                statusColor = ColorPalette.secondaryTint;
            }
            b1.d_2 shape = b1.e_2.a;
            b3.r_2 modifier = b3.r_2.a;
            u1.h8_2.j((a_2) toggleHandler, androidx.compose.foundation.a_2.b(modifier, statusColor, shape), false, null, null, w2.p_2.d(-1609539099, new CalendarContentLambda4(isCompleted, 4), composer), composer, 1572870, 60);
            // The cast unboxes completedState's value straight into a boolean, so that state must
            // hold a non-null Boolean or this line throws.
            boolean expanded = (Boolean) stateValue.getValue();
            Object dismissHandler = composer.h();
            if (dismissHandler == emptyPolicy) {
                // The dismiss handler uses kind 10 over the same completedState, so both handlers
                // act on one shared state.
                dismissHandler = new StateResetAction(10, stateValue);
                composer.G(dismissHandler);
            }
            // SupportContent gets backAction and the same completedState as the handlers above, so
            // actions inside the expanded element work on the state that controls its visibility.
            u1.q_2.a(expanded, (a_2) dismissHandler, androidx.compose.foundation.a_2.b(modifier, ((u1.t1_2) composer.x(u1.u1_2.a)).p, i3.o0_2.a), 0L, null, null, null, 0L, 0.0F, 0.0F, w2.p_2.d(-138477378, new SupportContent(onToggle, mode, book, onEdit, editState, repository, backAction, stateValue), composer), composer, 48, 2040);
        } else {
            composer.y();
        }
        return m0_2.a;
    }
}
