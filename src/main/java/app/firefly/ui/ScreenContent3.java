/*
 * Gathers the view model, eighteen callbacks and two boolean switches for the profile screen, and
 * replays them into DiaryScreens.ProfileScreen when invoked with a composer. The constructor
 * assigns callbacks in parameter order to slot1 through slot18. invoke passes them back in that
 * same numeric order, so a callback's position in the constructor is its position in the
 * ProfileScreen call. The field declaration order does not matter here. The changed flags are
 * always updateChangedFlags applied to the constant 1.
 */
package app.firefly.ui;

import core.Unit;
import app.functions.Function0;
import functions.Function2;
import app.compose.Composer;
import runtime.RecomposeFlags;

public final class ScreenContent3 implements Function2 {
    public final BookViewModel viewModel;
    public final boolean flagTwo;
    public final Function0 slot15;
    public final Function0 slot8;
    public final Function0 slot14;
    public final Function0 slot17;
    public final Function0 slot6;
    public final Function0 slot13;
    public final Function0 slot5;
    public final Function0 slot12;
    public final Function0 slot4;
    public final Function0 slot11;
    public final Function0 slot3;
    public final Function0 slot16;
    public final Function0 slot7;
    public final Function0 slot1;
    public final Function0 slot2;
    public final Function0 slot9;
    public final Function0 slot10;
    public final Function0 slot18;
    public final boolean flagOne;

    /**
     * function0 lands in slot1 and function018 in slot18; z becomes flagOne and z2 becomes
     * flagTwo, which are passed after the callbacks in that order.
     */
    public ScreenContent3(BookViewModel bookViewModel, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function0 function09, Function0 function010, Function0 function011, Function0 function012, Function0 function013, Function0 function014, Function0 function015, Function0 function016, Function0 function017, Function0 function018, boolean z, boolean z2, int i) {
        this.viewModel = bookViewModel;
        this.slot1 = function0;
        this.slot2 = function02;
        this.slot3 = function03;
        this.slot4 = function04;
        this.slot5 = function05;
        this.slot6 = function06;
        this.slot7 = function07;
        this.slot8 = function08;
        this.slot9 = function09;
        this.slot10 = function010;
        this.slot11 = function011;
        this.slot12 = function012;
        this.slot13 = function013;
        this.slot14 = function014;
        this.slot15 = function015;
        this.slot16 = function016;
        this.slot17 = function017;
        this.slot18 = function018;
        this.flagOne = z;
        this.flagTwo = z2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        int changedFlags = RecomposeFlags.updateChangedFlags(1);
        DiaryScreens.ProfileScreen(this.viewModel, this.slot1, this.slot2, this.slot3, this.slot4, this.slot5, this.slot6, this.slot7, this.slot8, this.slot9, this.slot10, this.slot11, this.slot12, this.slot13, this.slot14, this.slot15, this.slot16, this.slot17, this.slot18, this.flagOne, this.flagTwo, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
