/*
 * Carries the saved result and resume label for a suspended FlowMapper.emit call; on resume it
 * stores the result, sets the sign bit of resumeLabel, and calls emit again with a null value and
 * itself.
 */
package app.firefly.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation14 extends ContinuationImpl {
   public final FlowMapper collector;
   public int resumeLabel;
   public Object result;

   public EmitContinuation14(FlowMapper collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resumeLabel |= Integer.MIN_VALUE;
      return this.collector.emit((Object)null, this);
   }
}
