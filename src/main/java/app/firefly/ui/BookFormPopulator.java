/*
 * Fills three state holders from a Book when invoked, with caseIndex choosing the values. Case 0
 * writes the ebook progress as text into progressState, clears titleState and sets flagState to
 * TRUE. Any other index writes the book's Integer id into progressState, its title into titleState
 * and FALSE into flagState. Every run returns qg.m0_2.a.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;

public final class BookFormPopulator implements kh.a_2 {

	public final int caseIndex;

	public final Book book;
	public final n2.g2_2 progressState;
	public final n2.g2_2 titleState;
	public final n2.g2_2 flagState;

	public BookFormPopulator(Book book, n2.g2_2 progressState, n2.g2_2 titleState, n2.g2_2 flagState, int caseIndex) {
		this.caseIndex = caseIndex;
		this.book = book;
		this.progressState = progressState;
		this.titleState = titleState;
		this.flagState = flagState;
	}

	@Override
	public final Object invoke() {
		switch (this.caseIndex) {
		case 0: {
			java.lang.String str;
			Book book = this.book;
			Double d = book.getEbookProgressPercent();
			if (d != null) {
				double clampedD = androidx.work.impl.r_2.g(d, 0.0, 100.0);
				// A whole value drops its fraction. If r_2.g gives 42.0 the text is "42", and 42.5
				// stays "42.5".
				if (clampedD % 1.0 == 0.0) {
					str = java.lang.String.valueOf((int) clampedD);
				} else {
					str = java.lang.String.valueOf(clampedD);
				}
				if (str == null) {
					str = "";
				}
			} else {
				// A book with no progress percent leaves the field as an empty string, not null.
				str = "";
			}
			this.progressState.setValue(str);

			this.titleState.setValue(null);
			Boolean b = Boolean.TRUE;
			this.flagState.setValue(b);
		}
			break;
		default: {
			Integer id = this.book.getId();
			this.progressState.setValue(id);

			java.lang.String string = this.book.getTitle();
			this.titleState.setValue(string);

			java.lang.Boolean b = Boolean.FALSE;
			this.flagState.setValue(b);
		}
			break;
		}
		return qg.m0_2.a;
	}
}
