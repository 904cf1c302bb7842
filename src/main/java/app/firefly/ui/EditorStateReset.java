/*
 * Writes a fixed set of values into three state holders, chosen by caseIndex. Cases 0 to 2 set
 * editingState to FALSE. Case 0 puts an empty string in textState and null in selectionState,
 * while cases 1 and 2 both null textState and set selectionState to TRUE. Any other index sets
 * editingState to TRUE and nulls the other two.
 */
package app.firefly.ui;

public final class EditorStateReset implements kh.a_2 {

	public final int caseIndex;

	public final n2.g2_2 editingState;
	public final n2.g2_2 textState;
	public final n2.g2_2 selectionState;

	public EditorStateReset(n2.g2_2 editingState, n2.g2_2 textState, n2.g2_2 selectionState, int caseIndex) {
		this.caseIndex = caseIndex;
		this.editingState = editingState;
		this.textState = textState;
		this.selectionState = selectionState;
	}

	@Override
	public final Object invoke() {
		switch (this.caseIndex) {
		case 0: {
			java.lang.Boolean b = Boolean.FALSE;
			this.editingState.setValue(b);

			this.textState.setValue("");
			this.selectionState.setValue(null);
		}
			break;
		case 1: {
			java.lang.Boolean editing = Boolean.FALSE;
			this.editingState.setValue(editing);

			this.textState.setValue(null);

			Boolean selValue = Boolean.TRUE;
			this.selectionState.setValue(selValue);
		}
			break;
		case 2: {
			Boolean editing = Boolean.FALSE;
			this.editingState.setValue(editing);

			this.textState.setValue(null);
			Boolean aBool = Boolean.TRUE;
			this.selectionState.setValue(aBool);
		}
			break;
		default: {

			this.editingState.setValue(Boolean.TRUE);
			this.textState.setValue(null);
			this.selectionState.setValue(null);
		}
			break;
		}
		return qg.m0_2.a;
	}
}
