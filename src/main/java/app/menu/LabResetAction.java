/*
 * Clears one group of stored preferences, chosen by kind, then hands a localized confirmation
 * string to the onDone callback and returns Unit. Kind 0 touches only the ui preferences file, and
 * every other value resets the lab preferences file.
 */
package app.menu;

import android.content.Context;

import app.core.Unit;

import app.functions.Function0;
import app.functions.Function1;

public final class LabResetAction implements Function0 {
    public final int kind;
    public final Context context;
    public final Function1 onDone;

    public LabResetAction(Context context, Function1 onDone, int kind) {
        this.kind = kind;
        this.context = context;
        this.onDone = onDone;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function1 onDone = this.onDone;
        Context context = this.context;
        switch (kind) {
            case 0:
                // Only the intro-shown key is removed, so the intro reads as unshown again while
                // every other key in this file stays.
                context.getSharedPreferences("firefly_ui", 0).edit().remove("calendar_pro_intro_13856_shown").apply();
                String string = context.getString(com.zalnelor.fireflybookdiary.R.string.firefly_lab_reset_presentation_done);
                onDone.invoke(string);
                return unit;
            default:
                // clear() and putBoolean are queued on one editor and applied together, so the lab
                // stays enabled after all its other settings are erased.
                context.getSharedPreferences("firefly_lab", 0).edit().clear().putBoolean("enabled", true).apply();
                String string2 = context.getString(com.zalnelor.fireflybookdiary.R.string.firefly_lab_reset_lab_done);
                onDone.invoke(string2);
                return unit;
        }
    }
}
