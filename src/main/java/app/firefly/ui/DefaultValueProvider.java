/*
 * Zero-argument factory that returns an initial value chosen by index. Most cases pass a constant
 * to b_2.m: empty text, false, zero, null, a FilterMode, an InboxTab, the raw form of EXACT
 * precision, or the current time. A few cases build plain objects instead: a
 * RecommendationRepository, a Gson, a CardRewardEngine and an n2.q2_2. Those constructor cases
 * create a new instance on every call.
 */
package app.firefly.ui;

import com.google.gson.Gson;
import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision;
import com.zalnelor.fireflybookdiary.data.RecommendationRepository;
import com.zalnelor.fireflybookdiary.data.cards.CardRewardEngine;
import com.zalnelor.fireflybookdiary.network.RetrofitClient;
import app.functions.Function0;
import app.compose.b_2;

public final class DefaultValueProvider implements Function0 {
    public final int index;

    public DefaultValueProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Stores the raw form of EXACT rather than the enum constant itself.
                return b_2.m(CompletionDatePrecision.EXACT.getRaw());
            case 1:
                // Returns empty string
                return b_2.m("");
            case 2:
                // Returns "LIBRARY"
                return b_2.m("LIBRARY");
            case 3:
                return b_2.m(false);
            case 4:
                return b_2.m(false);
            case 5:
                return b_2.m((Object) null);
            case 6:
                // The clock is read at call time, so each invocation gets a fresh millisecond
                // timestamp.
                long currentTimeMillis = System.currentTimeMillis();
                return b_2.m(currentTimeMillis);
            case 7:
                return b_2.m("");
            case 8:
                return b_2.m("");
            case 9:
                return b_2.m(0);
            case 10:
                return b_2.m("");
            case 11:
                return b_2.m(false);
            case 12:
                return b_2.m((Object) null);
            case 13:
                return b_2.m(false);
            case 14:
                return b_2.m("");
            case 15:
                return b_2.m(false);
            case 16:
                return b_2.m(false);
            case 17:
                return b_2.m((Object) null);
            case 18:
                return b_2.m(false);
            case 19:
                // The repository is built from the reader API of RetrofitClient.INSTANCE, not from
                // a client made here.
                return new RecommendationRepository(RetrofitClient.INSTANCE.getReaderApi());
            case 20:
                return new Gson();
            case 21:
                return new CardRewardEngine();
            case 22:
                return b_2.m(FilterMode.ALL);
            case 23:
                return b_2.m(0);
            case 24:
                return b_2.m(false);
            case 25:
                return b_2.m(false);
            case 26:
                return b_2.m(InboxTab.INBOX);
            case 27:
                return new n2.q2_2(0);
            case 28:
                return b_2.m("");
            // Any index outside 0 to 28, negatives included, lands here.
            default:
                // Returns false
                return b_2.m(false);
        }
    }
}
