/*
 * A one-argument callback that takes a Long timestamp and records a completion. It sets flagState
 * to FALSE, stores the timestamp, stores the raw value of a CompletionDatePrecision and sets
 * statusState to the string COMPLETED. Kind 0 stores MONTH precision and every other kind stores
 * YEAR.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision;
import app.compose.MutableStateValue;
import kotlin.Unit;
import app.functions.Function1;

public final class CompletionPrecisionSetter implements Function1 {
    /**
     * Fixed at construction; only 0 is tested, so 1, -1 or any other value gives YEAR.
     */
    public final int kind;
    public final MutableStateValue flagState;
    public final MutableStateValue timestampState;
    public final MutableStateValue rawPrecisionState;
    public final MutableStateValue statusState;

    public CompletionPrecisionSetter(MutableStateValue flagState, MutableStateValue timestampState, MutableStateValue rawPrecisionState, MutableStateValue statusState, int kind) {
        this.kind = kind;
        this.flagState = flagState;
        this.timestampState = timestampState;
        this.rawPrecisionState = rawPrecisionState;
        this.statusState = statusState;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0: {
                // A null argument is stored as null; a non-Long argument throws ClassCastException
                // before any state is set.
                Long timestamp = (Long) argument;
                this.flagState.setValue(Boolean.FALSE);
                this.timestampState.setValue(timestamp);
                this.rawPrecisionState.setValue(CompletionDatePrecision.MONTH.getRaw());
                this.statusState.setValue("COMPLETED");
                return Unit.INSTANCE;
            }
            default: {
                Long timestamp = (Long) argument;
                this.flagState.setValue(Boolean.FALSE);
                this.timestampState.setValue(timestamp);
                this.rawPrecisionState.setValue(CompletionDatePrecision.YEAR.getRaw());
                this.statusState.setValue("COMPLETED");
                return Unit.INSTANCE;
            }
        }
    }
}
