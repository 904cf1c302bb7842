/*
 * Pairs each of the two legal documents with a string resource for its title and a raw resource
 * for its text.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.R;

public enum LegalDocument {
        PRIVACY(R.string.about_privacy_policy, R.raw.legal_privacy_policy),
        TERMS(R.string.about_terms_of_use, R.raw.legal_terms_of_use);

    public final int titleRes;
    public final int rawRes;

    LegalDocument(int titleRes, int rawRes) {
        this.titleRes = titleRes;
        this.rawRes = rawRes;
    }
}
