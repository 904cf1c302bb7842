package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.VoiceNote;
import kotlin.Unit;
import app.functions.Function0;
import app.functions.Function1;

/**
 * Hands the stored note to onNote. Both kind values behave the same way.
 */
public final class VoiceNoteAction implements Function0 {

    public final Function1 onNote;
    public final VoiceNote note;
    public final int fractionInt;

    @Override
    public final Object invoke() {
        int index = this.fractionInt;
        if (index == 0) {
            VoiceNote note = this.note;
            this.onNote.invoke(note);
            return Unit.INSTANCE;
        }
        VoiceNote note = this.note;
        this.onNote.invoke(note);
        return Unit.INSTANCE;
    }

    public VoiceNoteAction(Function1 function1, VoiceNote voiceNote, int i) {
        this.fractionInt = i;
        this.onNote = function1;
        this.note = voiceNote;
    }
}
