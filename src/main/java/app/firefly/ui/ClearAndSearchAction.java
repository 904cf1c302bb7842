/*
 * Stops the VoiceRecorder and clears isSearching. When a query is present, it launches an
 * InsertVoiceNoteTask for the book, then resets the query, the scroll state and isLoading. The
 * task gets the query string read before queryState is cleared, so the later reset does not change
 * what it receives.
 */
package app.firefly.ui;

import app.notification.VoiceRecorder;

public final class ClearAndSearchAction implements kh.a_2 {

	public final VoiceRecorder job;
	public final BookViewModel scope;
	public final int bookId;
	public final n2.g2_2 isSearching;
	public final n2.g2_2 queryState;
	public final n2.e2_2 scrollState;
	public final n2.g2_2 isLoading;

	public ClearAndSearchAction(VoiceRecorder job, BookViewModel scope, int bookId, n2.g2_2 isSearching, n2.g2_2 queryState, n2.e2_2 scrollState, n2.g2_2 isLoading) {
		this.job = job;
		this.scope = scope;
		this.bookId = bookId;
		this.isSearching = isSearching;
		this.queryState = queryState;
		this.scrollState = scrollState;
		this.isLoading = isLoading;
	}

	@Override
	public final Object invoke() {
		// Any exception from stop() is swallowed so that the state resets below still run.
		try {
			this.job.stop();
		} catch (Exception e) {
		}

		Boolean b = Boolean.FALSE;
		this.isSearching.setValue(b);
		String query = (String) (this.queryState.getValue());

		if (query != null && !kotlin.text.o_2.h0(query)) {
			int index = this.scrollState.e();
			// The value from e() is raised to at least 1, so 0 or a negative index reaches the
			// task as 1.
			if (index < 1) {
				index = 1;
			}
			BookViewModel viewModel = this.scope;
			vh.k0_2.r(
				androidx.lifecycle.x0_2.i(viewModel),
				null,
				new InsertVoiceNoteTask(this.bookId, index, viewModel, query, null),
				3
			);
		}

		this.queryState.setValue(null);
		this.scrollState.j(0);
		this.isLoading.setValue(b);
		return qg.m0_2.a;
	}
}
