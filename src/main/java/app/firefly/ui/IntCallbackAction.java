/*
 * Wraps an int and a one-argument callback as a no-argument action: invoking it passes the boxed
 * int to the callback and returns qg.m0_2.a.
 */
package app.firefly.ui;

/**
 * The kind field is stored and switched on, but every branch, including default, makes the same
 * call, so the result is the same for any kind.
 */
public final class IntCallbackAction implements kh.a_2 {
    public final int kind;
    public final kh.l_2 callback;
    public final int value;

    /**
     * Argument order differs from field order: the first int becomes value and the second becomes
     * kind, so new IntCallbackAction(7, 2, f) calls f with 7.
     */
    public IntCallbackAction(int i, int i2, kh.l_2 function1) {
        this.kind = i2;
        this.callback = function1;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        // Example: with kind 12 or kind 99 alike, invoke calls
        // callback.invoke(Integer.valueOf(value)) once and returns qg.m0_2.a; whatever the
        // callback returns is discarded.
        switch (this.kind) {
            case 0:
                this.callback.invoke(Integer.valueOf(this.value));
                return qg.m0_2.a;
            case 1:
                this.callback.invoke(Integer.valueOf(this.value));
                return qg.m0_2.a;
            case 2:
                this.callback.invoke(Integer.valueOf(this.value));
                return qg.m0_2.a;
            case 3:
                this.callback.invoke(Integer.valueOf(this.value));
                return qg.m0_2.a;
            case 4:
                this.callback.invoke(Integer.valueOf(this.value));
                return qg.m0_2.a;
            case 5:
                this.callback.invoke(Integer.valueOf(this.value));
                return qg.m0_2.a;
            case 6:
                this.callback.invoke(Integer.valueOf(this.value));
                return qg.m0_2.a;
            case 7:
                this.callback.invoke(Integer.valueOf(this.value));
                return qg.m0_2.a;
            case 8:
                this.callback.invoke(Integer.valueOf(this.value));
                return qg.m0_2.a;
            case 9:
                this.callback.invoke(Integer.valueOf(this.value));
                return qg.m0_2.a;
            case 10:
                this.callback.invoke(Integer.valueOf(this.value));
                return qg.m0_2.a;
            case 11:
                this.callback.invoke(Integer.valueOf(this.value));
                return qg.m0_2.a;
            case 12:
                this.callback.invoke(Integer.valueOf(this.value));
                return qg.m0_2.a;
            default:
                this.callback.invoke(Integer.valueOf(this.value));
                return qg.m0_2.a;
        }
    }
}
