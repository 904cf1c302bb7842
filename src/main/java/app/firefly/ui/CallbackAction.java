/*
 * Binds a one-argument callback to a fixed string so that a no-argument call passes that string to
 * it; both kind branches do exactly this.
 */
package app.firefly.ui;

public final class CallbackAction implements kh.a_2 {
    public final int kind;
    public final kh.l_2 callback;
    public final String value;

    public CallbackAction(kh.l_2 function1, String str, int i) {
        this.kind = i;
        this.callback = function1;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.value);
                return qg.m0_2.a;
            default:
                this.callback.invoke(this.value);
                return qg.m0_2.a;
        }
    }
}
