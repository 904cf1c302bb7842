/*
 * Draws one book card in two composition stages chosen by kind. Kind 0 wraps the card in a surface
 * whose color and border depend on isSelected, and passes a kind-1 copy of itself as that
 * surface's content. Kind 1 lays the card out through AppCard.render with three remembered lambdas
 * built from the same fields. Both stages read the fields set by the constructor, so a new field
 * has to be passed through the kind-0 copy as well. Each call receives the Composer and an Integer
 * of change flags, and returns Unit.
 */
package app.firefly.ui;

import borders.Borders;
import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarComposeLambda;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarContentLambda4;
import core.Unit;
import app.functions.Function0;
import app.functions.Function1;
import functions.Function2;
import graphics.Colors;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;
import app.material.AppCard;
import app.material.ColorScheme;
import app.material.LocalColorScheme;
import app.material.SizeDefaults;
import material.Surfaces;
import app.compose.Composer;
import app.compose.MutableStateValue;
import shapes.CornerShape;
import shapes.CornerShapes;
import stroke.BorderStroke;
import ui.Modifier;
import ui.ModifierCompanion;

public final class BookCardContent3 implements Function2 {

    public final Function1 onDelete;
    public final Function0 onOpen;
    public final Function1 onRate;
    public final MutableStateValue ratingState;
    public final BookViewModel viewModel;

    public final boolean isActive;
    public final boolean isSelected;
    public final Book book;
    /**
     * Kind 0 draws the outer surface and any other value draws the inner card; the kind-0 stage
     * creates its content with kind 1.
     */
    public final int kind;
    public final MutableStateValue titleState;
    public final int index;

    public BookCardContent3(boolean isSelected, boolean isActive, BookViewModel bookViewModel, int index, Function0 onOpen, MutableStateValue ratingState, Function1 onDelete, Book book, Function1 onRate, MutableStateValue titleState, int kind) {
        this.kind = kind;
        this.isSelected = isSelected;
        this.isActive = isActive;
        this.viewModel = bookViewModel;
        this.index = index;
        this.onOpen = onOpen;
        this.ratingState = ratingState;
        this.onDelete = onDelete;
        this.book = book;
        this.onRate = onRate;
        this.titleState = titleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean unchanged = false;
        if (this.kind == 0) {
            Composer composer = (Composer) obj;
            int dirty = (Integer) obj2;
            // When shouldExecute returns false, the body is skipped with skipToGroupEnd, and
            // nothing is emitted for this pass.
            if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
                float radius = 20;
                // Radius 20 goes to the third and fourth corner arguments of CornerShapes.rounded,
                // with 0 for the first two.
                CornerShape shape = CornerShapes.rounded(0.0F, 0.0F, radius, radius, 3);
                Modifier modifier = androidx.work.impl.r_2.M(ModifierCompanion.INSTANCE, 4, shape, 0L, 0L, 28);
                boolean isSelected = this.isSelected;
                long background;
                // Each branch opens its own replace group with a distinct key around consume. This
                // keeps the selected and unselected paths apart in the composition, even though
                // both read LocalColorScheme.
                if (isSelected) {
                    composer.startReplaceGroup(-2045317500);
                    // Selected cards use the scheme's surface color at alpha 0.91, and unselected
                    // ones use primary.
                    background = Colors.withAlpha(0.91F, ((ColorScheme) composer.consume(LocalColorScheme.KEY)).surface);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-2045211976);
                    background = ((ColorScheme) composer.consume(LocalColorScheme.KEY)).primary;
                    composer.endReplaceGroup();
                }
                float elevation = 0;
                BorderStroke border;
                if (isSelected) {
                    composer.startReplaceGroup(-2045039058);
                    // Selected cards get a width-1 border in the secondary color at alpha 0.28.
                    border = Borders.of(1, Colors.withAlpha(0.28F, ((ColorScheme) composer.consume(LocalColorScheme.KEY)).secondary));
                    composer.endReplaceGroup();
                } else {
                    // The empty group gives the unselected path the same group shape as the
                    // selected one, and border stays null.
                    composer.startReplaceGroup(-2044914780);
                    composer.endReplaceGroup();
                    border = null;
                }
                // The card body is a kind-1 copy carrying the same fields, wrapped by
                // ComposableLambdas.remember under a fixed key.
                Surfaces.surface(modifier, null, background, 0L, elevation, 0.0F, border,
                        ComposableLambdas.remember(-1438679276, new BookCardContent3(isSelected, this.isActive, this.viewModel, this.index, this.onOpen, this.ratingState, this.onDelete, this.book, this.onRate, this.titleState, 1), composer),
                        composer, 12607488, 42);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        Composer composer = (Composer) obj;
        int dirty = (Integer) obj2;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2 ? true : unchanged)) {
            // Three lambdas fill AppCard.render's slots. A CalendarContentLambda4 of kind 3 takes
            // isSelected. A CalendarComposeLambda takes the open callback, index and view model. A
            // BookCardSection holds the rating, title, delete and rate inputs.
            ComposableLambda contentLambda = ComposableLambdas.remember(-594427944, new CalendarContentLambda4(this.isSelected, 3), composer);
            ComposableLambda composeLambda = ComposableLambdas.remember(124400730, new CalendarComposeLambda(this.isActive, this.viewModel, this.index, this.onOpen, this.isSelected), composer);
            ComposableLambda sectionLambda = ComposableLambdas.remember(-244734909, new BookCardSection(this.isSelected, this.ratingState, this.onDelete, this.index, this.book, this.onRate, this.titleState, this.viewModel, this.onOpen), composer);
            float defaultSize = SizeDefaults.DEFAULT_SIZE;
            long transparent = Colors.TRANSPARENT;
            // Both colors passed to SizeDefaults.colors are Colors.TRANSPARENT; the fill and
            // border chosen from isSelected are set on the kind-0 surface, not here.
            AppCard.render(contentLambda, null, composeLambda, sectionLambda, 0.0f, null, SizeDefaults.colors(transparent, transparent, 0L, 0L, composer, 60), composer, 3462, 178);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
