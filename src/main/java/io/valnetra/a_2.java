/*
 * Holds two shared instances: a d_2 of type 0 and an AppHelper built with 19.
 */
package io.valnetra;

import app.services.AppHelper;

public final class a_2 {
    public static final d_2 a = new d_2(0);
    public static final AppHelper b = new AppHelper(19);
}
