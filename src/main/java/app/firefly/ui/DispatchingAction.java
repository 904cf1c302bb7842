/*
 * Implements a no-argument action whose `kind` picks one of four behaviours over two captured
 * objects and a flag. Kind 0 resets a book filter and reloads messages. Kind 1 chooses between a
 * primary and an optional fallback callback. Kind 2 writes a fresh `StateMarker` and reports the
 * inverted flag. Other kinds pass a statistics block and the inverted flag to a two-argument
 * callback.
 */
package app.firefly.ui;

import app.compose.MutableStateValue;
import app.material.StateMarker;
import app.message.FireflyMessagesViewModel;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsPremiumBlock;
import core.Unit;
import filters.BookFilter;

public final class DispatchingAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    /**
     * Used for kinds 0, 2 and 3; `first` and `second` must match the casts of the chosen branch.
     */
    public DispatchingAction(Object first, boolean flag, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    /**
     * Fixes kind 1 and stores the primary and fallback callbacks.
     */
    public DispatchingAction(boolean flag, Function0 primary, Function0 fallback) {
        this.kind = 1;
        this.flag = flag;
        this.first = primary;
        this.second = fallback;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        switch (kind) {
            case 0:
                BookFilter bookFilter = (BookFilter) this.first;
                FireflyMessagesViewModel fireflyMessagesViewModel = (FireflyMessagesViewModel) this.second;
                // The reset runs before the reload, and `loadMessages` receives the captured flag
                // and `true`.
                bookFilter.reset();
                fireflyMessagesViewModel.loadMessages(flag, true);
                return unit;
            case 1:
                Function0 primary = (Function0) this.first;
                Function0 fallback = (Function0) this.second;
                // Flag true runs `primary`. Flag false runs `fallback` if present and `primary` if
                // it is null, so exactly one callback runs per call.
                if (flag) {
                    primary.invoke();
                } else if (fallback != null) {
                    fallback.invoke();
                } else {
                    primary.invoke();
                }
                return unit;
            case 2:
                MutableStateValue mutableStateValue = (MutableStateValue) this.first;
                Function1 onToggle = (Function1) this.second;
                // Writes a new marker instance on every call, then passes the opposite of the
                // captured flag: captured true sends false.
                mutableStateValue.setValue(new StateMarker());
                onToggle.invoke(!flag);
                return unit;
            default:
                Function2 onBlockToggle = (Function2) this.first;
                StatisticsPremiumBlock statisticsPremiumBlock = (StatisticsPremiumBlock) this.second;
                // The block is sent with the inverted flag, so a captured false asks for true.
                onBlockToggle.invoke(statisticsPremiumBlock, !flag);
                return unit;
        }
    }
}
