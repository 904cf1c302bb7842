/*
 * A Function2 taking a Composer and a changed-flags object, which reruns one of four composable
 * calls chosen by a and passes it the captured Modifier and int. The changed argument to invoke is
 * ignored: each branch builds its own flags with ComposerKt.updateChangedFlags.
 */
package androidx.compose.foundation.layout;

import com.zalnelor.fireflybookdiary.ui.calendar.CalendarSection;

import core.Unit;
import app.functions.Function2;
import modifier.Modifier;
import app.compose.Composer;
import app.compose.ComposerKt;
import textfield.TextFieldContent;
import timeline.TimelineRows;

public final class o_2 implements Function2 {
    // selects which lambda body this instance runs
    public final int a;
    public final int c;
    public final Modifier b;

    /**
     * The changed parameter is not stored, so its value has no effect on invoke.
     */
    public o_2(int value, Modifier modifier, int changed, int kind) {
        a = kind;
        c = value;
        b = modifier;
    }

    public o_2(Modifier modifier, int changed, int value) {
        a = 1;
        this.b = modifier;
        this.c = value;
    }

    public o_2(Modifier modifier, int value) {
        a = 0;
        this.b = modifier;
        this.c = value;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int kind = this.a;
        Composer composer = (Composer) composerObject;
        switch (kind) {
            case 0:
                {
                    // Only kind 0 folds c into the flags, as c | 1; the other kinds pass c as a
                    // separate argument.
                    int flags = ComposerKt.updateChangedFlags(this.c | 1);
                    q_2.a(b, composer, flags);
                    break;
                }
            case 1:
                TextFieldContent.render(ComposerKt.updateChangedFlags(1), this.c, b, composer);
                break;
            case 2:
                {
                    int flags = ComposerKt.updateChangedFlags(1);
                    CalendarSection.content(this.c, flags, b, composer);
                    break;
                }
            default:
                {
                    // The default branch starts its flags from 49, while kinds 1 and 2 start from
                    // 1.
                    int flags = ComposerKt.updateChangedFlags(49);
                    TimelineRows.row(this.c, flags, b, composer);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
