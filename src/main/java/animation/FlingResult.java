/*
 * Pair of coefficients from the spline table lookup: the interpolated distance fraction and the
 * local slope, which serves as the velocity factor.
 */
package animation;

public final class FlingResult {
    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingResult(float distanceCoefficient, float velocityCoefficient) {
        this.distanceCoefficient = distanceCoefficient;
        this.velocityCoefficient = velocityCoefficient;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FlingResult)) return false;
        FlingResult flingResult = (FlingResult) other;
        // Equality uses Float.compare, so NaN equals NaN and 0.0 differs from -0.0, consistent
        // with the Float.hashCode calls in hashCode.
        if (Float.compare(distanceCoefficient, flingResult.distanceCoefficient) != 0) return false;
        return Float.compare(velocityCoefficient, flingResult.velocityCoefficient) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(velocityCoefficient) + Float.hashCode(distanceCoefficient) * 31;
    }

    public final String toString() {
        // Builds the prefix and the distance here, then passes the builder, velocityCoefficient
        // and ')' to CommonHelpers.appendFloat to finish the text.
        return com.zalnelor.fireflybookdiary.data.CommonHelpers.appendFloat(new StringBuilder("FlingResult(distanceCoefficient=").append(distanceCoefficient)
                .append(", velocityCoefficient="), velocityCoefficient, ')');
    }
}
