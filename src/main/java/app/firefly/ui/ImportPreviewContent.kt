/*
 * Shows the summary of a CSV library import preview as a column of text lines. invoke takes the
 * composer and change flags, and when composer.E passes it builds the column node by hand. It then
 * writes the title and always adds lines for the new and duplicate counts. Six more lines appear
 * only when their count is above zero: skipped rows, merged source rows, sessions, catalog
 * matches, ambiguous matches and skipped catalog lookups. Three of these counts come from the
 * preview object and three from constructor fields, and each line formats one number into its
 * string resource.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.importer.LibraryCsvImporter

class ImportPreviewContent(
    @JvmField val newCount: Int,
    @JvmField val duplicateCount: Int,
    @JvmField val preview: LibraryCsvImporter.ImportPreview,
    @JvmField val sessionCount: Int,
    @JvmField val catalogMatchedCount: Int,
    @JvmField val catalogAmbiguousCount: Int
) : kh.p_2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        // o must be an n2.v_2 and o1 an Int, or the casts throw ClassCastException. The return
        // value is always qg.m0_2.a.
        val composer = o as n2.v_2
        val changed = o1 as Int
        // This gate masks changed with 3. For changed = 2, 2 and 3 is 2, so the second argument is
        // false; changed = 3 gives 3 and passes true. When composer.E returns false, only
        // composer.y runs.
        if (composer.E(changed and 1, (changed and 3) != 2)) {
            val modifier = androidx.compose.foundation.layout.k_2.w(b3.r_2.a, 16f)
            val measurePolicy = androidx.compose.foundation.layout.b0_2.a(
                androidx.compose.foundation.layout.j_2.g(8f),
                b3.c_2.m, composer, 6
            )
            // Node setup reads the key hash, local map and materialized modifier first. It creates
            // the node from factory only when composer.p() is true, then applies the measure
            // policy, local map, key hash and modifier, in that order. The key hash is rewritten
            // only on the p() path or when composer.h() differs.
            val compositeKeyHash = composer.H()
            val localMap = composer.C()
            val materializedModifier = kotlin.text.p_2.C(modifier, composer)
            val factory = b4.l_2.b
            if (composer.w() == null) {
                n2.b_2.k()
            }
            composer.u()
            if (composer.p()) {
                composer.g(factory)
            } else {
                composer.D()
            }
            n2.b_2.q(measurePolicy, b4.l_2.f, composer)
            n2.b_2.q(localMap, b4.l_2.e, composer)
            val setCompositeKeyHash = b4.l_2.g
            if (composer.p() || composer.h() != compositeKeyHash) {
                j0.f0_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            n2.b_2.q(materializedModifier, b4.l_2.d, composer)
            u1.mc_2.b(
                a.a_2.A(R.string.import_library_summary_title, composer), null, 0L, 0L,
                null, o4.n.V, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078
            )
            // The new and duplicate lines are printed even when their counts are zero, unlike the
            // optional lines below.
            LibraryImportScreens.PreviewLine(
                a.a_2.B(R.string.import_library_preview_new, arrayOf<Any?>(newCount), composer),
                composer, 0
            )
            LibraryImportScreens.PreviewLine(
                a.a_2.B(R.string.import_library_preview_duplicates, arrayOf<Any?>(duplicateCount), composer),
                composer, 0
            )
            val preview = this.preview
            // Each optional line follows the same shape. A positive count calls composer.N with
            // its own key and draws the line, while zero or a negative count calls composer.N with
            // the shared key 182460160 and draws nothing. composer.F follows in both cases. For
            // example, skippedRows = 0 adds no line, while skippedRows = 4 adds the skipped line
            // showing 4.
            if (preview.skippedRows > 0) {
                composer.N(-1655827552)
                LibraryImportScreens.PreviewLine(
                    a.a_2.B(R.string.import_library_preview_skipped, arrayOf<Any?>(preview.skippedRows), composer),
                    composer, 0
                )
            } else {
                composer.N(182460160)
            }
            composer.F()
            if (preview.mergedSourceRows > 0) {
                composer.N(-1655822648)
                LibraryImportScreens.PreviewLine(
                    a.a_2.B(R.string.import_library_merged_source_rows, arrayOf<Any?>(preview.mergedSourceRows), composer),
                    composer, 0
                )
            } else {
                composer.N(182460160)
            }
            composer.F()
            // The sessions, matched and ambiguous counts come from constructor fields rather than
            // from the preview object.
            val sessions = sessionCount
            if (sessions > 0) {
                composer.N(-1655817894)
                LibraryImportScreens.PreviewLine(
                    a.a_2.B(R.string.import_library_preview_sessions, arrayOf<Any?>(sessions), composer),
                    composer, 0
                )
            } else {
                composer.N(182460160)
            }
            composer.F()
            val matched = catalogMatchedCount
            if (matched > 0) {
                composer.N(-1655813509)
                LibraryImportScreens.PreviewLine(
                    a.a_2.B(R.string.import_library_catalog_matched, arrayOf<Any?>(matched), composer),
                    composer, 0
                )
            } else {
                composer.N(182460160)
            }
            composer.F()
            val ambiguous = catalogAmbiguousCount
            if (ambiguous > 0) {
                composer.N(-1655809025)
                LibraryImportScreens.PreviewLine(
                    a.a_2.B(R.string.import_library_catalog_ambiguous, arrayOf<Any?>(ambiguous), composer),
                    composer, 0
                )
            } else {
                composer.N(182460160)
            }
            composer.F()
            // catalogLookupSkipped follows the same positive-only rule and is formatted into the
            // catalog-skipped-large string.
            if (preview.catalogLookupSkipped > 0) {
                composer.N(209684763)
                LibraryImportScreens.PreviewLine(
                    a.a_2.B(
                        R.string.import_library_catalog_skipped_large,
                        arrayOf<Any?>(preview.catalogLookupSkipped), composer
                    ),
                    composer, 0
                )
            } else {
                composer.N(182460160)
            }
            composer.F()
            // composer.L is called only on the drawing path, after the last optional line and its
            // composer.F.
            composer.L()
        } else {
            composer.y()
        }
        return qg.m0_2.a
    }
}
