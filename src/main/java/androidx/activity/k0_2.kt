/*
 * An androidx.lifecycle.x_2 subtype that supplies a j0_2 through c().
 */
package androidx.activity

public interface k0_2 : androidx.lifecycle.x_2 {
    public fun c(): j0_2
}
