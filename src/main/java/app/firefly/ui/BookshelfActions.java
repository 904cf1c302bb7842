/*
 * A no-argument callback serving several bookshelf actions, with the action chosen by kind. Kinds
 * 0 to 4 set a sort order on the view model and close the sort menu through the shared visible
 * state. Kind 5 sets visible to false and clears the restore error. Any other kind sets visible to
 * false and then tries to start a Google Drive restore. The restore starts only when none is in
 * progress and both a backup repository and a context are available; otherwise it writes
 * GOOGLE_DRIVE_RESTORE_FAILED into restoreError.
 */
package app.firefly.ui;

import android.content.Context;

import com.zalnelor.fireflybookdiary.data.backup.GoogleDriveBackupRepository;

public final class BookshelfActions implements kh.a_2 {
    public final int kind;
    public final BookViewModel viewModel;
    public final n2.g2_2 visible;

    public BookshelfActions(BookViewModel bookViewModel, int kind, n2.g2_2 visible) {
        this.kind = kind;
        this.viewModel = bookViewModel;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        qg.m0_2 unit = qg.m0_2.a;
        BookViewModel bookViewModel = this.viewModel;
        n2.g2_2 visible = this.visible;
        // Kind is fixed per instance, so each instance always performs the same single action and
        // returns the shared unit value.
        switch (this.kind) {
            case 0:
                bookViewModel.setSortOrder(SortOrder.DEFAULT_STATUS);
                BookshelfScreen.setSortMenuExpanded(visible, false);
                return unit;
            case 1:
                bookViewModel.setSortOrder(SortOrder.DATE_DESC);
                BookshelfScreen.setSortMenuExpanded(visible, false);
                return unit;
            case 2:
                bookViewModel.setSortOrder(SortOrder.DATE_ASC);
                BookshelfScreen.setSortMenuExpanded(visible, false);
                return unit;
            case 3:
                bookViewModel.setSortOrder(SortOrder.RATING_DESC);
                BookshelfScreen.setSortMenuExpanded(visible, false);
                return unit;
            case 4:
                bookViewModel.setSortOrder(SortOrder.TITLE_ASC);
                BookshelfScreen.setSortMenuExpanded(visible, false);
                return unit;
            case 5:
                visible.setValue(Boolean.FALSE);
                bookViewModel.restoreError.setValue(null);
                return unit;
            // Visibility is turned off before the checks below, so the dialog closes even when the
            // restore is skipped or fails.
            default:
                visible.setValue(Boolean.FALSE);
                yh.u0_2 restoreError = bookViewModel.restoreError;
                // While a restore is already running, this branch does nothing beyond hiding, and
                // no error is recorded.
                if (!((Boolean) bookViewModel.isRestoring.getValue())) {
                    GoogleDriveBackupRepository driveBackup = (GoogleDriveBackupRepository) bookViewModel.driveBackup.getValue();
                    // A null repository value means no Drive backup is available, so the failure
                    // code is stored instead of launching anything.
                    if (driveBackup == null) {
                        restoreError.i(null, "GOOGLE_DRIVE_RESTORE_FAILED");
                    } else {
                        Context context = bookViewModel.context;
                        if (context == null) {
                            restoreError.i(null, "GOOGLE_DRIVE_RESTORE_FAILED");
                        } else {
                            // The restore coroutine is tied to the view model's scope, so it is
                            // launched with that scope.
                            w6.a_2 scope = androidx.lifecycle.x0_2.i(bookViewModel);
                            ci.e_2 dispatchers = vh.y0_2.a;
                            // The a4_2 block receives the view model, the repository and the
                            // context, and runs on ci.d_2.c.
                            vh.k0_2.r(scope, ci.d_2.c, new androidx.compose.ui.platform.a4_2(bookViewModel, driveBackup, context, null), 2);
                        }
                    }
                }
                return unit;
        }
    }
}
