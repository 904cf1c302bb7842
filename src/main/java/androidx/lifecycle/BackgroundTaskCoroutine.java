/*
 * Runs one of fifteen small coroutine bodies chosen by kind, all in one class. create builds a
 * fresh instance with the same kind for each start, and invoke calls create and then invokeSuspend
 * with Unit. Kinds 0, 8, 9, 10 and 12 take their receiver from create's argument; the other kinds
 * carry over the receiver given at construction. invokeSuspend switches on kind, and its results
 * range from Unit to a Boolean, recognized OCR text or the value returned by a dispatched task.
 */
package androidx.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.camera.core.impl.utils.ResultChecks;
import androidx.work.impl.RangeUtils;

import com.googlecode.tesseract.android.TessBaseAPI;
import com.zalnelor.fireflybookdiary.MainActivity;
import com.zalnelor.fireflybookdiary.data.CommonHelpers;
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportSelection;
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportState;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarHelpers;

import app.firefly.ui.BookStatus;
import ui.BookViewModel;
import app.firefly.ui.DashboardComposables;
import app.firefly.ui.DashboardRefreshJob;
import app.firefly.ui.ImageHeaderListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;

import app.compose.ColorValue;
import app.compose.MutableStateValue;
import app.compose.SessionStore;
import app.compose.State;
import app.compose.UriHandler;

import app.stats.ui.StatisticsViewModel;

import app.dispatch.TaskDispatcher;
import blocks.JobHandoff;
import app.navigation2.PackResultCallback;
import closeables.ChannelFactory;
import continuations.Continuation2;
import continuations.CoroutineContext;
import core.Unit;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;
import coroutines.Job;
import coroutines.StandaloneJob;
import coroutines.YieldContext;
import datastore.StoreData;
import datastore.StoreState;
import errors.Failures;
import functions.Function2;
import jobs.JobSlot;
import lifecycle.Lifecycle;
import app.message.FireflyMessagesViewModel;
import migration.MigrationKeys;
import ocr.OcrLanguages;
import preferences.PreferencesEditor;
import preferences.TagKey;
import scheduling.IoDispatcher;
import scheduling.SchedulerDispatcher;
import scopes.CloseableScope;
import streams.EmptyStateIcons;
import suspending.SuspendLambda;

public final class BackgroundTaskCoroutine extends SuspendLambda implements Function2 {
    /**
     * Selects the body in create and invokeSuspend; values 0 to 13 have their own case, and
     * anything else runs the selected-status update of kind 14.
     */
    public final int kind;
    /**
     * Not final because create sets it after construction for the kinds that take the coroutine's
     * argument as their receiver.
     */
    public Object receiver;
    public final Object captured;

    /**
     * Used by the kinds whose receiver is filled in later by create from its argument.
     */
    public BackgroundTaskCoroutine(Object captured, Continuation2 continuation2, int kind) {
        super(2, continuation2);
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Used by the kinds whose receiver is fixed at first construction; create copies it into each
     * new instance.
     */
    public BackgroundTaskCoroutine(Object receiver, Object captured, Continuation2 continuation2, int kind) {
        super(2, continuation2);
        this.kind = kind;
        this.receiver = receiver;
        this.captured = captured;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Each case rebuilds the coroutine with the same kind and captured value; kind 11 ignores
        // obj, since its receiver is the stored Context.
        switch (this.kind) {
            case 0:
                BackgroundTaskCoroutine backgroundTaskCoroutine = new BackgroundTaskCoroutine((ExportPanelLambda) this.captured, continuation2, 0);
                backgroundTaskCoroutine.receiver = obj;
                return backgroundTaskCoroutine;
            case 1:
                return new BackgroundTaskCoroutine((BookViewModel) this.receiver, (MutableStateValue) this.captured, continuation2, 1);
            case 2:
                return new BackgroundTaskCoroutine((PackResultCallback) this.receiver, (List) this.captured, continuation2, 2);
            case 3:
                return new BackgroundTaskCoroutine((BookViewModel) this.receiver, (State) this.captured, continuation2, 3);
            case 4:
                return new BackgroundTaskCoroutine((MutableStateValue) this.receiver, (MutableStateValue) this.captured, continuation2, 4);
            case 5:
                return new BackgroundTaskCoroutine((LibraryImportState) this.receiver, (MutableStateValue) this.captured, continuation2, 5);
            case 6:
                return new BackgroundTaskCoroutine((BookViewModel) this.receiver, (StatisticsViewModel) this.captured, continuation2, 6);
            case 7:
                return new BackgroundTaskCoroutine((UriHandler) this.receiver, (ColorValue) this.captured, continuation2, 7);
            case 8:
                BackgroundTaskCoroutine backgroundTaskCoroutine2 = new BackgroundTaskCoroutine((StoreState) this.captured, continuation2, 8);
                backgroundTaskCoroutine2.receiver = obj;
                return backgroundTaskCoroutine2;
            case 9:
                BackgroundTaskCoroutine backgroundTaskCoroutine3 = new BackgroundTaskCoroutine((Set) this.captured, continuation2, 9);
                backgroundTaskCoroutine3.receiver = obj;
                return backgroundTaskCoroutine3;
            case 10:
                BackgroundTaskCoroutine backgroundTaskCoroutine4 = new BackgroundTaskCoroutine((JobSlot) this.captured, continuation2, 10);
                backgroundTaskCoroutine4.receiver = obj;
                return backgroundTaskCoroutine4;
            case 11:
                return new BackgroundTaskCoroutine((Context) this.receiver, (Uri) this.captured, continuation2, 11);
            case 12:
                BackgroundTaskCoroutine backgroundTaskCoroutine5 = new BackgroundTaskCoroutine((TaskDispatcher) this.captured, continuation2, 12);
                backgroundTaskCoroutine5.receiver = obj;
                return backgroundTaskCoroutine5;
            case 13:
                return new BackgroundTaskCoroutine((FireflyMessagesViewModel) this.receiver, (MutableStateValue) this.captured, continuation2, 13);
            default:
                return new BackgroundTaskCoroutine((BookViewModel) this.receiver, (BookStatus) this.captured, continuation2, 14);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 8 to 12 differ only in how the first argument is typed; every path creates a fresh
        // coroutine and runs its body with Unit as the resume value.
        switch (this.kind) {
            case 8:
                StoreState storeState = (StoreState) obj;
                Continuation2 continuation2 = (Continuation2) obj2;
                return ((BackgroundTaskCoroutine) create(storeState, continuation2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                PreferencesEditor preferencesEditor = (PreferencesEditor) obj;
                Continuation2 continuation22 = (Continuation2) obj2;
                return ((BackgroundTaskCoroutine) create(preferencesEditor, continuation22)).invokeSuspend(Unit.INSTANCE);
            case 10:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                Continuation2 continuation23 = (Continuation2) obj2;
                return ((BackgroundTaskCoroutine) create(coroutineScope, continuation23)).invokeSuspend(Unit.INSTANCE);
            case 11:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                Continuation2 continuation24 = (Continuation2) obj2;
                return ((BackgroundTaskCoroutine) create(coroutineScope2, continuation24)).invokeSuspend(Unit.INSTANCE);
            case 12:
                CoroutineScope coroutineScope3 = (CoroutineScope) obj;
                Continuation2 continuation25 = (Continuation2) obj2;
                return ((BackgroundTaskCoroutine) create(coroutineScope3, continuation25)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((BackgroundTaskCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            boolean z = true;
            String recognizedText = null;
            Unit unit = Unit.INSTANCE;
            Object obj3 = this.captured;
            switch (this.kind) {
                case 0:
                    ResultChecks.throwOnFailure(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    ExportPanelLambda exportPanelLambda = (ExportPanelLambda) obj3;
                    Lifecycle lifecycle = exportPanelLambda.lifecycle;
                    // Adds the observer when the lifecycle state is at or past INITIALIZED in the
                    // enum's order; otherwise it cancels the scope's coroutine context.
                    if (lifecycle.getCurrentState().compareTo(LifecycleState.INITIALIZED) >= 0) {
                        lifecycle.addObserver(exportPanelLambda);
                    } else {
                        CoroutineLauncher.cancel(coroutineScope.getCoroutineContext(), null);
                    }
                    return unit;
                case 1:
                    ResultChecks.throwOnFailure(obj);
                    State dashboardFlag = (MutableStateValue) obj3;
                    SessionStore sessionStore = CalendarHelpers.stateSaver;
                    // Only a true flag triggers a refresh, launched in the view model's scope
                    // rather than in this coroutine's scope.
                    if ((Boolean) dashboardFlag.getValue()) {
                        BookViewModel bookViewModel = (BookViewModel) this.receiver;
                        CoroutineLauncher.launch(ViewModelScopes.scopeOf(bookViewModel), null, new DashboardRefreshJob(13, bookViewModel, null), 3);
                    }
                    return unit;
                case 2:
                    ResultChecks.throwOnFailure(obj);
                    ((PackResultCallback) this.receiver).invoke((List) obj3);
                    return unit;
                case 3:
                    BookViewModel bookViewModel2 = (BookViewModel) this.receiver;
                    ResultChecks.throwOnFailure(obj);
                    State booksState = (State) obj3;
                    float spacing = DashboardComposables.spacing;
                    // dashboardLoadStarted is set before the launch, so later runs that still see
                    // an empty list don't start a second load; updateDashboard(false) runs on
                    // every pass regardless.
                    if (((List) booksState.getValue()).isEmpty() && !bookViewModel2.dashboardLoadStarted) {
                        bookViewModel2.dashboardLoadStarted = true;
                        CloseableScope closeableScope = ViewModelScopes.scopeOf(bookViewModel2);
                        SchedulerDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                        CoroutineLauncher.launch(closeableScope, IoDispatcher.INSTANCE, new DashboardRefreshJob(9, bookViewModel2, null), 2);
                    }
                    bookViewModel2.updateDashboard(false);
                    return unit;
                case 4:
                    ResultChecks.throwOnFailure(obj);
                    // Null leaves the flag alone, and only an empty string sets it to true: ""
                    // sets it, while "a" does not.
                    if (((String) ((MutableStateValue) this.receiver).getValue()) != null) {
                        String str2 = (String) ((MutableStateValue) this.receiver).getValue();
                        if (str2.length() == 0) {
                            ((MutableStateValue) obj3).setValue(Boolean.TRUE);
                        }
                    }
                    return unit;
                case 5:
                    ResultChecks.throwOnFailure(obj);
                    // Only the Idle import state resets the selection; any other state leaves it
                    // unchanged.
                    if (((LibraryImportState) this.receiver) instanceof LibraryImportState.Idle) {
                        ((MutableStateValue) obj3).setValue(new LibraryImportSelection(false, false, false, false, false, 31, null));
                    }
                    return unit;
                case 6:
                    ResultChecks.throwOnFailure(obj);
                    ((BookViewModel) this.receiver).refreshBooks();
                    StatisticsViewModel statisticsViewModel = (StatisticsViewModel) obj3;
                    statisticsViewModel.refreshMonthly();
                    statisticsViewModel.refreshYearly();
                    return unit;
                case 7:
                    ResultChecks.throwOnFailure(obj);
                    ((ColorValue) obj3).setFloat(RangeUtils.clampFloat(((UriHandler) this.receiver).getInt() / 15450.0f, 0.0f, 1.0f));
                    return unit;
                case 8:
                    StoreState storeState = (StoreState) this.receiver;
                    ResultChecks.throwOnFailure(obj);
                    // True only for a StoreData whose version is not newer than the captured
                    // state's: versions 3 against 5 give true, 6 against 5 give false, and any
                    // state that is not StoreData gives false.
                    return Boolean.valueOf((storeState instanceof StoreData) && storeState.version <= ((StoreState) obj3).version);
                case 9:
                    ResultChecks.throwOnFailure(obj);
                    Set setKeySet = ((PreferencesEditor) this.receiver).asMap().keySet();
                    // Presizes the list to the number of keys, or to 10 when the size cannot be
                    // known.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(setKeySet, 10));
                    Iterator it = setKeySet.iterator();
                    while (it.hasNext()) {
                        arrayList.add(((TagKey) it.next()).name);
                    }
                    Set set = (Set) obj3;
                    // MigrationKeys.ALL_KEYS is matched by identity and always yields true; any
                    // other set yields true while at least one of its names is missing from the
                    // stored keys, e.g. {a, b} against stored {a}.
                    return Boolean.valueOf(set == MigrationKeys.ALL_KEYS || !arrayList.containsAll(set));
                case 10:
                    ResultChecks.throwOnFailure(obj);
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                    JobSlot jobSlot = (JobSlot) obj3;
                    // Empties the slot first, so the launched JobHandoff receives the previous job
                    // and a concurrent caller reading the slot gets null instead.
                    Job previousJob = (Job) jobSlot.current.getAndSet(null);
                    AtomicReference currentJob = jobSlot.current;
                    StandaloneJob standaloneJob = CoroutineLauncher.launch(coroutineScope2, null, new JobHandoff(previousJob, jobSlot, null, 13), 3);
                    // Installs the new job only if the slot is still empty. A failed CAS that then
                    // reads null retries, while a job placed there by another caller ends the loop
                    // with false; the launched job is not cancelled on either path.
                    while (!currentJob.compareAndSet(null, standaloneJob)) {
                        if (currentJob.get() != null) {
                            z = false;
                            break;
                        }
                    }
                    return Boolean.valueOf(z);
                case 11:
                    ResultChecks.throwOnFailure(obj);
                    List list = OcrLanguages.LANGUAGES;
                    Context context = (Context) this.receiver;
                    // Language data lives in filesDir/tesseract/tessdata, while the engine is
                    // later pointed at the tesseract parent folder.
                    File file = new File(new File(context.getFilesDir(), "tesseract"), "tessdata");
                    file.mkdirs();
                    Iterator it2 = OcrLanguages.LANGUAGES.iterator();
                    while (it2.hasNext()) {
                        String str3 = (String) it2.next();
                        File file2 = new File(file, str3.concat(".traineddata"));
                        // Files shorter than 1024 bytes count as missing and are fetched again, so
                        // a truncated file gets replaced.
                        if (file2.exists() && file2.length() >= 1024) {
                            continue;
                        }
                        URLConnection uRLConnectionOpenConnection = new URL(CommonHelpers.concat3("https://raw.githubusercontent.com/tesseract-ocr/tessdata_fast/main/", str3, ".traineddata")).openConnection();
                        HttpURLConnection httpURLConnection = (HttpURLConnection) uRLConnectionOpenConnection;
                        // Allows 20 s to connect and 60 s per read; a status outside 200..299
                        // throws with the language and code, stopping the loop before the
                        // remaining languages.
                        httpURLConnection.setConnectTimeout(20000);
                        httpURLConnection.setReadTimeout(60000);
                        httpURLConnection.setRequestMethod("GET");
                        httpURLConnection.setRequestProperty("User-Agent", "FireflyBookDiary/1.0");
                        try {
                            httpURLConnection.connect();
                            int responseCode = httpURLConnection.getResponseCode();
                            if (200 <= responseCode && responseCode < 300) {
                                InputStream inputStream = httpURLConnection.getInputStream();
                                try {
                                    // Data goes to a .part file that is renamed only after a full
                                    // copy. Opening the stream truncates any partial file left by
                                    // an earlier attempt.
                                    File partFile = new File(file, str3.concat(".traineddata.part"));
                                    FileOutputStream fileOutputStream = new FileOutputStream(partFile);
                                    try {
                                        // If the copy throws, the output stream is closed with
                                        // that error and the .part file is left without being
                                        // renamed.
                                        EmptyStateIcons.copy(inputStream, fileOutputStream);
                                    } catch (Throwable th) {
                                        try {
                                            throw th;
                                        } catch (Throwable th2) {
                                            ChannelFactory.closeFinally(fileOutputStream, th);
                                            throw th2;
                                        }
                                    }
                                    fileOutputStream.close();
                                    partFile.renameTo(file2);
                                } catch (Throwable th3) {
                                    try {
                                        throw th3;
                                    } catch (Throwable th4) {
                                        // The input stream is closed with the original error
                                        // before it propagates, just as the output stream is.
                                        ChannelFactory.closeFinally(inputStream, th3);
                                        throw th4;
                                    }
                                }
                                inputStream.close();
                            } else {
                                throw new IllegalStateException("ocr_language_download_failed:" + str3 + ":" + httpURLConnection.getResponseCode());
                            }
                        } catch (Throwable th5) {
                            // The connection is disconnected on both the failing path and the
                            // normal path.
                            httpURLConnection.disconnect();
                            throw th5;
                        }
                        httpURLConnection.disconnect();
                    }
                    List decodeLanguages = OcrLanguages.LANGUAGES;
                    Uri uri = (Uri) obj3;
                    Bitmap bitmap;
                    try {
                        // ImageDecoder exists from API 28, and older versions read through
                        // MediaStore; copying to ARGB_8888 gives a bitmap whose pixels getPixel
                        // can read.
                        if (Build.VERSION.SDK_INT >= 28) {
                            ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), uri);
                            bitmap = ImageDecoder.decodeBitmap(source, new ImageHeaderListener(1)).copy(Bitmap.Config.ARGB_8888, false);
                        } else {
                            Bitmap decodedBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                            if (decodedBitmap != null) {
                                bitmap = decodedBitmap.copy(Bitmap.Config.ARGB_8888, false);
                            } else {
                                bitmap = null;
                            }
                        }
                    } catch (Exception e) {
                        // Any decode error leaves bitmap null, which leads to
                        // ocr_image_open_failed below.
                        bitmap = null;
                    }
                    if (bitmap != null) {
                        List filterLanguages = OcrLanguages.LANGUAGES;
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // The output bitmap matches the decoded size, and the loops rewrite every
                        // pixel.
                        Bitmap grayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        // Grayscale with a contrast boost; light pixels are pushed to white.
                        for (int y = 0; y < height; y++) {
                            for (int x = 0; x < width; x++) {
                                int pixel = bitmap.getPixel(x, y);
                                int gray = 255;
                                // Luma weights red, green and blue by 0.299, 0.587 and 0.114, then
                                // stretches the result around 128 by 1.18, subtracts 8 and
                                // truncates with the int cast. A gray of 150 becomes 145, 100
                                // becomes 86, and 180 becomes 181, which the 178 cut turns white.
                                int level = RangeUtils.clampInt((int) (((pixel & 0xff) * 0.114F
                                        + ((pixel >> 8 & 0xff) * 0.587F + (pixel >> 16 & 0xff) * 0.299F) - 128.0F)
                                        * 1.18F + 128.0F + -8.0F), 0, 255);
                                if (level <= 178) {
                                    gray = level;
                                }
                                // Writes an opaque pixel with the same value in all three color
                                // channels.
                                grayBitmap.setPixel(x, y, 0xff000000 | gray << 16 | gray << 8 | gray);
                            }
                        }
                        // createBitmap always returns a new bitmap, so the decoded copy is
                        // recycled here before OCR starts.
                        if (grayBitmap != bitmap) {
                            bitmap.recycle();
                        }
                        File tesseractDir = new File(context.getFilesDir(), "tesseract");
                        tesseractDir.mkdirs();
                        TessBaseAPI api = new TessBaseAPI();
                        try {
                            // A failed init throws, and the finally block still recycles the gray
                            // bitmap and the engine.
                            if (!api.init(tesseractDir.getAbsolutePath())) {
                                throw new IllegalStateException("ocr_tesseract_init_failed");
                            }
                            api.clear();
                            // Keeps runs of spaces between words and declares the image as 300
                            // dpi, before the image is set and the text is read.
                            api.setVariable("preserve_interword_spaces", "1");
                            api.setVariable("user_defined_dpi", "300");
                            api.setImage(grayBitmap);
                            String text = api.getUTF8Text();
                            // A null result from the engine becomes an empty string, so a
                            // successful run never returns null.
                            recognizedText = text == null ? "" : text;
                        } finally {
                            if (!grayBitmap.isRecycled()) {
                                grayBitmap.recycle();
                            }
                            api.recycle();
                        }
                    } else {
                        // recognizedText stays null on this path.
                        Failures.fail("ocr_image_open_failed");
                    }
                    return recognizedText;
                case 12:
                    ResultChecks.throwOnFailure(obj);
                    // Runs the dispatcher's task on this thread with a completion handler attached
                    // to the scope's job before it starts; an InterruptedException surfaces as a
                    // CancellationException that keeps the original as its cause.
                    CoroutineContext coroutineContext = ((CoroutineScope) this.receiver).getCoroutineContext();
                    TaskDispatcher taskDispatcher = (TaskDispatcher) obj3;
                    try {
                        // Lets the InterruptedException handler below compile.
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        YieldContext yieldContext = new YieldContext();
                        yieldContext.cancelHandle = CoroutineLauncher.invokeOnCompletion(CoroutineLauncher.jobOf(coroutineContext), true, yieldContext);
                        AtomicIntegerFieldUpdater stateUpdater = YieldContext.STATE;
                        while (true) {
                            int threadState = stateUpdater.get(yieldContext);
                            // State 0 is claimed by CAS and retried if it changed in the meantime;
                            // states 2 and 3 go straight to the task, and any other state ends in
                            // invalidState.
                            if (threadState != 0) {
                                if (threadState != 2 && threadState != 3) {
                                    YieldContext.invalidState(threadState);
                                    throw null;
                                }
                            } else if (!stateUpdater.compareAndSet(yieldContext, threadState, 0)) {
                                continue;
                            }
                            try {
                                return taskDispatcher.invoke();
                            } finally {
                                // clearInterrupt runs whether the task returns or throws.
                                yieldContext.clearInterrupt();
                            }
                        }
                    } catch (InterruptedException e) {
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
                    }
                // Loads messages using the flag's current value, with the second argument always
                // false.
                case 13:
                    ResultChecks.throwOnFailure(obj);
                    int initMarker = MainActivity.initMarker;
                    ((FireflyMessagesViewModel) this.receiver).loadMessages(((Boolean) ((MutableStateValue) obj3).getValue()).booleanValue(), false);
                    return unit;
                default:
                    // Kind 14: a non-null status also clears the secondary filter, while a null
                    // status is stored and leaves the filter as it is.
                    ResultChecks.throwOnFailure(obj);
                    ((BookViewModel) this.receiver).selectedStatus.setValue((BookStatus) obj3);
                    if (((BookStatus) obj3) != null) {
                        ((BookViewModel) this.receiver).secondaryFilter.setValue(null);
                    }
                    return unit;
            }
        } catch (Throwable undeclared) {
            // rethrowUnchecked throws the same throwable again, so checked exceptions from the
            // download, copy or OCR steps leave unchanged and unwrapped.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows checked exceptions from the Kotlin-style code without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
