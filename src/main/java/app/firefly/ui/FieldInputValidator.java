/*
 * Filters input for one field before storing it in fieldState, with caseIndex picking the rule.
 * Most indices store the string as given. Some accept it only when every character is a digit,
 * some also cap the length, one allows a decimal written with a comma or a point, and two defer to
 * SeriesNumberValue.isValidInput. A rejected input returns qg.m0_2.a without touching fieldState,
 * so the field keeps its previous text. Case 23 takes a CollectionSort instead of a string.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.SeriesNumberValue;

public final class FieldInputValidator implements kh.l_2 {

	public final int caseIndex;

	public final n2.g2_2 fieldState;

	public FieldInputValidator(int caseIndex, n2.g2_2 fieldState) {
		this.caseIndex = caseIndex;
		this.fieldState = fieldState;
	}

	@Override
	public final Object invoke(Object temp) {
		String str;
		switch (this.caseIndex) {
		case 0: {
			str = (String) temp;
			// getClass() throws NullPointerException on null input before anything is stored;
			// every case uses the same guard.
			str.getClass();
			this.fieldState.setValue(str);
			break;
		}
		case 1: {
			str = (String) temp;
			str.getClass();
			// Only digits are accepted unless the input is blank
			if (!kotlin.text.o_2.h0(str)) {
				// Any non-digit rejects the whole string, so "123" is stored and "12a" is dropped.
				// Character.isDigit also counts non-ASCII digits.
				for (int i = 0; i < str.length(); i++) {
					if (!Character.isDigit(str.charAt(i))) {
						return qg.m0_2.a;
					}
				}
			}
			this.fieldState.setValue(str);
			return qg.m0_2.a;
		}
		case 2: {
			str = (String) temp;
			str.getClass();
			this.fieldState.setValue(str);
			break;
		}
		case 3: {
			str = (String) temp;
			str.getClass();
			this.fieldState.setValue(str);
			break;
		}
		case 4: {
			str = (String) temp;
			str.getClass();
			if (!kotlin.text.o_2.h0(str)) {
				// Accept a decimal comma as well as a point
				String normalized = str.replace(',', '.');
				normalized.getClass();
				// The comma-to-point copy is used only for this check. The stored value is the
				// original str, so "3,5" is saved as "3,5" whenever u_2.L returns non-null for
				// "3.5".
				if (kotlin.text.u_2.L(normalized) != null) {
					this.fieldState.setValue(str);
				}
			} else {
				// Input for which h0 is true is stored without the number check.
				this.fieldState.setValue(str);
			}
			return qg.m0_2.a;
		}
		case 5: {
			str = (String) temp;
			str.getClass();
			// Cases 5, 6, 10 and 13 repeat the digits-only rule of case 1.
			if (!kotlin.text.o_2.h0(str)) {
				for (int i = 0; i < str.length(); i++) {
					if (!Character.isDigit(str.charAt(i))) {
						return qg.m0_2.a;
					}
				}
			}
			this.fieldState.setValue(str);
			return qg.m0_2.a;
		}
		case 6: {
			str = (String) temp;
			str.getClass();
			if (!kotlin.text.o_2.h0(str)) {
				for (int i = 0; i < str.length(); i++) {
					if (!Character.isDigit(str.charAt(i))) {
						return qg.m0_2.a;
					}
				}
			}
			this.fieldState.setValue(str);
			return qg.m0_2.a;
		}
		case 7: {
			str = (String) temp;
			str.getClass();
			this.fieldState.setValue(str);
			break;
		}
		case 8: {
			str = (String) temp;
			str.getClass();
			this.fieldState.setValue(str);
			break;
		}
		case 9: {
			str = (String) temp;
			str.getClass();
			// Only strings that SeriesNumberValue.isValidInput accepts replace the field value;
			// the default branch applies the same check.
			if (SeriesNumberValue.INSTANCE.isValidInput(str)) {
				this.fieldState.setValue(str);
			}
			return qg.m0_2.a;
		}
		case 10: {
			str = (String) temp;
			str.getClass();
			if (!kotlin.text.o_2.h0(str)) {
				for (int i = 0; i < str.length(); i++) {
					if (!Character.isDigit(str.charAt(i))) {
						return qg.m0_2.a;
					}
				}
			}
			this.fieldState.setValue(str);
			return qg.m0_2.a;
		}
		case 11: {
			str = (String) temp;
			str.getClass();
			this.fieldState.setValue(str);
			break;
		}
		case 12: {
			str = (String) temp;
			str.getClass();
			this.fieldState.setValue(str);
			break;
		}
		case 13: {
			str = (String) temp;
			str.getClass();
			if (!kotlin.text.o_2.h0(str)) {
				for (int i = 0; i < str.length(); i++) {
					if (!Character.isDigit(str.charAt(i))) {
						return qg.m0_2.a;
					}
				}
			}
			this.fieldState.setValue(str);
			return qg.m0_2.a;
		}
		case 14: {
			str = (String) temp;
			str.getClass();
			this.fieldState.setValue(str);
			break;
		}
		case 15: {
			str = (String) temp;
			str.getClass();
			this.fieldState.setValue(str);
			break;
		}
		case 16: {
			str = (String) temp;
			str.getClass();
			this.fieldState.setValue(str);
			break;
		}
		case 17: {
			str = (String) temp;
			str.getClass();
			this.fieldState.setValue(str);
			break;
		}
		case 18: {
			str = (String) temp;
			str.getClass();
			this.fieldState.setValue(str);
			break;
		}
		case 19: {
			str = (String) temp;
			str.getClass();
			this.fieldState.setValue(str);
			break;
		}
		case 20: {
			str = (String) temp;
			str.getClass();
			this.fieldState.setValue(str);
			break;
		}
		case 21: {
			str = (String) temp;
			str.getClass();
			this.fieldState.setValue(str);
			break;
		}
		case 22: {
			str = (String) temp;
			str.getClass();
			this.fieldState.setValue(str);
			break;
		}
		case 23: {
			// This case receives a CollectionSort and stores it unchanged, so the caller must pass
			// that type or the cast throws ClassCastException.
			CollectionSort sort = (CollectionSort) temp;
			sort.getClass();
			this.fieldState.setValue(sort);
			break;
		}
		case 24: {
			str = (String) temp;
			str.getClass();
			// Length is checked before the digits, so at most 4 characters get through: "2024" is
			// stored and "20245" is rejected, even when h0 holds.
			if (str.length() > 4) {
				return qg.m0_2.a;
			}
			if (!kotlin.text.o_2.h0(str)) {
				for (int i = 0; i < str.length(); i++) {
					if (!Character.isDigit(str.charAt(i))) {
						return qg.m0_2.a;
					}
				}
			}
			this.fieldState.setValue(str);
			return qg.m0_2.a;
		}
		case 25: {
			str = (String) temp;
			str.getClass();
			// Same digit rule capped at 2 characters, so "12" is kept and "123" is dropped.
			if (str.length() > 2) {
				return qg.m0_2.a;
			}
			if (!kotlin.text.o_2.h0(str)) {
				for (int i = 0; i < str.length(); i++) {
					if (!Character.isDigit(str.charAt(i))) {
						return qg.m0_2.a;
					}
				}
			}
			this.fieldState.setValue(str);
			return qg.m0_2.a;
		}
		case 26: {
			str = (String) temp;
			str.getClass();
			// Same 4-character digit rule as case 24.
			if (str.length() > 4) {
				return qg.m0_2.a;
			}
			if (!kotlin.text.o_2.h0(str)) {
				for (int i = 0; i < str.length(); i++) {
					if (!Character.isDigit(str.charAt(i))) {
						return qg.m0_2.a;
					}
				}
			}
			this.fieldState.setValue(str);
			return qg.m0_2.a;
		}
		case 27: {
			str = (String) temp;
			str.getClass();
			this.fieldState.setValue(str);
			break;
		}
		case 28: {
			str = (String) temp;
			str.getClass();
			this.fieldState.setValue(str);
			break;
		}
		default: {
			str = (String) temp;
			str.getClass();
			if (SeriesNumberValue.INSTANCE.isValidInput(str)) {
				this.fieldState.setValue(str);
			}
			return qg.m0_2.a;
		}
		}
		// Cases that break out of the switch reach this shared return.
		return qg.m0_2.a;
	}
}
