/*
 * Handles a boolean result. When the result is true and a picked URI is present, it passes every
 * captured form state, the scope, context and book details to
 * QuoteAddComposables.resetQuoteAddState, along with the URI and label. Otherwise nothing changes,
 * and Unit is returned in both cases.
 */
package app.firefly.ui;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ImagePickLambda implements Function1 {
   public final String label;
   /**
    * Holds the URI picked earlier. It is read only when invoke runs, so the value current at that
    * moment is used, and null counts as nothing picked.
    */
   public final n2.g2_2 pickedUri;
   public final n2.g2_2 titleState;
   public final n2.g2_2 authorState;
   public final n2.g2_2 yearState;
   public final n2.g2_2 pagesState;
   public final n2.g2_2 statusState;
   public final n2.g2_2 coverState;
   public final n2.d2_2 ratingState;
   public final n2.d2_2 notesState;
   public final n2.d2_2 tagsState;
   public final n2.d2_2 shelfState;
   public final CoroutineScope scope;
   public final n2.g2_2 dateState;
   public final Context context;
   public final String bookId;
   public final String bookTitle;
   public final String bookAuthor;
   public final n2.g2_2 coverUrlState;

   /**
    * Only stores references; no state is read until invoke runs.
    */
   public ImagePickLambda(String label, n2.g2_2 pickedUri, n2.g2_2 titleState, n2.g2_2 authorState, n2.g2_2 yearState, n2.g2_2 pagesState, n2.g2_2 statusState, n2.g2_2 coverState, n2.d2_2 ratingState, n2.d2_2 notesState, n2.d2_2 tagsState, n2.d2_2 shelfState, CoroutineScope scope, n2.g2_2 dateState, Context context, String bookId, String bookTitle, String bookAuthor, n2.g2_2 coverUrlState) {
      this.label = label;
      this.pickedUri = pickedUri;
      this.titleState = titleState;
      this.authorState = authorState;
      this.yearState = yearState;
      this.pagesState = pagesState;
      this.statusState = statusState;
      this.coverState = coverState;
      this.ratingState = ratingState;
      this.notesState = notesState;
      this.tagsState = tagsState;
      this.shelfState = shelfState;
      this.scope = scope;
      this.dateState = dateState;
      this.context = context;
      this.bookId = bookId;
      this.bookTitle = bookTitle;
      this.bookAuthor = bookAuthor;
      this.coverUrlState = coverUrlState;
   }

   @Override
   public final Object invoke(Object result) {
      // The result must be a non-null Boolean, because unboxing null throws NullPointerException.
      boolean confirmed = (Boolean)result;
      Uri uri = (Uri)this.pickedUri.getValue();
      // Both conditions are required: a false result or a missing URI skips the reset and leaves
      // every state as it was.
      if(confirmed && uri != null) {
         // The states keep the field order, and the URI and label are added last.
         QuoteAddComposables.resetQuoteAddState(this.titleState, this.authorState, this.yearState, this.pagesState, this.statusState, this.coverState, this.ratingState, this.notesState, this.tagsState, this.shelfState, this.scope, this.dateState, this.context, this.bookId, this.bookTitle, this.bookAuthor, this.coverUrlState, uri, this.label);
      }

      return Unit.INSTANCE;
   }
}
