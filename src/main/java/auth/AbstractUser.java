/*
 * Abstract parcelable base for users that implements AuthUser and leaves provider data and
 * verification status to subclasses; withProviders returns a DefaultUser.
 */
package auth;

import authcore.DefaultUser;

import java.util.ArrayList;
import java.util.List;

import parcel.ParcelableBase;

public abstract class AbstractUser extends ParcelableBase implements AuthUser {
    public abstract DefaultUser withProviders(List list);

    public abstract String getProviderId();

    public abstract void replaceEntries(ArrayList arrayList);

    public abstract boolean isEmailVerified();
}
