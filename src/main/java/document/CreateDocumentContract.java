/*
 * Activity-result contract that asks the system to create a document of a fixed MIME type, uses
 * the input string as the suggested title, and reports the chosen Uri.
 */
package document;

import android.content.Context;
import android.content.Intent;

import app.version.DelegatingCallback;
import contracts.Icons;

public final class CreateDocumentContract extends Icons {
    public final String mimeType;

    public CreateDocumentContract(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        // The input must be a String; any other type throws ClassCastException.
        String input2 = (String) input;
        Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT").setType(this.mimeType).putExtra("android.intent.extra.TITLE", input2);
        return intent;
    }

    @Override
    public final DelegatingCallback getSynchronousResult(Context context, Object input) {
        return null;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // -1 is RESULT_OK; any other code, or a missing intent, yields null instead of a Uri.
        if (!(resultCode == -1)) {
            intent = null;
        }
        return intent != null ? intent.getData() : null;
    }
}
