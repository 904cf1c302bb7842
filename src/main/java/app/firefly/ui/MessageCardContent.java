/*
 * Content lambda that draws one message card. It skips the whole group when the composer reports
 * nothing to redo. Otherwise it pads a modifier, remembers open and delete callbacks bound to the
 * current message, and passes them with the dismiss callback to DashboardComposables.MessageCard.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.compose.ComposerCompanion;
import app.compose.ComposerEmpty;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function3;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.results.Unit;
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto;

public final class MessageCardContent implements Function3 {
    public final float $vPad;
    public final FireflyMessageDto msg;
    public final boolean $canDelete;
    public final Function1 $onOpen;
    public final Function0 $onDismissArchive;
    public final Function1 $onDelete;

    public MessageCardContent(float f, FireflyMessageDto fireflyMessageDto, boolean z, Function1 function1, Function0 function0, Function1 function12) {
        this.$vPad = f;
        this.msg = fireflyMessageDto;
        this.$canDelete = z;
        this.$onOpen = function1;
        this.$onDismissArchive = function0;
        this.$onDelete = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // The second condition is false only when bit 4 is set and bit 0 is clear: changed 16
        // gives false, while 0 or 17 give true.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            Modifier modifier = androidx.compose.foundation.layout.s2_2.s(ModifierCompanion.INSTANCE, this.$vPad);
            Function1 onOpen = this.$onOpen;
            boolean openChanged = composer.changed(onOpen);
            FireflyMessageDto message = this.msg;
            boolean openInputsChanged = openChanged | composer.changed(message);
            // Remembered slots are read in call order, so the open block must stay before the
            // delete block. A wrapper is rebuilt when the callback or the message changed, or when
            // the slot still holds the EMPTY marker.
            Object openRemembered = composer.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.EMPTY;
            if (openInputsChanged || openRemembered == empty) {
                openRemembered = new BoundCallback(onOpen, message, 6);
                composer.updateRememberedValue(openRemembered);
            }
            Function0 openAction = (Function0) openRemembered;
            Function1 onDelete = this.$onDelete;
            boolean deleteInputsChanged = composer.changed(onDelete) | composer.changed(message);
            Object deleteRemembered = composer.rememberedValue();
            if (deleteInputsChanged || deleteRemembered == empty) {
                deleteRemembered = new BoundCallback(onDelete, message, 7);
                composer.updateRememberedValue(deleteRemembered);
            }
            Function0 deleteAction = (Function0) deleteRemembered;
            // $onDismissArchive is passed as is rather than remembered, and MessageCard receives
            // flags 0.
            DashboardComposables.MessageCard(modifier, message, this.$canDelete, openAction, this.$onDismissArchive, deleteAction, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
