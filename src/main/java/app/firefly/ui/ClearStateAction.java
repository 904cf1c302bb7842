/*
 * Sets the held state to null when invoked and returns qg.m0_2.a. Kind 0 and every other kind take
 * identical paths, so kind never changes the result.
 */
package app.firefly.ui;

public final class ClearStateAction implements kh.a_2 {
    public final int kind;
    public final n2.g2_2 state;

    public ClearStateAction(int kind, n2.g2_2 mutableStateValue) {
        this.kind = kind;
        this.state = mutableStateValue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(null);
                return qg.m0_2.a;
            default:
                this.state.setValue(null);
                return qg.m0_2.a;
        }
    }
}
