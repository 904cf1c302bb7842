/*
 * Abstract base extending l_2 that ties every instance to one shared i_2 named SmsRetriever.API.
 * The Context constructor passes null where the Activity constructor passes the activity, and both
 * pass the same d_2.Q and k_2.c.
 */
package app.sms;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.api.l_2;
import com.google.android.gms.location.s_2;

public abstract class SmsRetrieverBase extends l_2 implements SmsRetrieverOperations {
    private static final h_2 CLIENT_KEY = new h_2();
    private static final com.google.android.gms.common.api.a_2 CLIENT_BUILDER = new s_2(8);
    /**
     * Declared after CLIENT_BUILDER and CLIENT_KEY because static fields initialize in textual
     * order; placed above them, it would receive nulls.
     */
    private static final i_2 API = new i_2("SmsRetriever.API", CLIENT_BUILDER, CLIENT_KEY);

    public SmsRetrieverBase(Context context) {
        super(context, null, API, d_2.Q, k_2.c);
    }

    public SmsRetrieverBase(Activity activity) {
        super(activity, activity, API, d_2.Q, k_2.c);
    }
}
