/*
 * Three-argument content lambda that lays out a diary editor card. It builds a full-width modifier
 * with the forest background, fixed padding and spacing, then passes u0.b_2.a a
 * DiarySectionsContent lambda that carries every captured value. That lambda is kept in the
 * composer's slot and rebuilt only when the OR of the composer checks on the inputs is true, or
 * when the slot still holds the n2.u_2.a sentinel. The many state holders are not read here; they
 * pass through unchanged to DiarySectionsContent.
 */
package app.firefly.ui;

import app.calendar.Components;

import java.util.List;
import java.util.Map;

public final class DiaryEditorContent implements kh.q_2 {
    public final int $year;
    public final int $month;
    public final int $day;
    public final boolean $editing;
    public final int $startIndex;
    public final int $endIndex;
    /**
     * Declared as List but filled from an sg.c_2 argument, so sg.c_2 must be a List type.
     */
    public final List $sections;
    public final List $entrySnapshots;
    public final List $cachedReaders;
    public final String $title;
    public final n2.g2_2 $cachedCoverPath$delegate;
    public final n2.g2_2 $bookState;
    /**
     * Typed n2.q4_2 while the constructor takes n2.g2_2; the assignment compiles only because g2_2
     * is assignable to q4_2.
     */
    public final n2.q4_2 $selectedProgressPayload$delegate;
    public final List $readingEntries;
    public final Map $entryEdits;
    public final BookViewModel $entryViewModel;
    public final kh.p_2 $onSave;
    public final kh.l_2 $onBack;
    /**
     * This holder and the others down to $focusedEntryId$delegate are not part of the checks in e.
     * A new instance that differs only in them still reuses the remembered DiarySectionsContent.
     */
    public final n2.g2_2 $readerLabel;
    public final n2.g2_2 $readerNotes$delegate;
    public final n2.g2_2 $readStartDateText$delegate;
    public final n2.g2_2 $readEndDateText$delegate;
    public final n2.g2_2 $readingStatusKeyOverride$delegate;
    public final y2.v_2 $scrollState;
    public final n2.g2_2 $focusedEntryId$delegate;

    public DiaryEditorContent(int year, int month, int day, boolean editing, int startIndex, int endIndex,
                              sg.c_2 sections, List entrySnapshots, List readers, String title,
                              n2.g2_2 cachedCoverPath, n2.g2_2 bookState, n2.g2_2 selectedProgressPayload,
                              List readingEntries, Map entryEdits, BookViewModel entryViewModel,
                              kh.p_2 onSave, kh.l_2 onBack, n2.g2_2 readerLabel, n2.g2_2 readerNotes,
                              n2.g2_2 readStartDateText, n2.g2_2 readEndDateText,
                              n2.g2_2 readingStatusKeyOverride, y2.v_2 scrollState, n2.g2_2 focusedEntryId) {
        $year = year;
        $month = month;
        $day = day;
        $editing = editing;
        $startIndex = startIndex;
        $endIndex = endIndex;
        $sections = sections;
        $entrySnapshots = entrySnapshots;
        $cachedReaders = readers;
        $title = title;
        $cachedCoverPath$delegate = cachedCoverPath;
        $bookState = bookState;
        $selectedProgressPayload$delegate = selectedProgressPayload;
        $readingEntries = readingEntries;
        $entryEdits = entryEdits;
        $entryViewModel = entryViewModel;
        $onSave = onSave;
        $onBack = onBack;
        $readerLabel = readerLabel;
        $readerNotes$delegate = readerNotes;
        $readStartDateText$delegate = readStartDateText;
        $readEndDateText$delegate = readEndDateText;
        $readingStatusKeyOverride$delegate = readingStatusKeyOverride;
        $scrollState = scrollState;
        $focusedEntryId$delegate = focusedEntryId;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.f2_2 card = (androidx.compose.foundation.layout.f2_2) obj;
        n2.v_2 composer = (n2.v_2) obj2;
        int changed = (Integer) obj3;
        // Fills the low flag bits when the caller left them clear: 4 if composer.M(card) is true,
        // else 2. For example, changed 0 with M true becomes 4.
        if ((changed & 6) == 0) {
            changed |= composer.M(card) ? 4 : 2;
        }
        // composer.E gets false only when changed & 0x13 equals 18. Changed 18 gives 18 & 0x13 =
        // 18, so the else branch runs; changed 4 gives 0, so the card is built.
        if (composer.E(changed & 1, (changed & 0x13) != 18)) {
            b3.s_2 fillMaxWidth = Components.lumiForestBackground(androidx.compose.foundation.layout.k_2.v(
                    androidx.compose.foundation.layout.s2_2.c(b3.r_2.a, 1.0F), card), composer);
            // The same 16 is passed as the first and third values of h2_2, with 18 and 34 as the
            // second and fourth.
            float horizontalPadding = 16;
            androidx.compose.foundation.layout.h2_2 contentPadding =
                    new androidx.compose.foundation.layout.h2_2(horizontalPadding, 18, horizontalPadding, 34);
            androidx.compose.foundation.layout.h_2 arrangement = androidx.compose.foundation.layout.j_2.g(14);
            int year = $year;
            // Each input goes through a composer check (j for ints, d for the boolean, m or M for
            // objects). The results are OR-ed, so one true result is enough to rebuild the lambda.
            boolean changed1 = composer.j(year);
            int month = $month;
            boolean changed2 = changed1 | composer.j(month);
            int day = $day;
            boolean changed3 = changed2 | composer.j(day);
            boolean editing = $editing;
            boolean changed4 = changed3 | composer.d(editing);
            int startIndex = $startIndex;
            boolean changed5 = changed4 | composer.j(startIndex);
            int endIndex = $endIndex;
            boolean changed6 = changed5 | composer.j(endIndex);
            List sections = $sections;
            boolean changed7 = changed6 | composer.m(sections);
            List entrySnapshots = $entrySnapshots;
            boolean changed8 = changed7 | composer.m(entrySnapshots);
            List readers = $cachedReaders;
            boolean changed9 = changed8 | composer.m(readers);
            String title = $title;
            boolean changed10 = changed9 | composer.M(title);
            n2.g2_2 cachedCoverPath = $cachedCoverPath$delegate;
            boolean changed11 = changed10 | composer.M(cachedCoverPath);
            n2.g2_2 bookState = $bookState;
            boolean changed12 = changed11 | composer.M(bookState);
            n2.q4_2 selectedProgressPayload = $selectedProgressPayload$delegate;
            boolean changed13 = changed12 | composer.M(selectedProgressPayload);
            List readingEntries = $readingEntries;
            boolean changed14 = changed13 | composer.m(readingEntries);
            Map entryEdits = $entryEdits;
            boolean changed15 = changed14 | composer.m(entryEdits);
            BookViewModel bookViewModel = $entryViewModel;
            boolean changed16 = changed15 | composer.m(bookViewModel);
            kh.p_2 onSave = $onSave;
            boolean changed17 = changed16 | composer.M(onSave);
            kh.l_2 onBack = $onBack;
            boolean changed18 = changed17 | composer.M(onBack);
            // composer.h() yields the value stored by an earlier composer.G call, or the n2.u_2.a
            // sentinel on the first pass.
            Object rememberedValue = composer.h();
            if (changed18 || rememberedValue == n2.u_2.a) {
                // The argument order differs from this class's constructor: editing, snapshots,
                // readers and reading entries come first, then the date and index values.
                DiarySectionsContent diarySectionsContent = new DiarySectionsContent(editing, entrySnapshots, readers,
                        readingEntries, year, month, day, startIndex, endIndex, sections, title, $readerLabel,
                        $readerNotes$delegate, $readStartDateText$delegate, $readEndDateText$delegate,
                        $readingStatusKeyOverride$delegate, cachedCoverPath, bookState, selectedProgressPayload,
                        $scrollState, entryEdits, bookViewModel, onSave, onBack, $focusedEntryId$delegate);
                // Storing the new lambda makes the next composer.h() return it, so later passes
                // with unchanged inputs reuse this object.
                composer.G(diarySectionsContent);
                rememberedValue = diarySectionsContent;
            }
            u0.b_2.a(fillMaxWidth, null, contentPadding, arrangement, null, null, false, null,
                    (kh.l_2) rememberedValue, composer, 24576, 490);
        } else {
            // When composer.E returns false nothing is laid out; only composer.y() runs, and the
            // unit value is still returned.
            composer.y();
        }
        return qg.m0_2.a;
    }
}
