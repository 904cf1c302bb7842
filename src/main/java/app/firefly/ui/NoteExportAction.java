/*
 * Shares one note when invoked. The captured BookNote goes through h_2.I to get the List that
 * shareNotes takes, and an id is built with i_2.e from the note id and the firefly_note_ text.
 * Both are passed to NotesScreenKt.shareNotes together with the captured scope, state, context,
 * extras, prefix and file name.
 */
package app.firefly.ui;

import android.content.Context;
import android.support.v4.media.session.h_2;
import androidx.camera.camera2.internal.i_2;
import com.zalnelor.fireflybookdiary.data.BookNote;
import java.util.List;
import java.util.Map;
import app.functions.a_2;
import app.compose.g2_2;
import qg.m0_2;
import vh.g0_2;

public final class NoteExportAction implements a_2 {
    public final BookNote note;
    public final g0_2 scope;
    public final g2_2 expandedState;
    public final Context context;
    public final Map extras;
    public final String prefix;
    public final String fileName;

    public NoteExportAction(BookNote bookNote, g0_2 coroutineScope, g2_2 stateValue, Context context, Map extras, String prefix, String fileName) {
        this.note = bookNote;
        this.scope = coroutineScope;
        this.expandedState = stateValue;
        this.context = context;
        this.extras = extras;
        this.prefix = prefix;
        this.fileName = fileName;
    }

    @Override
    public final Object invoke() {
        BookNote bookNote = this.note;
        List notes = h_2.I(bookNote);
        // bookNote must be non-null here, because getId() is called on it directly.
        String shareId = i_2.e(bookNote.getId(), "firefly_note_");
        NotesScreenKt.shareNotes(this.scope, this.expandedState, this.context, this.extras, this.prefix, this.fileName, notes, shareId);
        return m0_2.a;
    }
}
