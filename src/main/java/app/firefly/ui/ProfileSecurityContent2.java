/*
 * Fills a u0.z_2 column scope with FilterChipContent entries: kind 0 adds five, with variants 5
 * through 9, and any other kind adds four, with variants 1 through 4. Every entry gets the same
 * view model and n2.q4_2 state. Each one is wrapped in a w2.c_2 with true and its own fixed
 * integer, then added through u0.z_2.b with null and 3.
 */
package app.firefly.ui;

public final class ProfileSecurityContent2 implements kh.l_2 {
    public final n2.q4_2 $biometricState;
    public final int $kind;
    public final BookViewModel $viewModel;

    /**
     * kind is stored as given. Only 0 is special, so 1 or any other value selects the four-entry
     * set.
     */
    public ProfileSecurityContent2(BookViewModel bookViewModel, n2.q4_2 state, int kind) {
        this.$kind = kind;
        this.$viewModel = bookViewModel;
        this.$biometricState = state;
    }

    @Override
    public final Object invoke(Object obj) {
        u0.z_2 columnScope = (u0.z_2) obj;
        switch (this.$kind) {
            case 0: {
                BookViewModel bookViewModel = this.$viewModel;
                n2.q4_2 state = this.$biometricState;
                // Entries are added in variant order, 5 to 9, so reordering these calls changes
                // the order in which they are added.
                u0.z_2.b(columnScope, null, new w2.c_2(new FilterChipContent(bookViewModel, state, 5), true, 758550606), 3);
                u0.z_2.b(columnScope, null, new w2.c_2(new FilterChipContent(bookViewModel, state, 6), true, 1877635575), 3);
                u0.z_2.b(columnScope, null, new w2.c_2(new FilterChipContent(bookViewModel, state, 7), true, 1444482070), 3);
                u0.z_2.b(columnScope, null, new w2.c_2(new FilterChipContent(bookViewModel, state, 8), true, 1011328565), 3);
                u0.z_2.b(columnScope, null, new w2.c_2(new FilterChipContent(bookViewModel, state, 9), true, 578175060), 3);
                break;
            }
            default: {
                BookViewModel bookViewModel = this.$viewModel;
                n2.q4_2 state = this.$biometricState;
                u0.z_2.b(columnScope, null, new w2.c_2(new FilterChipContent(bookViewModel, state, 1), true, -406291003), 3);
                u0.z_2.b(columnScope, null, new w2.c_2(new FilterChipContent(bookViewModel, state, 2), true, 1292540206), 3);
                u0.z_2.b(columnScope, null, new w2.c_2(new FilterChipContent(bookViewModel, state, 3), true, 1643849613), 3);
                u0.z_2.b(columnScope, null, new w2.c_2(new FilterChipContent(bookViewModel, state, 4), true, 1995159020), 3);
                break;
            }
        }
        return qg.m0_2.a;
    }
}
