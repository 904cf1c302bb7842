/*
 * Draws a card for one note, a dialog for editing a note's title and text, the screen that lists a
 * book's notes, and a card that shows a title and subtitle. BookDetailScreen reads the book and
 * its notes from bookViewModel.bookDao and keeps holders for the id of the note being edited, a
 * flag for the add dialog, and the search text. It filters and sorts the notes by that text and
 * opens NoteEditor either empty, for a new note, or filled from the note whose id matches the held
 * id. Each function ORs a bit pair per argument into a mask, runs its body only when E allows, and
 * then gives the d field of W()'s result an object built from its own arguments.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.BookDao;
import com.zalnelor.fireflybookdiary.data.BookNote;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarContentLambda5;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarContentLambda6;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarContentSwitch;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarTimedAction;
import com.zalnelor.fireflybookdiary.ui.calendar.ComposeLambdaWrapper;
import com.zalnelor.fireflybookdiary.ui.calendar.DeferredActionLambda;
import com.zalnelor.fireflybookdiary.ui.calendar.SettingsSectionLambda;
import app.theme.BookDiaryTheme;
import app.theme.ThemeStyle;
import app.ui.ComposeLambda;
import app.ui.ScreenRestartLambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Abstract, with only static members, so it serves purely as a holder for these functions.
 */
public abstract class CalendarComposables {
    /**
     * The card fills the width, has radius 26, and wraps CalendarContentLambda5 built from the
     * note and both callbacks; i brings the caller's bits, and this function ORs in 4 or 2 for
     * note, 32 or 16 for onEdit, and 256 or 128 for onDelete, according to M and m.
     */
    public static final void NoteCard(final BookNote note, final kh.a_2 onEdit, final kh.a_2 onDelete, n2.v_2 composer, final int i) {
        n2.a0_2 composerImpl = composer.s(1197192920);
        int dirty = i | (composerImpl.M(note) ? 4 : 2) | (composerImpl.m(onEdit) ? 32 : 16) | (composerImpl.m(onDelete) ? 256 : 128);
        // 147 is bit 0 plus the low bit of each pair, so the comparison is false only when the
        // mask reads 146 with bit 0 clear: with i = 0 and all three checks false the mask is
        // 0|2|16|128 = 146, and 146 & 147 = 146.
        if (composerImpl.E(dirty & 1, (dirty & 147) != 146)) {
            u1.h8_2.c(androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0f), b1.e_2.b(26), u1.h8_2.y(((u1.t1_2) composerImpl.x(u1.u1_2.a)).p, 0L, composerImpl, 0, 14), u1.h8_2.z(62, 1), null, w2.p_2.d(-468318006, new CalendarContentLambda5(note, onEdit, onDelete, 8), composerImpl), composerImpl, 196614, 16);
        } else {
            composerImpl.y();
        }
        n2.i3_2 scope = composerImpl.W();
        // W() may yield null, in which case nothing is stored; otherwise d gets an object built
        // from i, the constant 12 and the three arguments.
        if (scope != null) {
            scope.d = new ComposeLambda(i, 12, note, onEdit, onDelete);
        }
    }

    /**
     * i2 is a default mask: bit 1 means no title was given and bit 2 means no text was given, and
     * each defaulted value becomes the empty string before it is used, so a null passed without
     * its bit set is kept.
     */
    public static final void NoteEditor(String title, String text, final kh.a_2 onDismiss, final kh.p_2 onSave, n2.v_2 composer, int i, int i2) {
        String titleValue;
        String textValue;
        int i3 = i;
        n2.a0_2 composerImpl = composer.s(-1189636603);
        int i4 = i2 & 1;
        // A defaulted title adds 6, which is both 4 and 2, instead of asking M, so the later test
        // (i6 & 14) == 4 is false for it and the held title is not rebuilt on that account.
        if (i4 != 0) {
            titleValue = title;
            i3 |= 6;
        } else {
            titleValue = title;
            i3 |= composerImpl.M(titleValue) ? 4 : 2;
        }
        int i5 = i2 & 2;
        if (i5 != 0) {
            textValue = text;
            i3 |= 48;
        } else {
            textValue = text;
            i3 |= composerImpl.M(textValue) ? 32 : 16;
        }
        int i6 = i3 | (composerImpl.m(onDismiss) ? 256 : 128) | (composerImpl.m(onSave) ? 2048 : 1024);
        // 1170 = 2 + 16 + 128 + 1024, the low bits of the four pairs, so the body is skipped only
        // when all four checks came back false and bit 0 is clear.
        if (composerImpl.E(i6 & 1, (i6 & 1171) != 1170)) {
            // Defaults are applied only in the running branch; on a skip, titleValue and textValue
            // keep the raw arguments, and those raw values are what the d-field object receives.
            if (i4 != 0) {
                titleValue = "";
            }
            if (i5 != 0) {
                textValue = "";
            }
            // The object from h() is replaced by one from n2.b_2.m(titleValue) and handed to G
            // only when M reported the title (bit 4) or the held object equals the empty marker;
            // otherwise the earlier object is reused, along with any edits it holds.
            boolean titleChanged = (i6 & 14) == 4;
            Object cachedTitle = composerImpl.h();
            n2.j2_2 empty = n2.u_2.a;
            if (titleChanged || cachedTitle == empty) {
                cachedTitle = n2.b_2.m(titleValue);
                composerImpl.G(cachedTitle);
            }
            n2.g2_2 titleState = (n2.g2_2) cachedTitle;
            // Same scheme for the text on its own pair: 112 covers bits 4 to 6, and 32 means M
            // reported the text.
            boolean textChanged = (i6 & 112) == 32;
            Object cachedText = composerImpl.h();
            if (textChanged || cachedText == empty) {
                cachedText = n2.b_2.m(textValue);
                composerImpl.G(cachedText);
            }
            n2.g2_2 textState = (n2.g2_2) cachedText;
            // onSave goes into CardContent together with both held objects, and
            // FireflyScreenContent gets title then text; the flag argument takes onDismiss's pair
            // from bits 7 and 8 down to 1 and 2, so a result of 256 becomes 256 >> 6 = 4, which &
            // 14 keeps.
            u1.h8_2.a(onDismiss, w2.p_2.d(648641613, new CardContent(1, onSave, textState, titleState), composerImpl), null, w2.p_2.d(718289487, new SettingsSectionLambda(12, onDismiss), composerImpl), null, ComposableSingletons3.composable185, w2.p_2.d(822761298, new FireflyScreenContent(titleState, textState, 5), composerImpl), null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1772592 | ((i6 >> 6) & 14), 0, 16276);
        } else {
            composerImpl.y();
        }
        n2.i3_2 scope = composerImpl.W();
        if (scope != null) {
            // The object gets the caller's original i and i2, not the mask built here, so a
            // repeated call recomputes the flags.
            scope.d = new ComposeLambdaWrapper(titleValue, textValue, onDismiss, onSave, i, i2);
        }
    }

    /**
     * bookViewModel.bookDao is read before anything else, so a null view model throws even when
     * the body would be skipped.
     */
    public static final void BookDetailScreen(final int i, final BookViewModel bookViewModel, final kh.a_2 onBack, n2.v_2 composer, int i2) {
        BookDao bookDao = bookViewModel.bookDao;
        n2.a0_2 composerImpl = composer.s(-1488381202);
        // The mask pairs are 4/2 for the book id (from j), 32/16 for bookViewModel, and 256/128
        // for onBack; the same 147/146 test as in NoteCard follows.
        int dirty = i2 | (composerImpl.j(i) ? 4 : 2) | (composerImpl.m(bookViewModel) ? 32 : 16) | (composerImpl.m(onBack) ? 256 : 128);
        if (composerImpl.E(dirty & 1, (dirty & 147) != 146)) {
            // notesState's value is later cast to List and iterated with no null check.
            n2.g2_2 bookState = n2.b_2.e(bookDao.observeBook(i), null, null, composerImpl, 48, 2);
            n2.g2_2 notesState = n2.b_2.e(bookDao.getBookNotes(i), kotlin.collections.w_2.a, null, composerImpl, 48, 2);
            Object editingIdInit = composerImpl.h();
            n2.j2_2 empty = n2.u_2.a;
            // DefaultValueProvider(17) is created only when h() yields the empty marker and is
            // reused after that; it goes to x2.k_2.c with an array holding the book id, and the
            // result's value is read below as an Integer or null.
            if (editingIdInit == empty) {
                editingIdInit = new DefaultValueProvider(17);
                composerImpl.G(editingIdInit);
            }
            n2.g2_2 editingNoteId = (n2.g2_2) x2.k_2.c(new Object[]{Integer.valueOf(i)}, (kh.a_2) editingIdInit, composerImpl, 48);
            Object addDialogInit = composerImpl.h();
            if (addDialogInit == empty) {
                addDialogInit = new DefaultValueProvider(18);
                composerImpl.G(addDialogInit);
            }
            // This holder's value is later cast to Boolean and unboxed, so it must never be null.
            n2.g2_2 showAddDialog = (n2.g2_2) x2.k_2.c(new Object[]{Integer.valueOf(i)}, (kh.a_2) addDialogInit, composerImpl, 48);
            Object queryInit = composerImpl.h();
            // The search-text holder starts from an empty string, and no input can cause it to be
            // rebuilt.
            if (queryInit == empty) {
                queryInit = n2.b_2.m("");
                composerImpl.G(queryInit);
            }
            n2.g2_2 searchQuery = (n2.g2_2) queryInit;
            Number editingId = (Integer) editingNoteId.getValue();
            BookNote editingNote = null;
            // A linear scan finds the first note whose getId() equals the held id; with id 7 and
            // notes 3 and 5, candidate ends as null and no edit dialog opens, and a null id skips
            // the scan.
            if (editingId != null) {
                int noteId = editingId.intValue();
                Iterator notes = ((List) notesState.getValue()).iterator();
                Object candidate;
                while (true) {
                    if (notes.hasNext()) {
                        candidate = notes.next();
                        if (((BookNote) candidate).getId() == noteId) {
                            break;
                        }
                    } else {
                        candidate = null;
                        break;
                    }
                }
                editingNote = (BookNote) candidate;
            }
            // 896 isolates onBack's pair, so 256 means m reported onBack; the back action is
            // rebuilt when that happens or when M reports either holder.
            boolean backChanged = composerImpl.M(editingNoteId) | composerImpl.M(showAddDialog) | ((dirty & 896) == 256);
            Object backAction = composerImpl.h();
            if (backChanged || backAction == empty) {
                backAction = new DeferredActionLambda(onBack, editingNoteId, showAddDialog);
                composerImpl.G(backAction);
            }
            ra.f_2.a(0, 1, (kh.a_2) backAction, composerImpl, false);
            // This one string serves both as the filter key below and as the value
            // CalendarContentLambda6 receives.
            String query = kotlin.text.o_2.z0((String) searchQuery.getValue()).toString();
            boolean filterChanged = composerImpl.M((List) notesState.getValue()) | composerImpl.M(query);
            Object filteredNotes = composerImpl.h();
            // The filtered list is rebuilt only when the notes list or the query string is flagged
            // as changed, or when nothing has been held yet.
            if (filterChanged || filteredNotes == empty) {
                Iterable iterable = (List) notesState.getValue();
                ArrayList matches = new ArrayList();
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    Object item = it2.next();
                    BookNote bookNote = (BookNote) item;
                    // When h0(query) holds, every note passes; otherwise a note passes if W,
                    // called with true, matches the query in its title or its text.
                    if (kotlin.text.o_2.h0(query)) {
                        matches.add(item);
                    } else {
                        List fields = kotlin.collections.m_2.P(new String[]{bookNote.getTitle(), bookNote.getText()});
                        if (!fields.isEmpty()) {
                            Iterator it3 = fields.iterator();
                            while (it3.hasNext()) {
                                if (kotlin.text.o_2.W((String) it3.next(), query, true)) {
                                    matches.add(item);
                                    // The break stops a note from being added twice when both its
                                    // title and its text match.
                                    break;
                                }
                            }
                        }
                    }
                }
                // The matches are ordered with ItemComparator(15) through p_2.I0, and that ordered
                // list is what gets cached.
                filteredNotes = kotlin.collections.p_2.I0(new ItemComparator(15), matches);
                composerImpl.G(filteredNotes);
            }
            List list = (List) filteredNotes;
            androidx.compose.foundation.layout.s0_2 fixedWidthIntrinsics = new androidx.compose.foundation.layout.s0_2(0);
            long backgroundColor = i3.q_2.h;
            w2.c_2 topBar = w2.p_2.d(10319794, new BookSectionsContent(bookState, editingNoteId, showAddDialog, onBack), composerImpl);
            w2.c_2 actionButton = w2.p_2.d(-1411758155, new CalendarContentSwitch(26, showAddDialog), composerImpl);
            // The body lambda gets the view model, the query, the filtered list and the holders it
            // may change, while topBar gets the book holder, both dialog holders and onBack.
            u1.o8_2.a(null, topBar, null, null, actionButton, 0, backgroundColor, 0L, fixedWidthIntrinsics, w2.p_2.d(1084050557, new CalendarContentLambda6(bookViewModel, query, list, notesState, editingNoteId, searchQuery), composerImpl), composerImpl, 806903856, 173);
            // The add dialog and the edit dialog are checked separately, so both appear in the
            // same run if the flag is true and an editing note was found.
            if (((Boolean) showAddDialog.getValue()).booleanValue()) {
                // Each branch opens with its own N key, and both reach the single U(false) after
                // the if, which keeps the calls paired on either path.
                composerImpl.N(883627075);
                boolean dismissChanged = composerImpl.M(showAddDialog);
                Object dismissAdd = composerImpl.h();
                if (dismissChanged || dismissAdd == empty) {
                    dismissAdd = new BooleanStateSetter(9, showAddDialog);
                    composerImpl.G(dismissAdd);
                }
                kh.a_2 onDismissAdd = (kh.a_2) dismissAdd;
                int i4 = dirty & 14;
                // i4 == 4 means j reported the book id, so the save action is also rebuilt for a
                // new book id, not only for a new view model or dialog holder.
                boolean saveChanged = composerImpl.m(bookViewModel) | (i4 == 4) | composerImpl.M(showAddDialog);
                Object saveAdd = composerImpl.h();
                if (saveChanged || saveAdd == empty) {
                    saveAdd = new NoteSaveLambda(bookViewModel, i, showAddDialog);
                    composerImpl.G(saveAdd);
                }
                // i2 = 3 sets both default bits, so the new-note editor opens with an empty title
                // and empty text.
                NoteEditor(null, null, onDismissAdd, (kh.p_2) saveAdd, composerImpl, 0, 3);
            } else {
                composerImpl.N(874228340);
            }
            composerImpl.U(false);
            // The edit dialog shows only while the held id matches a note in the current list; if
            // that note leaves the list, the dialog disappears on the next run even though the id
            // stays set.
            if (editingNote == null) {
                composerImpl.N(883887319);
            } else {
                composerImpl.N(883887320);
                String title = editingNote.getTitle();
                String text = editingNote.getText();
                boolean dismissEditChanged = composerImpl.M(editingNoteId);
                Object dismissEdit = composerImpl.h();
                if (dismissEditChanged || dismissEdit == empty) {
                    dismissEdit = new BooleanStateSetter(10, editingNoteId);
                    composerImpl.G(dismissEdit);
                }
                kh.a_2 onDismissEdit = (kh.a_2) dismissEdit;
                // The save action is rebuilt when the view model, the found note or the id holder
                // is reported, because NoteEditLambda is built from all three plus the constant 1.
                boolean saveEditChanged = composerImpl.m(bookViewModel) | composerImpl.M(editingNote) | composerImpl.M(editingNoteId);
                Object saveEdit = composerImpl.h();
                if (saveEditChanged || saveEdit == empty) {
                    saveEdit = new NoteEditLambda(bookViewModel, editingNote, editingNoteId, 1);
                    composerImpl.G(saveEdit);
                }
                // With i2 = 0, NoteEditor uses the note's own title and text instead of empty
                // defaults.
                NoteEditor(title, text, onDismissEdit, (kh.p_2) saveEdit, composerImpl, 0, 0);
            }
            composerImpl.U(false);
        } else {
            composerImpl.y();
        }
        n2.i3_2 scope = composerImpl.W();
        if (scope != null) {
            scope.d = new ScreenRestartLambda(i, i2, bookViewModel, onBack);
        }
    }

    /**
     * The flags add 3072 unconditionally, and the pair from j is taken for
     * R.drawable.ic_firefly_notes, which no argument carries; the modifier argument is only read
     * when the body is skipped.
     */
    public static final void NotesHeaderIcon(int i, b3.s_2 modifier, final String title, final String subtitle, n2.v_2 composer) {
        b3.s_2 resolvedModifier;
        n2.a0_2 composerImpl = composer.s(-103032758);
        int i2 = i | (composerImpl.M(title) ? 4 : 2) | (composerImpl.M(subtitle) ? 32 : 16) | (composerImpl.j(R.drawable.ic_firefly_notes) ? 256 : 128) | 3072;
        if (composerImpl.E(i2 & 1, (i2 & 1171) != 1170)) {
            u1.t1_2 colorScheme = (u1.t1_2) composerImpl.x(u1.u1_2.a);
            // z2 is true only when the theme's rippleTheme value is ThemeStyle.LUMI_FOREST, and
            // each size and colour below chooses between two values on it.
            boolean z2 = composerImpl.x(BookDiaryTheme.rippleTheme) == ThemeStyle.LUMI_FOREST;
            b3.r_2 modifierCompanion = b3.r_2.a;
            b3.s_2 fillModifier = androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0f);
            // With LUMI_FOREST the radius is 34 instead of 32, the container uses 0.76 with field
            // p instead of field a, the border uses 0.30 with field f instead of 0.16 with field
            // b, and the width is 1.2 instead of 1.0.
            b1.d_2 shapeB = b1.e_2.b(z2 ? 34f : 32f);
            long containerColor = z2 ? i3.q_2.c(0.76f, colorScheme.p) : colorScheme.a;
            long defaultBorder = colorScheme.b;
            long borderColor = i3.q_2.c(z2 ? 0.30f : 0.16f, z2 ? colorScheme.f : defaultBorder);
            float f = z2 ? 1.2f : 1.0f;
            u1.h8_2.c(fillModifier, shapeB, u1.h8_2.y(containerColor, 0L, composerImpl, 0, 14), u1.h8_2.z(62, 0), z.d_2.a(f, borderColor), w2.p_2.d(383839640, new SubtitledBanner(z2, colorScheme, title, subtitle, 2), composerImpl), composerImpl, 196608, 0);
            // After a run the d-field object receives the companion b3.r_2.a; after a skip it
            // receives the caller's modifier.
            resolvedModifier = modifierCompanion;
        } else {
            composerImpl.y();
            resolvedModifier = modifier;
        }
        n2.i3_2 scope = composerImpl.W();
        if (scope != null) {
            scope.d = new CalendarTimedAction(title, subtitle, resolvedModifier, i, 5);
        }
    }

}
