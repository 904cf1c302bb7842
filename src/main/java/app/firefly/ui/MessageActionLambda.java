/*
 * One coroutine class holding three separate effect bodies chosen by kind: 0 starts a book search,
 * 1 opens a message, and 2 starts biometric authentication once. The input, host and fourth fields
 * are untyped and are cast back differently for each kind, so the constructor used must match the
 * kind. create rebuilds an instance with the same kind and the same captured values. invoke builds
 * that copy and runs its invokeSuspend, which has no suspension point.
 */
package app.firefly.ui;

import android.content.Context;
import androidx.camera.core.impl.utils.f_2;
import app.compose.MutableStateValue;
import app.compose.State;
import app.continuation.Continuation2;
import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;
import app.coroutines.JobContextKey;
import app.functions.Function2;
import app.kotlin.Unit;
import app.message.FireflyMessagesUiState;
import app.message.FireflyMessagesViewModel;
import app.message.MessageFilter;
import app.suspend.SuspendLambda;
import com.zalnelor.fireflybookdiary.MainActivity;
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto;

import java.util.Iterator;

public final class MessageActionLambda extends SuspendLambda implements Function2 {
    /**
     * Holds the query String for kind 0, the message id Long for kind 1, and a boolean State for
     * kind 2.
     */
    public final Object input;
    /**
     * Holds the BookViewModel for kind 0, the FireflyMessagesViewModel for kind 1, and the
     * activity passed to authenticateWithBiometrics for kind 2.
     */
    public final Object host;
    public final MutableStateValue stateOne;
    public final MutableStateValue stateTwo;
    public final MutableStateValue stateThree;
    /**
     * Holds a visibility state for kind 0, the selected-message state for kind 1, and the Context
     * for kind 2.
     */
    public final Object fourth;
    public final int kind;

    // Used by kinds 0 and 1
    public MessageActionLambda(Object input, androidx.lifecycle.c1_2 owner, MutableStateValue stateOne, MutableStateValue stateTwo, MutableStateValue stateThree, MutableStateValue fourth, Continuation2 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.input = input;
        this.host = owner;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
        this.fourth = fourth;
    }

    // Used by kind 2
    public MessageActionLambda(MutableStateValue stateOne, State input, MutableStateValue stateTwo, androidx.appcompat.app.s_2 host, Context fourth, MutableStateValue stateThree, Continuation2 completion) {
        // The parameter order differs from the first constructor's, and kind is fixed at 2.
        super(2, completion);
        this.kind = 2;
        this.stateOne = stateOne;
        this.input = input;
        this.stateTwo = stateTwo;
        this.host = host;
        this.fourth = fourth;
        this.stateThree = stateThree;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        switch (this.kind) {
            case 0:
                String query = (String) this.input;
                BookViewModel owner = (BookViewModel) this.host;
                MutableStateValue visible = (MutableStateValue) this.fourth;
                return new MessageActionLambda(query, owner, this.stateOne, this.stateTwo, this.stateThree, visible, completion, 0);
            case 1:
                Long messageId = (Long) this.input;
                FireflyMessagesViewModel vm = (FireflyMessagesViewModel) this.host;
                MutableStateValue visible2 = (MutableStateValue) this.fourth;
                return new MessageActionLambda(messageId, vm, this.stateOne, this.stateTwo, this.stateThree, visible2, completion, 1);
            default:
                State viewModel = (State) this.input;
                androidx.appcompat.app.s_2 activity = (androidx.appcompat.app.s_2) this.host;
                Context activity2 = (Context) this.fourth;
                // Kind 2 rebuilds through the second constructor, so its arguments follow that
                // constructor's order.
                MutableStateValue inInkMode = this.stateThree;
                return new MessageActionLambda(this.stateOne, viewModel, this.stateTwo, activity, activity2, inInkMode, completion);
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object completionArg) {
        int activeFlag = this.kind;
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation2 completion = (Continuation2) completionArg;
        switch (activeFlag) {
            case 0:
                {
                    MessageActionLambda created = (MessageActionLambda) create(scope, completion);
                    Unit result = Unit.INSTANCE;
                    created.invokeSuspend(result);
                    return result;
                }
            case 1:
                {
                    MessageActionLambda created = (MessageActionLambda) create(scope, completion);
                    Unit result = Unit.INSTANCE;
                    created.invokeSuspend(result);
                    return result;
                }
            default:
                {
                    MessageActionLambda created = (MessageActionLambda) create(scope, completion);
                    Unit result = Unit.INSTANCE;
                    created.invokeSuspend(result);
                    return result;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.kind;
        Object input = this.input;
        Object host = this.host;
        Unit returnValue = Unit.INSTANCE;
        switch (mode) {
            case 0:
                BookViewModel viewModel = (BookViewModel) host;
                f_2.M(result);
                String query = (String) input;
                // A null query does nothing at all and leaves every state as it was.
                if (query == null) {
                    return returnValue;
                }
                // The UI states are updated first (flag on, query text, "1", visibility off); then
                // any running search and lookup are cancelled before the new search starts.
                this.stateOne.setValue(Boolean.TRUE);
                viewModel.onSearchStarted();
                MutableStateValue inInkMode = this.stateTwo;
                inInkMode.setValue(query);
                MutableStateValue inInkMode2 = this.stateThree;
                inInkMode2.setValue("1");
                MutableStateValue visible = (MutableStateValue) this.fourth;
                CalendarScreensKt.setVisibleFlag(visible, false);
                // The generation is incremented before it is read, so if it was 4, this search
                // carries requestId 5 into BookSearchLambda.
                long requestId = ++viewModel.searchGeneration;
                JobContextKey job = viewModel.searchJob;
                if (job != null) {
                    job.cancel(null);
                }
                viewModel.resetLookup();
                viewModel.lookupGeneration++;
                JobContextKey job2 = viewModel.lookupJob;
                if (job2 != null) {
                    job2.cancel(null);
                }
                // The new job is stored in searchJob so the next search can cancel it.
                viewModel.searchJob = CoroutineLauncher.launch(androidx.lifecycle.x0_2.i(viewModel), null, new BookSearchLambda(requestId, viewModel, query, null), 3);
                return returnValue;
            case 1:
                f_2.M(result);
                Long messageId = (Long) input;
                if (messageId == null) {
                    return returnValue;
                }
                long id = messageId.longValue();
                Long selectedId = (Long) this.stateOne.getValue();
                // Picking the message that is already selected changes nothing and does not mark
                // it read again.
                if (selectedId != null && selectedId.longValue() == id) {
                    return returnValue;
                }
                // Searches linearly for the first message with a matching id: a match breaks out
                // holding the item, a miss continues, and running out breaks with null; for ids 3,
                // 7, 9 and an id of 7, the second item is picked.
                Iterable iterable = ((FireflyMessagesUiState) this.stateTwo.getValue()).messages;
                Object it = null;
                Iterator iterator = iterable.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (((FireflyMessageDto) item).getId() == id) {
                            it = item;
                        } else {
                            continue;
                        }
                    }
                    break;
                }
                FireflyMessageDto message = (FireflyMessageDto) it;
                // An id missing from the current list is ignored, and nothing is marked read.
                if (message == null) {
                    return returnValue;
                }
                ((FireflyMessagesViewModel) host).markRead(id);
                this.stateThree.setValue(MessageFilter.ALL);
                ((MutableStateValue) this.fourth).setValue(message);
                this.stateOne.setValue(new Long(id));
                return returnValue;
            default:
                f_2.M(result);
                // the static read forces MainActivity's class initialisation
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                // All three must hold: stateOne true, the input State true, and stateTwo false;
                // stateTwo is then set true before authenticating, so a later run does not start a
                // second prompt while it stays true.
                if ((Boolean) this.stateOne.getValue() && (Boolean) ((State) this.input).getValue() && !(Boolean) this.stateTwo.getValue()) {
                    this.stateTwo.setValue(Boolean.TRUE);
                    MainActivity.authenticateWithBiometrics((androidx.appcompat.app.s_2) this.host, (Context) this.fourth, this.stateThree, this.stateOne);
                }
                return returnValue;
        }
    }
}
