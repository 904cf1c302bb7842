/*
 * Builds the dashboard column body from optional sections: invoke receives the column scope, and
 * for each section whose condition holds it wraps a newly built section object in a w2.c_2 and
 * passes it to u0.z_2.b together with that scope. Sections are added in a fixed order, header,
 * then progress, then message, and each check is independent, so any subset from none to all three
 * can appear. The constructor captures every input once in final fields, and invoke only reads
 * them.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.network.FireflyMessageDto;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DashboardContent2 implements Function1 {
    public final Integer $goalTarget;
    public final boolean $isGoalsCollapsed;
    public final boolean $isShelfSectionCollapsed;
    /**
     * May be null; a null message makes invoke skip the message section, so the message callbacks
     * and $showMessageBanner are then passed nowhere.
     */
    public final FireflyMessageDto $message;
    public final float $padding;
    public final kh.a_2 $onGoalItemClick;
    public final kh.a_2 $onGoalItemLongClick;
    public final Function1 $onMessageDismiss;
    public final kh.a_2 $onMessageOpen;
    public final Function1 $onMessageShown;
    public final kh.a_2 $onPrimaryAction;
    public final kh.a_2 $onSecondaryAction;
    public final List $shelfItems;
    public final boolean $showMessageBanner;

    public DashboardContent2(boolean isGoalsCollapsed, boolean isShelfSectionCollapsed, FireflyMessageDto message,
                             float padding, kh.a_2 onPrimaryAction, kh.a_2 onSecondaryAction,
                             Integer goalTarget, List shelfItems, kh.a_2 onGoalItemClick,
                             kh.a_2 onGoalItemLongClick, boolean showMessageBanner,
                             Function1 onMessageDismiss,
                             kh.a_2 onMessageOpen, Function1 onMessageShown) {
        this.$isGoalsCollapsed = isGoalsCollapsed;
        this.$isShelfSectionCollapsed = isShelfSectionCollapsed;
        this.$message = message;
        this.$padding = padding;
        this.$onPrimaryAction = onPrimaryAction;
        this.$onSecondaryAction = onSecondaryAction;
        this.$goalTarget = goalTarget;
        this.$shelfItems = shelfItems;
        this.$onGoalItemClick = onGoalItemClick;
        this.$onGoalItemLongClick = onGoalItemLongClick;
        this.$showMessageBanner = showMessageBanner;
        this.$onMessageDismiss = onMessageDismiss;
        this.$onMessageOpen = onMessageOpen;
        this.$onMessageShown = onMessageShown;
    }

    @Override
    public final Object invoke(Object scope) {
        // Precondition: the argument must be a u0.z_2, or this cast throws ClassCastException
        // before any section is added.
        u0.z_2 columnScope = (u0.z_2) scope;
        // The header section is added when $isGoalsCollapsed is true and takes only the padding
        // and the two action callbacks.
        if (this.$isGoalsCollapsed) {
            u0.z_2.b(columnScope, null, new w2.c_2(new DashboardHeader(this.$padding, this.$onPrimaryAction, this.$onSecondaryAction, 0), true, -2083143690), 3);
        }
        // Gated on $isShelfSectionCollapsed; the goal target is an Integer and may be passed on as
        // null along with the shelf list and the goal-item callbacks.
        if (this.$isShelfSectionCollapsed) {
            u0.z_2.b(columnScope, null, new w2.c_2(new DashboardProgress(this.$padding, this.$goalTarget, this.$shelfItems, this.$onGoalItemClick, this.$onGoalItemLongClick), true, 1384916703), 3);
        }
        FireflyMessageDto fireflyMessageDto = this.$message;
        if (fireflyMessageDto != null) {
            u0.z_2.b(columnScope, null, new w2.c_2(new DashboardMessage(this.$padding, fireflyMessageDto, this.$showMessageBanner, this.$onMessageDismiss, this.$onMessageOpen, this.$onMessageShown), true, 127303073), 3);
        }
        return Unit.INSTANCE;
    }
}
