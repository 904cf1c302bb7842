/*
 * When invoked, passes the captured book id and the quote's id to a two-argument callback and
 * returns qg.m0_2.a.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Quote;

public final class QuoteSelectAction implements kh.a_2 {
	public final kh.p_2 callback;
	public final int bookId;
	public final Quote quote;

	public QuoteSelectAction(kh.p_2 callback, int bookId, Quote quote) {
		this.callback = callback;
		this.bookId = bookId;
		this.quote = quote;
	}

	@Override
	public final java.lang.Object invoke() {
		Integer tempBookId = this.bookId;
		// The quote's id is read at invoke time, not when the action is built.
		Integer tempQuoteId = this.quote.getId();
		this.callback.invoke(tempBookId, tempQuoteId);
		return qg.m0_2.a;
	}
}
