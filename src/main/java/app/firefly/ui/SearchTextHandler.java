/*
 * Handles a new search string in one of three ways, picked by $Key0. Each way first stores the
 * text, clears the author, series and tag filters, and hides suggestions. Key 0 clears results and
 * then searches only for queries long enough. Key 1 only clears results. Any other key searches
 * straight away.
 */
package app.firefly.ui;

public final class SearchTextHandler implements kh.l_2 {
    public final int $Key0;
    public final BookViewModel $viewModel;
    public final n2.g2_2 $queryState;
    public final n2.g2_2 $authorFilter;
    public final n2.g2_2 $seriesFilter;
    public final n2.g2_2 $tagFilter;
    public final n2.g2_2 $suggestionsVisible;

    public SearchTextHandler(BookViewModel $viewModel, n2.g2_2 $queryState, n2.g2_2 $authorFilter, n2.g2_2 $seriesFilter, n2.g2_2 $tagFilter, n2.g2_2 $suggestionsVisible, int $i) {
        this.$Key0 = $i;
        this.$viewModel = $viewModel;
        this.$queryState = $queryState;
        this.$authorFilter = $authorFilter;
        this.$seriesFilter = $seriesFilter;
        this.$tagFilter = $tagFilter;
        this.$suggestionsVisible = $suggestionsVisible;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$Key0;
        String it = (String) obj;
        switch (i) {
            case 0:
                // getClass throws NullPointerException on a null string before any state changes.
                it.getClass();
                this.$queryState.setValue(it);
                this.$authorFilter.setValue(null);
                this.$seriesFilter.setValue(null);
                this.$tagFilter.setValue(null);
                SimpleToolbar.setVisibleFlag(this.$suggestionsVisible, false);
                BookViewModel bookViewModel = this.$viewModel;
                bookViewModel.clearSearchResults();
                // Search only once the trimmed query has at least three characters
                if (kotlin.text.o_2.z0(it).toString().length() >= 3) {
                    bookViewModel.searchBooks(it);
                } else if (it.length() == 0) {
                    bookViewModel.applyRecentSearches();
                }
                return qg.m0_2.a;
            case 1:
                it.getClass();
                this.$queryState.setValue(it);
                this.$authorFilter.setValue(null);
                this.$seriesFilter.setValue(null);
                this.$tagFilter.setValue(null);
                SimpleToolbar.setVisibleFlag(this.$suggestionsVisible, false);
                this.$viewModel.clearSearchResults();
                return qg.m0_2.a;
            default:
                it.getClass();
                this.$queryState.setValue(it);
                this.$authorFilter.setValue(null);
                this.$seriesFilter.setValue(null);
                this.$tagFilter.setValue(null);
                SimpleToolbar.setVisibleFlag(this.$suggestionsVisible, false);
                this.$viewModel.searchBooks(it);
                return qg.m0_2.a;
        }
    }
}
