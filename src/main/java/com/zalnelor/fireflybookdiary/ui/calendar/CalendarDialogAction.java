/*
 * Bundles many small UI callbacks into one Function0 that picks its behaviour from kind when
 * invoked. Each constructor stores up to four captured objects in the subject, related, extra and
 * state slots in its own arrangement. invoke casts those slots back to the types the chosen case
 * expects, so a constructor and the case it feeds must agree on slot order. Most cases update
 * Compose state, hand work to a view model or show a platform dialog, and every case returns Unit.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.zalnelor.fireflybookdiary.MainActivity;
import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision;
import com.zalnelor.fireflybookdiary.data.ManualShelf;
import com.zalnelor.fireflybookdiary.data.ReadingLog;
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind;
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod;
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPromptResult;
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPromptStore;
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto;

import app.firefly.ui.BookActionCoroutine2;
import feature.BookViewModel;
import app.firefly.ui.DateSelectionListener;
import app.firefly.ui.DeleteCollection;
import app.firefly.ui.OneTimePurchaseAction;
import app.message.FireflyMessagesViewModel;
import app.navigation2.SetFlagAction;
import app.stats.ui.StatisticsViewModel;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class CalendarDialogAction implements Function0 {

    /**
     * The four slots are untyped and their meaning changes with kind, so a wrong object in a slot
     * only fails as a ClassCastException inside invoke.
     */
    public final Object subject;
    public final Object related;
    public final Object extra;
    public final Object state;
    public final int kind;

    /**
     * Slot order here is obj to subject, obj2 to related, obj3 to extra and the MutableState to
     * state; other constructors arrange the same slots differently.
     */
    public CalendarDialogAction(int i, Object obj, Object obj2, Object obj3, MutableState mutableStateValue) {
        this.kind = i;
        this.subject = obj;
        this.related = obj2;
        this.extra = obj3;
        this.state = mutableStateValue;
    }

    /**
     * Fixed to kind 1: the view model lands in related, the session in subject and the statistics
     * model in extra, matching the casts in case 1.
     */
    public CalendarDialogAction(BookViewModel bookViewModel, CalendarSessionUi calendarSessionUi, StatisticsViewModel statisticsViewModel, MutableState mutableStateValue) {
        this.kind = 1;
        this.related = bookViewModel;
        this.subject = calendarSessionUi;
        this.extra = statisticsViewModel;
        this.state = mutableStateValue;
    }

    /**
     * Unlike the generic constructor, the second argument goes to state and the third and fourth
     * go to related and extra.
     */
    public CalendarDialogAction(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.subject = obj;
        this.state = obj2;
        this.related = obj3;
        this.extra = obj4;
    }

    /**
     * Shape for cases that read a Function0 from extra and a second MutableState from related, as
     * cases 2 and 3 do.
     */
    public CalendarDialogAction(Object obj, MutableState mutableStateValue, Function0 function0, MutableState mutableStateValue2, int i) {
        this.kind = i;
        this.subject = obj;
        this.state = mutableStateValue;
        this.extra = function0;
        this.related = mutableStateValue2;
    }

    /**
     * Fixed to kind 4; the counter object goes to extra and the boolean unlock state to state.
     */
    public CalendarDialogAction(Function0 function0, Context context, MutableState mutableStateValue, n2.e2_2 tapCount) {
        this.kind = 4;
        this.subject = function0;
        this.related = context;
        this.state = mutableStateValue;
        this.extra = tapCount;
    }

    /**
     * Fixed to kind 19, so case 19 forwards the activity, the context, the first state and the
     * second state in the order they were passed here.
     */
    public CalendarDialogAction(androidx.appcompat.app.s_2 activity, Context context, MutableState mutableStateValue, MutableState mutableStateValue2) {
        this.kind = 19;
        this.subject = activity;
        this.extra = context;
        this.state = mutableStateValue;
        this.related = mutableStateValue2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Default text for case 0 when the session has no page count, and for case 5 when the
        // incoming string is null.
        String simpleName = "";
        // Stays null in case 7 unless the second trimmed field still has text.
        String str = null;
        Unit unit = Unit.INSTANCE;
        Object obj = this.state;
        Object obj2 = this.extra;
        Object obj3 = this.related;
        Object obj4 = this.subject;
        switch (i) {
            // Opens a session for editing. The pages field is filled only for page-based sessions,
            // and the duration field always is: a PAGE session with pagesRead 42 and
            // durationMinutes 30 gives "42" and "30", while any other progress kind gives the
            // default text and "30".
            case 0:
                CalendarSessionUi calendarSessionUi = (CalendarSessionUi) obj4;
                MutableState mutableStateValue = (MutableState) obj;
                MutableState mutableStateValue2 = (MutableState) obj3;
                MutableState mutableStateValue3 = (MutableState) obj2;
                mutableStateValue.setValue(calendarSessionUi);
                if (calendarSessionUi.progressKind == ReadingProgressKind.PAGE) {
                    simpleName = String.valueOf(calendarSessionUi.pagesRead);
                }
                mutableStateValue2.setValue(simpleName);
                mutableStateValue3.setValue(String.valueOf(calendarSessionUi.durationMinutes));
                return unit;
            // Builds a BookActionCoroutine2 for the session's log id and passes it on with the
            // book view model. It then asks the statistics model to refresh yearly and monthly
            // figures and clears the state slot to null. Case 14 does the same for a ReadingLog's
            // id.
            case 1:
                BookViewModel bookViewModel = (BookViewModel) obj3;
                CalendarSessionUi calendarSessionUi2 = (CalendarSessionUi) obj4;
                StatisticsViewModel statisticsViewModel = (StatisticsViewModel) obj2;
                int i2 = calendarSessionUi2.logId;
                w6.a_2 o = androidx.lifecycle.x0_2.i(bookViewModel);
                ci.e_2 dispatcherHolder = vh.y0_2.a;
                vh.k0_2.r(o, ci.d_2.c, new BookActionCoroutine2(bookViewModel, i2, null, 0), 2);
                statisticsViewModel.refreshYearly();
                statisticsViewModel.refreshMonthly();
                ((MutableState) obj).setValue(null);
                return unit;
            case 2:
                g.j_2 coroutineScopeHolder = (g.j_2) obj4;
                State conditionState = (MutableState) obj;
                MutableState mutableStateValue4 = (MutableState) obj3;
                // The boolean state picks the branch: true calls into the holder in subject, and
                // false hands the Function0 from extra and the related state to
                // CalendarHelpers.invokeOrSetTrue.
                if (((Boolean) conditionState.getValue()).booleanValue()) {
                    coroutineScopeHolder.x(android.support.v4.media.session.h_2.a());
                } else {
                    CalendarHelpers.invokeOrSetTrue((Function0) obj2, mutableStateValue4);
                }
                return unit;
            case 3:
                State conditionState2 = (MutableState) obj;
                MutableState mutableStateValue5 = (MutableState) obj3;
                // Same boolean test as case 2, but the true branch passes
                // AllQuotesScreenLambda.INSTANCE to the Function1 held in subject.
                if (((Boolean) conditionState2.getValue()).booleanValue()) {
                    ((Function1) obj4).invoke(AllQuotesScreenLambda.INSTANCE);
                } else {
                    CalendarHelpers.invokeOrSetTrue((Function0) obj2, mutableStateValue5);
                }
                return unit;
            case 4:
                Function0 function0 = (Function0) obj4;
                Context context = (Context) obj3;
                MutableState mutableStateValue6 = (MutableState) obj;
                n2.e2_2 tapCount = (n2.e2_2) obj2;
                // Once the state is true, taps no longer count and the callback in subject runs
                // instead.
                if (((Boolean) mutableStateValue6.getValue()).booleanValue()) {
                    function0.invoke();
                    return unit;
                }
                // Seven taps unlock the lab.
                tapCount.j(tapCount.e() + 1);
                if (tapCount.e() >= 7) {
                    // getClass acts as a null check, so a null context fails before anything is
                    // written.
                    context.getClass();
                    // Mode 0 keeps the preference file private to the app, and apply writes the
                    // change in the background without blocking the tap.
                    context.getSharedPreferences("firefly_lab", 0).edit().putBoolean("enabled", true).apply();
                    mutableStateValue6.setValue(Boolean.TRUE);
                    // Resetting to 0 keeps the count from carrying over; with the state now true,
                    // later taps take the callback branch above.
                    tapCount.j(0);
                    // Duration 0 is the short toast length.
                    Toast.makeText(context, context.getString(R.string.firefly_lab_unlocked), 0).show();
                }
                return unit;
            case 5:
                String str2 = (String) obj4;
                MutableState mutableStateValue7 = (MutableState) obj;
                MutableState mutableStateValue8 = (MutableState) obj3;
                MutableState mutableStateValue9 = (MutableState) obj2;
                // Closes the dialog behind the first state, stores the string (or the default text
                // when it is null) in related, then turns the extra flag on.
                mutableStateValue7.setValue(Boolean.FALSE);
                if (str2 != null) {
                    simpleName = str2;
                }
                mutableStateValue8.setValue(simpleName);
                mutableStateValue9.setValue(Boolean.TRUE);
                return unit;
            case 6:
                u1.x3_2 datePickerState = (u1.x3_2) obj4;
                MutableState selectedMillisState = (MutableState) obj;
                MutableState mutableStateValue10 = (MutableState) obj3;
                MutableState mutableStateValue11 = (MutableState) obj2;
                // A null value from the picker state falls back to the current time, so confirming
                // without a choice still stores a timestamp. The precision is then marked EXACT
                // and the extra flag set false.
                Long selectedDateMillis = datePickerState.f();
                selectedMillisState.setValue(Long.valueOf(selectedDateMillis != null ? selectedDateMillis.longValue() : System.currentTimeMillis()));
                mutableStateValue10.setValue(CompletionDatePrecision.EXACT.getRaw());
                mutableStateValue11.setValue(Boolean.FALSE);
                return unit;
            case 7:
                Function3 function3 = (Function3) obj4;
                State trailingIcon = (MutableState) obj;
                State mutableStateValue12 = (MutableState) obj3;
                State snoozeOption = (MutableState) obj2;
                // The first field is trimmed and always passed. The second is trimmed and passed
                // as null when nothing is left, and the third goes through untrimmed: for "  Dune
                // " and "   " the callback gets "Dune" and null.
                String simpleName2 = StringsKt.trim((String) trailingIcon.getValue()).toString();
                String trimmedSecond = StringsKt.trim((String) mutableStateValue12.getValue()).toString();
                if (trimmedSecond.length() > 0) {
                    str = trimmedSecond;
                }
                function3.invoke(simpleName2, str, (String) snoozeOption.getValue());
                return unit;
            case 8:
                BookViewModel bookViewModel2 = (BookViewModel) obj4;
                ManualShelf manualShelf = (ManualShelf) obj3;
                Function1 function1 = (Function1) obj2;
                MutableState mutableStateValue13 = (MutableState) obj;
                String str3 = (String) manualShelf.getName();
                // getClass makes a null shelf name throw before the lookup.
                str3.getClass();
                String str4 = (String) BookViewModel.findShelfId(str3);
                // The DeleteCollection job starts only when an id is found for the shelf name, but
                // the state is cleared and the callback gets "firefly" either way.
                if (str4 != null) {
                    w6.a_2 o2 = androidx.lifecycle.x0_2.i(bookViewModel2);
                    ci.e_2 dispatcherHolder2 = vh.y0_2.a;
                    vh.k0_2.r(o2, ci.d_2.c, new DeleteCollection(bookViewModel2, str4, null), 2);
                }
                mutableStateValue13.setValue(null);
                function1.invoke("firefly");
                return unit;
            case 9:
                Context context4 = (Context) obj4;
                ReadingSummaryPeriod.Year year = (ReadingSummaryPeriod.Year) obj3;
                Function1 function12 = (Function1) obj2;
                MutableState mutableStateValue14 = (MutableState) obj;
                // The prompt is recorded as OPENED before the dialog flag goes false and the year
                // is handed on; case 10 does the same and passes the year and month.
                ReadingSummaryPromptStore.INSTANCE.markHandled(context4, year, ReadingSummaryPromptResult.OPENED);
                mutableStateValue14.setValue(Boolean.FALSE);
                function12.invoke(year.getYear());
                return unit;
            case 10:
                Context context5 = (Context) obj4;
                ReadingSummaryPeriod.Month month = (ReadingSummaryPeriod.Month) obj3;
                Function2 function2 = (Function2) obj2;
                MutableState mutableStateValue15 = (MutableState) obj;
                ReadingSummaryPromptStore.INSTANCE.markHandled(context5, month, ReadingSummaryPromptResult.OPENED);
                mutableStateValue15.setValue(Boolean.FALSE);
                function2.invoke(month.getYear(), month.getMonth());
                return unit;
            case 11:
                FireflyMessagesViewModel fireflyMessagesViewModel = (FireflyMessagesViewModel) obj4;
                FireflyMessageDto fireflyMessageDto = (FireflyMessageDto) obj3;
                Function1 function13 = (Function1) obj2;
                MutableState mutableStateValue16 = (MutableState) obj;
                // Dismisses by id, marks the state true, then hands the whole message to the
                // callback.
                fireflyMessagesViewModel.dismissDialogMessage(fireflyMessageDto.getId());
                mutableStateValue16.setValue(Boolean.TRUE);
                function13.invoke(fireflyMessageDto);
                return unit;
            case 12:
                Context context2 = (Context) obj4;
                MutableState mutableStateValue17 = (MutableState) obj;
                MutableState mutableStateValue18 = (MutableState) obj3;
                MutableState mutableStateValue19 = (MutableState) obj2;
                Calendar instance = Calendar.getInstance();
                Object value = mutableStateValue17.getValue();
                // A null stored value throws here. A value of 0 or below leaves the calendar at
                // the current moment, so a stored 0 opens the picker on today.
                value.getClass();
                long longValue = ((Number) value).longValue();
                if (longValue > 0) {
                    instance.setTimeInMillis(longValue);
                }
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is
                // zero-based, which is what DatePickerDialog expects, so no adjustment is needed,
                // and the listener receives all three states.
                new DatePickerDialog(context2, new DateSelectionListener(mutableStateValue17, mutableStateValue18, mutableStateValue19), instance.get(1), instance.get(2), instance.get(5)).show();
                return unit;
            case 13:
                n2.d2_2 colorValue = (n2.d2_2) obj4;
                n2.d2_2 colorValue2 = (n2.d2_2) obj;
                n2.d2_2 colorValue3 = (n2.d2_2) obj3;
                n2.d2_2 colorValue4 = (n2.d2_2) obj2;
                colorValue.g(0.08f);
                colorValue2.g(0.12f);
                colorValue3.g(0.92f);
                colorValue4.g(0.88f);
                return unit;
            case 14:
                BookViewModel bookViewModel3 = (BookViewModel) obj4;
                ReadingLog readingLog = (ReadingLog) obj3;
                StatisticsViewModel statisticsViewModel2 = (StatisticsViewModel) obj2;
                int id = readingLog.getId();
                w6.a_2 o3 = androidx.lifecycle.x0_2.i(bookViewModel3);
                ci.e_2 dispatcherHolder3 = vh.y0_2.a;
                vh.k0_2.r(o3, ci.d_2.c, new BookActionCoroutine2(bookViewModel3, id, null, 0), 2);
                statisticsViewModel2.refreshYearly();
                statisticsViewModel2.refreshMonthly();
                ((MutableState) obj).setValue(null);
                return unit;
            case 15:
                Float f = (Float) obj4;
                k0.k0_2 animationNode = (k0.k0_2) obj;
                Float f2 = (Float) obj3;
                k0.j0_2 animationSpec = (k0.j0_2) obj2;
                // The comparison uses Float.equals, so a change in either value rebuilds the node
                // and repeated calls with the same pair do nothing. Under Float.equals NaN matches
                // NaN, and 0.0 differs from -0.0.
                if (!f.equals(animationNode.a) || !f2.equals(animationNode.b)) {
                    animationNode.a = f;
                    animationNode.b = f2;
                    animationNode.getClass();
                    animationNode.e = new k0.s1(animationSpec, k0.d_2.j, f, f2, null);
                    animationNode.W.b.setValue(Boolean.TRUE);
                    animationNode.f = false;
                    animationNode.q = true;
                }
                return unit;
            case 16:
                u1.k9_2 bottomSheetHolder = (u1.k9_2) obj4;
                bottomSheetHolder.e = (k0.c0_2) obj;
                bottomSheetHolder.f = (k0.c0_2) obj3;
                bottomSheetHolder.c = (k0.c0_2) obj2;
                return unit;
            case 17:
                u1.k9_2 bottomSheetHolder2 = (u1.k9_2) obj4;
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                k0.c_2 animatable = (k0.c_2) obj3;
                Function0 function04 = (Function0) obj2;
                // Only the first branch attaches a completion handler built from the Function0 in
                // extra; the second branch starts two jobs and attaches none.
                if (((u1.l9) bottomSheetHolder2.d.g.getValue()) != u1.l9.Expanded || !bottomSheetHolder2.d.e().f(u1.l9.PartiallyExpanded)) {
                    vh.k0_2.r(coroutineScope, null, new u1.o6_2(bottomSheetHolder2, null, 1), 3).invokeOnCompletion(new androidx.compose.foundation.text.selection.w1_2(2, function04));
                } else {
                    vh.k0_2.r(coroutineScope, null, new a8.j_2(animatable, null, 19), 3);
                    vh.k0_2.r(coroutineScope, null, new u1.o6_2(bottomSheetHolder2, null, 0), 3);
                }
                return unit;
            case 18:
                String str5 = (String) obj4;
                String str6 = (String) obj;
                Context context3 = (Context) obj3;
                String str7 = (String) obj2;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", str5);
                intent.putExtra("android.intent.extra.TEXT", str6);
                // A plain-text share intent with the subject and body opens through a chooser
                // titled by the fourth string. Any Throwable from startActivity, such as no app
                // accepting the intent, is caught and ignored, with no feedback.
                try {
                    context3.startActivity(Intent.createChooser(intent, str7));
                } catch (Throwable th) {
                }
                return unit;
            case 19:
                MainActivity.authenticateWithBiometrics((androidx.appcompat.app.s_2) obj4, (Context) obj2, (MutableState) obj, (MutableState) obj3);
                return unit;
            default:
                a7.w0_2 appNavigator = (a7.w0_2) obj4;
                BookViewModel bookViewModel4 = (BookViewModel) obj3;
                MainActivity mainActivity = (MainActivity) obj2;
                State mutableStateValue20 = (MutableState) obj;
                int launchFlags = MainActivity.launchFlags;
                // A true state calls the navigator with the "profile" route string and a
                // SetFlagAction(22). False instead starts a OneTimePurchaseAction for the activity
                // from the book view model.
                if (((Boolean) mutableStateValue20.getValue()).booleanValue()) {
                    SetFlagAction sheetStateSetTargetAction = new SetFlagAction(22);
                    appNavigator.getClass();
                    a7.w0_2.n(appNavigator, "profile", kotlin.text.p_2.D(sheetStateSetTargetAction), 4);
                } else {
                    vh.k0_2.r(androidx.lifecycle.x0_2.i(bookViewModel4), null, new OneTimePurchaseAction(bookViewModel4, mainActivity, null, 0), 3);
                }
                return unit;
        }
    }
}
