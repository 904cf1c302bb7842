/*
 * Provides two Compose callbacks chosen by kind. One looks for the Activity behind the given
 * context and starts a OneTimePurchaseAction from the book view model, or stores a localized error
 * in the state and shows it as a toast when no Activity is found. The other opens a time picker
 * preset from a minute count held in the state.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.zalnelor.fireflybookdiary.R;

import feature.BookViewModel;
import app.firefly.ui.OneTimePurchaseAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CalendarShareOrTimeAction implements Function0 {
    public final int kind;
    public final Context context;
    public final BookViewModel owner;
    public final MutableState state;

    public CalendarShareOrTimeAction(Context context, BookViewModel owner, MutableState state, int i) {
        this.kind = i;
        this.context = context;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Context base = this.context;
                Context context = base;
                Activity activity = null;
                // Walk the wrapper chain to find the hosting activity.
                while (true) {
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                    if (!(context instanceof ContextWrapper)) {
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                    // The loop stops at the first Activity or at a context that is not a wrapper;
                    // getClass makes a null base context throw instead of ending the loop.
                    context.getClass();
                }
                if (activity == null) {
                    int i = R.string.calendar_share_pro_billing_unavailable;
                    base.getClass();
                    String string = base.getString(i);
                    string.getClass();
                    state.setValue(string);
                    Toast.makeText(base, string, 0).show();
                } else {
                    // Clearing the state first removes any earlier error text before the purchase
                    // starts.
                    state.setValue(null);
                    owner.getClass();
                    vh.k0_2.r(androidx.lifecycle.x0_2.i(owner), null, new OneTimePurchaseAction(owner, activity, null, 0), 3);
                }
                return unit;
            default:
                CalendarTimeListener calendarTimeListener = new CalendarTimeListener(owner, 1);
                // The minute count in the state is split into hours and minutes, so 135 opens the
                // picker at 2 and 15; the final true selects 24-hour view.
                int hour = ((Number) state.getValue()).intValue() / 60;
                int minute = ((Number) state.getValue()).intValue() % 60;
                new TimePickerDialog(this.context, calendarTimeListener, hour, minute, true).show();
                return unit;
        }
    }
}
