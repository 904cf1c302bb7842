package app.menu

/** The lab's tabs; the tab row shows the raw names. */
enum class LabTab { START }

/** The sample messages the lab previews. */
enum class LabMessageKind { SHORT, LONG, IMAGE }
