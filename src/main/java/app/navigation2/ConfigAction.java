/*
 * Single-argument callback whose index selects one of several unrelated transforms: setting flags
 * on an a7.a1_2 builder, wrapping a map or list, returning the value unchanged, calling the
 * observers in y2.o_2, or formatting a byte as two hex digits.
 */
package app.navigation2;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.ComposedModifier2;

public final class ConfigAction implements Function1 {
    public final int index;

    public ConfigAction(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                a7.a1_2 builder = (a7.a1_2) obj;
                builder.b = true;
                return Unit.INSTANCE;
            case 1:
                a7.a1_2 builder2 = (a7.a1_2) obj;
                builder2.b = true;
                return Unit.INSTANCE;
            // Index 2 is the builder setup that SuspendNavigateAction passes along with the
            // pro_showcase_calendar route. Indices 0 and 1 only set b.
            case 2:
                a7.a1_2 builder3 = (a7.a1_2) obj;
                builder3.b("calendar_share_pro");
                builder3.a(-1);
                builder3.f = true;
                builder3.g = false;
                builder3.b = true;
                return Unit.INSTANCE;
            case 3:
                Map it = (Map) obj;
                return new x2.d_2(it);
            case 4:
                return obj;
            case 5:
                List it2 = (List) obj;
                // The list must hold an Integer at position 0 and a Float at position 1, or the
                // casts throw. The whole list also goes to ComposedModifier2.
                return new y0.b_2((Integer) it2.get(0), (Float) it2.get(1), new ComposedModifier2(it2, 1));
            case 6:
                // Notifies every registered observer while holding the shared lock.
                synchronized (y2.o_2.c) {
                    Object observers = y2.o_2.i;
                    // The size is read once before the loop, and observers are called in list
                    // order from index 0.
                    int size = ((Collection) observers).size();
                    for (int i = 0; i < size; i++) {
                        ((Function1) ((List) observers).get(i)).invoke(obj);
                    }
                }
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                // Masking with 255 gives 0 to 255, so byte -1 prints as ff and byte 10 as 0a. The
                // default case formats the Byte itself, which %x also renders unsigned in two
                // digits.
                return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) obj).byteValue() & 255)}, 1));
            default:
                byte b = ((Byte) obj).byteValue();
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
        }
    }
}
