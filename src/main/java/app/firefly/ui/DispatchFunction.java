/*
 * Maps one argument to one result through a switch on the final kind field, so a single class can
 * stand in for many small one-argument lambdas. Most branches cast the argument and read a key,
 * test a goal, or return Unit. Kinds 7, 14 and 15 build enter and exit animation specs and hand
 * each pair to AnimatedContentKt.c. Kinds 7 and 15 also create new instances with kinds 8 to 13 as
 * the offset functions, so those kinds must keep returning Integer results.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.GoalMetric;
import com.zalnelor.fireflybookdiary.data.GoalPeriod;
import com.zalnelor.fireflybookdiary.data.ReadingGoal;
import com.zalnelor.fireflybookdiary.data.importer.LibraryCsvImporter;
import com.zalnelor.fireflybookdiary.network.AwardNomineeDto;
import com.zalnelor.fireflybookdiary.network.AwardsArchiveSeasonDto;

import androidx.compose.animation.AnimatedContentKt;
import app.animation.AnimationFactories;
import app.animation.FrameClock;
import app.awards.AwardVotePayload;
import app.functions.Function1;
import app.ui.ViewState;
import animation.ColorAnimator;
import animation.EnterTransitionBuilder;
import animation.ExitTransitionBuilder;
import animation.KeyframeTrack;
import animation.TransitionData;
import animation.TransitionSpecs;
import animation.ValueProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Single {@link Function1} implementation that acts as one of many small lambdas,
 * selected by {@code kind}.
 */
public final class DispatchFunction implements Function1 {
    /**
     * Fixed at construction and never changed, so each instance always takes the same branch;
     * values 0 to 28 have their own case and any other value, negative ones included, falls to the
     * default.
     */
    public final int kind;

    /**
     * No range check is made here; an unknown kind only shows up at invoke time, when the argument
     * is cast to FrameClock.
     */
    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0) {
        // Each branch casts arg0 before use, so a wrong argument type throws ClassCastException,
        // even in branches that ignore the value.
        switch (kind) {
            case 0: { // smart collection key of a book status
				BookStatus status;
				status = (BookStatus)arg0;
				return ShelfUiKt.getSmartCollectionKey(status);
			}
            case 1: { // active daily goal with a positive target
            	ReadingGoal goal;
            	  goal = (ReadingGoal)arg0;
            	  // The && chain stops at the first false test, so getTarget is read only for
            	  // active daily goals.
            	  return goal.isActive() && goal.getPeriod() == GoalPeriod.DAILY && goal.getTarget() > 0;
            }
            case 2: { // book id
            	Book book;
            	  book = (Book)arg0;
            	  return book.getId();
            }
            case 3: { // book id
            	Book book; 
            	book = (Book)arg0;
            	return book.getId();
            }
            
            case 4: { // ignores the text
            	String text;
            	  text = (String)arg0;
            	   // The cast above still runs, so a non-String argument throws, while null passes
            	   // and Unit is returned.
            	   return Unit.INSTANCE;
            }
            case 5: { // row index of an import candidate
            	LibraryCsvImporter.ImportCandidate candidate;
            	  candidate = (LibraryCsvImporter.ImportCandidate)arg0;
            	  return candidate.getRowIndex();
            }
            case 6: { // ignores the flag
				Boolean flag;
				 flag = (Boolean)arg0;
				 return Unit.INSTANCE;
			}
            case 7: { // fade and slide in, fade and slide out
            	ColorAnimator scope;
            	  scope = (ColorAnimator)arg0;
            	  // The fade and the KeyframeTrack below are built separately and joined with
            	  // then, first for enter and then for exit; the enter parts use 260 and 320, the
            	  // exit parts 180 and 220.
            	  var b_enter = TransitionSpecs.fadeIn(
            			    AnimationFactories.durationSpec(260, 0, null, 6),2
            			);
            	   // New DispatchFunction(8) instance supplies the enter offset, so changing case
            	   // 8 changes this transition too.
            	   var b_enter2 = new EnterTransitionBuilder(new TransitionData(null,new KeyframeTrack(new ValueProvider(new DispatchFunction(8),1), AnimationFactories.durationSpec(320, 0, null, 6)),null,null,null,61));
            	   var b_enter3 = b_enter.then(b_enter2);
            	   
            	   var b_exit = TransitionSpecs.fadeOut(
                           AnimationFactories.durationSpec(180, 0, null, 6),
                           2
                   );
            	   // Exit side mirrors the enter side but uses kind 9, which yields a negative
            	   // value, so exit moves the other way from enter.
            	   var b_exit2 = new  ExitTransitionBuilder(new TransitionData(null,new KeyframeTrack(new ValueProvider(new DispatchFunction(9),3), AnimationFactories.durationSpec(220, 0, null, 6)),null,null,null,61));
            	   var b_exit3 = b_exit.then(b_exit2);
            	   return AnimatedContentKt.c(b_enter3, b_exit3);
            }
            case 8:{ // enter offset for case 7
            	// Integer division truncates, for example 300 gives 60 and 4 gives 0.
            	return ((Integer)arg0).intValue() / 5;
            }
            case 9:{ // exit offset for case 7
            	// The minus applies before the division, and truncation goes toward zero, so 300
            	// gives -50 and 301 also gives -50.
            	return -((Integer)arg0).intValue() / 6;
            }
            case 10:{ // enter offset when the index decreases
            	// 300 gives 75 here, against 60 in case 8, so this pair uses a larger share of the
            	// size.
            	return ((Integer)arg0).intValue() / 4;
            }
            case 11:{ // exit offset when the index decreases
            	return -((Integer)arg0).intValue() / 5;
            }
            case 12:{ // enter offset when the index increases
            	// Negative counterpart of case 10: 300 gives -75, so enter and exit swap
            	// directions compared with cases 10 and 11.
            	return -((Integer)arg0).intValue() / 4;
            }
            case 13:{ // exit offset when the index increases
            	return ((Integer)arg0).intValue() / 5;
            }
            case 14:{ // plain fade in and fade out
            	ColorAnimator scope;
                 scope = (ColorAnimator)arg0;
                 EnterTransitionBuilder enter;
                 enter = TransitionSpecs.fadeIn(AnimationFactories.durationSpec(220, 0, null, 6),2);
                 ExitTransitionBuilder exit;
                 exit = TransitionSpecs.fadeOut(AnimationFactories.durationSpec(160, 0, null, 6),2);
                 return AnimatedContentKt.c(enter, exit);
     			
            }
            case 15:{ // slide direction follows whether the index goes down or up
            	ColorAnimator scope = (ColorAnimator)arg0;
				// Both values must be Number instances or the cast throws; a null start or end
				// value throws before the comparison.
				final int startIndex = ((Number)scope.getStartValue()).intValue();
				final int endIndex = ((Number)scope.getEndValue()).intValue();
				
				// Equal indices fail the > test and take the second branch, so no change of index
				// animates like an increase, using kinds 12 and 13.
				return startIndex > endIndex
						? AnimatedContentKt.c(
								new EnterTransitionBuilder(
										new TransitionData(null, new KeyframeTrack(new ValueProvider(new DispatchFunction(10),0), AnimationFactories.durationSpec(360, 0, null, 6)), null, null, null, 61))
								.then(TransitionSpecs.fadeIn(AnimationFactories.durationSpec(260, 0, null, 6),2)),
								new ExitTransitionBuilder(
										new TransitionData(null, new KeyframeTrack(new ValueProvider(new DispatchFunction(11),2), AnimationFactories.durationSpec(300, 0, null, 6)), null, null, null, 61))
								.then(TransitionSpecs.fadeOut(AnimationFactories.durationSpec(220, 0, null, 6),2)))
						: AnimatedContentKt.c(
								new EnterTransitionBuilder(
										new TransitionData(null, new KeyframeTrack(new ValueProvider(new DispatchFunction(12),0), AnimationFactories.durationSpec(360, 0, null, 6)), null, null, null, 61))
								.then(TransitionSpecs.fadeIn(AnimationFactories.durationSpec(260, 0, null, 6),2)),
								new ExitTransitionBuilder(
										new TransitionData(null, new KeyframeTrack(new ValueProvider(new DispatchFunction(13),2), AnimationFactories.durationSpec(300, 0, null, 6)), null, null, null, 61))
								.then(TransitionSpecs.fadeOut(AnimationFactories.durationSpec(220, 0, null, 6),2)));
            }
            case 16:{ // goal sort key: period
            	ReadingGoal goal;
            	  goal = (ReadingGoal)arg0;
            	  // Ordinal follows the enum declaration order, so reordering GoalPeriod constants
            	  // changes how goals sort.
            	  return goal.getPeriod().ordinal();
            }
            case 17:{ // goal sort key: metric
            	ReadingGoal goal;
            	  goal = (ReadingGoal)arg0;
            	  // Same rule as case 16: reordering GoalMetric constants changes the sort order.
            	  return goal.getMetric().ordinal();
            }
            case 18:{ // goal sort key: creation time
            	ReadingGoal goal;
            	  goal = (ReadingGoal)arg0;
            	  return goal.getCreatedAt();
            }
            case 19:{ // ignores the view state
            	  ViewState state = (ViewState)arg0;
            	  return Unit.INSTANCE;
            }
            case 20:{ // ignores the text
            	  String text = (String)arg0;
            	  return Unit.INSTANCE;
            }
            case 21:{ // active yearly book-count goal with a positive target
            	ReadingGoal goal = (ReadingGoal)arg0;
                // Unlike case 1, this also requires the BOOKS metric, so a yearly goal on another
                // metric is rejected.
                return goal.isActive() && goal.getPeriod() == GoalPeriod.YEARLY && goal.getMetric() == GoalMetric.BOOKS && goal.getTarget() > 0;
            }
            case 22:{ // identity
            	AwardVotePayload payload = (AwardVotePayload)arg0;
            	 // Returns the same object, and null passes through unchanged.
            	 return payload;
            }
            case 23: { // archive season id
            	AwardsArchiveSeasonDto season = (AwardsArchiveSeasonDto)arg0;
            	return season.getId();
            }
            case 24:{ // nominee id
            	AwardNomineeDto nominee = (AwardNomineeDto)arg0;
            	  return nominee.getId();
            }
            case 25:{ // first component of the pair
            	Pair pair = (Pair)arg0;
            	  return pair.getFirst();
            }
            case 26:{ // first letter upper-cased
            	String genre = (String)arg0;
            	if (genre.length() > 0) {
            		// Locale.ROOT keeps the result independent of the device language, for example
            		// Turkish rules would turn i into a dotted capital İ; only the first UTF-16
            		// unit is changed, and some letters grow, such as ß becoming SS.
            		String first = String.valueOf(genre.charAt(0)).toUpperCase(Locale.ROOT);
            		genre = first + genre.substring(1);
            	}
            	// An empty string skips the block and is returned as it came; a null argument
            	// throws at length.
            	return genre;
            }
            case 27:{ // first letter upper-cased
            	String genre = (String)arg0;
            	// Same logic as case 26, so a change to one should be made to both.
            	if (genre.length() > 0) {
            		String first = String.valueOf(genre.charAt(0)).toUpperCase(Locale.ROOT);
            		genre = first + genre.substring(1);
            	}
            	return genre;
            }
            case 28:{ // pads the list with nulls up to seven entries
            	List days = (List)arg0;
            	List result;
            	// Lists of seven or more entries take the else branch and get no padding, and
            	// nothing here trims them.
            	if (days.size() < 7) {
            		List copy = CollectionsKt.P0(days);
            		// For a list of 4 entries this gives 3, so padding holds three nulls, which
            		// are passed to D0 with the copy.
            		int missing = 7 - days.size();
            		ArrayList padding = new ArrayList<>(missing);
            		for (int i = 0; i < missing; i++) {
            			padding.add(null);
            		}
            		result = CollectionsKt.D0(copy, padding);
            	} else {
            		result = CollectionsKt.P0(days);
            	}
            	return result;
            }
            default:{ // ignores the frame clock
            	// Reached for every kind outside 0 to 28; the cast still throws for any argument
            	// that is not a FrameClock.
            	FrameClock clock = (FrameClock)arg0;
				return Unit.INSTANCE;
            }
            }
    }
}
