/*
 * Builds, once at class load, a table mapping ReadingSummaryLifecycle ordinals to 1, 2 and 3 for
 * IN_PROGRESS, PREVIEW and FINAL. Each store has its own try, so a constant absent at run time
 * leaves its slot at 0 while the others still fill.
 */
package app.summary;

import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryLifecycle;

public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$summary$ReadingSummaryLifecycle;

    static {
        int[] mapping = new int[ReadingSummaryLifecycle.values().length];
        try {
            mapping[ReadingSummaryLifecycle.IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReadingSummaryLifecycle.PREVIEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReadingSummaryLifecycle.FINAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$data$summary$ReadingSummaryLifecycle = mapping;
    }
}
