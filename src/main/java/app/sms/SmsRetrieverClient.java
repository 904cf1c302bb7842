/*
 * Interface extending p_2 of e_2 without declaring any members itself.
 */
package app.sms;

import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.api.p_2;

public interface SmsRetrieverClient extends p_2<e_2> {
}
