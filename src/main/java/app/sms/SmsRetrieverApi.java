/*
 * Interface extending p_2 parameterized by e_2 that adds no methods; its nested ApiScope
 * annotation has source retention and applies to type parameters and type uses.
 */
package app.sms;

import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.api.p_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface SmsRetrieverApi extends p_2<e_2> {

    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
    public @interface ApiScope {
    }
}
