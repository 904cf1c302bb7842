/*
 * Action that hands its repository, scope and loading, error and data states to
 * ReadingSessionScreens.resetSessionState; both kind values make the same call.
 */
package app.firefly.ui;

public final class RefreshAction implements kh.a_2 {
    public final int kind;
    public final n2.e2_2 scope;
    public final yf.e_2 repository;
    public final n2.g2_2 data;
    public final n2.g2_2 error;
    public final n2.g2_2 loading;

    /**
     * Argument order differs from field order: the second argument becomes loading, the third
     * error, the fourth the scope and the fifth data.
     */
    public RefreshAction(yf.e_2 repository, n2.g2_2 g2Var, n2.g2_2 g2Var2, n2.e2_2 scope, n2.g2_2 g2Var3, int i) {
        this.kind = i;
        this.repository = repository;
        this.loading = g2Var;
        this.error = g2Var2;
        this.scope = scope;
        this.data = g2Var3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ReadingSessionScreens.resetSessionState(this.repository, this.loading, this.error, this.scope, this.data);
                break;
            default:
                ReadingSessionScreens.resetSessionState(this.repository, this.loading, this.error, this.scope, this.data);
                break;
        }
        return qg.m0_2.a;
    }
}
