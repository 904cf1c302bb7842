/*
 * Opens one of three fixed web addresses through the stored URI handler, chosen by index. Index 0
 * and index 1 each pick a specific address, and every other index falls through to the third.
 */
package app.firefly.ui;

import androidx.compose.ui.platform.i3_2;
import app.functions.Function0;
import qg.Unit;

public final class DonationLinkAction implements Function0 {
    public final int index;
    public final i3_2 uriHandler;

    /**
     * Nothing is opened at construction; the address goes to the handler only when invoke runs.
     */
    public DonationLinkAction(i3_2 i3_2Var, int i) {
        this.index = i;
        this.uriHandler = i3_2Var;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.uriHandler.a("https://send.monobank.ua/jar/ExampleJar1");
                return Unit.INSTANCE;
            case 1:
                this.uriHandler.a("https://send.monobank.ua/jar/ExampleJar2");
                return Unit.INSTANCE;
            default:
                this.uriHandler.a("https://www.patreon.com/c/examplecreator");
                return Unit.INSTANCE;
        }
    }
}
