/*
 * No-argument action with two behaviours chosen by variant. Variant 0 opens a DatePickerDialog
 * preset to the yyyy-MM-dd date held in state, and sends the picked date through DateSetCallback
 * to a StateSetterLambda on the same state. Any other variant clears the
 * calendar_share_saved_preset_v1 preferences, sets state to null and shows a short toast.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.Toast;

import com.zalnelor.fireflybookdiary.R;

import common.StateSetterLambda;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class PresetDateActionLambda implements kh.a_2 {
    public final int variant;
    public final Context context;
    public final n2.g2_2 state;
    public PresetDateActionLambda(final Context context, final n2.g2_2 state, final int variant) {
        this.variant = variant;
        this.context = context;
        this.state = state;
    }
    @Override
    public final Object invoke() {
        final qg.m0_2 unit = qg.m0_2.a;
        final n2.g2_2 state = this.state;
        switch (this.variant) {
            case 0: {
                final String s = (String)state.getValue();
                final StateSetterLambda onDateSelected = new StateSetterLambda(7, state);
                final Calendar instance = Calendar.getInstance();
                Object parsed;
                try {
                    // Locale.US keeps digit parsing independent of the device locale. Any
                    // exception, including one from a null string, is caught below.
                    parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(s);
                } catch (Throwable e) {
                    // The failure is wrapped in qg.d0_2 so the next step can tell it apart from a
                    // parsed Date.
                    parsed = new qg.d0_2(e);
                }
                // A missing or unparsable date leaves the picker on today
                final Date date = (Date)(!(parsed instanceof qg.d0_2) ? parsed : null);
                if (date != null) {
                    instance.setTime(date);
                }
                final DateSetCallback dateSetCallback = new DateSetCallback(onDateSelected, 0);
                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, with MONTH zero-based as
                // DatePickerDialog expects; March gives 2.
                final int value = instance.get(1);
                final int value2 = instance.get(2);
                final int value3 = instance.get(5);
                new DatePickerDialog(this.context, dateSetCallback, value, value2, value3).show();
                return unit;
            }
            default: {
                final Context context = this.context;
                context.getClass();
                // Mode 0 is MODE_PRIVATE. apply() writes in the background, so the toast may show
                // before the clear reaches disk.
                context.getSharedPreferences("calendar_share_saved_preset_v1", 0).edit().clear().apply();
                state.setValue(null);
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, context.getString(R.string.calendar_share_preset_deleted_message), 0).show();
                return unit;
            }
        }
    }
}
