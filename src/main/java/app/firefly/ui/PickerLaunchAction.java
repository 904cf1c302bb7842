/*
 * Zero-argument action that starts an activity-result launcher with an input chosen by type. The
 * input is a camera permission name, an image type, any type, a timestamped backup file name, or a
 * list of archive types. Codes 1 and 3 send the same image filter.
 */
package app.firefly.ui;

import app.activity.ActivityResultLauncher;
import app.functions.Function0;
import app.results.Failure;
import app.results.ResultChecks;
import app.results.Unit;
import app.tracking.ExternalLaunchTracker;

public final class PickerLaunchAction implements Function0 {
    public final int type;
    public final ActivityResultLauncher launcher;

    public PickerLaunchAction(ActivityResultLauncher launcher, int i) {
        this.type = i;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.launcher.launch("android.permission.CAMERA");
                break;
            case 1:
                this.launcher.launch("image/*");
                break;
            case 2:
                {
                    ActivityResultLauncher launcher = this.launcher;
                    Unit unit = Unit.INSTANCE;
                    ExternalLaunchTracker tracker = ExternalLaunchTracker.INSTANCE;
                    // The tracker starts before launching. If launch throws, the error is captured
                    // rather than rethrown and the tracker is cancelled, so the call still returns
                    // Unit.
                    tracker.begin();
                    Object result;
                    try {
                        launcher.launch("*/*");
                        result = unit;
                    } catch (Throwable e) {
                        result = new Failure(e);
                    }
                    if (ResultChecks.exceptionOrNull(result) != null) {
                        tracker.cancel();
                    }
                    return unit;
                }
            case 3:
                this.launcher.launch("image/*");
                break;
            case 4:
                {
                    // The name embeds the current epoch milliseconds; for example, 123 gives
                    // book_diary_backup_123.zip.
                    String fileName = "book_diary_backup_" + System.currentTimeMillis() + ".zip";
                    this.launcher.launch(fileName);
                    break;
                }
            default:
                {
                    // Any code above 4 sends this three-entry array, which ends in the catch-all
                    // type.
                    String[] mimeTypes = {"application/zip", "application/octet-stream", "*/*"};
                    this.launcher.launch(mimeTypes);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
