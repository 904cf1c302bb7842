/*
 * One no-argument callback class with three behaviours, chosen by which constructor built it.
 * Variant 0 stops or starts a VoiceRecorder capture and, on stop, launches AddVoiceNoteLambda with
 * the transcript. Variant 1 checks one text holder and either copies source into transcript or
 * launches SaveEntryLambda and invokes onDone. Variant 2 resolves a book id from text and calls
 * ReadingSessionScreens.submitSession. The Object fields hold a different type in each variant and
 * are cast back in the matching case, so each constructor and its case must agree on what those
 * fields contain.
 */
package app.firefly.ui;

import android.content.Context;

import audio.VoiceRecorder;

/** Click handler shared by three call sites; {@code variant} selects which one it serves. */
public final class VoiceCaptureHandler implements kh.a_2 {
    public final int variant;
    /**
     * source, viewModel, context and onDone are typed Object so each variant can store its own
     * type. E.g. source holds a VoiceRecorder in variant 0, a String in variant 1 and an n2.g2_2
     * in variant 2.
     */
    public final Object source;
    public final Object viewModel;
    public final int bookId;
    public final Object context;
    public final Object onDone;
    /**
     * Variants 1 and 2 use these four holders for other data. Variant 1 reads text from
     * isRecording, retryCount and isDone rather than flags or counts.
     */
    public final n2.g2_2 isRecording;
    public final n2.g2_2 transcript;
    public final n2.g2_2 retryCount;
    public final n2.g2_2 isDone;

    /**
     * Variant 0 keeps the recognizer in source and the permission launcher in onDone.
     */
    public VoiceCaptureHandler(n2.g2_2 isRecording, BookViewModel viewModel, int bookId, VoiceRecorder recognizer, n2.g2_2 transcript, n2.g2_2 retryCount, n2.g2_2 isDone, Context context, g.j_2 onDone) {
        this.variant = 0;
        this.isRecording = isRecording;
        this.viewModel = viewModel;
        this.bookId = bookId;
        this.source = recognizer;
        this.transcript = transcript;
        this.retryCount = retryCount;
        this.isDone = isDone;
        this.context = context;
        this.onDone = onDone;
    }

    /**
     * Variant 2 keeps a kh.u_2 callback in viewModel, and source, context and onDone hold further
     * n2.g2_2 values.
     */
    public VoiceCaptureHandler(int bookId, n2.g2_2 isRecording, n2.g2_2 transcript, kh.u_2 viewModel, n2.g2_2 retryCount, n2.g2_2 isDone, n2.g2_2 source, n2.g2_2 context, n2.g2_2 onDone) {
        this.variant = 2;
        this.bookId = bookId;
        this.isRecording = isRecording;
        this.transcript = transcript;
        this.viewModel = viewModel;
        this.retryCount = retryCount;
        this.isDone = isDone;
        this.source = source;
        this.context = context;
        this.onDone = onDone;
    }

    /**
     * Variant 1 keeps a Long in context, which is handed on to SaveEntryLambda.
     */
    public VoiceCaptureHandler(String source, BookViewModel viewModel, int bookId, Long context, kh.a_2 onDone, n2.g2_2 isRecording, n2.g2_2 transcript, n2.g2_2 retryCount, n2.g2_2 isDone) {
        this.variant = 1;
        this.source = source;
        this.viewModel = viewModel;
        this.bookId = bookId;
        this.context = context;
        this.onDone = onDone;
        this.isRecording = isRecording;
        this.transcript = transcript;
        this.retryCount = retryCount;
        this.isDone = isDone;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                BookViewModel viewModel = (BookViewModel) this.viewModel;
                VoiceRecorder recognizer = (VoiceRecorder) this.source;
                Context context = (Context) this.context;
                g.j_2 launcher = (g.j_2) this.onDone;
                boolean watchedValue = (Boolean) this.isRecording.getValue();
                // When recording is on, this call stops it; otherwise it tries to start it.
                // Repeated calls therefore alternate between the two.
                if (watchedValue) {
                    // Any Throwable from stopRecording is swallowed, so the holders below are
                    // still reset.
                    try {
                        recognizer.stopRecording();
                    } catch (Throwable ignored) {
                    }
                    this.isRecording.setValue(false);
                    String watchedValue1 = (String) this.transcript.getValue();
                    // A null transcript, or one for which o_2.h0 returns true, saves nothing but
                    // still falls through to the reset.
                    if (watchedValue1 != null && !kotlin.text.o_2.h0(watchedValue1)) {
                        int watchedValue2 = ((Number) this.retryCount.getValue()).intValue();
                        int newStatus = watchedValue2;
                        // The count passed on is at least 1. E.g. a stored 0 becomes 1, while a
                        // stored 3 stays 3.
                        if (watchedValue2 < 1) {
                            newStatus = 1;
                        }
                        vh.k0_2.r(androidx.lifecycle.x0_2.i(viewModel), null, new AddVoiceNoteLambda(this.bookId, newStatus, viewModel, watchedValue1, null), 3);
                    }
                    // The reset runs on both the save path and the no-save path, so the next start
                    // begins with no transcript, a count of 0 and isDone false.
                    this.transcript.setValue(null);
                    this.retryCount.setValue(0);
                    this.isDone.setValue(false);
                } else if (!(Boolean) this.isRecording.getValue()) {
                    // A result of 0 is the platform's permission-granted value. Without the
                    // permission, the launcher requests RECORD_AUDIO and recording does not start
                    // on this call.
                    if (androidx.core.content.c_2.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) {
                        String started = recognizer.pollTranscript();
                        // Recording is marked on only when pollTranscript returns a non-null
                        // value; otherwise nothing changes.
                        if (started != null) {
                            this.transcript.setValue(started);
                            this.isRecording.setValue(true);
                        }
                    } else {
                        launcher.x("android.permission.RECORD_AUDIO");
                    }
                }
                return qg.m0_2.a;
            }
            case 1: {
                String source = (String) this.source;
                BookViewModel viewModel = (BookViewModel) this.viewModel;
                Long context = (Long) this.context;
                kh.a_2 onDone = (kh.a_2) this.onDone;
                // Variant 1 branches on the text in isRecording. When o_2.h0 is true for that
                // text, only transcript is set to source, and nothing is saved or invoked.
                boolean watchedValue = kotlin.text.o_2.h0((String) this.isRecording.getValue());
                if (watchedValue) {
                    this.transcript.setValue(source);
                } else {
                    this.transcript.setValue(null);
                    // Comment and notes pass through o_2.z0 and toString before saving, while
                    // rating is passed as read.
                    String comment = kotlin.text.o_2.z0((String) this.isRecording.getValue()).toString();
                    String rating = (String) this.retryCount.getValue();
                    String notes = kotlin.text.o_2.z0((String) this.isDone.getValue()).toString();
                    vh.k0_2.r(androidx.lifecycle.x0_2.i(viewModel), null, new SaveEntryLambda(context, viewModel, this.bookId, comment, rating, notes, null), 3);
                    // onDone is invoked only on the save path, right after the launch call.
                    onDone.invoke();
                }
                return qg.m0_2.a;
            }
            default: {
                kh.u_2 newStatus = (kh.u_2) this.viewModel;
                n2.g2_2 source = (n2.g2_2) this.source;
                n2.g2_2 context = (n2.g2_2) this.context;
                n2.g2_2 onDone = (n2.g2_2) this.onDone;
                // isRecording is cleared first, before the id is resolved and the session is
                // submitted.
                this.isRecording.setValue(false);
                // The text in transcript is converted by v_2.U. A null result falls back to the
                // stored bookId: e.g. a result of 42 submits 42, while a null result submits
                // bookId.
                Integer watchedValue = kotlin.text.v_2.U((String) this.transcript.getValue());
                int finalBookId = watchedValue != null ? watchedValue.intValue() : this.bookId;
                // submitSession receives the kh.u_2 callback, the retryCount, isDone, source,
                // context and onDone holders, and the resolved id.
                ReadingSessionScreens.submitSession(newStatus, this.retryCount, this.isDone, source, context, onDone, finalBookId);
                return qg.m0_2.a;
            }
        }
    }
}
