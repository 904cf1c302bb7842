/*
 * Renders an action button labelled with the reset-template string. The button is wired to a
 * ValidateAndSaveAction built from the captured states, repository, scope and context. The object
 * from composer.h() is reused across calls and replaced only when one of the checked inputs
 * differs or the slot holds n2.u_2.a. The incoming modifier is passed on to
 * ExportScopeOption.ActionButton.
 */
package app.firefly.ui;

import android.content.Context;
import app.calendar.ExportScopeOption;
import com.zalnelor.fireflybookdiary.R;

public final class QuoteStudioResetButton implements kh.q_2 {

	public final boolean resetEnabled;
	public final kh.a_2 onReset;
	public final vh.g0_2 scope;
	public final String studioName;
	public final Context context;
	public final n2.g2_2 draftState;
	public final u1.oa_2 repository;
	public final n2.g2_2 selectedState;
	public final n2.g2_2 statusState;
	public final n2.g2_2 dateState;
	public final n2.g2_2 ratingState;
	public final n2.g2_2 tagState;
	public final n2.g2_2 resultState;
	public final n2.g2_2 errorState;
	public final n2.g2_2 loadingState;

	public QuoteStudioResetButton(Context context, String studioName, kh.a_2 onReset, n2.g2_2 draftState, n2.g2_2 selectedState, n2.g2_2 statusState, n2.g2_2 dateState, n2.g2_2 ratingState, n2.g2_2 tagState, n2.g2_2 resultState, n2.g2_2 errorState, n2.g2_2 loadingState, u1.oa_2 repository, vh.g0_2 scope, boolean resetEnabled) {
		this.resetEnabled = resetEnabled;
		this.onReset = onReset;
		this.scope = scope;
		this.studioName = studioName;
		this.context = context;
		this.draftState = draftState;
		this.repository = repository;
		this.selectedState = selectedState;
		this.statusState = statusState;
		this.dateState = dateState;
		this.ratingState = ratingState;
		this.tagState = tagState;
		this.resultState = resultState;
		this.errorState = errorState;
		this.loadingState = loadingState;
	}

	@Override
	public final Object e(Object obj, Object obj2, Object obj3) {
		b3.s_2 modifier = (b3.s_2) obj;
		n2.v_2 composer = (n2.v_2) obj2;
		int flags = (Integer) obj3;
		modifier.getClass();
		// When the low bits are 0, the modifier is checked with composer.M and 4 or 2 is added;
		// bits the caller already set are kept.
		if ((flags & 6) == 0) {
			flags |= composer.M(modifier) ? 4 : 2;
		}
		if (composer.E(flags & 1, (flags & 19) != 18)) {
			String string = a.a_2.A(R.string.quote_studio_reset_template, composer);
			// Only resetEnabled, onReset, scope, studioName and context are checked. The state
			// holders and repository are not, so a change to those alone keeps the old action.
			boolean changed = composer.d(this.resetEnabled);
			changed |= composer.M(this.onReset);
			changed |= composer.m(this.scope);
			changed |= composer.M(this.studioName);
			changed |= composer.m(this.context);
			Object action = composer.h();
			// Rebuild the remembered action when any captured input changed
			if (changed || action == n2.u_2.a) {
				ValidateAndSaveAction created = new ValidateAndSaveAction(
					this.context,
					this.studioName,
					this.onReset,
					this.draftState,
					this.selectedState,
					this.statusState,
					this.dateState,
					this.ratingState,
					this.tagState,
					this.resultState,
					this.errorState,
					this.loadingState,
					this.repository,
					this.scope,
					this.resetEnabled
				);
				composer.G(created);
				action = created;
			}
			// (flags << 6) & 896 moves bits 2, 4 and 8 up to 128, 256 and 512, so flags 4 yields
			// 256.
			ExportScopeOption.ActionButton(string, (kh.a_2) action, modifier, false, false, composer, ((flags << 6) & 896), 24);
		} else {
			composer.y();
		}
		return qg.m0_2.a;
	}
}
