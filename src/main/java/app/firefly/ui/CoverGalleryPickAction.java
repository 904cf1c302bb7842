package app.firefly.ui;

import android.content.Context;
import android.widget.Toast;

import app.compose.MutableStateValue;
import app.functions.Function0;
import com.zalnelor.fireflybookdiary.R;
import core.Failure;
import core.ResultChecks;
import core.Unit;
import result.CoroutineScopeHolder;
import tracking.PermissionTracker;

public final class CoverGalleryPickAction implements Function0 {
    public final int kind;
    public final MutableStateValue state;
    /**
     * Its `launch` is given the MIME type string, not a scope or a block.
     */
    public final CoroutineScopeHolder picker;
    public final Context context;

    public CoverGalleryPickAction(MutableStateValue mutableStateValue, CoroutineScopeHolder coroutineScopeHolder, Context context, int kind) {
        this.kind = kind;
        this.state = mutableStateValue;
        this.picker = coroutineScopeHolder;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PermissionTracker permissionTracker = PermissionTracker.INSTANCE;
        Context context = this.context;
        CoroutineScopeHolder coroutineScopeHolder = this.picker;
        MutableStateValue mutableStateValue = this.state;
        switch (kind) {
            case 0:
                // The flag is cleared before launching, so it stays cleared even when opening the
                // gallery fails.
                mutableStateValue.setValue(Boolean.FALSE);
                // Begun before the launch. Only the failure path ends it here; on success this
                // method leaves the session begun.
                permissionTracker.beginExternal();
                Object openResult;
                try {
                    coroutineScopeHolder.launch("image/*");
                    openResult = unit;
                } catch (Throwable error) {
                    // `openResult` ends up either `Unit` or a `Failure` carrying the thrown error,
                    // and only the latter takes the error path below.
                    openResult = new Failure(error);
                }
                if (ResultChecks.exceptionOrNull(openResult) != null) {
                    permissionTracker.endExternal();
                    // The duration argument 1 is `Toast.LENGTH_LONG`.
                    Toast.makeText(context, context.getString(R.string.cover_pick_gallery_open_error), 1).show();
                }
                return unit;
            default:
                // From here on, the steps are the same as kind 0 except for how the flag is
                // cleared.
                BookDetailComposables.setBooleanState(mutableStateValue, false);
                permissionTracker.beginExternal();
                Object pickResult;
                try {
                    coroutineScopeHolder.launch("image/*");
                    pickResult = unit;
                } catch (Throwable error) {
                    pickResult = new Failure(error);
                }
                if (ResultChecks.exceptionOrNull(pickResult) != null) {
                    permissionTracker.endExternal();
                    Toast.makeText(context, context.getString(R.string.cover_pick_gallery_open_error), 1).show();
                }
                return unit;
        }
    }
}
