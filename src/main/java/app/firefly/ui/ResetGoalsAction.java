/*
 * No-argument action that holds a BookViewModel and twenty-five state holders. When invoked, it
 * runs CalendarScreensKt.resetGoals over them and then clears the saving flag. The holders
 * themselves are stored, so resetGoals receives the holder objects given at construction, not
 * values copied from them.
 */
package app.firefly.ui;

public final class ResetGoalsAction implements kh.a_2 {
    public final BookViewModel viewModel;
    public final n2.g2_2 selectedDate;
    public final n2.g2_2 filterState;
    public final n2.g2_2 sortOrder;
    public final n2.g2_2 searchQuery;
    public final n2.g2_2 isLoading;
    public final n2.g2_2 errorMessage;
    public final n2.g2_2 goalList;
    public final n2.g2_2 streakDays;
    public final n2.g2_2 totalPages;
    public final n2.g2_2 minutesRead;
    public final n2.g2_2 bookCount;
    public final n2.g2_2 booksFinished;
    public final n2.g2_2 pagesRead;
    public final n2.g2_2 notesCount;
    public final n2.g2_2 highlightsCount;
    public final n2.g2_2 lastReadAt;
    public final n2.g2_2 weeklyGoal;
    public final n2.g2_2 dailyGoal;
    public final n2.g2_2 showGoalSheet;
    public final n2.g2_2 showDeleteDialog;
    public final n2.g2_2 selectedGoal;
    public final n2.g2_2 selectedMetric;
    public final n2.g2_2 startDate;
    public final n2.g2_2 endDate;
    /**
     * isSaving is the only holder not passed to resetGoals, and this action only writes it,
     * setting it to false after the reset.
     */
    public final n2.g2_2 isSaving;

    /**
     * The parameter order matches the field order and the order passed on to resetGoals, so any
     * new holder has to go into the same position in all three lists.
     */
    public ResetGoalsAction(BookViewModel viewModel, n2.g2_2 selectedDate, n2.g2_2 filterState,
            n2.g2_2 sortOrder, n2.g2_2 searchQuery, n2.g2_2 isLoading,
            n2.g2_2 errorMessage, n2.g2_2 goalList, n2.g2_2 streakDays,
            n2.g2_2 totalPages, n2.g2_2 minutesRead, n2.g2_2 bookCount,
            n2.g2_2 booksFinished, n2.g2_2 pagesRead, n2.g2_2 notesCount,
            n2.g2_2 highlightsCount, n2.g2_2 lastReadAt, n2.g2_2 weeklyGoal,
            n2.g2_2 dailyGoal, n2.g2_2 showGoalSheet, n2.g2_2 showDeleteDialog,
            n2.g2_2 selectedGoal, n2.g2_2 selectedMetric, n2.g2_2 startDate,
            n2.g2_2 endDate, n2.g2_2 isSaving) {
        this.viewModel = viewModel;
        this.selectedDate = selectedDate;
        this.filterState = filterState;
        this.sortOrder = sortOrder;
        this.searchQuery = searchQuery;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
        this.goalList = goalList;
        this.streakDays = streakDays;
        this.totalPages = totalPages;
        this.minutesRead = minutesRead;
        this.bookCount = bookCount;
        this.booksFinished = booksFinished;
        this.pagesRead = pagesRead;
        this.notesCount = notesCount;
        this.highlightsCount = highlightsCount;
        this.lastReadAt = lastReadAt;
        this.weeklyGoal = weeklyGoal;
        this.dailyGoal = dailyGoal;
        this.showGoalSheet = showGoalSheet;
        this.showDeleteDialog = showDeleteDialog;
        this.selectedGoal = selectedGoal;
        this.selectedMetric = selectedMetric;
        this.startDate = startDate;
        this.endDate = endDate;
        this.isSaving = isSaving;
    }

    @Override
    public final Object invoke() {
        // Passes twenty-four holders in declaration order, from selectedDate through endDate.
        CalendarScreensKt.resetGoals(this.viewModel, this.selectedDate, this.filterState, this.sortOrder,
                this.searchQuery, this.isLoading, this.errorMessage, this.goalList, this.streakDays,
                this.totalPages, this.minutesRead, this.bookCount, this.booksFinished, this.pagesRead,
                this.notesCount, this.highlightsCount, this.lastReadAt, this.weeklyGoal, this.dailyGoal,
                this.showGoalSheet, this.showDeleteDialog, this.selectedGoal, this.selectedMetric,
                this.startDate, this.endDate);
        // The flag is cleared only after resetGoals returns. If resetGoals throws, this line is
        // skipped and the flag keeps its value.
        this.isSaving.setValue(false);
        return qg.m0_2.a;
    }
}
