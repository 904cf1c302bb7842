/*
 * Keeps two slider values at least 0.1 apart. Each invoke takes a new float, limits it against
 * sourceState.c() and writes it into targetState with g. Cases 0 and 2 cap the value at source
 * minus 0.1; case 1 and the default raise it to at least source plus 0.1.
 */
package app.firefly.ui;

public final class SliderBoundClamp implements kh.l_2 {

	public final int caseIndex;

	public final n2.d2_2 sourceState;
	public final n2.d2_2 targetState;

	public SliderBoundClamp(n2.d2_2 sourceState, n2.d2_2 targetState, int caseIndex) {
		this.caseIndex = caseIndex;
		this.sourceState = sourceState;
		this.targetState = targetState;
	}

	@Override
	public final Object invoke(Object obj) {
		int caseIndex = this.caseIndex;
		float floatValue = (Float) obj;
		switch (caseIndex) {
		case 0:
			float upper = sourceState.c() - 0.1f;
			// With a source of 5.0, an input of 4.95 becomes about 4.9, while 4.0 passes
			// unchanged.
			if (floatValue > upper) {
				floatValue = upper;
			}
			this.targetState.g(floatValue);
			break;
		case 1:
			float lower = sourceState.c() + 0.1f;
			if (floatValue < lower) {
				floatValue = lower;
			}
			this.targetState.g(floatValue);
			break;
		case 2:
			float upper2 = sourceState.c() - 0.1f;
			if (floatValue > upper2) {
				floatValue = upper2;
			}
			this.targetState.g(floatValue);
			break;
		default:
			float lower2 = sourceState.c() + 0.1f;
			if (floatValue < lower2) {
				floatValue = lower2;
			}
			this.targetState.g(floatValue);
			break;
		}
		return qg.m0_2.a;
	}
}
