/*
 * Packs five values into one BookFilterCriteria. h receives the five values plus a continuation as
 * its sixth argument, stores them in a fresh instance, and runs invokeSuspend on it. invokeSuspend
 * builds the criteria from those fields.
 */
package app.firefly.ui;

public final class DraftSaveSuspendLambda extends yg.j_2 implements kh.t_2 {
    public LanguageFilter language;
    public FormatFilter kind;
    public String title;
    public DateFilter progress;
    public String notes;

    public DraftSaveSuspendLambda(wg.d_2 continuation) {
        super(6, continuation);
    }

    @Override
    public final Object h(Object p_1, Object p_2, Object p_3, Object p_4, Object p_5, Object p_6) {
        // Each call gets its own instance, so two calls never overwrite each other's five fields.
        DraftSaveSuspendLambda collector = new DraftSaveSuspendLambda((wg.d_2) p_6);
        collector.language = (LanguageFilter) p_1;
        collector.kind = (FormatFilter) p_2;
        collector.title = (String) p_3;
        collector.progress = (DateFilter) p_4;
        collector.notes = (String) p_5;
        return collector.invokeSuspend(qg.m0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object p_1) {
        LanguageFilter draft = this.language;
        FormatFilter kind = this.kind;
        String text = this.title;
        DateFilter hasCover = this.progress;
        String hasImprint = this.notes;
        androidx.camera.core.impl.utils.f_2.M(p_1);
        // The constructor receives the fields in their declared order: language, kind, title,
        // progress, notes. The local names differ, but only the order matters.
        return new BookFilterCriteria(draft, kind, text, hasCover, hasImprint);
    }
}
