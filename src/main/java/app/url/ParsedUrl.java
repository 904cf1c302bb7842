/*
 * Keeps a parsed URL's text, authority scheme and port. Equality and hashing use only the text.
 */
package app.url;

import androidx.appcompat.widget.e0_2;

public final class ParsedUrl {
	public final String authorityScheme;
	public final int port;
	public final String url;
	public ParsedUrl(e0_2 p) {
		String scheme = (String)p.c;
		authorityScheme = (String)p.d;
		int port = p.b;
		// fall back to the default port of the scheme
		if (port == -1) {
			// Example: an http URL without a port gets 80, while an ftp URL keeps -1.
			if (scheme.equals("http")) {
				port = 80;
			} else if (scheme.equals("https")) {
				port = 443;
			} else {
				port = -1;
			}
		}
		this.port = port;
		this.url = p.toString();
	}
	/**
	 * Returns the value of one hex digit in either case, such as 'b' giving 11. Any other
	 * character gives -1.
	 */
	public static int hexDigit(char digit) {
		if (digit >= '0' && digit <= '9') {
			return digit - '0';
		} else if (digit >= 'a' && digit <= 'f') {
			return digit - 'a' + 0xa;
		} else if (digit >= 'A' && digit <= 'F') {
			return digit - 'A' + 0xa;
		} else {
			return -1;
		}
	}
	@Override
	public final boolean equals(Object other) {
		return (other instanceof ParsedUrl ? ((ParsedUrl)other).url.equals(url) : false);
	}
	@Override
	public final int hashCode() {
		return url.hashCode();
	}
	@Override
	public final String toString() {
		return url;
	}
}
