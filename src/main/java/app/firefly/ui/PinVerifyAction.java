/*
 * Checks an entered PIN against a stored SHA-256 hash and, on a match, unlocks and applies any
 * pending selection. Fewer than four characters sets emptyMessage, and a null stored hash or one
 * rejected by kotlin.text.o_2.h0 sets missingMessage. A hash that differs sets mismatchMessage. A
 * match flips the locked and unlocked flags, and if a pending value exists it clears it and hands
 * it, with the target states, to CalendarUi.applySelection. Each failure sets the error state and
 * returns at once, so the later checks never run.
 */
package app.firefly.ui;

import java.security.MessageDigest;

import app.format.ByteFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PinVerifyAction implements Function0 {
   public final String emptyMessage;
   public final String missingMessage;
   public final String mismatchMessage;
   public final n2.g2_2 pinState;
   public final n2.g2_2 errorState;
   public final n2.q4_2 hashState;
   public final n2.g2_2 lockedState;
   public final n2.g2_2 unlockedState;
   public final n2.g2_2 pendingState;
   public final n2.g2_2 firstTargetState;
   public final n2.g2_2 secondTargetState;
   public final n2.g2_2 thirdTargetState;
   /**
    * saltState is never read here; it is only passed on to CalendarUi.applySelection.
    */
   public final n2.q4_2 saltState;
   public final n2.g2_2 fifthTargetState;
   public final n2.g2_2 sixthTargetState;
   public final n2.g2_2 seventhTargetState;
   public final n2.g2_2 eighthTargetState;
   public final n2.g2_2 ninthTargetState;
   public final n2.g2_2 tenthTargetState;
   public final n2.g2_2 eleventhTargetState;
   public final n2.g2_2 trailingState;

   public PinVerifyAction(String emptyMessage, String missingMessage, String mismatchMessage, n2.g2_2 pinState, n2.g2_2 errorState, n2.q4_2 hashState, n2.g2_2 lockedState, n2.g2_2 unlockedState, n2.g2_2 pendingState, n2.g2_2 firstTargetState, n2.g2_2 secondTargetState, n2.g2_2 thirdTargetState, n2.q4_2 saltState, n2.g2_2 fifthTargetState, n2.g2_2 sixthTargetState, n2.g2_2 seventhTargetState, n2.g2_2 eighthTargetState, n2.g2_2 ninthTargetState, n2.g2_2 tenthTargetState, n2.g2_2 eleventhTargetState, n2.g2_2 trailingState) {
      this.emptyMessage = emptyMessage;
      this.missingMessage = missingMessage;
      this.mismatchMessage = mismatchMessage;
      this.pinState = pinState;
      this.errorState = errorState;
      this.hashState = hashState;
      this.lockedState = lockedState;
      this.unlockedState = unlockedState;
      this.pendingState = pendingState;
      this.firstTargetState = firstTargetState;
      this.secondTargetState = secondTargetState;
      this.thirdTargetState = thirdTargetState;
      this.saltState = saltState;
      this.fifthTargetState = fifthTargetState;
      this.sixthTargetState = sixthTargetState;
      this.seventhTargetState = seventhTargetState;
      this.eighthTargetState = eighthTargetState;
      this.ninthTargetState = ninthTargetState;
      this.tenthTargetState = tenthTargetState;
      this.eleventhTargetState = eleventhTargetState;
      this.trailingState = trailingState;
   }

   @Override
   public final Object invoke() {
      try {
         n2.q4_2 pin = this.pinState;
         String pinValue = (String)pin.getValue();
         int length = pinValue.length();
         n2.g2_2 error = this.errorState;
         // The four-character minimum means "123" fails with emptyMessage while "1234" goes on to
         // the hash checks.
         if(length < 4) {
            error.setValue(this.emptyMessage);
            return Unit.INSTANCE;
         } else {
            String storedHash = (String)this.hashState.getValue();
            // A null stored hash, or one for which kotlin.text.o_2.h0 returns true, sets
            // missingMessage without hashing anything.
            if(storedHash != null && !kotlin.text.o_2.h0(storedHash)) {
               // The PIN is read again, encoded with the kotlin.text.a_2.a charset and hashed with
               // SHA-256, which yields 32 bytes.
               String entered = (String)pin.getValue();
               entered.getClass();
               MessageDigest digest = MessageDigest.getInstance("SHA-256");
               byte[] bytes = entered.getBytes(kotlin.text.a_2.a);
               bytes.getClass();
               byte[] hashed = digest.digest(bytes);
               hashed.getClass();
               // the digest bytes are joined into one string and compared with the stored hash
               boolean matches = kotlin.collections.m_2.T(hashed, "", new ByteFormatter(9), 30).equals(storedHash);
               // The match uses exact String.equals, so the stored hash must be in precisely the
               // form ByteFormatter(9) produces, letter case included.
               if(!matches) {
                  error.setValue(this.mismatchMessage);
                  return Unit.INSTANCE;
               } else {
                  // Locked is set to false before unlocked is set to true, and both are set before
                  // any pending selection is applied.
                  this.lockedState.setValue(Boolean.valueOf(false));
                  this.unlockedState.setValue(Boolean.valueOf(true));
                  n2.g2_2 pending = this.pendingState;
                  UiStateBase pendingValue = (UiStateBase)pending.getValue();
                  if(pendingValue != null) {
                     // The pending value is cleared before it is applied, so a later successful
                     // invoke finds null and skips this step.
                     pending.setValue(null);
                     CalendarUi.applySelection(this.firstTargetState, this.secondTargetState, this.thirdTargetState, this.saltState, this.fifthTargetState, this.sixthTargetState, this.seventhTargetState, this.eighthTargetState, this.ninthTargetState, this.tenthTargetState, this.eleventhTargetState, pendingValue);
                  }

                  return Unit.INSTANCE;
               }
            } else {
               error.setValue(this.missingMessage);
               return Unit.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         // Any throwable, including the checked NoSuchAlgorithmException that getInstance
         // declares, is rethrown unchanged.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
