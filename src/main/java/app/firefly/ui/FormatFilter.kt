package app.firefly.ui

/**
 * The library's format choices: ALL, one per book format, and UNSET for books with no type, in the
 * order the library offers them (FlowMapper mode 14).
 */
enum class FormatFilter { ALL, PAPER, EBOOK, AUDIO, MIXED, OTHER, UNSET }
