/*
 * Holds twelve shared composable slots built once when the class initializes. Each wraps a
 * ScreenTextLambda or a CalendarSlotLambda, picked by an integer variant, in a
 * ComposableLambdaImpl with false and a fixed key. Every caller reads the same instance instead of
 * building its own.
 */
package app.firefly.ui;

import app.compose.internal.ComposableLambdaImpl;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarSlotLambda;

/**
 * Declared abstract, so new cannot create it; all members shown are static.
 */
public abstract class CalendarComposables2 {
    public static final ComposableLambdaImpl actionsLambda;
    public static final ComposableLambdaImpl agendaLambda;
    public static final ComposableLambdaImpl bodyLambda;
    public static final ComposableLambdaImpl dayLambda;
    public static final ComposableLambdaImpl footerLambda;
    public static final ComposableLambdaImpl headerLambda;
    public static final ComposableLambdaImpl iconLambda;
    public static final ComposableLambdaImpl monthLambda;
    public static final ComposableLambdaImpl titleLambda;
    public static final ComposableLambdaImpl toolbarLambda;
    public static final ComposableLambdaImpl weekLambda;
    public static final ComposableLambdaImpl yearLambda;

    static {
        // Seven slots wrap ScreenTextLambda with variants 9 to 15 and five wrap CalendarSlotLambda
        // with variants 25 to 29. Each slot gets its own variant number and its own key, and no
        // two slots share either.
        ScreenTextLambda screenTextLambda = new ScreenTextLambda(9);
        actionsLambda = new ComposableLambdaImpl(screenTextLambda, false, 346893103);
        ScreenTextLambda screenTextLambda2 = new ScreenTextLambda(12);
        iconLambda = new ComposableLambdaImpl(screenTextLambda2, false, 724690978);
        ScreenTextLambda screenTextLambda3 = new ScreenTextLambda(13);
        headerLambda = new ComposableLambdaImpl(screenTextLambda3, false, 899600040);
        ScreenTextLambda screenTextLambda4 = new ScreenTextLambda(14);
        toolbarLambda = new ComposableLambdaImpl(screenTextLambda4, false, -636625249);
        ScreenTextLambda screenTextLambda5 = new ScreenTextLambda(15);
        footerLambda = new ComposableLambdaImpl(screenTextLambda5, false, 1488877768);
        // The calendar slots are created with variants 27, 28, 29, 25 and 26 in that order, so a
        // slot's variant does not follow its position in this block.
        CalendarSlotLambda calendarSlotLambda = new CalendarSlotLambda(27);
        dayLambda = new ComposableLambdaImpl(calendarSlotLambda, false, 2050500577);
        CalendarSlotLambda calendarSlotLambda2 = new CalendarSlotLambda(28);
        weekLambda = new ComposableLambdaImpl(calendarSlotLambda2, false, 53853988);
        CalendarSlotLambda calendarSlotLambda3 = new CalendarSlotLambda(29);
        monthLambda = new ComposableLambdaImpl(calendarSlotLambda3, false, 1322414619);
        CalendarSlotLambda calendarSlotLambda4 = new CalendarSlotLambda(25);
        yearLambda = new ComposableLambdaImpl(calendarSlotLambda4, false, 928010780);
        CalendarSlotLambda calendarSlotLambda5 = new CalendarSlotLambda(26);
        agendaLambda = new ComposableLambdaImpl(calendarSlotLambda5, false, 1584225395);
        ScreenTextLambda screenTextLambda6 = new ScreenTextLambda(10);
        titleLambda = new ComposableLambdaImpl(screenTextLambda6, false, -953648163);
        ScreenTextLambda screenTextLambda7 = new ScreenTextLambda(11);
        bodyLambda = new ComposableLambdaImpl(screenTextLambda7, false, -465643972);
    }
}
