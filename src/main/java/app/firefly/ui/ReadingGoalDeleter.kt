/*
 * Deletes one reading goal when invoked as a suspend function, passing the wrapped goal's id to
 * UserPreferences.deleteReadingGoal and ignoring the scope.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.UserPreferences
import kotlinx.coroutines.CoroutineScope

public class ReadingGoalDeleter(
  public val preferences: UserPreferences,
  public val goal: GoalUiModel,
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    preferences.deleteReadingGoal(this.goal.goal.id)
  }
}
