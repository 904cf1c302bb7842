/*
 * Composable call holder whose mode picks the target. Mode 0 draws
 * BookDetailComposables.ShelfCard, mode 1 draws DashboardComposables.InfoBanner, and any other
 * mode draws DashboardComposables.SectionHeader, each with the stored title, subtitle and action.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.compose.ComposerKt;
import app.core.Unit;
import app.functions.Function0;
import app.functions.Function2;

public final class SectionContent implements Function2 {

    public final int mode;
    public final String titleText;
    public final String subtitleText;
    public final Function0 action;
    /**
     * In modes other than 0, level is not drawn data but serves as the flag word, with its lowest
     * bit forced on; only mode 0 passes level as an argument.
     */
    public final int level;

    public SectionContent(String titleText, String subtitleText, Function0 action, int level, int mode) {
        this.mode = mode;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.action = action;
        this.level = level;
    }

    /**
     * This constructor always yields mode 0 and discards its flags argument.
     */
    public SectionContent(int level, String titleText, String subtitleText, Function0 action, int flags) {
        this.mode = 0;
        this.level = level;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer shelfComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Mode 0 sends flag word 1 whatever level holds.
                int shelfFlags = ComposerKt.updateChangedFlags(1);
                BookDetailComposables.ShelfCard(this.level, this.titleText, this.subtitleText, this.action, shelfComposer, shelfFlags);
                return Unit.INSTANCE;
            case 1:
                Composer bannerComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // For level 6 this passes updateChangedFlags(7).
                int bannerFlags = ComposerKt.updateChangedFlags(this.level | 1);
                DashboardComposables.InfoBanner(this.titleText, this.subtitleText, this.action, bannerComposer, bannerFlags);
                return Unit.INSTANCE;
            default:
                Composer headerComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int headerFlags = ComposerKt.updateChangedFlags(this.level | 1);
                DashboardComposables.SectionHeader(this.titleText, this.subtitleText, this.action, headerComposer, headerFlags);
                return Unit.INSTANCE;
        }
    }
}
