/*
 * Zero-argument action that routes a UI event to a BookViewModel, with the type code fixed at
 * construction choosing the operation. The operations are reloading, opening the library or
 * details, clearing the selected book, starting an upload, stopping an import, or launching a
 * ViewModelTask coroutine on the view model's scope. Every path returns Unit, and none waits for
 * launched work.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.MainActivity;
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportState;
import app.coroutines.CoroutineLauncher;
import app.coroutines.Dispatchers;
import app.coroutines.Job;
import app.functions.Function0;
import app.results.Unit;
import app.scheduling.DefaultIoScheduler;
import app.scheduling.DefaultScheduler;
import viewmodel.ViewModelScope;

public final class MainScreenActions implements Function0 {
    public final int type;
    public final BookViewModel viewModel;

    public MainScreenActions(BookViewModel bookViewModel, int i) {
        this.type = i;
        this.viewModel = bookViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Cases 0, 2, 3, 7 and the default call the view model directly on the caller's
                // thread, without launching a coroutine.
                this.viewModel.reload();
                break;
            case 1:
                {
                    BookViewModel viewModel = this.viewModel;
                    // Variant 6 runs on DefaultIoScheduler with 2 as the last launch argument,
                    // while the other launches pass null and 3.
                    ViewModelScope scope = androidx.lifecycle.x0_2.i(viewModel);
                    DefaultScheduler defaultDispatcher = Dispatchers.DEFAULT;
                    CoroutineLauncher.launch(scope, DefaultIoScheduler.INSTANCE, new ViewModelTask(6, viewModel, null), 2);
                    break;
                }
            case 2:
                this.viewModel.selectedBookState.setValue(null);
                break;
            case 3:
                {
                    BookViewModel viewModel = this.viewModel;
                    int flag = MainActivity.DEFAULT_FLAG;
                    viewModel.openLibrary();
                    break;
                }
            case 4:
                {
                    BookViewModel viewModel = this.viewModel;
                    int flag = MainActivity.DEFAULT_FLAG;
                    // Only the Importing and Analyzing states act; any other state leaves
                    // everything unchanged.
                    LibraryImportState value = (LibraryImportState) viewModel.importState.getValue();
                    if (value instanceof LibraryImportState.Importing) {
                        // While importing, the job is not cancelled; only isDone is set to true.
                        viewModel.isDone = true;
                    } else if (value instanceof LibraryImportState.Analyzing) {
                        // While analyzing, the job is cancelled if present, and the state still
                        // resets to Idle when importJob is null. Because importJob is cleared
                        // after the cancel, a later press finds null and skips the cancel call.
                        Job job = viewModel.importJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                        viewModel.importJob = null;
                        viewModel.importState.setValue(LibraryImportState.Idle.INSTANCE);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    BookViewModel viewModel = this.viewModel;
                    int flag = MainActivity.DEFAULT_FLAG;
                    // Codes 5 and 6 launch the same variant 17 task.
                    CoroutineLauncher.launch(androidx.lifecycle.x0_2.i(viewModel), null, new ViewModelTask(17, viewModel, null), 3);
                    break;
                }
            case 6:
                {
                    BookViewModel viewModel = this.viewModel;
                    int flag = MainActivity.DEFAULT_FLAG;
                    CoroutineLauncher.launch(androidx.lifecycle.x0_2.i(viewModel), null, new ViewModelTask(17, viewModel, null), 3);
                    break;
                }
            case 7:
                {
                    BookViewModel viewModel = this.viewModel;
                    int flag = MainActivity.DEFAULT_FLAG;
                    viewModel.openDetails();
                    break;
                }
            case 8:
                {
                    BookViewModel viewModel = this.viewModel;
                    int flag = MainActivity.DEFAULT_FLAG;
                    // Variant 16 uses the same launch arguments as codes 5 and 6.
                    CoroutineLauncher.launch(androidx.lifecycle.x0_2.i(viewModel), null, new ViewModelTask(16, viewModel, null), 3);
                    break;
                }
            // Any code outside 0 to 8 triggers clickUpload.
            default:
                {
                    BookViewModel viewModel = this.viewModel;
                    int flag = MainActivity.DEFAULT_FLAG;
                    viewModel.clickUpload();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
