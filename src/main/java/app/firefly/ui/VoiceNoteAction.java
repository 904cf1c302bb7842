/*
 * Binds one VoiceNote to a callback, so a call to invoke with no arguments passes the note to
 * onNote and returns Unit. Kind 0 and every other kind behave the same way.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.VoiceNote;
import kotlin.Unit;
import app.functions.Function0;
import app.functions.Function1;

public final class VoiceNoteAction implements Function0 {

    public final Function1 onNote;
    public final VoiceNote note;
    public final int kind;

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            this.onNote.invoke(this.note);
            return Unit.INSTANCE;
        }
        this.onNote.invoke(this.note);
        return Unit.INSTANCE;
    }

    public VoiceNoteAction(Function1 onNote, VoiceNote note, int kind) {
        this.kind = kind;
        this.onNote = onNote;
        this.note = note;
    }
}
