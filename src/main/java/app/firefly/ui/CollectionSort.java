/*
 * Names four ways to order a collection's books; each constant holds the string resource id of its
 * label in labelRes.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.R;

/**
 * Sorting applied to a collection's book list.
 */
public enum CollectionSort {
    MANUAL(R.string.collections_sort_manual),
    RECENT(R.string.collections_sort_recent),
    TITLE(R.string.collections_sort_title),
    PROGRESS(R.string.collections_sort_progress);

    public final int labelRes;

    CollectionSort(int labelRes) {
        this.labelRes = labelRes;
    }
}
