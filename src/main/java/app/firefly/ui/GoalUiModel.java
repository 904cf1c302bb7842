/*
 * Pairs a reading goal with an int progress value and builds equality, hashing and text from both
 * fields.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.ReadingGoal;

public final class GoalUiModel {
   public final ReadingGoal goal;
   public final int progressValue;

   public GoalUiModel(ReadingGoal goal, int progressValue) {
      this.goal = goal;
      this.progressValue = progressValue;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof GoalUiModel) {
            GoalUiModel model = (GoalUiModel)other;
            // Two models are equal only when their goals are equal by equals and their progress
            // values match exactly.
            if(!this.goal.equals(model.goal) || this.progressValue != model.progressValue) {
               return false;
            }

            return true;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // The hash is the goal's hash times 31 plus the progress, e.g. a goal hash of 2 and progress
      // 5 give 67. It stays consistent with equals because both use the same two fields.
      return Integer.hashCode(this.progressValue) + this.goal.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "GoalUiModel(goal=" + this.goal + ", progressValue=" + this.progressValue + ")";
   }
}
