/*
 * Holds ten shared KeyedLambda constants, built once when the class loads. The constants alternate
 * between NotesExportLambda with modes 0 to 4 and ContentLambda with indexes 17 to 21. Each one
 * pairs its lambda with false and a fixed integer key. Callers read these fields directly.
 */
package app.export;

import app.cards.ContentLambda;
import app.runtime.KeyedLambda;

/**
 * Abstract and without constructors of its own, so it is only used through its static fields.
 */
public abstract class ExportSpecs {
    public static final KeyedLambda homeCall = new KeyedLambda(new NotesExportLambda(0, (byte) 0), false, -418979689);
    public static final KeyedLambda pageCall = new KeyedLambda(new ContentLambda(17), false, -1388071926);
    public static final KeyedLambda otherCall = new KeyedLambda(new NotesExportLambda(1, (byte) 0), false, 1564236919);
    public static final KeyedLambda pageCall2 = new KeyedLambda(new ContentLambda(18), false, -514962946);
    public static final KeyedLambda libraryCall = new KeyedLambda(new NotesExportLambda(2, (byte) 0), false, 1728371223);
    public static final KeyedLambda notesCall = new KeyedLambda(new ContentLambda(19), false, -850576384);
    public static final KeyedLambda tagsCall = new KeyedLambda(new ContentLambda(20), false, 1080549250);
    public static final KeyedLambda archiveCall = new KeyedLambda(new NotesExportLambda(3, (byte) 0), false, -85474105);
    public static final KeyedLambda fileCall = new KeyedLambda(new ContentLambda(21), false, 163608517);
    public static final KeyedLambda shareCall = new KeyedLambda(new NotesExportLambda(4, (byte) 0), false, -1612826082);
}
