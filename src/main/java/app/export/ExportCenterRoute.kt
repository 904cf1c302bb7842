@file:JvmName("ExportCenterComposables")
@file:JvmMultifileClass

package app.export

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.pro.ShareExportCapability
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState
import kotlinx.coroutines.launch

/**
 * The `export` route (twin of ExportCenterComposables.java): HOME lists quotes, notes, statistics
 * and current reading; current reading opens the library CSV (Firefly Pro), the now-reading image
 * and a book's PDF. Back from the current page returns HOME; a new share payload opens the share
 * chooser.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExportCenterRoute(
    viewModel: ExportViewModel,
    entitlement: ShareExportEntitlementState,
    onShareQuotes: () -> Unit,
    onShareNotes: () -> Unit,
    onShareStatistics: () -> Unit,
    onBack: () -> Unit,
    onOpenPro: () -> Unit,
) {
    val context = LocalContext.current
    val state by viewModel.state.collectAsState()
    val destination = remember { mutableStateOf(ExportDestination.HOME) }
    // Years from the current one back to 2022; the selection starts at the current year.
    val currentYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
    val years = (currentYear downTo 2022).toList()
    val selectedYear = remember { mutableIntStateOf(currentYear) }
    val yearMenuOpen = remember { mutableStateOf(false) }
    val back = {
        if (destination.value != ExportDestination.HOME) destination.value = ExportDestination.HOME else onBack()
    }
    BackHandler(onBack = back)
    // Keyed on lastShareId, so every new export opens the chooser once.
    LaunchedEffect(state.lastShareId) {
        val share = state.lastShare ?: return@LaunchedEffect
        val send = Intent(if (share.uris.size > 1) Intent.ACTION_SEND_MULTIPLE else Intent.ACTION_SEND).apply {
            type = share.mimeType
            if (share.uris.size > 1) putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(share.uris))
            else putExtra(Intent.EXTRA_STREAM, share.uris.first())
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        runCatching { context.startActivity(Intent.createChooser(send, share.chooserTitle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
    if (state.showBookPicker) {
        BookSearchList(state.books, onBack = { viewModel.uiState.value = viewModel.uiState.value.copy(showBookPicker = false) }) { book ->
            viewModel.exportPdf(book.id)
        }
    }
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.export_screen_title)) },
            navigationIcon = { IconButton(onClick = back) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.common_back)) } },
        )
    }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            when (destination.value) {
                ExportDestination.HOME -> ExportCenterScreen(onShareQuotes, onShareNotes, onShareStatistics) {
                    destination.value = ExportDestination.OTHER_EXPORTS
                }
                else -> ExportCenterContent(
                    state = state,
                    entitlement = entitlement,
                    onExportFilteredCsv = { viewModel.exportLibraryCsv() },
                    onOpenPro = onOpenPro,
                    onShareReading = { viewModel.viewModelScope.launch { ExportNowReadingJob(1, viewModel).invoke() } },
                    onShareBookPdf = { viewModel.viewModelScope.launch { ExportNowReadingJob(2, viewModel).invoke() } },
                    year = selectedYear.intValue,
                    years = years,
                    yearMenuOpen = yearMenuOpen.value,
                    onYearMenu = { yearMenuOpen.value = it },
                    onYearSelected = { selectedYear.intValue = it },
                    // While an export runs, further requests are ignored.
                    onCreateYearPdf = { year ->
                        if (!viewModel.uiState.value.isWorking) viewModel.viewModelScope.launch { ExportYearPdfJob(1, viewModel, year).invoke() }
                    },
                )
            }
        }
    }
}

/** The library CSV (ExportNowReadingJob 0) shared as text/csv; its files come from BookReportRenderer.exportCsvFiles. */
fun ExportViewModel.exportLibraryCsv() {
    viewModelScope.launch {
        uiState.value = uiState.value.copy(isWorking = true, statusText = context.getString(R.string.export_status_prepare_csv), lastError = null)
        try {
            val files = (ExportNowReadingJob(0, this@exportLibraryCsv).invoke() as app.export2.ScanResult).files.filterIsInstance<java.io.File>()
            val writer = ExportFileWriter(context)
            val uris = files.map { writer.store(it, "text/csv").getOrThrow().uri }
            uiState.value = uiState.value.copy(
                isWorking = false, statusText = null,
                lastShare = SharePayload("text/csv", context.getString(R.string.export_share_csv_chooser), uris),
                lastShareId = System.currentTimeMillis(),
            )
        } catch (e: Exception) {
            uiState.value = uiState.value.copy(isWorking = false, statusText = null, lastError = errorMessage(e, R.string.export_error_generic))
        }
    }
}
