/*
 * Defines the app's primary and secondary colors as shared long constants.
 */
package app.firefly.ui;

public abstract class AppColors {
    public static final long primaryColor = i3.o0_2.d(4278917946L);
    public static final long secondaryColor = i3.o0_2.d(4294296898L);
}
