/*
 * Wraps one COSE algorithm, either an RSA or an elliptic-curve enum constant. fromCoseValue looks
 * the constant up by its integer COSE value, and only that value is written to a Parcel. Equality
 * goes by COSE value.
 */
package app.cose;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class CoseAlgorithmParcel implements Parcelable {
    @annotation.NonNull
    public static final Parcelable.Creator<CoseAlgorithmParcel> CREATOR = new ParcelCreator(21);
    public final Enum algorithm;

    public CoseAlgorithmParcel(CoseAlgorithm coseAlgorithm) {
        // The cast needs the CoseAlgorithm to be an enum constant; any other implementation throws
        // ClassCastException.
        this.algorithm = (Enum) coseAlgorithm;
    }

    public static CoseAlgorithmParcel fromCoseValue(int coseValue) {
        // StatusException is passed on without being declared
        try {
            CoseAlgorithm coseAlgorithm;
            // -262 is matched before either table and always yields RS1. Otherwise RSA constants
            // are searched before elliptic-curve ones, and the first equal value wins.
            if (coseValue == -262) {
                coseAlgorithm = CoseRsaAlgorithm.RS1;
                return new CoseAlgorithmParcel(coseAlgorithm);
            }
            for (CoseRsaAlgorithm coseRsaAlgorithm : CoseRsaAlgorithm.values()) {
                if (coseRsaAlgorithm.value == coseValue) {
                    coseAlgorithm = coseRsaAlgorithm;
                    return new CoseAlgorithmParcel(coseAlgorithm);
                }
            }
            for (CoseEllipticCurveAlgorithm coseEllipticCurveAlgorithm : CoseEllipticCurveAlgorithm.values()) {
                if (coseEllipticCurveAlgorithm.value == coseValue) {
                    coseAlgorithm = coseEllipticCurveAlgorithm;
                    return new CoseAlgorithmParcel(coseAlgorithm);
                }
            }
            throw new StatusException(androidx.camera.camera2.internal.i_2.f(coseValue, "Algorithm with COSE value ", " not supported"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CoseAlgorithmParcel) {
            CoseAlgorithmParcel coseAlgorithmParcel = (CoseAlgorithmParcel) obj;
            // Compares COSE values rather than enum identity, while hashCode hashes the enum
            // constant itself.
            if (((CoseAlgorithm) this.algorithm).coseValue() == ((CoseAlgorithm) coseAlgorithmParcel.algorithm).coseValue()) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.algorithm});
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(((CoseAlgorithm) this.algorithm).coseValue());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
