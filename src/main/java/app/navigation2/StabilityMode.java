/*
 * Two modes; StabilityConfigs uses STABILITY_ONLY as its default.
 */
package app.navigation2;

public enum StabilityMode {
    INTERNAL_FULL,
    STABILITY_ONLY
}
