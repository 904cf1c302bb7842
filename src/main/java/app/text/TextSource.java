/*
 * A text source that exposes its length and a string transform, with a nested selection callback
 * and a Marker annotation kept only in source.
 */
package app.text;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import annotations.VisibilityAnnotation;

@VisibilityAnnotation
public interface TextSource {

    @Retention(RetentionPolicy.SOURCE)
    @VisibilityAnnotation
    @interface Marker {
    }

    interface SelectionListener {
        void onSelectionChanged(int start, int end);
    }

    int getLength();

    String transform(String input);
}
