package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.SmartSection

/**
 * The dashboard's smart sections widget (DashboardComposables.SmartSectionsContent of
 * DashboardWidgetContent.java 7): each section SmartLibraryEngine found, its books in a row; an
 * empty list draws nothing.
 */
@Composable
fun SmartSectionsContent(viewModel: BookViewModel, onOpenBook: (Int) -> Unit) {
    val sections by viewModel.smartSections.collectAsState()
    if (sections.isEmpty()) return
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.72f)),
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            sections.forEach { section ->
                val (title, books) = when (section) {
                    is SmartSection.ContinueReading -> R.string.smart_section_continue_reading to section.books.map { it.book }
                    is SmartSection.LongAbsent -> R.string.smart_collection_long_absent to section.books.map { it.book }
                    is SmartSection.TimeToStart -> R.string.smart_section_time_to_start to section.books
                    is SmartSection.RecentlyAdded -> R.string.smart_section_recently_added to section.books
                    is SmartSection.RecentlyFinished -> R.string.smart_section_recently_finished to section.books
                    is SmartSection.NextRecommendation -> R.string.smart_section_next_book to listOf(section.book)
                }
                SmartSectionRow(stringResource(title), books, onOpenBook)
            }
        }
    }
}

@Composable
private fun SmartSectionRow(title: String, books: List<Book>, onOpenBook: (Int) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(books, key = { it.id }) { book ->
                AssistChip(onClick = { onOpenBook(book.id) }, label = { Text(book.title, maxLines = 1, overflow = TextOverflow.Ellipsis) })
            }
        }
    }
}
