/*
 * Binds one import candidate to a selection callback, so the no-argument invoke passes that
 * candidate to onSelect and then returns qg.m0_2.a.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.importer.LibraryCsvImporter;

public final class ImportCandidateAction implements kh.a_2 {
    public final kh.l_2 onSelect;
    public final LibraryCsvImporter.ImportCandidate candidate;

    public ImportCandidateAction(LibraryCsvImporter.ImportCandidate candidate, kh.l_2 onSelect) {
        this.onSelect = onSelect;
        this.candidate = candidate;
    }

    @Override
    public final Object invoke() {
        onSelect.invoke(candidate);
        return qg.m0_2.a;
    }
}
