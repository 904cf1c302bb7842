package app.export;

/**
 * Utility for escaping special Markdown characters.
 *
 * Characters like `*`, `_`, or `#` are escaped with a backslash (\) so they
 * are not interpreted as Markdown formatting.
 */
public final class SpecialCharEscaper {
    /**
     * Escapes Markdown special characters in the given text.
     */
    public static String escape(String text) {
        // Escaped characters each add one backslash, so the buffer may grow past this initial
        // size. A null text throws here.
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '*': case '_': case '`':  // inline formatting
                case '[': case ']': case '\\': // links / refs
                case '{': case '}': case '<': case '>':
                case '#': case '+': case '-': case '.': case '!':
                case '|': 
                    // Backslash is escaped too, so "a\*b" becomes "a\\\*b" and existing
                    // backslashes stay literal.
                    sb.append('\\');
                    // fall through
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }
}
