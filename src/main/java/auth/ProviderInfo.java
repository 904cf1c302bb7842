/*
 * Abstract parcelable that exposes a provider id and a JSON form for subclasses to supply.
 */
package auth;

import org.json.JSONObject;

import parcel.ParcelableBase;

public abstract class ProviderInfo extends ParcelableBase {
    public abstract JSONObject toJson();

    public abstract String getProviderId();
}
