/*
 * An Action that undoes one earlier registration, with tag a picking which kind. Field b holds the
 * owner collection or object, and c holds the item to take out of it. The owners include a click
 * registry, back-navigation handler, animation ticker, state holders and window host. All three
 * fields are fixed at construction, so each instance performs one kind of removal every time it
 * runs.
 */
package androidx.compose.foundation.layout;

import android.view.View;

import java.util.List;
import java.util.WeakHashMap;

import animation.AnimationEntry;
import app.animation.AnimationNode;
import animation.AnimationOwner;
import animation.AnimationSnapshot;
import app.animation.AnimationTicker;
import app.animation.StateFlowHolder;
import navigation.BackNavigationHandler;
import callback.BackCallback;
import callback.NavCallback;
import capture.SavedStateRecord;
import capture.StateObserver;
import compose.Action;
import app.compose.MutableStateValue;
import compose.ValueState;
import functions.Fn1;
import app.navigation2.MenuStateObserver;
import app.navigation.ComposableNavigator;
import navigation.NavEntry;
import text.ParagraphBuilder;
import text.ParagraphData;
import text.ParagraphListener;
import ui.ClickRegistry;
import window.WindowHost;

public final class z2_2 implements Action {
    public final int a;
    public final Object b;
    public final Object c;

    public z2_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void perform() {
        // The cast of b and c is chosen by the tag, so a tag paired with objects of the wrong
        // types fails with a ClassCastException here.
        int i = this.a;
        Object obj = this.c;
        Object obj2 = this.b;
        switch (i) {
            case 0:
                a3_2 change = (a3_2) obj2;
                View view = (View) obj;
                // Counter t is decremented on every call. Only the call that brings it to zero
                // passes null to the two helpers and detaches listener u, so several users of one
                // view tear it down once.
                if (--change.t == 0) {
                    WeakHashMap viewMap = androidx.core.view.r1.a;
                    androidx.core.view.d1_2.h(view, null);
                    androidx.core.view.r1.k(view, null);
                    view.removeOnAttachStateChangeListener(change.u);
                }
                return;
            case 1:
                ((SavedStateRecord) obj2).dispatcher.remove((NavEntry) obj);
                return;
            case 2:
                // Walks the current list value and removes each record from the navigator's back
                // stack. The list held by the state is not changed.
                for (SavedStateRecord record : (List<SavedStateRecord>) ((ValueState) obj2).getValue()) {
                    ((ComposableNavigator) obj).backStack().remove(record);
                }
                return;
            case 3:
                MutableStateValue mutableStateValue = (MutableStateValue) obj2;
                ParagraphData paragraph = (ParagraphData) mutableStateValue.getValue();
                // Only acts when a paragraph is pending. It wraps the paragraph in a builder and
                // passes it to the listener if one is present, then resets the state to null so
                // the same paragraph is not delivered again.
                if (paragraph != null) {
                    ParagraphBuilder paragraphBuilder = new ParagraphBuilder(paragraph);
                    ParagraphListener paragraphListener = (ParagraphListener) obj;
                    if (paragraphListener != null) {
                        paragraphListener.accept(paragraphBuilder);
                    }
                    mutableStateValue.setValue(null);
                }
                return;
            case 4:
                ((ClickRegistry) obj2).listeners.remove((Fn1) obj);
                return;
            case 5:
                ((androidx.lifecycle.x_2) obj2).a().j((StateObserver) obj);
                return;
            case 6:
                ((BackNavigationHandler) obj2).removeCallback((BackCallback) obj);
                return;
            case 7:
                ((BackNavigationHandler) obj2).removeCallback((NavCallback) obj);
                return;
            case 8:
                ((AnimationTicker) obj2).nodes.remove((AnimationNode) obj);
                return;
            case 9:
                ((StateFlowHolder) obj2).pending.remove((StateFlowHolder) obj);
                return;
            case 10:
                StateFlowHolder stateFlowHolder = (StateFlowHolder) obj2;
                // Reads the owner's current snapshot. Null means there is no entry to remove, so
                // the holder is left as it is.
                AnimationSnapshot snapshot = (AnimationSnapshot) ((AnimationOwner) obj).stateRef.getValue();
                if (snapshot != null) {
                    stateFlowHolder.entries.remove(snapshot.entry);
                }
                return;
            case 11:
                ((StateFlowHolder) obj2).entries.remove((AnimationEntry) obj);
                return;
            case 12:
                ((WindowHost) obj2).listeners.unregister(obj);
                return;
            // Any tag other than 0 to 12 lands here. It does the same removal as case 5 but with a
            // MenuStateObserver.
            default:
                ((androidx.lifecycle.x_2) obj2).a().j((MenuStateObserver) obj);
                return;
        }
    }
}
