/*
 * Static list helpers that copy a list without its nulls, join elements into text with defaults
 * chosen by bit flags, and throw standard exceptions with a given message. The class is abstract
 * and keeps no state.
 */
package app.collect;

import nullness.NotNullAnnotation;

import app.animation.IntMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import core.HiddenAnnotation;

public abstract class CollectionUtils {

	/**
	 * Returns a new list with the non-null elements of the given list.
	 */
	public static final ArrayList filterNotNull(ArrayList list) {
		// The capacity is the source size, so the copy never has to grow. Order is kept, and an
		// empty input gives an empty list.
		ArrayList destination = new ArrayList(list.size());
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Object element = list.get(i);
			if (element != null) {
				destination.add(element);
			}
		}
		return destination;
	}
	public static String joinToString(List list, String separator, IntMapper transform, int flags) {
		// Flag bits replace arguments with defaults: 1 forces ", " as the separator, 2 and 4 drop
		// the bracket prefix and postfix, and 32 ignores the mapper. Example: flags 6 with
		// separator ";" on [a, b] gives "a;b".
		if ((flags & 1) != 0) separator = ", ";
		String prefix = (flags & 2) != 0 ? "" : "[\n\t";
		String postfix = (flags & 4) != 0 ? "" : "\n]";
		if ((flags & 32) != 0) transform = null;
		StringBuilder buffer = new StringBuilder();
		buffer.append((CharSequence)prefix);
		int count = 0;
		int size = list.size();
		for (int j = 0; j < size; j++) {
			Object element = list.get(j);
			if (++count > 1) {
				buffer.append((CharSequence)separator);
			}
			if (transform != null) {
				buffer.append((CharSequence)transform.invoke(element));
			} else if (element instanceof CharSequence || element == null) {
				// A null element goes through StringBuilder's CharSequence overload, which writes
				// "null".
				buffer.append((CharSequence)element);
			} else if (element instanceof Character) {
				buffer.append(((Character)element).charValue());
			} else {
				buffer.append((CharSequence)element.toString());
			}
		}
		buffer.append((CharSequence)postfix);
		return buffer.toString();
	}
	@HiddenAnnotation
	@NotNullAnnotation
	public static final Void failNoSuchElement(@NotNullAnnotation String message) {
		throw new NoSuchElementException(message);
	}
	@HiddenAnnotation
	public static final void failUnsupported(@NotNullAnnotation String message) {
		throw new UnsupportedOperationException(message);
	}
}
