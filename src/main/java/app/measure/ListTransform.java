/*
 * Single-method interface that maps one array list to another.
 */
package app.measure;

import java.util.ArrayList;

public interface ListTransform {
	ArrayList apply(ArrayList input);
}
