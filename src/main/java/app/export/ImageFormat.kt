package app.export

/** The kinds of file an export writes, with the extension and MIME type each is saved under. */
enum class ImageFormat(val extension: String, val mimeType: String) {
    PNG("png", "image/png"),
    JPEG("jpg", "image/jpeg"),
    TXT("txt", "text/plain"),
    PDF("pdf", "application/pdf"),
    CSV("csv", "text/csv"),
}
