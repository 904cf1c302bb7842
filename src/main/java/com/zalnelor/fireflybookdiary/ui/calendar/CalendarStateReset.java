/*
 * Resets or updates four shared state holders in one step, with the values chosen by variant. The
 * same holder can carry a Boolean, a String, a PanelKind or another type depending on the variant,
 * so each holder must be paired with the variant that matches what it stores. Variants 0 to 6
 * write fixed or copied values; any other variant reads visibleState as a PanelKind and raises
 * just one flag.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision;
import app.compose.MutableStateValue;
import core.UnitValue;
import errors.Unreachable;
import functions.Action;
import panels.PanelKind;
import progress.ProgressState;
import screens.StateHelpers;

public final class CalendarStateReset implements Action {
    public final MutableStateValue selectedValue;

    public final int variant;
    public final MutableStateValue statusValue;

    public final MutableStateValue textValue;
    public final MutableStateValue visibleState;

    public CalendarStateReset(MutableStateValue visibleState, MutableStateValue selectedValue, MutableStateValue textValue, MutableStateValue statusValue, int variant) {
        this.variant = variant;
        this.visibleState = visibleState;
        this.selectedValue = selectedValue;
        this.textValue = textValue;
        this.statusValue = statusValue;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Variants 0 and 1 write the same values.
            case 0:
                this.visibleState.setValue(Boolean.FALSE);
                this.selectedValue.setValue(null);
                this.textValue.setValue("");
                this.statusValue.setValue(null);
                break;
            case 1:
                this.visibleState.setValue(Boolean.FALSE);
                this.selectedValue.setValue(null);
                this.textValue.setValue("");
                this.statusValue.setValue(null);
                break;
            case 2:
                this.visibleState.setValue(Boolean.FALSE);
                // Unlike variants 0 and 1, selection is set to FALSE here rather than null, and
                // the text is set to null rather than "".
                this.selectedValue.setValue(Boolean.FALSE);
                this.textValue.setValue(null);
                this.statusValue.setValue(null);
                break;
            case 3: {
                StateHelpers.setBooleanState(this.visibleState, false);
                // Copies the selected string into the text state, turning null into "", and then
                // marks the status TRUE.
                String value = (String) this.selectedValue.getValue();
                this.textValue.setValue(value == null ? "" : value);
                this.statusValue.setValue(Boolean.TRUE);
                break;
            }
            case 4:
                this.visibleState.setValue(Boolean.FALSE);
                this.selectedValue.setValue(null);
                // The text is set from the raw UNKNOWN precision value, and the status is set to
                // the literal string "COMPLETED".
                this.textValue.setValue(CompletionDatePrecision.UNKNOWN.getRaw());
                this.statusValue.setValue("COMPLETED");
                break;
            case 5:
                this.visibleState.setValue(null);
                this.selectedValue.setValue(null);
                this.textValue.setValue(Boolean.FALSE);
                this.statusValue.setValue(null);
                break;
            case 6:
                this.visibleState.setValue(kotlin.collections.w_2.a);
                this.selectedValue.setValue(Integer.valueOf(0));
                this.textValue.setValue(null);
                this.statusValue.setValue(ProgressState.IDLE);
                break;
            default: {
                // Ordinal 0 changes nothing, and ordinals 1, 2 and 3 set selectedValue, textValue
                // or statusValue to TRUE. For example, ordinal 2 sets only textValue.
                int ordinal = ((PanelKind) this.visibleState.getValue()).ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        this.selectedValue.setValue(Boolean.TRUE);
                    } else if (ordinal == 2) {
                        this.textValue.setValue(Boolean.TRUE);
                    } else if (ordinal == 3) {
                        this.statusValue.setValue(Boolean.TRUE);
                    } else {
                        // Any ordinal above 3 ends in throwNoBranch; the null return after it is
                        // reached only if that call returns.
                        Unreachable.throwNoBranch();
                        return null;
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
        return UnitValue.INSTANCE;
    }
}
