/*
 * Performs one fixed write to a single MutableStateValue, chosen by kind. Depending on kind, it
 * clears the state to null, stores a DrawerDestination, ShareFormat or MessageFilter constant,
 * sets or flips a Boolean, or stores Unit or a new StateToken. Two kinds read the state instead
 * and return something other than Unit.
 */
package app.menu;

import androidx.compose.ui.layout.g0_2;

import app.compose.MutableStateValue;

import app.core.Unit;

import app.functions.Function0;
import app.functions.Function1;

import app.handlers.CallbackHolder;

import app.material.StateToken;
import app.material.SwitchRow;

import app.message.FireflyMessageComposables;
import app.message.MessageFilter;

// Each kind applies one fixed update to the shared state.
public final class ResetStateAction implements Function0 {
    public final int kind;
    public final MutableStateValue state;

    public ResetStateAction(int kind, MutableStateValue mutableStateValue) {
        this.kind = kind;
        this.state = mutableStateValue;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableStateValue mutableStateValue = this.state;
        // Several kinds make identical writes, so changing one does not change its twins. Kinds 0,
        // 14 and 23 store null, kinds 6, 16 and 24 store TRUE, and kinds 7, 11 and 13 store FALSE.
        switch (kind) {
            case 0:
                mutableStateValue.setValue(null);
                return unit;
            case 1:
                mutableStateValue.setValue(DrawerDestination.CALENDAR);
                return unit;
            case 2:
                mutableStateValue.setValue(ShareFormat.SHORT);
                return unit;
            case 3:
                mutableStateValue.setValue(ShareFormat.LONG);
                return unit;
            case 4:
                mutableStateValue.setValue(ShareFormat.IMAGE);
                return unit;
            case 5:
                mutableStateValue.setValue(DrawerDestination.MESSAGES);
                return unit;
            case 6:
                mutableStateValue.setValue(Boolean.TRUE);
                return unit;
            case 7:
                mutableStateValue.setValue(Boolean.FALSE);
                return unit;
            case 8:
                mutableStateValue.setValue(DrawerDestination.AWARDS);
                return unit;
            case 9:
                // The state must already hold a non-null Boolean. A null fails on unboxing and any
                // other type fails the cast. For example, TRUE becomes FALSE.
                mutableStateValue.setValue(Boolean.valueOf(!((Boolean) mutableStateValue.getValue()).booleanValue()));
                return unit;
            case 10:
                mutableStateValue.setValue(DrawerDestination.UPDATE);
                return unit;
            case 11:
                mutableStateValue.setValue(Boolean.FALSE);
                return unit;
            case 12:
                mutableStateValue.setValue(DrawerDestination.MATRIX);
                return unit;
            case 13:
                mutableStateValue.setValue(Boolean.FALSE);
                return unit;
            case 14:
                mutableStateValue.setValue(null);
                return unit;
            case 15:
                mutableStateValue.setValue(DrawerDestination.RESET);
                return unit;
            case 16:
                mutableStateValue.setValue(Boolean.TRUE);
                return unit;
            case 17:
                mutableStateValue.setValue(MessageFilter.ALL);
                return unit;
            case 18:
                mutableStateValue.setValue(MessageFilter.UNREAD);
                return unit;
            case 19:
                mutableStateValue.setValue(MessageFilter.READ);
                return unit;
            case 20:
                mutableStateValue.setValue(MessageFilter.ARCHIVE);
                return unit;
            case 21:
                FireflyMessageComposables.setBooleanState(mutableStateValue, true);
                return unit;
            case 22:
                FireflyMessageComposables.setBooleanState(mutableStateValue, false);
                return unit;
            case 23:
                mutableStateValue.setValue(null);
                return unit;
            case 24:
                mutableStateValue.setValue(Boolean.TRUE);
                return unit;
            case 25:
                // This kind returns a CallbackHolder wrapping the stored value instead of Unit,
                // and it fails the cast unless the state holds a Function1 or null.
                return new CallbackHolder((Function1) mutableStateValue.getValue());
            case 26:
                mutableStateValue.setValue(Boolean.valueOf(!((Boolean) mutableStateValue.getValue()).booleanValue()));
                return unit;
            case 27:
                mutableStateValue.setValue(unit);
                return unit;
            case 28:
                ((StateToken) mutableStateValue.getValue()).getClass();
                float defaultValue = SwitchRow.DEFAULT_VALUE;
                mutableStateValue.setValue(new StateToken());
                return unit;
            default:
                // Any kind other than 0 to 28, negatives included, lands here. It returns the
                // stored value cast to g0_2, which fails if a different type is stored.
                return (g0_2) mutableStateValue.getValue();
        }
    }
}
