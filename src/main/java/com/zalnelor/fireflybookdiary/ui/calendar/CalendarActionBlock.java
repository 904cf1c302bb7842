/*
 * Packs one of four calendar-screen actions into a single no-argument callback: the constructor
 * used fixes kind, and invoke switches on it. Kind 0 builds a DefaultEntryFormInit and passes it
 * to CalendarScreenKt.requestWithPin. Kind 2 wraps a picked string in an AddMissedEvent, and kind
 * 3 wraps a ReadingLog in an EditLogEvent; both events go to CalendarUi.handleSelection. Kind 1
 * decodes the picked image, cuts out the chosen rectangle, writes it as a JPEG in the cache
 * directory and starts BookActionContinuation on the new file. The fields are shared slots whose
 * runtime types differ by kind, so each cast in invoke depends on its constructor's argument
 * order.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.zalnelor.fireflybookdiary.data.ReadingLog;

import app.firefly.ui.AddMissedEvent;
import app.firefly.ui.BookActionContinuation;
import app.firefly.ui.CalendarUi;
import app.firefly.ui.EditLogEvent;
import app.firefly.ui.ImageHeaderListener;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Each field is final and set once by a constructor, and a slot's name fits only some kinds:
 * source is a String in kinds 0 and 1, an n2.g2_2 in kind 2 and a ReadingLog in kind 3.
 */
public final class CalendarActionBlock implements kh.a_2 {
    /**
     * Fixed at 0, 1, 2 or 3 by the constructor chosen; invoke reads it to pick its branch.
     */
    public final int kind;
    public final Object source;
    public final Object secondaryState;
    public final Object stateB;
    public final n2.g2_2 uriState;
    public final n2.g2_2 quoteTextState;
    public final Object eventStream;
    public final n2.g2_2 flagState;
    public final Object bookState;
    public final Object coroutineScope;
    public final n2.g2_2 quoteAuthorState;
    public final n2.g2_2 cropLeftState;
    public final n2.g2_2 cropTopState;
    public final n2.g2_2 cropRightState;
    public final n2.g2_2 cropBottomState;
    public final n2.g2_2 pickedUriState;
    public final n2.g2_2 busyState;
    public final n2.g2_2 messageState;

    /**
     * Kind 2: pickedUriState must hold a String or null, and source, stateB and secondaryState are
     * passed on as n2.g2_2, matching the casts in case 2.
     */
    public CalendarActionBlock(n2.g2_2 pickedUriState, n2.q4_2 bookState, n2.g2_2 uriState, n2.g2_2 flagState,
            n2.g2_2 busyState, n2.g2_2 messageState, n2.q4_2 eventStream, n2.g2_2 quoteTextState,
            n2.g2_2 quoteAuthorState, n2.g2_2 secondaryState, n2.g2_2 cropLeftState, n2.g2_2 cropTopState,
            n2.g2_2 cropRightState, n2.g2_2 cropBottomState, n2.g2_2 coroutineScope, n2.g2_2 stateB,
            n2.g2_2 source) {
        this.kind = 2;
        this.pickedUriState = pickedUriState;
        this.bookState = bookState;
        this.uriState = uriState;
        this.flagState = flagState;
        this.busyState = busyState;
        this.messageState = messageState;
        this.eventStream = eventStream;
        this.quoteTextState = quoteTextState;
        this.quoteAuthorState = quoteAuthorState;
        this.secondaryState = secondaryState;
        this.cropLeftState = cropLeftState;
        this.cropTopState = cropTopState;
        this.cropRightState = cropRightState;
        this.cropBottomState = cropBottomState;
        this.coroutineScope = coroutineScope;
        this.stateB = stateB;
        this.source = source;
    }

    /**
     * Kind 3: source is the ReadingLog that becomes the EditLogEvent, and bookState and
     * eventStream are n2.q4_2 because the default branch casts them to that type.
     */
    public CalendarActionBlock(ReadingLog source, n2.q4_2 bookState, n2.g2_2 pickedUriState, n2.g2_2 uriState,
            n2.g2_2 flagState, n2.g2_2 busyState, n2.q4_2 eventStream, n2.g2_2 messageState,
            n2.g2_2 quoteTextState, n2.g2_2 quoteAuthorState, n2.g2_2 secondaryState, n2.g2_2 cropLeftState,
            n2.g2_2 cropTopState, n2.g2_2 cropRightState, n2.g2_2 cropBottomState, n2.g2_2 coroutineScope,
            n2.g2_2 stateB) {
        this.kind = 3;
        this.source = source;
        this.bookState = bookState;
        this.pickedUriState = pickedUriState;
        this.uriState = uriState;
        this.flagState = flagState;
        this.busyState = busyState;
        this.eventStream = eventStream;
        this.messageState = messageState;
        this.quoteTextState = quoteTextState;
        this.quoteAuthorState = quoteAuthorState;
        this.secondaryState = secondaryState;
        this.cropLeftState = cropLeftState;
        this.cropTopState = cropTopState;
        this.cropRightState = cropRightState;
        this.cropBottomState = cropBottomState;
        this.coroutineScope = coroutineScope;
        this.stateB = stateB;
    }

    /**
     * Kind 0: source is the String given to DefaultEntryFormInit, and the objects passed as
     * bookState and eventStream must also be n2.q4_2 instances, since case 0 casts them to that
     * type.
     */
    public CalendarActionBlock(String source, n2.g2_2 pickedUriState, n2.g2_2 uriState, n2.g2_2 flagState,
            n2.g2_2 bookState, n2.g2_2 busyState, n2.g2_2 messageState, n2.g2_2 quoteTextState,
            n2.g2_2 quoteAuthorState, n2.g2_2 secondaryState, n2.g2_2 cropLeftState, n2.g2_2 eventStream,
            n2.g2_2 cropTopState, n2.g2_2 cropRightState, n2.g2_2 cropBottomState, n2.g2_2 coroutineScope,
            n2.g2_2 stateB) {
        this.kind = 0;
        this.source = source;
        this.pickedUriState = pickedUriState;
        this.uriState = uriState;
        this.flagState = flagState;
        this.bookState = bookState;
        this.busyState = busyState;
        this.messageState = messageState;
        this.quoteTextState = quoteTextState;
        this.quoteAuthorState = quoteAuthorState;
        this.secondaryState = secondaryState;
        this.cropLeftState = cropLeftState;
        this.eventStream = eventStream;
        this.cropTopState = cropTopState;
        this.cropRightState = cropRightState;
        this.cropBottomState = cropBottomState;
        this.coroutineScope = coroutineScope;
        this.stateB = stateB;
    }

    /**
     * Kind 1: secondaryState carries the Context, and source carries the message shown when no
     * cropped file can be made. The four crop slots are n2.d2_2 objects whose c() values scale the
     * image size. stateB, bookState and eventStream are plain Strings forwarded to
     * BookActionContinuation.
     */
    public CalendarActionBlock(Context context, String source, n2.g2_2 pickedUriState, n2.d2_2 cropLeftState,
            n2.d2_2 cropTopState, n2.d2_2 cropRightState, n2.d2_2 cropBottomState, n2.g2_2 uriState,
            n2.g2_2 flagState, vh.g0_2 coroutineScope, n2.g2_2 busyState, n2.g2_2 messageState, String stateB,
            String bookState, String eventStream, n2.g2_2 quoteTextState, n2.g2_2 quoteAuthorState) {
        this.kind = 1;
        this.secondaryState = context;
        this.source = source;
        this.pickedUriState = pickedUriState;
        this.cropLeftState = cropLeftState;
        this.cropTopState = cropTopState;
        this.cropRightState = cropRightState;
        this.cropBottomState = cropBottomState;
        this.uriState = uriState;
        this.flagState = flagState;
        this.coroutineScope = coroutineScope;
        this.busyState = busyState;
        this.messageState = messageState;
        this.stateB = stateB;
        this.bookState = bookState;
        this.eventStream = eventStream;
        this.quoteTextState = quoteTextState;
        this.quoteAuthorState = quoteAuthorState;
    }

    @Override
    public final Object invoke() {
        // Kinds other than 0, 1 and 2 fall to the default branch, which treats source as a
        // ReadingLog.
        switch (this.kind) {
            case 0: {
                // The initializer takes source and ten slots, and requestWithPin takes the other
                // six plus the initializer, so the split follows the callees' parameter order, not
                // the field names.
                DefaultEntryFormInit entryFormInit = new DefaultEntryFormInit((String) this.source, this.pickedUriState, this.uriState, this.flagState, (n2.q4_2) this.bookState, this.busyState, this.messageState, this.quoteTextState, this.quoteAuthorState, (n2.g2_2) this.secondaryState, this.cropLeftState);
                CalendarScreenKt.requestWithPin((n2.q4_2) this.eventStream, this.cropTopState, this.cropRightState, this.cropBottomState, (n2.g2_2) this.coroutineScope, (n2.g2_2) this.stateB, entryFormInit);
                return qg.m0_2.a;
            }
            case 1: {
                Context context = (Context) this.secondaryState;
                String errorMessage = (String) this.source;
                n2.g1_2 leftState = (n2.d2_2) this.cropLeftState;
                n2.g1_2 topState = (n2.d2_2) this.cropTopState;
                n2.g1_2 rightState = (n2.d2_2) this.cropRightState;
                n2.g1_2 bottomState = (n2.d2_2) this.cropBottomState;
                vh.g0_2 scope = (vh.g0_2) this.coroutineScope;
                String stateBText = (String) this.stateB;
                String bookStateText = (String) this.bookState;
                String eventStreamText = (String) this.eventStream;
                // When nothing has been picked, kind 1 returns without touching any state, so no
                // error message is set either.
                Uri uri = (Uri) this.pickedUriState.getValue();
                if (uri != null) {
                    float leftFraction = leftState.c();
                    float topFraction = topState.c();
                    float rightFraction = rightState.c();
                    float bottomFraction = bottomState.c();
                    // bitmap stays null if decoding throws, and that leads to the errorMessage
                    // branch below.
                    Bitmap bitmap = null;
                    try {
                        // ImageDecoder exists from API 28 on; older devices use
                        // MediaStore.Images.Media.getBitmap instead.
                        if (Build.VERSION.SDK_INT >= 28) {
                            ImageDecoder.Source createSource = ImageDecoder.createSource(context.getContentResolver(), uri);
                            createSource.getClass();
                            bitmap = ImageDecoder.decodeBitmap(createSource, new ImageHeaderListener(0));
                        } else {
                            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                        }
                    } catch (Exception ignored) {
                    }
                    Uri croppedUri = null;
                    if (bitmap != null) {
                        try {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            // Bitmap.createBitmap throws unless the start lies inside the bitmap
                            // and the crop size is positive and fits. The start goes through calls
                            // given 0 and width-1 (or height-1) as limits, the right and bottom
                            // edges through calls given cropX+1 (or cropY+1) and width (or
                            // height), and the crop size is edge minus start. With width 1000,
                            // leftFraction 0.1 and rightFraction 0.9, the products passed to
                            // mh.a_2.j0 are 100.0 and 900.0.
                            int cropX = androidx.work.impl.r_2.i(mh.a_2.j0(width * leftFraction), 0, width - 1);
                            int cropY = androidx.work.impl.r_2.i(mh.a_2.j0(height * topFraction), 0, height - 1);
                            // Any exception from createBitmap, file creation or compression lands
                            // in the outer catch and leaves croppedUri null.
                            Bitmap cropped = Bitmap.createBitmap(bitmap, cropX, cropY, androidx.work.impl.r_2.i(mh.a_2.j0(width * rightFraction), cropX + 1, width) - cropX, androidx.work.impl.r_2.i(mh.a_2.j0(height * bottomFraction), cropY + 1, height) - cropY);
                            cropped.getClass();
                            // The timestamp gives each crop its own cache file, so an earlier crop
                            // is not overwritten unless two run in the same millisecond.
                            File file = new File(context.getCacheDir(), "quote_crop_" + System.currentTimeMillis() + ".jpg");
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            try {
                                // Written as JPEG at quality 96. On a Throwable, the stream and
                                // the error go to ub.b_2.j before the error is rethrown, and an
                                // Exception then reaches the outer catch.
                                cropped.compress(Bitmap.CompressFormat.JPEG, 96, fileOutputStream);
                            } catch (Throwable th) {
                                ub.b_2.j(fileOutputStream, th);
                                throw th;
                            }
                            // The stream is closed before the Uri is built, so the file is fully
                            // written when BookActionContinuation receives it. Both bitmaps are
                            // recycled because only the file is used after this point.
                            fileOutputStream.close();
                            bitmap.recycle();
                            cropped.recycle();
                            croppedUri = Uri.fromFile(file);
                        } catch (Exception ignored) {
                            croppedUri = null;
                        }
                    }
                    if (croppedUri != null) {
                        // The cropped file replaces uriState and any previous message is cleared
                        // before the work starts. The same busyState and messageState objects are
                        // handed to BookActionContinuation along with the quote slots.
                        this.uriState.setValue(croppedUri);
                        this.flagState.setValue(Boolean.FALSE);
                        this.busyState.setValue(Boolean.TRUE);
                        this.messageState.setValue(null);
                        // vh.k0_2.r receives scope, null, the continuation and 3. The continuation
                        // gets the Context, the cropped Uri and the three forwarded strings.
                        vh.k0_2.r(scope, null, new BookActionContinuation(context, croppedUri, stateBText, bookStateText, eventStreamText, this.quoteTextState, this.quoteAuthorState, this.messageState, this.busyState, null), 3);
                        return qg.m0_2.a;
                    }
                    // Reached when a Uri was picked but decoding or cropping failed; the error
                    // text is set and busyState is left as it was.
                    this.messageState.setValue(errorMessage);
                }
                return qg.m0_2.a;
            }
            case 2: {
                // In this kind pickedUriState holds a String rather than a Uri; null means nothing
                // was picked and handleSelection is skipped.
                String pickedValue = (String) this.pickedUriState.getValue();
                if (pickedValue != null) {
                    AddMissedEvent addMissedEvent = new AddMissedEvent(pickedValue);
                    // The argument order differs from the default branch: here messageState comes
                    // before eventStream, and stateB and source end the list.
                    CalendarUi.handleSelection((n2.q4_2) this.bookState, this.uriState, this.flagState, this.busyState, this.messageState, (n2.q4_2) this.eventStream, this.quoteTextState, this.quoteAuthorState, (n2.g2_2) this.secondaryState, this.cropLeftState, this.cropTopState, this.cropRightState, this.cropBottomState, (n2.g2_2) this.stateB, (n2.g2_2) this.source, addMissedEvent);
                }
                return qg.m0_2.a;
            }
            default: {
                // Reached by any kind other than 0, 1 or 2, so source must then be a ReadingLog or
                // the cast throws ClassCastException.
                ReadingLog readingLog = (ReadingLog) this.source;
                EditLogEvent editLogEvent = new EditLogEvent(readingLog);
                CalendarUi.handleSelection((n2.q4_2) this.bookState, this.pickedUriState, this.uriState, this.flagState, this.busyState, (n2.q4_2) this.eventStream, this.messageState, this.quoteTextState, this.quoteAuthorState, (n2.g2_2) this.secondaryState, this.cropLeftState, this.cropTopState, this.cropRightState, (n2.g2_2) this.coroutineScope, (n2.g2_2) this.stateB, editLogEvent);
                return qg.m0_2.a;
            }
        }
    }
}
