/*
 * Renders one of two header pieces, chosen by caseIndex. Both read the current list size from
 * notesState, which must hold a List, and the fixed count. Case 0 passes NotesTitleBar a title and
 * a subtitle formatted with the list size, then count. Any other index calls
 * BadgeUi.summaryProgress with count and size, then calls layout.k_2.e with s2_2.g(modifier, 10).
 */
package app.firefly.ui;

import app.stats.ui.BadgeUi;
import com.zalnelor.fireflybookdiary.R;
import java.util.List;

public final class NotesHeroSection implements kh.q_2 {

	public final int caseIndex;

	public final int count;
	public final n2.g2_2 notesState;

	public NotesHeroSection(int count, n2.g2_2 notesState, int caseIndex) {
		this.caseIndex = caseIndex;
		this.count = count;
		this.notesState = notesState;
	}

	@Override
	public final Object e(Object obj, Object obj2, Object obj3) {
		int caseIndex = this.caseIndex;
		qg.m0_2 unit = qg.m0_2.a;
		boolean changed = false;
		n2.q4_2 notes = this.notesState;
		int i = this.count;
		u0.c_2 scope = (u0.c_2) obj;
		n2.v_2 composer = (n2.v_2) obj2;
		int intValue = (Integer) obj3;
		switch (caseIndex) {
		case 0:
			scope.getClass();
			// When composer.E returns false the content calls are skipped and composer.y() runs
			// instead.
			if (composer.E(intValue & 1, (intValue & 17) != 16)) {
				NotesScreenKt.NotesTitleBar(
					0,
					null,
					a.a_2.A(R.string.qn20_notes_hero_title, composer),
					a.a_2.B(
						R.string.qn20_notes_hero_subtitle,
						new Object[]{
							((List) (notes.getValue())).size(),
							i
						},
						composer
					),
					composer
				);
			} else {
				composer.y();
			}
			return unit;
		default:
			scope.getClass();
			if (composer.E(intValue & 1, (intValue & 17) != 16 ? true : changed)) {
				int size = ((List) (notes.getValue())).size();
				b3.r_2 modifier = b3.r_2.a;
				BadgeUi.summaryProgress(
					i,
					size,
					androidx.compose.foundation.layout.k_2.y(modifier, 16, 0.0F, 2),
					composer,
					384
				);
				androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(modifier, 10), composer);
			} else {
				composer.y();
			}
			return unit;
		}
	}
}
