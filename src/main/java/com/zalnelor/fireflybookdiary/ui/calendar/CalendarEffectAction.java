/*
 * Defers a call to CalendarScreenKt.requestWithPin. On each invoke it builds a new
 * CalendarActionTask2 of kind 0 from the session and two states. It then passes that task, the
 * readable state and five more mutable states to requestWithPin. Construction only stores
 * references.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import app.compose.MutableStateValue;
import runtime.ReadableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CalendarEffectAction implements Function0 {
    public final ReadableState repository;
    public final MutableStateValue stateThree;
    public final MutableStateValue stateFour;
    public final MutableStateValue stateFive;
    public final CalendarSessionUi owner;
    public final MutableStateValue stateSix;
    public final MutableStateValue stateSeven;
    public final MutableStateValue stateOne;
    public final MutableStateValue stateTwo;

    public CalendarEffectAction(CalendarSessionUi owner,
            MutableStateValue stateOne, MutableStateValue stateTwo, ReadableState repository,
            MutableStateValue stateThree, MutableStateValue stateFour, MutableStateValue stateFive,
            MutableStateValue stateSix, MutableStateValue stateSeven) {
        this.owner = owner;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.repository = repository;
        this.stateThree = stateThree;
        this.stateFour = stateFour;
        this.stateFive = stateFive;
        this.stateSix = stateSix;
        this.stateSeven = stateSeven;
    }

    @Override
    public final Object invoke() {
        // The task receives only owner, stateOne and stateTwo; the remaining five states go
        // straight to requestWithPin.
        CalendarActionTask2 task = new CalendarActionTask2(this.owner, this.stateOne, this.stateTwo, 0);
        CalendarScreenKt.requestWithPin(this.repository, this.stateThree, this.stateFour, this.stateFive, this.stateSix, this.stateSeven, task);
        return Unit.INSTANCE;
    }
}
