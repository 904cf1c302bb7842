/*
 * Defers one call to Chips.DashboardScreen: the constructor captures the view models, the book
 * filter, value handlers, action callbacks, flags and a content function, and invoke later
 * forwards every captured value except $index, in the same order, followed by the composer taken
 * from its first argument. The call's final argument is n2.b_2.t(65), evaluated anew on each
 * invocation. Nothing is changed after construction, so repeated invocations forward identical
 * values.
 */
package app.firefly.ui;

import app.awards.ui.AwardsViewModel;
import filter.BookFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.message.FireflyMessagesViewModel;

/**
 * Each instance is bound to one set of arguments; since every field is final, giving the screen
 * different inputs means building a new instance.
 */
public final class DashboardScreenLambda implements Function2 {
    /**
     * Selects the switch branch in invoke; 0 has its own case and any other value goes to default.
     */
    public final int $index;
    public final BookViewModel $bookViewModel;
    public final BookFilter $bookFilter;
    public final Function1 $firstValueHandler;
    public final Function1 $secondValueHandler;
    public final kh.a_2 $firstAction;
    public final kh.a_2 $secondAction;
    public final kh.a_2 $thirdAction;
    public final kh.a_2 $fourthAction;
    public final kh.a_2 $fifthAction;
    public final kh.a_2 $sixthAction;
    public final kh.a_2 $seventhAction;
    public final kh.a_2 $eighthAction;
    public final FireflyMessagesViewModel $messagesViewModel;
    public final AwardsViewModel $awardsViewModel;
    public final boolean $firstFlag;
    public final kh.a_2 $ninthAction;
    public final kh.a_2 $tenthAction;
    public final Function1 $thirdValueHandler;
    public final Function1 $fourthValueHandler;
    public final boolean $secondFlag;
    public final boolean $thirdFlag;
    /**
     * A two-argument function passed through unchanged as the content argument of
     * Chips.DashboardScreen.
     */
    public final Function2 $content;
    public final Function1 $fifthValueHandler;
    public final boolean $fourthFlag;
    public final boolean $fifthFlag;
    public final kh.a_2 $eleventhAction;
    public final kh.a_2 $twelfthAction;
    public final kh.a_2 $thirteenthAction;

    /**
     * Parameters are declared in the same order in which invoke forwards them; many share the type
     * kh.a_2, Function1 or boolean, so swapping two of the same type here or at the call still
     * compiles but wires the wrong callback or flag.
     */
    public DashboardScreenLambda(BookViewModel bookViewModel, BookFilter bookFilter,
                                 Function1 firstValueHandler, Function1 secondValueHandler,
                                 kh.a_2 firstAction, kh.a_2 secondAction,
                                 kh.a_2 thirdAction, kh.a_2 fourthAction,
                                 kh.a_2 fifthAction, kh.a_2 sixthAction,
                                 kh.a_2 seventhAction, kh.a_2 eighthAction,
                                 FireflyMessagesViewModel messagesViewModel,
                                 AwardsViewModel awardsViewModel,
                                 boolean firstFlag, kh.a_2 ninthAction,
                                 kh.a_2 tenthAction,
                                 Function1 thirdValueHandler,
                                 Function1 fourthValueHandler,
                                 boolean secondFlag, boolean thirdFlag,
                                 Function2 content,
                                 Function1 fifthValueHandler,
                                 boolean fourthFlag, boolean fifthFlag,
                                 kh.a_2 eleventhAction, kh.a_2 twelfthAction,
                                 kh.a_2 thirteenthAction, int changed, int index) {
        // index is the last constructor parameter, after changed, so callers pass it after all of
        // the screen arguments.
        this.$index = index;
        this.$bookViewModel = bookViewModel;
        this.$bookFilter = bookFilter;
        this.$firstValueHandler = firstValueHandler;
        this.$secondValueHandler = secondValueHandler;
        this.$firstAction = firstAction;
        this.$secondAction = secondAction;
        this.$thirdAction = thirdAction;
        this.$fourthAction = fourthAction;
        this.$fifthAction = fifthAction;
        this.$sixthAction = sixthAction;
        this.$seventhAction = seventhAction;
        this.$eighthAction = eighthAction;
        this.$messagesViewModel = messagesViewModel;
        this.$awardsViewModel = awardsViewModel;
        this.$firstFlag = firstFlag;
        this.$ninthAction = ninthAction;
        this.$tenthAction = tenthAction;
        this.$thirdValueHandler = thirdValueHandler;
        this.$fourthValueHandler = fourthValueHandler;
        this.$secondFlag = secondFlag;
        this.$thirdFlag = thirdFlag;
        this.$content = content;
        this.$fifthValueHandler = fifthValueHandler;
        this.$fourthFlag = fourthFlag;
        this.$fifthFlag = fifthFlag;
        this.$eleventhAction = eleventhAction;
        this.$twelfthAction = twelfthAction;
        this.$thirteenthAction = thirteenthAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Precondition: composerArg must be an n2.v_2, or this cast throws ClassCastException
        // before the screen call is made.
        n2.v_2 composer = (n2.v_2) composerArg;
        switch (this.$index) {
            case 0:
                // The first 28 arguments are the captured fields in constructor order, followed by
                // the composer and the value returned by n2.b_2.t(65).
                Chips.DashboardScreen(this.$bookViewModel, this.$bookFilter, this.$firstValueHandler, this.$secondValueHandler,
                        this.$firstAction, this.$secondAction, this.$thirdAction, this.$fourthAction,
                        this.$fifthAction, this.$sixthAction, this.$seventhAction, this.$eighthAction,
                        this.$messagesViewModel, this.$awardsViewModel, this.$firstFlag, this.$ninthAction,
                        this.$tenthAction, this.$thirdValueHandler, this.$fourthValueHandler, this.$secondFlag,
                        this.$thirdFlag, this.$content, this.$fifthValueHandler, this.$fourthFlag,
                        this.$fifthFlag, this.$eleventhAction, this.$twelfthAction, this.$thirteenthAction,
                        composer, n2.b_2.t(65));
                break;
            // Covers every index other than 0, negatives included, so each invocation reaches a
            // call to Chips.DashboardScreen.
            default:
                Chips.DashboardScreen(this.$bookViewModel, this.$bookFilter, this.$firstValueHandler, this.$secondValueHandler,
                        this.$firstAction, this.$secondAction, this.$thirdAction, this.$fourthAction,
                        this.$fifthAction, this.$sixthAction, this.$seventhAction, this.$eighthAction,
                        this.$messagesViewModel, this.$awardsViewModel, this.$firstFlag, this.$ninthAction,
                        this.$tenthAction, this.$thirdValueHandler, this.$fourthValueHandler, this.$secondFlag,
                        this.$thirdFlag, this.$content, this.$fifthValueHandler, this.$fourthFlag,
                        this.$fifthFlag, this.$eleventhAction, this.$twelfthAction, this.$thirteenthAction,
                        composer, n2.b_2.t(65));
                break;
        }
        // Unit.INSTANCE is returned only after the call completes; any exception from
        // Chips.DashboardScreen propagates to the caller.
        return Unit.INSTANCE;
    }
}
