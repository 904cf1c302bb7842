/*
 * Routes several unrelated callbacks through one class: kind, fixed at construction, selects the
 * branch of invoke and how owner and target are cast. Key-event kinds return a Boolean saying
 * whether the event was consumed, and the others return Unit or a new RequestTask. As an OkHttp
 * Callback it resumes the Continuation held in target. Each branch assumes owner, target and the
 * argument have the types it casts to, so a mismatched kind fails with ClassCastException.
 */
package app.ui;

import android.view.InputDevice;
import android.view.KeyEvent;

import androidx.compose.ui.platform.g3_2;
import androidx.room.q0_2;

import app.compose.MutableStateValue;
import app.core.Failure;
import app.core.Unit;
import app.coroutines.Continuation;
import app.firefly.ui.DispatchingAction;
import app.focus.FocusNavigator;
import app.functions.Function1;
import app.icons.Icons;
import app.input.EmptyStateIcons;
import app.input.KeyInput;
import app.input.KeyMappings;
import app.material.DismissibleDialog;
import app.material.SwitchRow;
import app.net.Request;
import app.net.RequestIds;
import app.net.RequestTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class EventDispatcher implements Function1, Callback {
    public final int kind;
    public final Object owner;
    public final Object target;

    public EventDispatcher(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    /**
     * Sets kind 1; the navigator goes into target and the traversal node into owner, the slots the
     * kind 1 branch reads them from.
     */
    public EventDispatcher(FocusNavigator borderNavigator, IconLabelLambda traversalNode) {
        this.kind = 1;
        this.target = borderNavigator;
        this.owner = traversalNode;
    }

    public EventDispatcher(DispatchingAction dismissAllFocus, boolean hasFocus, MutableStateValue isFocused) {
        this.kind = 4;
        this.owner = dismissAllFocus;
        this.target = isFocused;
    }

    /**
     * Resumes the continuation with the Response object itself as the result value.
     */
    @Override
    public void onResponse(Call call, Response response) {
        ((Continuation) this.target).resumeWith(response);
    }

    /**
     * Resumes with a Failure wrapping the exception only when call.k() is false; otherwise the
     * continuation is not resumed from here.
     */
    @Override
    public void onFailure(Call call, IOException exception) {
        if (!call.k()) {
            ((Continuation) this.target)
                    .resumeWith(new Failure(exception));
        }
    }

    @Override
    public final Object invoke(Object event) {
        boolean isConsumed = false;
        switch (this.kind) {
            // Consumed only when the owner is in Selection mode, the key code is 4 and keyAction
            // returns 1; then the target's g is called with null. Any other combination returns
            // false, including key code 4 with another action.
            case 0: {
                KeyEvent keyEvent = ((KeyInput) event).event;
                isConsumed = false;
                if (((IconLabelLambda) this.owner).getMode() == SelectionMode.Selection && keyEvent.getKeyCode() == 4) {
                    int action = EmptyStateIcons.keyAction(keyEvent);
                    isConsumed = true;
                    if (action == 1) {
                        androidx.compose.foundation.text.selection.r1 actionMode =
                                (androidx.compose.foundation.text.selection.r1) this.target;
                        actionMode.g(null);
                    } else {
                        isConsumed = false;
                    }
                }
                return isConsumed;
            }
            case 1: {
                KeyEvent keyEvent = ((KeyInput) event).event;

                FocusNavigator borderNavigator = (FocusNavigator) this.target;
                InputDevice inputDevice = keyEvent.getDevice();
                if (inputDevice != null) {
                    isConsumed = false;
                    // Handled only for a non-virtual device that supports SOURCE_DPAD, when
                    // keyAction returns 2 and the source is not exactly SOURCE_KEYBOARD; the
                    // source test is an equality check, so a combined source value passes. Events
                    // without a device return false.
                    if (inputDevice.supportsSource(InputDevice.SOURCE_DPAD) &&
                            !inputDevice.isVirtual() && EmptyStateIcons.keyAction(keyEvent) == 2) {
                        if (keyEvent.getSource() != InputDevice.SOURCE_KEYBOARD) {
                            // Each arrow key returns whatever moveFocus reports for its direction
                            // code; the center key runs the owner's change callback when set and
                            // is always consumed, and other keys return false.
                            if (TextFieldKt.matchesKey(KeyEvent.KEYCODE_DPAD_UP, keyEvent)) {
                                isConsumed = borderNavigator.moveFocus(5);
                            } else if (TextFieldKt.matchesKey(KeyEvent.KEYCODE_DPAD_DOWN, keyEvent)) {
                                isConsumed = borderNavigator.moveFocus(6);
                            } else if (TextFieldKt.matchesKey(KeyEvent.KEYCODE_DPAD_LEFT, keyEvent)) {
                                isConsumed = borderNavigator.moveFocus(3);
                            } else if (TextFieldKt.matchesKey(KeyEvent.KEYCODE_DPAD_RIGHT, keyEvent)) {
                                isConsumed = borderNavigator.moveFocus(4);
                            } else if (TextFieldKt.matchesKey(KeyEvent.KEYCODE_DPAD_CENTER, keyEvent)) {
                                g3_2 spanChange = ((IconLabelLambda) this.owner).change;
                                if (spanChange != null) {
                                    spanChange.b();
                                }
                                isConsumed = true;
                            }
                        }
                    }
                } else {
                    isConsumed = false;
                }
                return isConsumed;
            }
            case 2: {
                boolean checked = (boolean) ((Boolean) event);
                MutableStateValue selectedLabels = (MutableStateValue) this.owner;

                // Every entry equal to target ignoring case is removed, then target is added back
                // only when checked: with fiction and Poetry present and target Fiction, checking
                // leaves Poetry and Fiction, unchecking leaves Poetry. A null entry makes getClass
                // throw.
                Set<String> updated = kotlin.collections.p_2.T0((Iterable) (Set) selectedLabels.getValue());
                String target = (String) this.target;
                Iterator<String> iterator = updated.iterator();

                while (iterator.hasNext()) {
                    String existing = (String) iterator.next();
                    existing.getClass();
                    if (existing.equalsIgnoreCase(target)) {
                        iterator.remove();
                    }
                }

                if (checked) {
                    updated.add(target);
                }
                selectedLabels.setValue(updated);
                return Unit.INSTANCE;
            }
            case 3: {
                Throwable cause = (Throwable) ((Throwable) event);
                q0_2 holder = (q0_2) this.owner;
                Continuation continuation = (Continuation) this.target;

                // The continuation is removed from holder.d while holding holder.c's monitor; the
                // throwable itself is not inspected.
                synchronized (holder.c) {
                    ((ArrayList) holder.d).remove(continuation);
                }

                return Unit.INSTANCE;
            }
            case 4: {
                KeyEvent keyEvent = ((KeyInput) event).event;
                MutableStateValue tracker = (MutableStateValue) this.target;
                DispatchingAction dispatcher = (DispatchingAction) this.owner;
                // The dispatcher runs only when keyAction returns 1 and the key is a toggle key or
                // maps to a navigation key; the tracker is cleared and false returned for every
                // event, so this handler never consumes.
                if (EmptyStateIcons.keyAction(keyEvent) == 1 &&
                        (SwitchRow.isToggleKey(keyEvent) ||
                                KeyMappings.matches(Icons.fromKeyCode(keyEvent.getKeyCode()), KeyMappings.NAVIGATION_KEYS))) {
                    dispatcher.invoke();
                }
                tracker.setValue(Boolean.FALSE);
                return Boolean.FALSE;
            }
            case 5: {
                Throwable throwable = (Throwable) ((Throwable) event);
                // Cancels the call held in owner; any Throwable from cancel is swallowed and Unit
                // is returned either way.
                try {
                    ((Call) this.owner).cancel();
                    return Unit.INSTANCE;
                } catch (Throwable ignored) {
                    return Unit.INSTANCE;
                }
            }
            case 6: {
                KeyEvent keyEvent = ((KeyInput) event).event;
                MutableStateValue stateValue = (MutableStateValue) this.target;
                // The state is cleared only while the dialog is hidden; the event is never
                // consumed.
                if (!((DismissibleDialog) this.owner).isVisible()) {
                    stateValue.setValue(Boolean.FALSE);
                }
                return Boolean.FALSE;
            }
            default: {
                Request request = (Request) ((Request) event);
                long requestId;
                Object lock = RequestIds.lock;

                // Reads and increments nextId under RequestIds.lock so two calls here cannot get
                // the same id: with nextId 7 this request gets 7 and nextId becomes 8.
                synchronized (lock) {
                    requestId = RequestIds.nextId;
                    RequestIds.nextId += 1;
                }

                return new RequestTask(requestId, request, (Function1) this.owner,
                        (Function1) this.target);
            }
        }
    }
}
