/*
 * Item and destination content with three bodies picked by kind. Kind 0 renders one line of a
 * captured list as full-width emphasised text, in the scheme's text colour and the body style of
 * the current typography. Kinds 1 and 2 build their click callbacks once, keep them in the
 * composer's remember slots, and pass them to the awards screen or to a summary section. A new
 * callback is allocated only when the inputs compared with the composer changed, or when the slot
 * still holds the EMPTY sentinel.
 */
package app.firefly.ui;

import animation.ComposeScope;
import app.awards.ui.AwardsComposables;
import app.awards.ui.AwardsViewModel;
import base.Unit;
import app.capture.AppNavigator;
import capture.NavEntry;
import com.zalnelor.fireflybookdiary.MainActivity;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import compose.EmptyValue;
import flow.FlowMapper;
import font.FontWeights;
import app.functions.Function0;
import app.functions.Function4;
import helpers.PaintFactory;
import app.material.AppTypography;
import app.material.LocalTypography;
import app.material.TextComposables;
import material.ThemeColors;
import modifier.Modifier;
import modifier.ModifierCompanion;
import navigation.LambdaBasedThunk;
import app.navigation2.NavAction;
import app.ui.premium.TextStyle2;
import v4.IconAction;

import java.util.List;

public final class BookListContent2 implements Function4 {

    /** Selects which of the three bodies {@link #invoke} runs. */
    public final int kind;

    /**
     * First captured value: the list of lines for kind 0, the navigator for the other kinds.
     */
    public final Object first;

    /**
     * Second captured value: the color scheme for kind 0, the awards view model for kind 1,
     * the activity otherwise.
     */
    public final Object second;

    /**
     * The arguments are stored untyped and invoke casts them per kind, so wrong types only fail
     * when the lambda runs.
     */
    public BookListContent2(int kind, Object command1, Object command2) {
        this.kind = kind;
        this.first = command1;
        this.second = command2;
    }

    @Override
    public Object invoke(Object listLazyColumn, Object indexOfItem, Object command3, Object listSize) {
        EmptyValue empty = ComposerEmpty.EMPTY;
        switch (this.kind) {

            case 0: {
                List lineList = (List) this.first;
                ThemeColors colors = (ThemeColors) this.second;
                // This indexes into lineList, so an index outside the list makes List.get throw
                // IndexOutOfBoundsException.
                int currentIndex = (Integer) indexOfItem;
                Composer composer = (Composer) command3;
                String currentLine = (String) lineList.get(currentIndex);
                Modifier modifier = androidx.compose.foundation.layout.s2_2.e(ModifierCompanion.INSTANCE, 1.0F);
                // The body style is read from the typography provided to the composition, so the
                // text follows whatever typography encloses this item.
                TextStyle2 style = ((AppTypography) composer.consume(LocalTypography.LOCAL)).bodyStyle;
                TextComposables.Text(currentLine, modifier, colors.textColor, 0L, null, FontWeights.emphasized, 0L,
                        new IconAction(3), 0L, 0, false, 0, 0, style, composer, 1572912, 0, 129976);
                return Unit.INSTANCE;
            }

            case 1: {
                AppNavigator navigator      = (AppNavigator) this.first;
                AwardsViewModel awardsVM    = (AwardsViewModel) this.second;
                ComposeScope scope = (ComposeScope) listLazyColumn;
                NavEntry entry = (NavEntry) indexOfItem;
                Composer composer = (Composer) command3;
                int r0 = MainActivity.DEFAULT_FLAG;

                // Reuse the remembered callback unless one of the inputs changed
                boolean changed = PaintFactory.anyChanged(scope, entry, composer, navigator);
                // The EMPTY sentinel marks a slot with nothing remembered yet. It is compared by
                // identity, so the first composition always creates the callback.
                Object onOpen = composer.rememberedValue();
                if (changed || onOpen == empty) {
                    onOpen = new LambdaBasedThunk(navigator, 2);
                    composer.updateRememberedValue(onOpen);
                }
                AwardsComposables.showAwardsScreen((Function0) onOpen, awardsVM, composer, 64);
                return Unit.INSTANCE;
            }

            default: {
                AppNavigator navigatorHost = (AppNavigator) this.first;
                MainActivity mainActivity  = (MainActivity) this.second;
                ComposeScope scope = (ComposeScope) listLazyColumn;
                NavEntry entry = (NavEntry) indexOfItem;
                Composer composer = (Composer) command3;
                int r1 = MainActivity.DEFAULT_FLAG;

                // Uses the same remember pattern as kind 1, keyed on the scope, entry, composer
                // and host navigator.
                boolean changed = PaintFactory.anyChanged(scope, entry, composer, navigatorHost);
                Object navAction = composer.rememberedValue();
                if (changed || navAction == empty) {
                    navAction = new NavAction(navigatorHost, 7);
                    composer.updateRememberedValue(navAction);
                }
                Function0 navigateToSessionDetail = (Function0) navAction;

                // Remembered slots are read in call order, so these two blocks must keep their
                // order and must not become conditional. This second value is keyed only on the
                // activity: a navigator change leaves it as it is, and an activity change leaves
                // the first value as it is.
                boolean activityChanged = composer.changed(mainActivity);
                Object flowMapper = composer.rememberedValue();
                if (activityChanged || flowMapper == empty) {
                    flowMapper = new FlowMapper(mainActivity, 19);
                    composer.updateRememberedValue(flowMapper);
                }

                // Both remembered objects are handed over as Function0, the navigation action
                // first and the FlowMapper second.
                SummaryComponents.renderSection(navigateToSessionDetail, (Function0) flowMapper, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
