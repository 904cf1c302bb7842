package app.firefly.ui;

import com.zalnelor.fireflybookdiary.network.FireflyMessageDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.message.FireflyMessagesViewModel;

/**
 * Wraps a message handler so the message id reaches markRead before delegate receives the message.
 * Both branches run the same steps, so kind does not change behaviour.
 */
public final class MessageIdDispatcher implements Function1 {
    public final FireflyMessagesViewModel idCallback;
    public final Function1 delegate;

    public MessageIdDispatcher(FireflyMessagesViewModel idCallback, Function1 delegate, int kind) {
        this.kind = kind;
        this.idCallback = idCallback;
        this.delegate = delegate;
    }

    public final int kind;

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                // A p0 that is not a FireflyMessageDto throws ClassCastException. A null p0 fails
                // at getId, so neither markRead nor delegate runs.
                FireflyMessageDto msg = (FireflyMessageDto) p0;
                long id = msg.getId();
                idCallback.markRead(id);
                delegate.invoke(msg);
                break;
            }
            default: {
                FireflyMessageDto msg = (FireflyMessageDto) p0;
                long id = msg.getId();
                idCallback.markRead(id);
                delegate.invoke(msg);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
