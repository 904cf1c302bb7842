/*
 * A mutable size and count, plus a shared empty instance holding null and zero.
 */
package app.measure;

import android.util.Size;

public final class SizeInfo {
	public static final SizeInfo EMPTY;
	static {
		SizeInfo info = new SizeInfo();
		info.size = null;
		info.count = 0;
		EMPTY = info;
	}
	public Size size;
	public int count;
}
