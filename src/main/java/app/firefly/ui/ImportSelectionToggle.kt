/*
 * Builds toggle callbacks for a LibraryImportSelection. Each function captures the current
 * selection and returns a (Boolean) -> Unit that passes onSelectionChanged a copy with one flag
 * changed. Because the copy starts from the captured selection, a callback must be rebuilt
 * whenever the selection changes, or it writes back stale values for the other flags.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.importer.LibraryImportSelection

// Turning books off also turns reading history off.
internal fun includeBooksToggle(
    selection: LibraryImportSelection,
    onSelectionChanged: (LibraryImportSelection) -> Unit
): (Boolean) -> Unit = { checked ->
    onSelectionChanged(
        selection.copy(
            includeBooks = checked,
            includeReadingHistory = checked && selection.includeReadingHistory
        )
    )
}

internal fun includeListsToggle(
    selection: LibraryImportSelection,
    onSelectionChanged: (LibraryImportSelection) -> Unit
): (Boolean) -> Unit = { checked ->
    onSelectionChanged(
        selection.copy(
            includeLists = checked
        )
    )
}

internal fun includeActivityToggle(
    selection: LibraryImportSelection,
    onSelectionChanged: (LibraryImportSelection) -> Unit
): (Boolean) -> Unit = { checked ->
    onSelectionChanged(
        selection.copy(
            includeActivity = checked
        )
    )
}

internal fun includeShelvesToggle(
    selection: LibraryImportSelection,
    onSelectionChanged: (LibraryImportSelection) -> Unit
): (Boolean) -> Unit = { checked ->
    onSelectionChanged(
        selection.copy(
            includeShelves = checked
        )
    )
}

/**
 * Sets only the history flag and leaves includeBooks unchanged; the link between the two runs one
 * way, through includeBooksToggle.
 */
internal fun includeReadingHistoryToggle(
    selection: LibraryImportSelection,
    onSelectionChanged: (LibraryImportSelection) -> Unit
): (Boolean) -> Unit = { checked ->
    onSelectionChanged(
        selection.copy(
            includeReadingHistory = checked
        )
    )
}
