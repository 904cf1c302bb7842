/*
 * Draws a quote card and the dialog that edits it, plus a helper that marks search matches in
 * text. QuoteRow keeps a remembered showEditor flag that starts false; the card lambda receives
 * it, and while it is true the dialog is drawn. The dialog's text, page and note states are seeded
 * from the quote and re-seeded when the check on the quote's id reports a change. highlightMatches
 * returns the text unchanged for a blank query or when nothing matches, and otherwise marks every
 * non-overlapping match.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Quote;
import com.zalnelor.fireflybookdiary.ui.calendar.QuoteEditLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public abstract class QuoteScreenKt {
    public static final void QuoteRow(Quote quote, Function0 primaryAction, Function0 secondaryAction, Function1 onSave,
            Function0 extraAction, Function0 optionalAction, String title, String subtitle, String searchQuery,
            n2.v_2 composer, int changed, int defaults) {
        // These four getClass calls throw a NullPointerException on a null required argument
        // before anything is drawn.
        quote.getClass();
        primaryAction.getClass();
        secondaryAction.getClass();
        onSave.getClass();
        n2.a0_2 composerImpl = composer.s(-161849128);
        int flags = changed | (composerImpl.M(quote) ? 4 : 2) | (composerImpl.m(primaryAction) ? 32 : 16)
                | (composerImpl.m(secondaryAction) ? 256 : 128) | (composerImpl.m(onSave) ? 2048 : 1024)
                | (composerImpl.m(extraAction) ? 16384 : 8192);
        // Bits 0x20, 0x40 and 0x80 of defaults mark optionalAction, title and subtitle as omitted.
        // An omitted parameter gets both bits of its pair, and later it is set to null inside the
        // body.
        int optionalActionDefault = defaults & 0x20;
        Function0 optionalActionValue;
        if (optionalActionDefault != 0) {
            flags |= 0x30000;
            optionalActionValue = optionalAction;
        } else {
            optionalActionValue = optionalAction;
            flags |= composerImpl.m(optionalAction) ? 131072 : 65536;
        }
        int titleDefault = defaults & 0x40;
        String titleValue;
        if (titleDefault != 0) {
            flags |= 0x180000;
            titleValue = title;
        } else {
            titleValue = title;
            flags |= composerImpl.M(title) ? 1048576 : 524288;
        }
        int subtitleDefault = defaults & 0x80;
        String subtitleValue;
        if (subtitleDefault != 0) {
            flags |= 0xc00000;
            subtitleValue = subtitle;
        } else {
            subtitleValue = subtitle;
            flags |= composerImpl.M(subtitle) ? 8388608 : 4194304;
        }
        flags |= composerImpl.M(searchQuery) ? 67108864 : 33554432;
        // The body is skipped only when bit 0 is clear and the masked bits equal 38347922, the sum
        // of the lower bit of all nine pairs, from 2 up to 33554432.
        boolean shouldRun = (0x2492493 & flags) != 38347922;
        if (composerImpl.E(flags & 1, shouldRun)) {
            if (optionalActionDefault != 0) {
                optionalActionValue = null;
            }
            if (titleDefault != 0) {
                titleValue = null;
            }
            if (subtitleDefault != 0) {
                subtitleValue = null;
            }
            Object remembered = composerImpl.h();
            n2.j2_2 empty = n2.u_2.a;
            if (remembered == empty) {
                remembered = n2.b_2.m(Boolean.FALSE);
                composerImpl.G(remembered);
            }
            n2.g2_2 showEditor = (n2.g2_2) remembered;
            // Leading and trailing whitespace is dropped, so a query of " rain " is treated as
            // "rain".
            String trimmedQuery = StringsKt.trim(searchQuery).toString();
            b3.s_2 fillWidth = androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0F);
            b1.d_2 shape = b1.e_2.b(26);
            n2.r4_2 localColorScheme = u1.u1_2.a;
            u1.v0_2 cardColors = u1.h8_2.y(i3.q_2.c(0.3F, ((u1.t1_2) composerImpl.x(localColorScheme)).r), 0L,
                    composerImpl, 0, 14);
            m0.s_2 border = z.d_2.a(1, i3.q_2.c(0.14F, ((u1.t1_2) composerImpl.x(localColorScheme)).a));
            u1.h8_2.c(fillWidth, shape, cardColors, u1.h8_2.z(62, 0), border,
                    w2.p_2.d(2050165670, new QuoteRowLambda(titleValue, quote, trimmedQuery, subtitleValue,
                            optionalActionValue, extraAction, secondaryAction, primaryAction, showEditor), composerImpl),
                    composerImpl, 196614, 0);
            // Reading showEditor here means that toggling it from the card is what makes the
            // dialog appear or disappear.
            if ((Boolean) showEditor.getValue()) {
                composerImpl.N(1605691933);
                boolean textKeyChanged = composerImpl.j(quote.getId());
                Object textRemembered = composerImpl.h();
                // Re-seeded whenever the id check reports a change, so opening a different quote
                // never shows the previous one's edited text.
                if (textKeyChanged || textRemembered == empty) {
                    textRemembered = n2.b_2.m(quote.getText());
                    composerImpl.G(textRemembered);
                }
                n2.g2_2 textState = (n2.g2_2) textRemembered;
                boolean pageKeyChanged = composerImpl.j(quote.getId());
                Object pageRemembered = composerImpl.h();
                String emptyText = "";
                if (pageKeyChanged || pageRemembered == empty) {
                    Integer page = quote.getPage();
                    String pageText;
                    if (page != null) {
                        pageText = page.toString();
                    } else {
                        pageText = null;
                    }
                    // A null page becomes "", and a page of 42 becomes "42".
                    pageRemembered = n2.b_2.m(pageText == null ? "" : pageText);
                    composerImpl.G(pageRemembered);
                }
                n2.g2_2 pageState = (n2.g2_2) pageRemembered;
                boolean noteKeyChanged = composerImpl.j(quote.getId());
                Object noteRemembered = composerImpl.h();
                if (noteKeyChanged || noteRemembered == empty) {
                    String note = quote.getNote();
                    noteRemembered = n2.b_2.m(note != null ? note : emptyText);
                    composerImpl.G(noteRemembered);
                }
                n2.g2_2 noteState = (n2.g2_2) noteRemembered;
                Object dismissRemembered = composerImpl.h();
                // Built once and reused; it receives code 25 and the showEditor state.
                if (dismissRemembered == empty) {
                    dismissRemembered = new StateResetter(25, showEditor);
                    composerImpl.G(dismissRemembered);
                }
                // The confirm content receives every state together with onSave and the quote; the
                // dismiss action and ContentLambda2 receive only showEditor.
                u1.h8_2.a((Function0) dismissRemembered,
                        w2.p_2.d(598316453,
                                new QuoteEditLambda(textState, onSave, quote, pageState, noteState, showEditor),
                                composerImpl),
                        null, w2.p_2.d(1755848743, new ContentLambda2(11, showEditor), composerImpl), null,
                        AppComposableSingletons.editQuoteTitle,
                        w2.p_2.d(-802820118, new DiaryScreenContent(textState, pageState, noteState, 3), composerImpl),
                        null, 0L, 0L, 0L, 0L, 0.0F, null, composerImpl, 1772598, 0, 16276);
            } else {
                composerImpl.N(1598721738);
            }
            composerImpl.U(false);
        } else {
            composerImpl.y();
        }
        n2.i3_2 scope = composerImpl.W();
        if (scope != null) {
            // Built from the values after defaults were applied, so an omitted title is passed on
            // as null.
            scope.d = new QuoteScreenComposable(quote, primaryAction, secondaryAction, onSave, extraAction,
                    optionalActionValue, titleValue, subtitleValue, searchQuery, changed, defaults);
        }
    }

    // Builds the text with every case-insensitive occurrence of the query styled as a highlight.
    public static final l4.g_2 highlightMatches(String text, String query, long highlightBackground,
            long highlightColor, n2.v_2 composer) {
        composer.N(-1995094155);
        // A blank query, including one made only of whitespace, returns the text unchanged, and
        // composer.F is still called to match the composer.N at the top.
        if (StringsKt.isBlank(query)) {
            l4.g_2 plainText = new l4.g_2(text);
            composer.F();
            return plainText;
        }
        // Matching ignores case character by character on the original strings. Slices are cut
        // from the original text, so its casing is kept.
        if (!StringsKt.contains(text, query, true)) {
            l4.g_2 plainText = new l4.g_2(text);
            composer.F();
            return plainText;
        }
        l4.d_2 builder = new l4.d_2();
        int index = StringsKt.indexOf(text, query, 0, true);
        int start = 0;
        // The query is never empty here, so start always moves forward and the loop ends. The
        // search resumes after each match, so "aaa" with query "aa" marks only the first two
        // characters.
        for (; index >= 0; index = StringsKt.indexOf(text, query, start, true)) {
            builder.a(text.substring(start, index));
            o4.n weight = o4.n.f;
            // Each match gets highlightColor, weight o4.n.f and highlightBackground, and is
            // appended between builder.e and builder.c.
            builder.e(new l4.n0_2(highlightColor, 0L, weight, null, null, null, null, 0L, null, null, null,
                    highlightBackground, null, null, 63482));
            // Example: in "Read the book" with query "THE", the slice from 5 to 8 is "the"; "Read
            // " comes before it and " book" follows after the loop.
            builder.a(text.substring(index, query.length() + index));
            builder.c();
            start = query.length() + index;
        }
        // Skipped when the last match ends the text, so no empty slice is appended.
        if (start < text.length()) {
            builder.a(text.substring(start));
        }
        l4.g_2 highlighted = builder.f();
        composer.F();
        return highlighted;
    }
}
