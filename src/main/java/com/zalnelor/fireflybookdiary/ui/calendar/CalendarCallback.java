/*
 * Packs a deferred call that takes no arguments. kind picks one of 27 behaviours, and the two
 * Object fields are cast to whatever that behaviour needs, so each kind must be paired with
 * matching subject and payload types. Kind 0 resolves which book id should stay selected, and
 * kinds 1 and 2 write a book's format name or id into a g2_2 state. Kind 6 clears a state and then
 * launches a DashboardRefreshJob for a BookViewModel. The remaining kinds forward payload to the
 * l_2 held in subject.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.BookFormat;

import androidx.lifecycle.x0_2;
import app.functions.a_2;
import app.functions.l_2;
import kotlin.collections.p_2;
import app.compose.b_2;
import app.compose.g2_2;
import qg.m0_2;
import screens.BookViewModel;
import app.firefly.ui.DashboardRefreshJob;
import shareoptions.AspectRatio;
import shareoptions.BackdropCodec;
import shareoptions.DensityEvent;
import shareoptions.ExportQuality;
import shareoptions.GridMode;
import shareoptions.HeaderPlacement;
import shareoptions.HeaderSize;
import shareoptions.HeaderSpacing;
import shareoptions.ImageFormat;
import shareoptions.MarginEvent;
import shareoptions.SettingsPadding;
import shareoptions.TextAlignment;
import vh.k0_2;

import java.util.Iterator;
import java.util.List;

public final class CalendarCallback implements a_2 {
    /**
     * Fixed at construction; values 0 to 25 have their own cases, and any other value forwards a
     * GridMode.
     */
    public final int kind;
    /**
     * Depends on kind: a target book id, a BookFormat, a Book, a BookViewModel or an l_2 callback.
     */
    public final Object subject;
    /**
     * Depends on kind: a book list, a g2_2 state or the value forwarded to subject.
     */
    public final Object payload;

    public CalendarCallback(int kind, Object subject, Object payload) {
        this.kind = kind;
        this.subject = subject;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Keeps the given book id if it is still in the list, else falls back to the first book.
                Integer target = (Integer) subject;
                List books = (List) payload;
                Integer match = null;
                // A null target skips the search and goes straight to the fallback below.
                if (target != null) {
                    int targetId = target;
                    Iterator it = books.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            // Clearing target on exhaustion is what lets the check below tell a
                            // found id from a missing one; the loop leaves early only on an id
                            // match.
                            target = null;
                            break;
                        }
                        if (((Book) it.next()).getId() == targetId) {
                            break;
                        }
                    }
                    if (target != null) {
                        match = target;
                        return b_2.m(match);
                    }
                }
                // With target 7 and ids [3, 7], the return above already gave 7. With ids [3, 5],
                // target was cleared, so match comes from the Book p_2.o0 returns, or stays null
                // if that is null.
                Book first = (Book) p_2.o0(books);
                if (first != null) {
                    match = first.getId();
                }
                return b_2.m(match);
            case 1:
                ((g2_2) payload).setValue(((BookFormat) subject).name());
                return m0_2.a;
            case 2:
                ((g2_2) payload).setValue(((Book) subject).getId());
                return m0_2.a;
            case 3:
                ((l_2) subject).invoke(((YearMonthOverviewUi) payload).monthIndex);
                return m0_2.a;
            case 4:
                ((l_2) subject).invoke((SettingsPadding) payload);
                return m0_2.a;
            case 5:
                ((l_2) subject).invoke((MarginEvent) payload);
                return m0_2.a;
            case 6:
                BookViewModel viewModel = (BookViewModel) subject;
                ((g2_2) payload).setValue(null);
                viewModel.getClass();
                k0_2.r(x0_2.i(viewModel), null, new DashboardRefreshJob(16, viewModel, null), 3);
                return m0_2.a;
            case 7:
                ((l_2) subject).invoke((PaperTone) payload);
                return m0_2.a;
            case 8:
                ((l_2) subject).invoke((LayoutStyle) payload);
                return m0_2.a;
            case 9:
                ((l_2) subject).invoke((MarkerStyle) payload);
                return m0_2.a;
            case 10:
                ((l_2) subject).invoke((EditorTool) payload);
                return m0_2.a;
            case 11:
                ((l_2) subject).invoke((ColorTheme) payload);
                return m0_2.a;
            case 12:
                ((l_2) subject).invoke((RichnessLevel) payload);
                return m0_2.a;
            case 13:
                ((l_2) subject).invoke((DensityEvent) payload);
                return m0_2.a;
            case 14:
                ((l_2) subject).invoke((TextAlignment) payload);
                return m0_2.a;
            case 15:
                ((l_2) subject).invoke((HeaderSize) payload);
                return m0_2.a;
            case 16:
                ((l_2) subject).invoke((BackdropCodec) payload);
                return m0_2.a;
            case 17:
                ((l_2) subject).invoke((HeaderSpacing) payload);
                return m0_2.a;
            case 18:
                ((l_2) subject).invoke((HeaderPlacement) payload);
                return m0_2.a;
            case 19:
                ((l_2) subject).invoke((CalendarFont) payload);
                return m0_2.a;
            case 20:
                ((l_2) subject).invoke((AspectRatio) payload);
                return m0_2.a;
            case 21:
                ((l_2) subject).invoke((ImageFormat) payload);
                return m0_2.a;
            case 22:
                ((l_2) subject).invoke((ExportQuality) payload);
                return m0_2.a;
            case 23:
                ((l_2) subject).invoke((ShareFormat) payload);
                return m0_2.a;
            case 24:
                ((l_2) subject).invoke((SharePreset) payload);
                return m0_2.a;
            case 25:
                ((l_2) subject).invoke((BackgroundStyle) payload);
                return m0_2.a;
            // Any kind above 25 or below 0 forwards payload as a GridMode.
            default:
                ((l_2) subject).invoke((GridMode) payload);
                return m0_2.a;
        }
    }
}
