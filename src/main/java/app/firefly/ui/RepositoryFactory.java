/*
 * Zero-argument callback bound to a BookViewModel; its kind either builds a dependency for the
 * model or runs one of its actions. Kinds 0 to 6 construct repositories and managers from the
 * owner's context, bookRepository and settingsStore, and return null where a checked context or
 * database is missing. Kinds 7 and above set filters, clear messages and selections, reload,
 * refresh or dismiss, or start jobs through vh.k0_2.r on the scope from
 * androidx.lifecycle.x0_2.i(owner), and then return qg.m0_2.a.
 */
package app.firefly.ui;

import android.content.Context;

import com.zalnelor.fireflybookdiary.data.BookDatabase;
import com.zalnelor.fireflybookdiary.data.auth.GoogleAuthRepository;
import com.zalnelor.fireflybookdiary.data.awards.AwardsRepository;
import com.zalnelor.fireflybookdiary.data.backup.GoogleDriveBackupRepository;
import com.zalnelor.fireflybookdiary.data.cards.CardUnlockManager;
import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingRepository;
import com.zalnelor.fireflybookdiary.data.pro.ServerPremiumAccessCodeRepository;
import com.zalnelor.fireflybookdiary.network.RetrofitClient;

import app.session.ReadingProgressRepository;
import tasks.ViewModelJob;

public final class RepositoryFactory implements kh.a_2 {
    public final int kind;
    public final BookViewModel owner;

    public RepositoryFactory(BookViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kh.a_2
    public final Object invoke() {
        int kind = this.kind;
        // provider stays null unless the kind builds something, so kinds 0 and 4 return null when
        // their preconditions fail.
        Object provider = null;
        BookViewModel owner = this.owner;
        qg.m0_2 unit = qg.m0_2.a;
        switch (kind) {
            case 0: {
                Context context = owner.context;
                // The database is looked up only when there is a context, and CardUnlockManager is
                // built only when both exist; otherwise null is returned.
                BookDatabase database = context != null ? BookDatabase.Companion.getDatabase(context) : null;
                if (database != null && context != null) {
                    provider = new CardUnlockManager(context, owner.bookRepository, database.unlockedCardDao(), null, 8, null);
                }
                return provider;
            }
            case 1:
                // Kind 1 needs no context, so it never returns null.
                return new ReadingProgressRepository(owner.bookRepository, owner.settingsStore);
            case 2: {
                Context context = owner.context;
                return context != null ? new GoogleAuthRepository(context, owner.settingsStore, null, 4, null) : null;
            }
            case 3: {
                Context context = owner.context;
                return context != null ? new GoogleDriveBackupRepository(context) : null;
            }
            case 4: {
                Context context = owner.context;
                if (context != null) {
                    provider = new ServerPremiumAccessCodeRepository(context, RetrofitClient.INSTANCE.getPremiumAccessCodeApi(), null, 4, null);
                }
                return provider;
            }
            case 5:
                // Kind 5 passes owner.context without a null check, along with the owner's scope
                // and two ViewModelLambda callbacks of kinds 3 and 4.
                return new FireflyProBillingRepository(owner.settingsStore, owner.context, androidx.lifecycle.x0_2.i(owner), new ViewModelLambda(owner, 3), new ViewModelLambda(owner, 4));
            case 6: {
                Context context = owner.context;
                return context != null ? new AwardsRepository(context, null, 2, null) : null;
            }
            case 7:
                // The current wall-clock time is stored in lastRefreshAt before refresh(true)
                // runs.
                owner.lastRefreshAt.i(null, Long.valueOf(System.currentTimeMillis()));
                owner.refresh(true);
                return unit;
            case 8:
                // Kinds 8 and 13 both launch a DashboardRefreshJob, with job kinds 15 and 8
                // respectively.
                vh.k0_2.r(androidx.lifecycle.x0_2.i(owner), null, new DashboardRefreshJob(15, owner, null), 3);
                return unit;
            case 9:
                // Kinds 9, 15, 16, 20 and 22 each set one BookFilter; kinds 10, 17, 18 and 19 each
                // set a LanguageFilter.
                owner.setBookFilter(BookFilter.PLANNING);
                return unit;
            case 10:
                owner.setLanguageFilter(LanguageFilter.UNSET);
                return unit;
            case 11:
                // Kind 11 clears the selection through setSelection(null), while kind 21 writes
                // the two holders directly.
                owner.setSelection(null);
                return unit;
            case 12:
                owner.reload();
                return unit;
            case 13:
                vh.k0_2.r(androidx.lifecycle.x0_2.i(owner), null, new DashboardRefreshJob(8, owner, null), 3);
                return unit;
            case 14:
                owner.resetAll();
                return unit;
            case 15:
                owner.setBookFilter(BookFilter.ALL);
                return unit;
            case 16:
                owner.setBookFilter(BookFilter.LIBRARY);
                return unit;
            case 17:
                owner.setLanguageFilter(LanguageFilter.FOREIGN);
                return unit;
            case 18:
                owner.setLanguageFilter(LanguageFilter.ALL);
                return unit;
            case 19:
                owner.setLanguageFilter(LanguageFilter.UKRAINIAN);
                return unit;
            case 20:
                owner.setBookFilter(BookFilter.COMPLETED);
                return unit;
            case 21:
                // Both selection holders are cleared together in one call.
                owner.selectedItem.setValue(null);
                owner.selectedDetail.setValue(null);
                return unit;
            case 22:
                owner.setBookFilter(BookFilter.READING);
                return unit;
            case 23:
                // Kinds 23 and 27 both clear backupMessage, and kinds 24 and 25 both call dismiss.
                owner.backupMessage.setValue(null);
                return unit;
            case 24:
                owner.dismiss();
                return unit;
            case 25:
                owner.dismiss();
                return unit;
            case 26:
                owner.authMessage.setValue(null);
                return unit;
            case 27:
                owner.backupMessage.setValue(null);
                return unit;
            case 28: {
                // Without an auth repository, the GOOGLE_SIGN_OUT_FAILED code is posted to
                // authMessage instead of launching BookViewModelTask.
                GoogleAuthRepository googleAuthRepository = (GoogleAuthRepository) owner.authRepository.getValue();
                if (googleAuthRepository == null) {
                    owner.authMessage.i(null, "GOOGLE_SIGN_OUT_FAILED");
                } else {
                    vh.k0_2.r(androidx.lifecycle.x0_2.i(owner), null, new BookViewModelTask(googleAuthRepository, owner, null), 3);
                }
                return unit;
            }
            default:
                // a backup already running is not started twice
                if (!((Boolean) owner.backupRunning.getValue()).booleanValue()) {
                    // A missing Drive backup repository posts GOOGLE_DRIVE_BACKUP_FAILED to
                    // backupMessage. Otherwise a ViewModelJob is launched with ci.d_2.c as its
                    // context argument, unlike the other launches here.
                    GoogleDriveBackupRepository googleDriveBackupRepository = (GoogleDriveBackupRepository) owner.driveBackupRepository.getValue();
                    if (googleDriveBackupRepository == null) {
                        owner.backupMessage.i(null, "GOOGLE_DRIVE_BACKUP_FAILED");
                    } else {
                        w6.a_2 scope = androidx.lifecycle.x0_2.i(owner);
                        ci.e_2 dispatcher = vh.y0_2.a;
                        vh.k0_2.r(scope, ci.d_2.c, new ViewModelJob(owner, googleDriveBackupRepository, null, 7), 2);
                    }
                }
                return unit;
        }
    }
}
