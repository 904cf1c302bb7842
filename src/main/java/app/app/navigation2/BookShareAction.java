/*
 * Turns a Book into plain-text share content and hands it to FileStorage as an ACTION_SEND intent,
 * with a chooser title taken from the activity's resources. The stored context formats the
 * page-count note. The activity resolves the chooser string and also backs the FileStorage
 * instance. Variant 0 and every other value produce the same intent: case 0 spells the steps out,
 * while the default case builds the text in one expression.
 */
package app.navigation2;

import android.content.Context;
import android.content.Intent;

import com.zalnelor.fireflybookdiary.MainActivity;
import com.zalnelor.fireflybookdiary.data.Book;

import core.Unit;
import app.functions.Function1;
import sharing.FileStorage;

public final class BookShareAction implements Function1 {
    /**
     * Selects the branch in invoke: 0 takes the first case, and any other value takes the default
     * case.
     */
    public final int variant;
    public final MainActivity activity;
    public final Context context;

    public BookShareAction(MainActivity mainActivity, Context context, int _switch) {
        this.variant = _switch;
        this.activity = mainActivity;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p0) {
        int _switch = this.variant;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        MainActivity mainActivity = this.activity;
        switch (_switch) {
            case 0:
                Book book = (Book) p0;
                int i = MainActivity.DEFAULT_FLAG;
                // getClass() throws NullPointerException when the argument is null, so a null book
                // fails here before any text is built.
                book.getClass();
                String string = book.getTitle();
                String pageCountNote;
                // A page count of zero or less gives no page note, so the text ends at the author:
                // title "Dune", author "Frank Herbert" and 0 pages give "Dune\nFrank Herbert".
                if (book.getPageCount() > 0) {
                    pageCountNote = context.getString(
                            com.zalnelor.fireflybookdiary.R.string.main_share_pages,
                            book.getPageCount());
                } else {
                    pageCountNote = "";
                }
                // The page note is appended straight after the author with no separator of its
                // own, so any spacing or line break must come from the main_share_pages resource.
                String shareText = string + "\n" + book.getAuthor() + pageCountNote;
                FileStorage storage = new FileStorage(mainActivity);
                String chooser = mainActivity.getString(
                        com.zalnelor.fireflybookdiary.R.string.share_chooser);
                chooser.getClass();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                // The subject extra is added only when h0 returns false for the literal; the text
                // extra is set in every case.
                if (!kotlin.text.o_2.h0("BookDiary")) {
                    intent.putExtra("android.intent.extra.SUBJECT", "BookDiary");
                }
                storage.share(intent, chooser, true);
                return unit;
            default:
                Book book2 = (Book) p0;
                int i2 = MainActivity.DEFAULT_FLAG;
                book2.getClass();
                String shareText2 = book2.getTitle() + "\n" + book2.getAuthor() + (book2.getPageCount() > 0
                        ? context.getString(com.zalnelor.fireflybookdiary.R.string.main_share_pages, book2.getPageCount())
                        : "");
                FileStorage fileStorage = new FileStorage(mainActivity);
                String string2 = mainActivity.getString(com.zalnelor.fireflybookdiary.R.string.share_chooser);
                string2.getClass();
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                intent2.putExtra("android.intent.extra.TEXT", shareText2);
                if (!kotlin.text.o_2.h0("BookDiary")) {
                    intent2.putExtra("android.intent.extra.SUBJECT", "BookDiary");
                }
                fileStorage.share(intent2, string2, true);
                return unit;
        }
    }
}
