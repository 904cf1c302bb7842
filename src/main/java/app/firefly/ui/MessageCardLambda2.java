/*
 * Captures a message, two booleans, seven callbacks and a flags value. Invoking it with a composer
 * calls Chips.MessageCard with all of them in the captured order and then returns m0_2.a.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.network.FireflyMessageDto;
import app.functions.a_2;
import app.functions.p_2;
import app.compose.b_2;
import app.compose.v_2;
import qg.m0_2;

public final class MessageCardLambda2 implements p_2 {
    public final FireflyMessageDto message;
    public final boolean isUnread;
    public final boolean isHighlighted;
    public final a_2 onOpen;
    public final a_2 onShare;
    public final a_2 onEdit;
    public final a_2 onDelete;
    public final a_2 onArchive;
    public final a_2 onMarkRead;
    public final a_2 onDismiss;
    public final int changedFlags;

    /**
     * The seven callbacks are stored in argument order, onOpen through onDismiss, and handed to
     * Chips.MessageCard in that same order; swapping two arguments here swaps their positions in
     * that call.
     */
    public MessageCardLambda2(FireflyMessageDto messageDto, boolean z, boolean z2, a_2 function0, a_2 function02, a_2 function03, a_2 function04, a_2 function05, a_2 function06, a_2 function07, int changedFlags) {
        this.message = messageDto;
        this.isUnread = z;
        this.isHighlighted = z2;
        this.onOpen = function0;
        this.onShare = function02;
        this.onEdit = function03;
        this.onDelete = function04;
        this.onArchive = function05;
        this.onMarkRead = function06;
        this.onDismiss = function07;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v_2 composer = (v_2) obj;
        ((Integer) obj2).intValue();
        // The lowest flag bit is set before b_2.t, so 0 becomes 1 and 4 becomes 5.
        int changedFlags = b_2.t(this.changedFlags | 1);
        Chips.MessageCard(this.message, this.isUnread, this.isHighlighted, this.onOpen, this.onShare, this.onEdit, this.onDelete, this.onArchive, this.onMarkRead, this.onDismiss, composer, changedFlags);
        return m0_2.a;
    }
}
