/*
 * Forwards to Context.deleteSharedPreferences, which removes the named preferences file and
 * returns true when the platform reports success.
 */
package app.datastore2;

import android.content.Context;

import annotation.ApiCall;

import jvm.StaticMember;

import nullability.NotNullAnnotation;

public abstract class PreferenceDeleter {
    @StaticMember
    @ApiCall
    public static final boolean deleteSharedPreferences(@NotNullAnnotation Context context, @NotNullAnnotation String str) {
        return context.deleteSharedPreferences(str);
    }
}
