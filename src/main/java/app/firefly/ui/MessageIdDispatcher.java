/*
 * Marks a message as read in FireflyMessagesViewModel by its id and then hands the same message to
 * a delegate function, so the read call always comes before the delegate runs. Both kind branches
 * do identical work.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.network.FireflyMessageDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.message.FireflyMessagesViewModel;

public final class MessageIdDispatcher implements Function1 {
    public final FireflyMessagesViewModel viewModel;
    public final Function1 delegate;

    public MessageIdDispatcher(FireflyMessagesViewModel viewModel, Function1 delegate, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.delegate = delegate;
    }

    public final int kind;

    @Override
    public final Object invoke(Object message) {
        switch (kind) {
            case 0: {
                // A message that is not a FireflyMessageDto throws ClassCastException. A null one fails
                // at getId, so neither markRead nor delegate runs.
                FireflyMessageDto msg = (FireflyMessageDto) message;
                long id = msg.getId();
                // markRead runs first, so if it throws, the delegate is never called for this
                // message.
                viewModel.markRead(id);
                // The delegate receives the cast message itself, not its id. Whatever the delegate
                // returns is discarded, and invoke returns Unit.
                delegate.invoke(msg);
                break;
            }
            default: {
                FireflyMessageDto msg = (FireflyMessageDto) message;
                long id = msg.getId();
                viewModel.markRead(id);
                delegate.invoke(msg);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
