/*
 * Draws the card-pack opening screen and its parts: a count display, an action button, small
 * selectable card tiles and a full-width card detail card. Each composable works out dirty flags
 * from which arguments changed, lets the composer skip the body when nothing did, and stores a
 * lambda on the restart scope so it can be rerun with the same arguments. PackOpenScreen owns
 * every piece of screen state and hands it to its Scaffold content lambda. rarityScore and
 * rarityColor map a rarity string, ignoring case, onto the same four tiers.
 */
package app.cards;

import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.selection.PackActionButtonLambda;
import androidx.compose.foundation.text.selection.SelectionComposableLambda;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Modifier;

import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.CommonHelpers;
import com.zalnelor.fireflybookdiary.data.UnlockedCard;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarComposeLambda2;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarUiLambda;

import app.awards.ui.ScreenLambda;
import app.firefly.coroutines.BackgroundTaskCoroutine;
import app.firefly.ui.FormatValueSupplier;
import app.firefly.ui.ScreenContentLambda3;
import app.firefly.ui.ScreenContentLambda9;
import app.resources.AppHelpers;

import graphics.Color2;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.Locale;

public abstract class PackScreens {
    /**
     * Draws a clickable Card in the fixed Color2.buttonContainer colour. onClick is wired through
     * the clickable modifier with enabled, and the inner content receives the palette and the
     * enabled flag. Dirty bits come in pairs per argument, where the higher value means changed:
     * 4/2 for enabled, 32/16 for the palette and 256/128 for onClick.
     */
    public static final void PackActionButton(boolean enabled, PackPalette packPalette, Function0 onClick, Composer composer, int changed) {
        int dirty;
        ComposerImpl composerImpl = composer.startRestartGroup(-1213304599);
        // The enabled and onClick checks are skipped when the caller already set their bits in
        // changed, covered by masks 6 and 384. The palette is compared on every call.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composerImpl.changed(packPalette)) {
            dirty |= 32;
        } else {
            dirty |= 16;
        }
        if ((changed & 384) == 0) {
            if (composerImpl.changedInstance(onClick)) {
                dirty |= 256;
            } else {
                dirty |= 128;
            }
        }
        // 147 is 1+2+16+128 and 146 is 2+16+128, so the second argument is false only when the low
        // bit is clear and all three arguments reported same. For example, toggling enabled puts 4
        // where 2 was, the masked value becomes 148, and the card is drawn again.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            CardKt.Card(ClickableKt.clickable(Modifier.Companion, enabled, null, onClick, 6), RoundedCornerShapeKt.RoundedCornerShape(28), CardKt.cardColors(Color2.buttonContainer, 0L, composerImpl, 6, 14), CardKt.cardElevation(62, 10), null, ComposableLambdaKt.rememberComposableLambda(1039520695, new ScreenContentLambda9(packPalette, enabled, 4), composerImpl), composerImpl, 196608, 16);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup can return null, so the rerun lambda is attached only when a scope
        // exists. The lambda is built from the original arguments and changed.
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PackActionButtonLambda(enabled, packPalette, onClick, changed, 5);
        }
    }

    /**
     * Shows count inside a RoundedCornerShape(999) Surface in the theme surface colour. The
     * Surface has a 1-unit border in outlineVariant at 0.45 alpha, and its content is
     * PackCounterContent built from the palette and count. Unlike PackActionButton, both arguments
     * are always compared, with 4/2 for count and 32/16 for the palette.
     */
    public static final void PackHeader(int count, PackPalette packPalette, Composer composer, int changed) {
        int paletteFlag;
        ComposerImpl composerImpl = composer.startRestartGroup(1054905820);
        int countFlag = composerImpl.changed(count) ? 4 : 2;
        if (composerImpl.changed(packPalette)) {
            paletteFlag = 32;
        } else {
            paletteFlag = 16;
        }
        int dirty = countFlag | changed | paletteFlag;
        // 19 is 1+2+16 and 18 is 2+16, so the body is skipped only when count and palette both
        // compare same.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            SurfaceKt.Surface(null, RoundedCornerShapeKt.RoundedCornerShape(999), ((ColorScheme) composerImpl.consume(ColorSchemeKt.LocalColorScheme)).surface, 0L, 0.0f, 0.0f, BorderStrokeKt.BorderStroke(1, Color2.withAlpha(0.45f, ((ColorScheme) composerImpl.consume(ColorSchemeKt.LocalColorScheme)).outlineVariant)), ComposableLambdaKt.rememberComposableLambda(2045799991, new PackCounterContent(packPalette, count), composerImpl), composerImpl, 12582912, 57);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PackCounterContent(count, packPalette, changed);
        }
    }

    /**
     * Draws a fixed 108 by 150 tile for one unlocked card. The tile's clickable modifier receives
     * onClick, and the content lambda gets the card together with the rarity colour computed once
     * here. Dirty pairs are 4/2 for the card, 32/16 for selected and 256/128 for onClick.
     */
    public static final void CardItem(UnlockedCard unlockedCard, boolean selected, Function0 onClick, Composer composer, int changed) {
        ComposerImpl composerImpl = composer.startRestartGroup(1607729093);
        int dirty = changed | (composerImpl.changed(unlockedCard) ? 4 : 2) | (composerImpl.changed(selected) ? 32 : 16) | (composerImpl.changedInstance(onClick) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            long rarityColor = rarityColor(unlockedCard.getRarity(), composerImpl);
            Modifier clickable = ClickableKt.clickable(SizeKt.size(Modifier.Companion, 108, 150), false, null, onClick, 7);
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(18);
            CardColors cardColors = CardKt.cardColors(((ColorScheme) composerImpl.consume(ColorSchemeKt.LocalColorScheme)).surface, 0L, composerImpl, 0, 14);
            // A selected tile gets a 2-unit border and an unselected one a 1-unit border.
            float borderWidth = selected ? 2.0f : 1.0f;
            long borderColor;
            // A selected card is outlined in its rarity colour.
            if (selected) {
                // Each branch opens its own replace group with a distinct key, so toggling
                // selection swaps groups instead of misaligning the composer's slots. The selected
                // branch reads nothing from the composition, so its group closes immediately.
                composerImpl.startReplaceGroup(-1160551701);
                composerImpl.end(false);
                borderColor = rarityColor;
            } else {
                composerImpl.startReplaceGroup(-1160550477);
                borderColor = ((ColorScheme) composerImpl.consume(ColorSchemeKt.LocalColorScheme)).outlineVariant;
                composerImpl.end(false);
            }
            CardKt.Card(clickable, shape, cardColors, null, BorderStrokeKt.BorderStroke(borderWidth, borderColor), ComposableLambdaKt.rememberComposableLambda(-1569130825, new CardTitleBadge(unlockedCard, rarityColor), composerImpl), composerImpl, 196608, 8);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new CalendarUiLambda(unlockedCard, selected, onClick, changed, 15);
        }
    }

    /**
     * Hosts the pack-opening flow. onBack goes to the top-bar lambda, while onOpened,
     * onOpenAnother and all remembered state go to the Scaffold content lambda. Dirty pairs are
     * 4/2 for packCount, 32/16 for onOpened, 256/128 for onBack and 2048/1024 for onOpenAnother.
     */
    public static final void PackOpenScreen(int packCount, Function1 onOpened, Function0 onBack, Function0 onOpenAnother, Composer composer, int changed) {
        ComposerImpl composerImpl = composer.startRestartGroup(-1866384768);
        int dirty = changed | (composerImpl.changed(packCount) ? 4 : 2) | (composerImpl.changedInstance(onOpened) ? 32 : 16) | (composerImpl.changedInstance(onBack) ? 256 : 128) | (composerImpl.changedInstance(onOpenAnother) ? 2048 : 1024);
        // 1171 is 1+2+16+128+1024 and 1170 is 2+16+128+1024, so the body is skipped only when all
        // four arguments compare same.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            // The composer returns remembered values in call order, so these remember blocks must
            // keep their order. Each state is created only when its slot still holds Composer's
            // empty marker: the open phase starts at IDLE, the drawn cards as an empty list, and
            // the counter at 0.
            Object objRememberedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (objRememberedValue == empty) {
                objRememberedValue = SnapshotStateKt.mutableStateOf(PackOpenState.IDLE);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            MutableState openState = (MutableState) objRememberedValue;
            Object objRememberedValue2 = composerImpl.rememberedValue();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = SnapshotStateKt.mutableStateOf(EmptyList.INSTANCE);
                composerImpl.updateRememberedValue(objRememberedValue2);
            }
            MutableState cardsState = (MutableState) objRememberedValue2;
            Object objRememberedValue3 = composerImpl.rememberedValue();
            if (objRememberedValue3 == empty) {
                objRememberedValue3 = SnapshotStateKt.mutableStateOf(0);
                composerImpl.updateRememberedValue(objRememberedValue3);
            }
            MutableState counterState = (MutableState) objRememberedValue3;
            Object[] inputs = new Object[0];
            // countFlags equals 4 only when packCount changed. In that case the
            // FormatValueSupplier is rebuilt with the new count and passed to rememberSaveable,
            // which yields packsState.
            int countFlags = dirty & 14;
            boolean countChanged = countFlags == 4;
            Object objRememberedValue4 = composerImpl.rememberedValue();
            if (countChanged || objRememberedValue4 == empty) {
                objRememberedValue4 = new FormatValueSupplier(packCount, 4);
                composerImpl.updateRememberedValue(objRememberedValue4);
            }
            MutableState packsState = (MutableState) RememberSaveableKt.rememberSaveable(inputs, (Function0) objRememberedValue4, composerImpl, 0);
            Object objRememberedValue5 = composerImpl.rememberedValue();
            if (objRememberedValue5 == empty) {
                objRememberedValue5 = SnapshotStateKt.mutableStateOf(null);
                composerImpl.updateRememberedValue(objRememberedValue5);
            }
            // The error state starts as null. Only the content lambda reads or writes it.
            MutableState errorState = (MutableState) objRememberedValue5;
            Object objRememberedValue6 = composerImpl.rememberedValue();
            // This coroutine scope is handed to the content lambda for work started from
            // callbacks. When nothing is remembered, it is built from the composer's apply
            // coroutine context.
            CoroutineScope coroutineScope = (CoroutineScope) (objRememberedValue6 == empty ? CommonHelpers.createInterceptor(composerImpl.getApplyCoroutineContext(), composerImpl) : objRememberedValue6);
            ColorScheme colorScheme = (ColorScheme) composerImpl.consume(ColorSchemeKt.LocalColorScheme);
            // Built positionally: background from primaryContainer to surface, card gradient from
            // secondaryContainer to tertiaryContainer, accent from primary and badge from
            // secondary.
            PackPalette packPalette = new PackPalette(colorScheme.primaryContainer, colorScheme.surface, colorScheme.secondaryContainer, colorScheme.tertiaryContainer, colorScheme.primary, colorScheme.secondary);
            // The empty-pack failure message is resolved during composition and passed on as plain
            // text.
            String strStringResource = AppHelpers.stringResource(R.string.pack_open_failed_empty, composerImpl);
            Integer numValueOf = Integer.valueOf(packCount);
            PackOpenState openStateValue = (PackOpenState) openState.getValue();
            // The effect block is recreated when packsState compares changed or packCount changed.
            // LaunchedEffect restarts whenever packCount or the current open phase changes, so a
            // move from IDLE to OPENING relaunches BackgroundTaskCoroutine with the current state
            // objects.
            boolean restartEffect = composerImpl.changed(packsState) | countChanged;
            Object objRememberedValue7 = composerImpl.rememberedValue();
            if (restartEffect || objRememberedValue7 == empty) {
                BackgroundTaskCoroutine effect = new BackgroundTaskCoroutine(packCount, openState, cardsState, packsState, null);
                composerImpl.updateRememberedValue(effect);
                objRememberedValue7 = effect;
            }
            EffectsKt.LaunchedEffect(numValueOf, openStateValue, (Function2) objRememberedValue7, composerImpl);
            // The top bar receives onBack. The content lambda receives every remembered state, the
            // palette, the scope, the failure message and both remaining callbacks.
            ScaffoldKt.Scaffold(null, ComposableLambdaKt.rememberComposableLambda(2037825852, new ScreenLambda(6, onBack), composerImpl), null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(-903563247, new ScreenContentLambda3(openState, packPalette, packsState, coroutineScope, onOpened, strStringResource, errorState, cardsState, counterState, onOpenAnother), composerImpl), composerImpl, 805306416, 509);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SelectionComposableLambda(packCount, onOpened, onBack, onOpenAnother, changed);
        }
    }

    /**
     * Draws a full-width card showing one unlocked card at position index of total. The rarity
     * colour is computed here and passed to the detail content. Dirty pairs are 4/2 for the card,
     * 32/16 for index and 256/128 for total, under the same 147/146 skip test as CardItem.
     */
    public static final void CardGlow(UnlockedCard unlockedCard, int index, int total, Composer composer, int changed) {
        ComposerImpl composerImpl = composer.startRestartGroup(1993388129);
        int dirty = changed | (composerImpl.changed(unlockedCard) ? 4 : 2) | (composerImpl.changed(index) ? 32 : 16) | (composerImpl.changed(total) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            long rarityColor = rarityColor(unlockedCard.getRarity(), composerImpl);
            CardKt.Card(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), RoundedCornerShapeKt.RoundedCornerShape(28), CardKt.cardColors(((ColorScheme) composerImpl.consume(ColorSchemeKt.LocalColorScheme)).surface, 0L, composerImpl, 0, 14), null, null, ComposableLambdaKt.rememberComposableLambda(-1454589613, new CardDetailSection(rarityColor, unlockedCard, index, total), composerImpl), composerImpl, 196614, 24);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new CalendarComposeLambda2(unlockedCard, index, total, changed, 1);
        }
    }

    /**
     * Upper-cases rarity with Locale.ROOT, then scores it: LEGENDARY 40, EPIC 20, RARE 10, and any
     * other text 5. For example, "legendary" scores 40, but "Rare " scores 5 because the string is
     * not trimmed. A null rarity throws NullPointerException at toUpperCase.
     */
    public static final int rarityScore(String rarity) {
        String upperRarity = rarity.toUpperCase(Locale.ROOT);
        // Hash codes of "EPIC", "RARE" and "LEGENDARY".
        int hash = upperRarity.hashCode();
        if (hash != 2134789) {
            if (hash != 2507938) {
                // This branch is reached when the hash is neither EPIC's nor RARE's. Only the
                // exact text LEGENDARY falls through to return 40, and every other string returns
                // 5.
                if (hash != 705031963 || !upperRarity.equals("LEGENDARY")) {
                    return 5;
                }
            } else {
                if (!upperRarity.equals("RARE")) {
                    return 5;
                }
                return 10;
            }
        } else {
            if (!upperRarity.equals("EPIC")) {
                return 5;
            }
            return 20;
        }
        return 40;
    }

    /**
     * Uses the same case-insensitive tiers as rarityScore but returns a theme colour: LEGENDARY
     * gives secondary, RARE gives primary, EPIC gives tertiary, and anything else gives
     * onSurfaceVariant. It consumes LocalColorScheme, so it must run during composition, as it
     * does in CardItem and CardGlow.
     */
    public static final long rarityColor(String rarity, Composer composer) {
        String upperRarity = rarity.toUpperCase(Locale.ROOT);
        // Hash codes of "EPIC", "RARE" and "LEGENDARY".
        int hash = upperRarity.hashCode();
        if (hash != 2134789) {
            if (hash != 2507938) {
                if (hash == 705031963 && upperRarity.equals("LEGENDARY")) {
                    // Each tier reads the theme inside its own keyed replace group. A card whose
                    // rarity changes therefore moves to a different group instead of reusing
                    // another tier's slots.
                    composer.startReplaceGroup(289524266);
                    long legendary = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).secondary;
                    composer.endReplaceGroup();
                    return legendary;
                }
            } else if (upperRarity.equals("RARE")) {
                composer.startReplaceGroup(289527432);
                long rare = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary;
                composer.endReplaceGroup();
                return rare;
            }
        } else if (upperRarity.equals("EPIC")) {
            composer.startReplaceGroup(289525865);
            long epic = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).tertiary;
            composer.endReplaceGroup();
            return epic;
        }
        // This fallback covers unknown rarities. It also covers a string whose hash matches a tier
        // but whose text differs.
        composer.startReplaceGroup(289528913);
        long common = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant;
        composer.endReplaceGroup();
        return common;
    }
}
