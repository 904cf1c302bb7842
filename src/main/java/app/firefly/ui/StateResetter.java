/*
 * Zero-argument callback whose index selects one fixed write to a shared g2_2 holder. The write
 * stores false, true or null, stores a section name such as "security" or "cards", cleans the held
 * text, or flips the held Boolean. The holder's value type must suit the chosen branch, because
 * the text branches cast it to String and the flip branches unbox it as Boolean. Every branch ends
 * by returning Unit.
 */
package app.firefly.ui;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import app.functions.Function0;
import app.compose.g2_2;
import qg.Unit;

public final class StateResetter implements Function0 {
    public final int index;
    public final g2_2 state;

    public StateResetter(int index, g2_2 state) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Several indexes make the same write: 0, 1, 3, 5 and 8 all store false, and 6, 7 and 9
        // all store null.
        switch (this.index) {
            case 0:
                // Set to false
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                // Set to false
                this.state.setValue(Boolean.FALSE);
                break;
            case 2:
                // Set to true
                this.state.setValue(Boolean.TRUE);
                break;
            case 3:
                // Set to false
                this.state.setValue(Boolean.FALSE);
                break;
            case 4:
                // Set to true
                this.state.setValue(Boolean.TRUE);
                break;
            case 5:
                // Set to false
                this.state.setValue(Boolean.FALSE);
                break;
            case 6:
                // Set to null
                this.state.setValue(null);
                break;
            case 7:
                // Set to null
                this.state.setValue(null);
                break;
            case 8:
                // Set to false
                this.state.setValue(Boolean.FALSE);
                break;
            case 9:
                // Set to null
                this.state.setValue(null);
                break;
            // Indexes 10 to 14 each store a fixed string key rather than a flag.
            case 10:
                // Set value
                this.state.setValue("security");
                break;
            case 11:
                // Set value
                this.state.setValue("goals");
                break;
            case 12:
                // Set value
                this.state.setValue("pro");
                break;
            case 13:
                // Set value
                this.state.setValue("data");
                break;
            case 14:
                // Set value
                this.state.setValue("cards");
                break;
            case 15:
                // Set to false
                this.state.setValue(Boolean.FALSE);
                break;
            case 16:
                // Set to null
                this.state.setValue(null);
                break;
            case 17:
                // Set to null
                this.state.setValue(null);
                break;
            case 18:
                // Set to null
                this.state.setValue(null);
                break;
            case 19:
                // Set to true
                this.state.setValue(Boolean.TRUE);
                break;
            case 20:
                // Set to null
                this.state.setValue(null);
                break;
            case 21:
                // Normalize quote
                g2_2 quoteState = this.state;
                String quote = (String) quoteState.getValue();
                String normalized = QuoteAddComposables.normalizeQuoteText(quote);
                quoteState.setValue(normalized);
                break;
            case 22:
                // Clean whitespace
                g2_2 whitespaceState = this.state;
                String text = (String) whitespaceState.getValue();
                // The text goes with "\n" and " " to kotlin.text.v_2.Q. The regex then collapses
                // each run of whitespace in that result to one space, e.g. "one\t\t two" becomes
                // "one two", and the result of o_2.z0 on it is what gets stored.
                String cleaned = kotlin.text.v_2.Q(false, text, "\n", " ");
                // The pattern is compiled anew on every call to this branch.
                Pattern pattern = Pattern.compile("\\s+");
                pattern.getClass();
                Matcher matcher = pattern.matcher(cleaned);
                String trimmed = matcher.replaceAll(" ");
                trimmed.getClass();
                whitespaceState.setValue(kotlin.text.o_2.z0(trimmed).toString());
                break;
            case 23:
                // Set to true
                this.state.setValue(Boolean.TRUE);
                break;
            case 24:
                // Set to false
                this.state.setValue(Boolean.FALSE);
                break;
            case 25:
                // Set to false
                this.state.setValue(Boolean.FALSE);
                break;
            case 26:
                // Toggle value
                g2_2 toggleState = this.state;
                toggleState.setValue(!((Boolean) toggleState.getValue()).booleanValue());
                break;
            case 27:
                // Toggle value
                g2_2 toggleState2 = this.state;
                toggleState2.setValue(!((Boolean) toggleState2.getValue()).booleanValue());
                break;
            case 28:
                // Toggle value
                g2_2 toggleState3 = this.state;
                toggleState3.setValue(!((Boolean) toggleState3.getValue()).booleanValue());
                break;
            // Indexes outside 0 to 28, negatives included, end here.
            default:
                // Set to false
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
