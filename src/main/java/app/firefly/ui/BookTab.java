package app.firefly.ui;

/**
 * Declaration order sets each ordinal, so reordering changes ordinal() values.
 */
public enum BookTab {
    FIREFLY,
    READING,
    COMPLETED,
    PLANNED,
    GENRE
}
