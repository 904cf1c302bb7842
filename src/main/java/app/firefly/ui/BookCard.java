/*
 * Draws one book as a rounded, clickable card and decides whether a status string counts as
 * finished. BookCardContent reads the theme style and colour scheme from the composer, builds
 * padding and a faded edge, and wraps function0 in a cached click callback. Fill and border
 * colours depend on whether the theme is LUMI_FOREST and on the book's status, checked through
 * isCompleted and a READING match; a BookItemLambda draws the card body. After drawing, a
 * DetailContent holding the same arguments is attached to the group returned by W().
 */
package app.firefly.ui;

import app.theme.BookDiaryTheme;
import app.theme.ThemeStyle;
import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.ui.calendar.BookItemLambda;
import java.util.Locale;

public abstract class BookCard {
    public static final void BookCardContent(Book book, kh.a_2 function0, kh.a_2 function02, n2.v_2 composer, int i) {
        b3.s_2 normal;
        // Calling getClass on a null reference throws a NullPointerException, so all three object
        // parameters must be non-null.
        book.getClass();
        function0.getClass();
        function02.getClass();
        n2.a0_2 startRestartGroup = composer.s(386573241);
        // Adds 4 or 2 depending on whether m reports book as changed, and 32 or 16 for function0,
        // on top of the caller's flags in i.
        int changedInstance = i | (startRestartGroup.m(book) ? 4 : 2) | (startRestartGroup.m(function0) ? 32 : 16);
        if (startRestartGroup.E(changedInstance & 1, (changedInstance & 19) != 18)) {
            boolean lumiForest = startRestartGroup.x(BookDiaryTheme.rippleTheme) == ThemeStyle.LUMI_FOREST;
            u1.t1_2 color = (u1.t1_2) startRestartGroup.x(u1.u1_2.a);
            b3.s_2 padding = androidx.compose.foundation.layout.k_2.x(androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0f), 16, 8);
            b1.d_2 roundedCorner = b1.e_2.b(22f);
            long j = i3.q_2.b;
            b3.s_2 fadingEdge = androidx.work.impl.r_2.M(padding, 3, roundedCorner, i3.q_2.c(0.06f, j), i3.q_2.c(0.08f, j), 4);
            boolean z2 = (changedInstance & 112) == 32;
            Object rememberedValue = startRestartGroup.h();
            // The click callback around function0 is rebuilt only when function0's bits in the
            // mask 112 equal 32 or nothing is cached yet; otherwise the cached callback is reused.
            if (z2 || rememberedValue == n2.u_2.a) {
                normal = fadingEdge;
                rememberedValue = new CallbackAdapter(5, function0);
                startRestartGroup.G(rememberedValue);
            } else {
                normal = fadingEdge;
            }
            kh.a_2 function04 = (kh.a_2) rememberedValue;
            b3.s_2 clickable = androidx.compose.foundation.a_2.f(normal, false, null, function04, 7);
            b1.d_2 roundedCorner2 = b1.e_2.b(lumiForest ? 26f : 22f);
            // In LUMI_FOREST, a completed book is filled with color.r at alpha 0.58 and any other
            // book with color.p at 0.84; otherwise completed books use color.r at 0.5 and others
            // plain color.p. For example, a "finished" book outside LUMI_FOREST gets color.r at
            // 0.5.
            long withAlpha = lumiForest ? isCompleted(book.getStatus()) ? i3.q_2.c(0.58f, color.r) : i3.q_2.c(0.84f, color.p) : isCompleted(book.getStatus()) ? i3.q_2.c(0.5f, color.r) : color.p;
            m0.s_2 border;
            if (lumiForest) {
                startRestartGroup.N(1596748221);
                startRestartGroup.U(false);
                // The status is compared with READING ignoring case: a reading book gets a width-1
                // border in color.a at alpha 0.38, and any other book gets color.f at 0.24.
                border = z.d_2.a(1, kotlin.text.v_2.N(book.getStatus(), "READING", true) ? i3.q_2.c(0.38f, color.a) : i3.q_2.c(0.24f, color.f));
            } else {
                startRestartGroup.N(1596986673);
                startRestartGroup.N(2106932974);
                long outlineColor = u1.u1_2.e(y1.d0_2.e, startRestartGroup);
                startRestartGroup.F();
                boolean changed = startRestartGroup.k(outlineColor);
                Object rememberedValue2 = startRestartGroup.h();
                // The outline stroke is cached and rebuilt only when outlineColor changes; only
                // its width is kept, and its colour is replaced with color.B at alpha 0.55.
                if (changed || rememberedValue2 == n2.u_2.a) {
                    rememberedValue2 = z.d_2.a(y1.d0_2.f, outlineColor);
                    startRestartGroup.G(rememberedValue2);
                }
                m0.s_2 borderStroke = (m0.s_2) rememberedValue2;
                border = new m0.s_2(borderStroke.a, new i3.u0_2(i3.q_2.c(0.55f, color.B)));
                startRestartGroup.U(false);
            }
            u1.h8_2.c(clickable, roundedCorner2, u1.h8_2.y(withAlpha, 0L, startRestartGroup, 0, 14), null, border, w2.p_2.d(862514183, new BookItemLambda(book, lumiForest, color, 1), startRestartGroup), startRestartGroup, 196608, 8);
        } else {
            startRestartGroup.y();
        }
        n2.i3_2 endRestartGroup = startRestartGroup.W();
        // When W() returns a group, it stores a DetailContent built from the same book, both
        // callbacks and flags.
        if (endRestartGroup != null) {
            endRestartGroup.d = new DetailContent(book, function0, function02, i, 0);
        }
    }

    /**
     * Uppercases the status with Locale.ROOT so the match does not depend on the device locale;
     * "finished" gives true and "reading" gives false. A null status throws.
     */
    public static final boolean isCompleted(String status) {
        Locale locale = Locale.ROOT;
        String upperCase = status.toUpperCase(locale);
        upperCase.getClass();
        if (!upperCase.equals("COMPLETED")) {
            String upperCase2 = status.toUpperCase(locale);
            upperCase2.getClass();
            if (!upperCase2.equals("FINISHED")) {
                return false;
            }
        }
        return true;
    }
}
