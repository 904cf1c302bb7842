/*
 * Composable lambda for one unlocked card, with three forms chosen by kind. Kind 0 draws the full
 * card view. Kind 1 draws a text badge whose wording and colour depend on whether the card is new.
 * Any other kind shows, in muted text, the dust gained for the card's rarity.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.UnlockedCard;

import androidx.compose.foundation.layout.k_2;

import app.cards.PackScreens;
import app.compose.Composer;
import app.compose.RecomposeFlags;
import app.font.TextWeight;
import app.functions.Function2;
import app.lang.Unit;
import app.material.ColorLocals;
import app.material.TextComposables;
import app.material.ThemeColors;
import app.paint.PaintFactory;
import app.res.FormattedStrings;
import app.ui.Modifier;
import app.ui.ModifierCompanion;

public final class UnlockedCardBadge implements Function2 {
    public final int kind;
    public final UnlockedCard $card;

    /**
     * The only constructor that stores the given kind, so kinds 1 and 2 must be built through it.
     */
    public UnlockedCardBadge(UnlockedCard unlockedCard, int kind, byte marker) {
        this.kind = kind;
        this.$card = unlockedCard;
    }

    /**
     * Always produces kind 0, because the kind argument does not reach the field.
     */
    public UnlockedCardBadge(UnlockedCard unlockedCard, int kind) {
        this.kind = 0;
        this.$card = unlockedCard;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.kind;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        UnlockedCard card = this.$card;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // changed is only cast, and fresh flags from updateChangedFlags(1) go to the card
                // view instead.
                CardComposables.UnlockedCardView(card, composer, RecomposeFlags.updateChangedFlags(1));
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerValue;
                int changed = (Integer) changedValue;
                // The second argument is false only when the low two bits equal 2: changed 2 or 6
                // gives false, while 3 gives true. On false the group is skipped.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    int groupKey;
                    int labelRes;
                    // A new card gets the cards_badge_new string and any other card gets the
                    // pack_duplicate_badge string; each branch passes its own group key to
                    // stringRes.
                    if (card.isNew()) {
                        groupKey = 298522546;
                        labelRes = R.string.cards_badge_new;
                    } else {
                        groupKey = 298524023;
                        labelRes = R.string.pack_duplicate_badge;
                    }
                    String badgeLabel = PaintFactory.stringRes(composer, groupKey, labelRes, composer);
                    Modifier modifier = k_2.x(modifierCompanion, 12, 8);
                    TextWeight weight = TextWeight.STRONG;
                    long color;
                    if (card.isNew()) {
                        // Each branch opens its own replace group and the single endReplaceGroup
                        // below closes it, so any branch added here must also open exactly one
                        // group.
                        composer.startReplaceGroup(298532477);
                        // New cards use the highlight colour and others use muted, matching the
                        // label chosen above.
                        color = ((ThemeColors) composer.consume(ColorLocals.LOCAL_COLORS)).highlight;
                    } else {
                        composer.startReplaceGroup(298534110);
                        color = ((ThemeColors) composer.consume(ColorLocals.LOCAL_COLORS)).muted;
                    }
                    composer.endReplaceGroup();
                    TextComposables.Text(badgeLabel, modifier, color, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572912, 0, 262072);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerValue;
                int changed = (Integer) changedValue;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // PackScreens.dustForRarity turns the card's rarity into a dust amount, which
                    // is formatted into pack_duplicate_dust_gain.
                    TextComposables.Text(FormattedStrings.stringResource(R.string.pack_duplicate_dust_gain,
                            new Object[]{PackScreens.dustForRarity(card.getRarity())}, composer),
                            k_2.x(modifierCompanion, 12, 8), ((ThemeColors) composer.consume(ColorLocals.LOCAL_COLORS)).muted, 0L,
                            null, TextWeight.STRONG, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572912, 0, 262072);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
