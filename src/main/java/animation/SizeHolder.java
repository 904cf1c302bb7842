/*
 * Holds one mutable state, created by ComposerKt.createState, that starts at a zero Duration.
 */
package animation;

import app.compose.ComposerKt;
import app.compose.SelectionMutableState;
import unit.Duration;

public final class SizeHolder implements MessageActionLambda {
    public final SelectionMutableState sizeState = ComposerKt.createState(new Duration(0L));
}
