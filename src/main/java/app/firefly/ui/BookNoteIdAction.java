/*
 * A no-argument action that copies the captured note's id into the captured g2_2 holder. Both kind
 * branches perform the same assignment.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.BookNote;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.compose.g2_2;

public final class BookNoteIdAction implements Function0 {
    public final BookNote note;
    public final g2_2 idState;

    public BookNoteIdAction(BookNote bookNote, g2_2 mutableStateValue, int i) {
        this.kind = i;
        this.note = bookNote;
        this.idState = mutableStateValue;
    }

    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The id is stored as the Integer object that getId returns, with no unboxing, so
                // whatever getId yields, null included, reaches the holder unchanged.
                Integer id = this.note.getId();
                this.idState.setValue(id);
                return Unit.INSTANCE;
            // Any kind other than 0 takes this branch, which does the same as case 0.
            default:
                Integer id2 = this.note.getId();
                this.idState.setValue(id2);
                return Unit.INSTANCE;
        }
    }
}
