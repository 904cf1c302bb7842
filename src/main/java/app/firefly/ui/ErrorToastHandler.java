/*
 * Serves as a failure callback that ignores the value it receives. It reports false to the result
 * callback first and then shows the fixed message. The kind value does not change what happens.
 */
package app.firefly.ui;

import android.content.Context;
import android.widget.Toast;
import core.Unit;
import functions.OneArgFunction;

// On failure, passes false to the callback and shows the message as a toast.
public final class ErrorToastHandler implements OneArgFunction {
    public final int kind;

    public final OneArgFunction onResult;

    public final Context context;

    public final String message;

    public ErrorToastHandler(OneArgFunction onResult, Context context, String message, int i) {
        this.kind = i;
        this.onResult = onResult;
        this.context = context;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.onResult.invoke(Boolean.FALSE);
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.context, this.message, 0).show();
                return Unit.INSTANCE;
            default:
                this.onResult.invoke(Boolean.FALSE);
                Toast.makeText(this.context, this.message, 0).show();
                return Unit.INSTANCE;
        }
    }
}
