/*
 * Immutable holder of three values: a primary spec, size information and a list transform.
 */
package app.measure;

public final class TripleHolder {
	public final PrimarySpec first;
	public final SizeInfo second;
	public final ListTransform third;
	public TripleHolder(PrimarySpec fontCategory, SizeInfo sizes, ListTransform triple) {
		this.first = fontCategory;
		this.second = sizes;
		this.third = triple;
	}
}
