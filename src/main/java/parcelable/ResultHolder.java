/*
 * Interface that only fixes the type parameter of p_2 to e_2 and adds no members.
 */
package parcelable;

import com.google.android.gms.common.api.p_2;

public interface ResultHolder extends p_2<com.google.android.gms.common.api.e_2> {
}
