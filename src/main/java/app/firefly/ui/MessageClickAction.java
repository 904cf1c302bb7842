package app.firefly.ui;

import app.functions.Function0;
import app.functions.Function1;
import kotlin.Unit;
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto;

/**
 * Binds one message to a one-argument callback so the pair can be run later with no arguments.
 */
public final class MessageClickAction implements Function0 {
    public final Function1 callback;
    public final FireflyMessageDto message;
    /**
     * Every classId, in range or not, takes the same path. The stored message is passed to the
     * callback and Unit is returned, so the id never changes behavior.
     */
    public final int classId;

    public MessageClickAction(Function1 function1, FireflyMessageDto fireflyMessageDto, int i) {
        this.classId = i;
        this.callback = function1;
        this.message = fireflyMessageDto;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                // The callback's own return value is dropped. A null callback throws
                // NullPointerException here, while a null message is passed on as is.
                function1.invoke(this.message);
                return Unit.INSTANCE;
            case 1:
                function1.invoke(this.message);
                return Unit.INSTANCE;
            case 2:
                function1.invoke(this.message);
                return Unit.INSTANCE;
            case 3:
                function1.invoke(this.message);
                return Unit.INSTANCE;
            case 4:
                function1.invoke(this.message);
                return Unit.INSTANCE;
            case 5:
                function1.invoke(this.message);
                return Unit.INSTANCE;
            case 6:
                function1.invoke(this.message);
                return Unit.INSTANCE;
            case 7:
                function1.invoke(this.message);
                return Unit.INSTANCE;
            case 8:
                function1.invoke(this.message);
                return Unit.INSTANCE;
            case 9:
                function1.invoke(this.message);
                return Unit.INSTANCE;
            case 10:
                function1.invoke(this.message);
                return Unit.INSTANCE;
            case 11:
                function1.invoke(this.message);
                return Unit.INSTANCE;
            case 12:
                function1.invoke(this.message);
                return Unit.INSTANCE;
            case 13:
                function1.invoke(this.message);
                return Unit.INSTANCE;
            case 14:
                function1.invoke(this.message);
                return Unit.INSTANCE;
            case 15:
                function1.invoke(this.message);
                return Unit.INSTANCE;
            case 16:
                function1.invoke(this.message);
                return Unit.INSTANCE;
            default:
                function1.invoke(this.message);
                return Unit.INSTANCE;
        }
    }
}
