/*
 * Normalizes a raw book format string and writes the result into a format state, clearing an error
 * state in the same step. create copies the captured values into a fresh instance bound to the
 * given completion. invoke runs invokeSuspend on that copy at once with Unit, and invokeSuspend
 * contains no suspending call.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.BookFormat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NormalizeFormatCoroutine extends SuspendLambda implements Function2 {
   public final String rawFormat;
   public final n2.g2_2 formatState;
   public final n2.g2_2 errorState;

   public NormalizeFormatCoroutine(String rawFormat, n2.g2_2 formatState, n2.g2_2 errorState, Continuation completion) {
      super(2, completion);
      this.rawFormat = rawFormat;
      this.formatState = formatState;
      this.errorState = errorState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      String rawFormat = this.rawFormat;
      n2.g2_2 formatState = this.formatState;
      n2.g2_2 errorState = this.errorState;
      return new NormalizeFormatCoroutine(rawFormat, formatState, errorState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // A fresh instance is built for each call, so every run gets its own continuation while
      // reusing the same captured inputs.
      NormalizeFormatCoroutine coroutine = (NormalizeFormatCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      androidx.camera.core.impl.utils.f_2.M(result);
      String normalized = BookFormat.Companion.normalizedOrNull(this.rawFormat);
      String value = normalized;
      // When normalizedOrNull returns null, an empty string is stored instead, so the format state
      // never gets null from this method.
      if(normalized == null) {
         value = "";
      }

      this.formatState.setValue(value);
      // The error is cleared on every run, including when the format came back empty.
      this.errorState.setValue(null);
      return Unit.INSTANCE;
   }
}
