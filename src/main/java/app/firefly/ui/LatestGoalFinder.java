/*
 * One-argument function with two roles picked by kind. Kind 0 takes a GoalMetric, filters the goal
 * list down to goals with that metric, then scans the matches for the largest createdAt. Any other
 * kind treats the argument as an integer index and returns the value field of the AspectRatio at
 * that position in the same list.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.GoalMetric;
import com.zalnelor.fireflybookdiary.data.ReadingGoal;

import model.AspectRatio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LatestGoalFinder implements kh.l_2 {
    public final int kind;
    public final List goals;

    public LatestGoalFinder(List goals, int kind) {
        this.kind = kind;
        this.goals = goals;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                // Most recently created goal for the given metric, or null when there is none.
                GoalMetric metric = (GoalMetric) p1;
                // Matches are kept in the order the goals iterator yields them, and that order
                // decides ties in the scan below.
                ArrayList matching = new ArrayList();
                Iterator goalIterator = this.goals.iterator();
                while (goalIterator.hasNext()) {
                    Object element = goalIterator.next();
                    if (((ReadingGoal) element).getMetric() == metric) {
                        matching.add(element);
                    }
                }
                Iterator matchIterator = matching.iterator();
                if (!matchIterator.hasNext()) {
                    return null;
                }
                Object maxElem = matchIterator.next();
                // A single match is returned without reading its createdAt.
                if (!matchIterator.hasNext()) {
                    return (ReadingGoal) maxElem;
                }
                long maxValue = ((ReadingGoal) maxElem).getCreatedAt();
                do {
                    Object e = matchIterator.next();
                    long v = ((ReadingGoal) e).getCreatedAt();
                    // Because the comparison is strict, ties keep the earlier match. For createdAt
                    // values 5, 9, 9, the first goal with 9 is returned.
                    if (maxValue < v) {
                        maxElem = e;
                        maxValue = v;
                    }
                } while (matchIterator.hasNext());
                return (ReadingGoal) maxElem;
            }
            default: {
                // By the List contract, an index outside 0..size-1 throws
                // IndexOutOfBoundsException.
                int index = (Integer) p1;
                return ((AspectRatio) this.goals.get(index)).value;
            }
        }
    }
}
