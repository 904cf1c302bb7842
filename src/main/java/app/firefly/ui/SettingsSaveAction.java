/*
 * Holds 28 captured values. When invoked with a composer, it passes all of them, unchanged and in
 * the same order, to DashboardComposables.NotificationsContent, followed by two ints computed
 * through n2.b_2.t. It has no logic beyond this forwarding. Any change to the parameter list of
 * NotificationsContent must therefore be made in the fields, the constructor and the call alike.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.GoalMetric;

import java.util.List;
import java.util.Set;

public final class SettingsSaveAction implements kh.p_2 {
    public final String titleText;
    public final String subtitleText;
    public final String descriptionText;
    public final boolean enabled;
    public final String label;
    public final GoalMetric metric;
    public final int target;
    public final int current;
    public final int streak;
    public final int pages;
    public final int minutes;
    public final int days;
    public final int sessions;
    public final List items;
    public final Set selected;
    public final Set filters;
    public final Set hidden;
    public final boolean pinned;
    public final kh.a_2 onConfirm;
    public final kh.a_2 onCancel;
    public final kh.a_2 onDismiss;
    public final kh.l_2 onTitleChange;
    public final kh.l_2 onAuthorChange;
    public final kh.l_2 onRatingChange;
    public final kh.l_2 onNoteChange;
    public final kh.l_2 onStatusChange;
    public final kh.l_2 onFormatChange;
    public final kh.l_2 onDateChange;
    /**
     * Only feeds the second computed int, changed1; the first is computed from the constant 1.
     */
    public final int $requestCode;

    /**
     * Each parameter is stored in the field of the same name, in declaration order, and
     * requestCode comes last.
     */
    public SettingsSaveAction(
                       String titleText,
                       String subtitleText, String descriptionText,
                       boolean enabled, String label, GoalMetric metric,
                       int target, int current, int streak, int pages, int minutes, int days,
                       int sessions, List items, Set selected, Set filters, Set hidden, boolean pinned,
                       kh.a_2 onConfirm, kh.a_2 onCancel,
                       kh.a_2 onDismiss, kh.l_2 onTitleChange, kh.l_2 onAuthorChange, kh.l_2 onRatingChange,
                       kh.l_2 onNoteChange, kh.l_2 onStatusChange,
                       kh.l_2 onFormatChange, kh.l_2 onDateChange, int ignored,
                       int requestCode) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.enabled = enabled;
        this.label = label;
        this.metric = metric;
        this.target = target;
        this.current = current;
        this.streak = streak;
        this.pages = pages;
        this.minutes = minutes;
        this.days = days;
        this.sessions = sessions;
        this.items = items;
        this.selected = selected;
        this.filters = filters;
        this.hidden = hidden;
        this.pinned = pinned;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.onTitleChange = onTitleChange;
        this.onAuthorChange = onAuthorChange;
        this.onRatingChange = onRatingChange;
        this.onNoteChange = onNoteChange;
        this.onStatusChange = onStatusChange;
        this.onFormatChange = onFormatChange;
        this.onDateChange = onDateChange;
        this.$requestCode = requestCode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be the composer. It is cast to n2.v_2, and any other type throws
        // ClassCastException.
        n2.v_2 composer = (n2.v_2) obj;
        // Each field is copied into a local of the same name, in the same order as the arguments
        // of the call below.
        String titleText = this.titleText;
        String subtitleText = this.subtitleText;
        String descriptionText = this.descriptionText;
        boolean enabled = this.enabled;
        String label = this.label;
        GoalMetric metric = this.metric;
        int target = this.target;
        int current = this.current;
        int streak = this.streak;
        int pages = this.pages;
        int minutes = this.minutes;
        int days = this.days;
        int sessions = this.sessions;
        List items = this.items;
        Set selected = this.selected;
        Set filters = this.filters;
        Set hidden = this.hidden;
        boolean pinned = this.pinned;
        kh.a_2 onConfirm = this.onConfirm;
        kh.a_2 onCancel = this.onCancel;
        kh.a_2 onDismiss = this.onDismiss;
        kh.l_2 onTitleChange = this.onTitleChange;
        kh.l_2 onAuthorChange = this.onAuthorChange;
        kh.l_2 onRatingChange = this.onRatingChange;
        kh.l_2 onNoteChange = this.onNoteChange;
        kh.l_2 onStatusChange = this.onStatusChange;
        kh.l_2 onFormatChange = this.onFormatChange;
        kh.l_2 onDateChange = this.onDateChange;

        // changed comes from the constant 1 and changed1 from $requestCode. They are passed as the
        // last two arguments, after the composer.
        int changed = n2.b_2.t(1);
        int changed1 = n2.b_2.t(this.$requestCode);
        // Argument order must match exactly. Seven int counters sit next to each other, and so do
        // seven kh.l_2 callbacks, so swapping two of the same type still compiles but sends a
        // value to the wrong parameter.
        DashboardComposables.NotificationsContent(titleText, subtitleText, descriptionText, enabled, label, metric, target, current, streak, pages, minutes, days, sessions, items, selected, filters, hidden, pinned, onConfirm, onCancel, onDismiss, onTitleChange, onAuthorChange, onRatingChange, onNoteChange, onStatusChange, onFormatChange, onDateChange, composer, changed, changed1);
        return qg.m0_2.a;
    }
}
