/*
 * Click handler that copies the goal currently held by a GoalUiModel into the selectedGoal state,
 * then sets the visible state to true through ProfileUi.setStateValue; both kind values do exactly
 * this.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.ReadingGoal;

public final class ReadingGoalSelectAction implements kh.a_2 {
    public final int kind;
    public final GoalUiModel goalSource;
    public final n2.g2_2 selectedGoal;
    public final n2.g2_2 visible;

    public ReadingGoalSelectAction(GoalUiModel goalSource, n2.g2_2 g2Var, n2.g2_2 g2Var2, int i) {
        this.kind = i;
        this.goalSource = goalSource;
        this.selectedGoal = g2Var;
        this.visible = g2Var2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // goalSource.goal is read at each invocation rather than captured at construction.
                ReadingGoal readingGoal = this.goalSource.goal;
                // selectedGoal is written before visible is switched on, so by the time visible
                // turns true the goal is already stored.
                this.selectedGoal.setValue(readingGoal);
                ProfileUi.setStateValue(this.visible, true);
                break;
            default:
                ReadingGoal readingGoal2 = this.goalSource.goal;
                this.selectedGoal.setValue(readingGoal2);
                ProfileUi.setStateValue(this.visible, true);
                break;
        }
        return qg.m0_2.a;
    }
}
