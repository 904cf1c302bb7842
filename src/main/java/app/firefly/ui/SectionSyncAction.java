/*
 * Applies a share template's style to nine observable states and, for the story section, scrolls a
 * pager to the story aspect ratio. When requiresCheck is set, invoke first asks
 * QuoteShareComposables.guardShareAction, and a false result leaves everything unchanged. After
 * styling, the position of AspectRatio.STORY in the kinds list is looked up. If it is present, a
 * PagerScrollToPageJob for the ScrollableStateImpl is launched in the coroutine scope.
 */
package app.firefly.ui;

import compose.ObservableState;
import export.SectionKind;
import functions.NoArgFunction;
import app.material.ExportUseCase;
import compose.scroll.state.ScrollableStateImpl;
import formats.AspectRatio;
import java.util.List;
import core.Unit;
import coroutines.CoroutineScope;
import coroutines.Launcher;

public final class SectionSyncAction implements NoArgFunction {
    /**
     * When this is false, the guard is never called and the style is always applied.
     */
    public final boolean requiresCheck;
    public final SectionKind section;
    public final List kinds;
    public final CoroutineScope scope;
    public final boolean enabled;
    public final NoArgFunction onDismiss;
    public final ExportUseCase navState;
    public final String key;
    public final ObservableState firstStyleState;
    public final ObservableState secondStyleState;
    public final ObservableState thirdStyleState;
    public final ObservableState fourthStyleState;
    public final ObservableState fifthStyleState;
    public final ObservableState sixthStyleState;
    public final ObservableState seventhStyleState;
    public final ObservableState eighthStyleState;
    public final ObservableState ninthStyleState;
    public final ScrollableStateImpl snackbarHost;

    public SectionSyncAction(boolean z, SectionKind sectionKind, List list, CoroutineScope coroutineScope, boolean z2, NoArgFunction noArgFunction, ExportUseCase exportUseCase, String str, ObservableState observableState, ObservableState observableState2, ObservableState observableState3, ObservableState observableState4, ObservableState observableState5, ObservableState observableState6, ObservableState observableState7, ObservableState observableState8, ObservableState observableState9, ScrollableStateImpl scrollableStateImpl) {
        this.requiresCheck = z;
        this.section = sectionKind;
        this.kinds = list;
        this.scope = coroutineScope;
        this.enabled = z2;
        this.onDismiss = noArgFunction;
        this.navState = exportUseCase;
        this.key = str;
        this.firstStyleState = observableState;
        this.secondStyleState = observableState2;
        this.thirdStyleState = observableState3;
        this.fourthStyleState = observableState4;
        this.fifthStyleState = observableState5;
        this.sixthStyleState = observableState6;
        this.seventhStyleState = observableState7;
        this.eighthStyleState = observableState8;
        this.ninthStyleState = observableState9;
        this.snackbarHost = scrollableStateImpl;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        // Because of short-circuit evaluation, guardShareAction, which receives enabled,
        // onDismiss, the scope, navState and key, runs only when requiresCheck is true.
        if (!this.requiresCheck || QuoteShareComposables.guardShareAction(this.enabled, this.onDismiss, coroutineScope, this.navState, this.key)) {
            // The nine states are passed in field order along with the section, so the
            // constructor's argument order decides which state each style lands in.
            QuoteShareComposables.applyTemplateStyle(this.firstStyleState, this.secondStyleState, this.thirdStyleState, this.fourthStyleState, this.fifthStyleState, this.sixthStyleState, this.seventhStyleState, this.eighthStyleState, this.ninthStyleState, this.section);
            if (this.section == SectionKind.STORY) {
                List list = this.kinds;
                AspectRatio aspectRatio = AspectRatio.STORY;
                // indexOf returns -1 when the story ratio is not in kinds. If STORY is the second
                // entry, the index is 1 and the pager scrolls to page 1; without STORY, the index
                // is -1 and nothing scrolls.
                int indexOf = list.indexOf(aspectRatio);
                if (indexOf >= 0) {
                    // scroll the pager to the story format
                    Launcher.launch(coroutineScope, null, new PagerScrollToPageJob(this.snackbarHost, indexOf, null, 0), 3);
                }
            }
        }
        // The scroll is only launched here, not awaited, so invoke returns before the pager moves.
        return Unit.instance;
    }
}
