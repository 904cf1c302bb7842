/*
 * A suspend lambda that, when run, reads the card list from the PackEngine.PackResult captured at
 * construction and passes it to the PackResultCallback, then completes with Unit. It has no
 * suspension point, so a run finishes in one pass.
 */
package app.firefly.ui;

import app.navigation2.PackResultCallback;
import com.zalnelor.fireflybookdiary.data.UnlockedCard;
import com.zalnelor.fireflybookdiary.data.cards.PackEngine;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class PackCardsCollector extends SuspendLambda implements Function2 {
   public final PackResultCallback onCardsUnlocked;
   public final PackEngine.PackResult packResult;

   public PackCardsCollector(PackResultCallback onCardsUnlocked, PackEngine.PackResult packResult, Continuation completion) {
      super(2, completion);
      this.onCardsUnlocked = onCardsUnlocked;
      this.packResult = packResult;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The scope value is not kept; each new instance carries only the callback, the pack result
      // and the given completion.
      return (Continuation)(new PackCardsCollector(this.onCardsUnlocked, this.packResult, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // invokeSuspend runs on the fresh copy made by create, not on this instance.
      return ((PackCardsCollector)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      androidx.camera.core.impl.utils.f_2.M(result);
      List<UnlockedCard> cards = this.packResult.getCards();
      this.onCardsUnlocked.invoke(cards);
      return Unit.INSTANCE;
   }
}
