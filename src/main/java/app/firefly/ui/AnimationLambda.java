/*
 * Runs one of six behaviours, picked by kind, each time invoke is called. payload is that branch's
 * captured object and enabled is its switch, and each branch casts the argument to its own type.
 * Branch 0 runs a captured action, branch 1 passes drag-offset or neutral values to a layer
 * argument, and branch 2 registers a list's items. Branches 3 and 4 apply the flag to holders and
 * return a new g.c_2, and the default fills semantics entries for a slider. The caller must pair
 * kind with the matching payload and argument types, or the casts throw ClassCastException.
 */
package app.firefly.ui;

import java.util.List;

import com.zalnelor.fireflybookdiary.ui.calendar.IndexGetterLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AnimationLambda implements Function1 {
   public final int kind;
   public final Object payload;
   public final boolean enabled;

   public AnimationLambda(Object payload, boolean enabled, int kind) {
      this.kind = kind;
      this.payload = payload;
      this.enabled = enabled;
   }

   /**
    * Assigns the same fields as the other constructor with the first two parameters swapped, so
    * either argument order builds an equal object.
    */
   public AnimationLambda(boolean enabled, Object payload, int kind) {
      this.kind = kind;
      this.enabled = enabled;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object payload = this.payload;
      boolean enabled = this.enabled;
      switch(kind) {
         case 0:
            // The argument is only touched by getClass, so a null argument fails here; the action
            // runs only when enabled, and Unit is returned either way.
            Function0 action = (Function0)payload;
            ((c1.j1_2)arg).getClass();
            if(enabled) {
               action.invoke();
               return unit;
            }

            return unit;
         case 1:
            DashboardState dashboardState = (DashboardState)payload;
            i3.w_2 layer = (i3.w_2)arg;
            layer.getClass();
            float value;
            if(enabled) {
               // The drag offset packs two floats into one long, and its upper 32 bits hold the
               // first; shifting right by 32 and reading the bits as a float gives it, e.g.
               // 0x3F800000_40000000 gives 1.0.
               value = Float.intBitsToFloat((int)(((h3.a_2)dashboardState.dragOffset.getValue()).a >> 32));
            } else {
               value = 0.0F;
            }

            layer.u(value);
            if(enabled) {
               // Masking with 4294967295L keeps the lower 32 bits, the second float; for the same
               // example that is 2.0. When disabled, both values are 0.
               value = Float.intBitsToFloat((int)(((h3.a_2)dashboardState.dragOffset.getValue()).a & 4294967295L));
            } else {
               value = 0.0F;
            }

            layer.h(value);
            if(enabled) {
               // Enabled passes 1.03 to both r and j and 18 to e; disabled passes 1.0, 1.0 and
               // 0.0, so turning the flag off sends fixed values rather than the previous ones.
               value = 1.03F;
            } else {
               value = 1.0F;
            }

            layer.r(value);
            if(enabled) {
               value = 1.03F;
            } else {
               value = 1.0F;
            }

            layer.j(value);
            if(enabled) {
               value = 18.0F;
            } else {
               value = 0.0F;
            }

            layer.e(value);
            return unit;
         case 2:
            List items = (List)payload;
            u0.z_2 listScope = (u0.z_2)arg;
            listScope.getClass();
            int size = items.size();
            // The item count, a getter over the same list and a content object built from the list
            // and enabled are handed to listScope.a together, so they must all come from the same
            // list.
            IndexGetterLambda indexGetter = new IndexGetterLambda(items, 14);
            ItemListContent content = new ItemListContent(items, enabled);
            listScope.a(size, null, indexGetter, new w2.c_2(content, true, -632812321));
            return unit;
         case 3:
            androidx.appcompat.app.k0_2 holder = (g.e_2)payload;
            s6.d_2 effectScope = (s6.d_2)arg;
            ((a7.y_2)holder.a).f(enabled);
            ((h.a_2)holder.b).f(enabled);
            return new g.c_2(effectScope, holder, 0);
         case 4:
            g.g_2 toggleHolder = (g.g_2)payload;
            s6.d_2 toggleScope = (s6.d_2)arg;
            toggleHolder.o(enabled);
            return new g.c_2(toggleScope, toggleHolder, 1);
         default:
            u1.ga_2 sliderState = (u1.ga_2)payload;
            i4.z_2 semantics = (i4.z_2)arg;
            // A disabled slider gets one extra entry keyed by i4.v_2.i with Unit as its value; the
            // text and callback entries are added in both cases.
            if(!enabled) {
               kotlin.reflect.l_2[] disabledProperties = i4.x_2.a;
               semantics.d(i4.v_2.i, unit);
            }

            // The text entry comes from the slider value scaled by 100, passed through j0 and
            // scaled back by 100.0F.
            String text = String.valueOf(mh.a_2.j0(sliderState.c.c() * 100) / 100.0F);
            kotlin.reflect.l_2[] properties = i4.x_2.a;
            i4.y_2 key = i4.v_2.b;
            kotlin.reflect.l_2 property = i4.x_2.a[0];
            semantics.d(key, text);
            u1.y9_2 callback = new u1.y9_2(sliderState, 1);
            semantics.d(i4.j_2.h, new i4.a_2(null, callback));
            return unit;
      }
   }
}
