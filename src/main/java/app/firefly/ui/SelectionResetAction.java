/*
 * Writes a fixed pair of values into two captured states when invoked, with the pair chosen by
 * kind. Kinds 2, 3 and 4 set modeState to ExportScope.SELECTED_BOOKS, SHELF or ONE_BOOK and set
 * visibleState to TRUE. Kinds 0, 1, 5 and any other value set modeState to FALSE and visibleState
 * to null. modeState therefore receives an ExportScope for kinds 2 to 4 and a Boolean for every
 * other kind.
 */
package app.firefly.ui;

import app.export.ExportScope;
import com.zalnelor.fireflybookdiary.MainActivity;
import app.functions.a_2;
import app.compose.g2_2;
import qg.m0_2;

public final class SelectionResetAction implements a_2 {
    public final int kind;
    public final g2_2 modeState;
    public final g2_2 visibleState;

    public SelectionResetAction(g2_2 modeState, g2_2 visibleState, int kind) {
        this.kind = kind;
        this.modeState = modeState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        m0_2 result = m0_2.a;
        g2_2 visibleState = this.visibleState;
        g2_2 modeState = this.modeState;
        switch (i) {
            case 0:
                // Every branch writes modeState before visibleState.
                modeState.setValue(Boolean.FALSE);
                visibleState.setValue(null);

                break;
            case 1:
                modeState.setValue(Boolean.FALSE);
                visibleState.setValue(null);

                break;
            case 2:
                // Kinds 2 to 4 differ only in the scope they write: 2 gives SELECTED_BOOKS, 3
                // gives SHELF and 4 gives ONE_BOOK.
                modeState.setValue(ExportScope.SELECTED_BOOKS);
                visibleState.setValue(Boolean.TRUE);

                break;
            case 3:
                modeState.setValue(ExportScope.SHELF);
                visibleState.setValue(Boolean.TRUE);

                break;
            case 4:
                modeState.setValue(ExportScope.ONE_BOOK);
                visibleState.setValue(Boolean.TRUE);

                break;
            case 5: {
                // Kind 5 and the default write the same FALSE and null pair as kinds 0 and 1, so
                // kind 9, for example, also resets both states.
                int flag = MainActivity.DEFAULT_FLAG;
                modeState.setValue(Boolean.FALSE);
                visibleState.setValue(null);

                break;
            }
            default: {
                int flag = MainActivity.DEFAULT_FLAG;
                modeState.setValue(Boolean.FALSE);
                visibleState.setValue(null);

                break;
            }
        }
        return result;
    }
}
