package app.firefly.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookFormat
import java.io.File

// The small pieces the book detail sections (BookDetailSections.kt, BookDetailSection.kt) draw
// with: the cover model, the app's icons, a cover thumbnail, the format label and the fact chip.

/**
 * The cover model for the image loader: the book's local cover file when it exists, else its
 * cover link (null when it has neither).
 */
@Composable
fun rememberCoverModel(coverUrl: String?, localCoverPath: String?): Any? = remember(coverUrl, localCoverPath) {
    localCoverPath?.takeIf { it.isNotBlank() }?.let { File(it) }?.takeIf { it.exists() } ?: coverUrl?.takeIf { it.isNotBlank() }
}

/** One of the app's drawn icons, [size] dp unless [modifier] sizes it. */
@Composable
fun FireflyIcon(appIconRes: Int, size: Int, modifier: Modifier = Modifier.size(size.dp)) {
    Image(painterResource(appIconRes), contentDescription = null, modifier = modifier)
}

/** A small cover, [size] = width to height in dp. */
@Composable
fun BookCoverThumbnail(book: Book, size: Pair<Int, Int>) {
    AsyncImage(
        model = rememberCoverModel(book.coverUrl, book.localCoverPath),
        contentDescription = null,
        modifier = Modifier.width(size.first.dp).height(size.second.dp),
        placeholder = painterResource(R.drawable.cover_placeholder),
        error = painterResource(R.drawable.cover_placeholder),
        contentScale = ContentScale.Crop
    )
}

/** A stored format key (Book.bookType) as its label, by BookFormat; unknown keys read "other". */
@Composable
fun bookTypeLabel(type: String): String = stringResource(
    when (BookFormat.from(type)) {
        BookFormat.PAPER -> R.string.rf_format_paper
        BookFormat.EBOOK -> R.string.rf_format_ebook
        BookFormat.AUDIO -> R.string.rf_format_audio
        BookFormat.MIXED -> R.string.rf_format_mixed
        else -> R.string.rf_format_other
    }
)

/** A detail chip of the book's facts: the app's icon, or [imageVector] where it has none, and the text. */
@Composable
fun FireflyDetailChip(text: String, iconRes: Int?, imageVector: ImageVector, modifier: Modifier = Modifier) {
    Surface(modifier = modifier, shape = RoundedCornerShape(14.dp), color = MaterialTheme.colorScheme.surfaceVariant) {
        Row(Modifier.padding(horizontal = 10.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            if (iconRes != null) FireflyIcon(iconRes, 18) else Icon(imageVector, contentDescription = null, modifier = Modifier.size(18.dp))
            Text(text, style = MaterialTheme.typography.labelMedium, maxLines = 1)
        }
    }
}
