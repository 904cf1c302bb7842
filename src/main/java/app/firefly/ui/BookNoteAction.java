/*
 * Launches a BookNoteUpdateJob for the captured note in the owner view model's scope when invoked,
 * with tag 0 and 3 as the last argument.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.BookNote;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookNoteAction implements Function0 {
   public final int kind;
   public final BookViewModel owner;
   public final BookNote note;

   public BookNoteAction(BookViewModel owner, BookNote note, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.note = note;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            BookViewModel owner = this.owner;
            vh.k0_2.r(androidx.lifecycle.x0_2.i(owner), null, new BookNoteUpdateJob(owner, this.note, 0), 3);
            return Unit.INSTANCE;
         default:
            // The default kind differs from kind 0 only by calling getClass on the note first, so
            // a null note fails here rather than inside the launched job.
            BookNote note = this.note;
            note.getClass();
            owner = this.owner;
            vh.k0_2.r(androidx.lifecycle.x0_2.i(owner), null, new BookNoteUpdateJob(owner, note, 0), 3);
            return Unit.INSTANCE;
      }
   }
}
