/*
 * A single-argument callback whose kind field selects one of 28 branches. Most branches write the
 * argument, or a value derived from it, into the one captured g2_2 holder. Kinds 0 and 1 filter
 * strings to digits, and kind 5 runs a float through a_2.j0 and r_2.i. Kind 21 toggles membership
 * in a held set. Kinds 17 and 18 call a function stored in the holder, and kind 19 copies the held
 * string into a PrefsEditor. Kinds 24 and 25 return a BitmapDrawLambda instead of Unit.
 */
package app.firefly.ui;

import android.graphics.Bitmap;

import androidx.compose.ui.layout.g0_2;
import androidx.work.impl.r_2;

import com.zalnelor.fireflybookdiary.MainActivity;
import com.zalnelor.fireflybookdiary.ui.calendar.BitmapDrawLambda;

import java.util.Set;

import imaging.ImageFormat;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import mh.a_2;
import app.compose.g2_2;
import app.compose.y0_2;
import prefs.PrefDelegates;
import prefs.PrefKeys;
import prefs.PrefsEditor;
import app.stats.ui.ChartMetric;

public final class StateSetterAction implements Function1 {
    /**
     * The holder's value type depends on kind: String, Boolean, Set, Bitmap or Function1. Each
     * kind must be paired with a holder of the matching type, or the casts fail at run time.
     */
    public final g2_2 stateHolder;

    public StateSetterAction(int i, g2_2 mutableStateValue) {
        this.kind = i;
        this.stateHolder = mutableStateValue;
    }

    public final int kind;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 store only blank strings or strings made entirely of digits. For
                // example "", "   " and "42" are stored, while "4a" returns without touching the
                // holder.
                String str = (String) obj;
                str.getClass();
                boolean zIsBlank = StringsKt.isBlank(str);
                Unit unit = Unit.INSTANCE;
                if (!zIsBlank) {
                    // The loop returns on the first non-digit. Character.isDigit also accepts
                    // Unicode digits outside 0-9.
                    for (int i = 0; i < str.length(); i++) {
                        if (!Character.isDigit(str.charAt(i))) {
                            return unit;
                        }
                    }
                }
                this.stateHolder.setValue(str);
                return unit;
            case 1:
                String str2 = (String) obj;
                str2.getClass();
                boolean zIsBlank2 = StringsKt.isBlank(str2);
                Unit unit2 = Unit.INSTANCE;
                if (!zIsBlank2) {
                    for (int i2 = 0; i2 < str2.length(); i2++) {
                        if (!Character.isDigit(str2.charAt(i2))) {
                            return unit2;
                        }
                    }
                }
                this.stateHolder.setValue(str2);
                return unit2;
            case 2:
                ((Boolean) obj).booleanValue();
                // The Boolean is stored boxed. The unboxing just above only matters in that it
                // throws when the argument is null.
                this.stateHolder.setValue((Boolean) obj);
                return Unit.INSTANCE;
            case 3:
                this.stateHolder.setValue((g0_2) obj);
                return Unit.INSTANCE;
            case 4:
                this.stateHolder.setValue((g0_2) obj);
                return Unit.INSTANCE;
            case 5:
                // The Float goes through a_2.j0, and that result goes through r_2.i with the
                // bounds 0 and 10 before being stored.
                this.stateHolder.setValue(r_2.i(a_2.j0((Float) obj), 0, 10));
                return Unit.INSTANCE;
            case 6:
                String str3 = (String) obj;
                str3.getClass();
                this.stateHolder.setValue(str3);
                return Unit.INSTANCE;
            case 7:
                this.stateHolder.setValue((g0_2) obj);
                return Unit.INSTANCE;
            case 8:
                String str4 = (String) obj;
                str4.getClass();
                this.stateHolder.setValue(str4);
                return Unit.INSTANCE;
            case 9:
                ((Boolean) obj).booleanValue();
                this.stateHolder.setValue((Boolean) obj);
                return Unit.INSTANCE;
            case 10:
                Boolean bool = (Boolean) obj;
                bool.getClass();
                this.stateHolder.setValue(bool);
                return Unit.INSTANCE;
            case 11:
                Boolean bool2 = (Boolean) obj;
                bool2.getClass();
                this.stateHolder.setValue(bool2);
                return Unit.INSTANCE;
            case 12:
                Boolean bool3 = (Boolean) obj;
                bool3.getClass();
                this.stateHolder.setValue(bool3);
                return Unit.INSTANCE;
            case 13:
                Boolean bool4 = (Boolean) obj;
                bool4.getClass();
                this.stateHolder.setValue(bool4);
                return Unit.INSTANCE;
            case 14:
                ((Boolean) obj).booleanValue();
                this.stateHolder.setValue((Boolean) obj);
                return Unit.INSTANCE;
            case 15:
                String str5 = (String) obj;
                str5.getClass();
                this.stateHolder.setValue(str5);
                return Unit.INSTANCE;
            case 16:
                String str6 = (String) obj;
                str6.getClass();
                this.stateHolder.setValue(str6);
                return Unit.INSTANCE;
            case 17:
                // Kind 17 treats the held value as a Function1 and feeds it the float, discarding
                // the result. Kind 18 does the same but returns the result as a Float.
                Float fValueOf = (Float) obj;
                fValueOf.getClass();
                ((Function1) this.stateHolder.getValue()).invoke(fValueOf);
                return Unit.INSTANCE;
            case 18:
                Float fValueOf2 = (Float) obj;
                fValueOf2.getClass();
                return Float.valueOf(((Number) ((Function1) this.stateHolder.getValue()).invoke(fValueOf2)).floatValue());
            case 19:
                PrefsEditor prefsEditor = (PrefsEditor) obj;
                // Only a non-blank held string is written under PrefKeys.TITLE. A blank one leaves
                // the editor untouched.
                if (!StringsKt.isBlank((CharSequence) this.stateHolder.getValue())) {
                    String str7 = (String) this.stateHolder.getValue();
                    KProperty[] kPropertyArr = PrefDelegates.properties;
                    prefsEditor.putString(PrefKeys.TITLE, str7);
                }
                return Unit.INSTANCE;
            case 20:
                this.stateHolder.setValue((g0_2) obj);
                return Unit.INSTANCE;
            case 21:
                ChartMetric chartMetric = (ChartMetric) obj;
                chartMetric.getClass();
                // An absent metric is added to the set. A present metric is removed unless it is
                // the only one, so the set never goes from one element to empty. For example {A,B}
                // with A gives {B}, and then {B} with B stays {B}.
                this.stateHolder.setValue(((Set) this.stateHolder.getValue()).contains(chartMetric) ? ((Set) this.stateHolder.getValue()).size() == 1 ? (Set) this.stateHolder.getValue() : SetsKt.minus((Set) this.stateHolder.getValue(), chartMetric) : SetsKt.plus((Set) this.stateHolder.getValue(), chartMetric));
                return Unit.INSTANCE;
            case 22:
                ((Boolean) obj).booleanValue();
                this.stateHolder.setValue((Boolean) obj);
                return Unit.INSTANCE;
            case 23:
                ImageFormat imageFormat = (ImageFormat) obj;
                imageFormat.getClass();
                // Stores the enum constant's name() string rather than the ImageFormat itself.
                this.stateHolder.setValue(imageFormat.name());
                return Unit.INSTANCE;
            case 24:
                y0_2 drawScope = (y0_2) obj;
                drawScope.getClass();
                Bitmap bitmap = (Bitmap) this.stateHolder.getValue();
                // Kinds 24 and 25 return a new BitmapDrawLambda, variant 1 or 2, built from the
                // currently held Bitmap. The draw-scope argument is only null-checked.
                return new BitmapDrawLambda(bitmap, 1);
            case 25:
                y0_2 drawScope2 = (y0_2) obj;
                drawScope2.getClass();
                Bitmap bitmap2 = (Bitmap) this.stateHolder.getValue();
                return new BitmapDrawLambda(bitmap2, 2);
            case 26:
                String str8 = (String) obj;
                int flag = MainActivity.DEFAULT_FLAG;
                str8.getClass();
                this.stateHolder.setValue(str8);
                return Unit.INSTANCE;
            // Any kind above 26 or below 0 stores the Boolean argument.
            default:
                ((Boolean) obj).booleanValue();
                int flag2 = MainActivity.DEFAULT_FLAG;
                this.stateHolder.setValue((Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
