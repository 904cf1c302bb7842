/*
 * Precomputes a 101-entry table that samples a cubic curve at evenly spaced inputs, then answers
 * lookups by linear interpolation between neighbouring entries. The static initializer fills
 * splinePositions once, when the class loads; lookupFlingResult only reads it.
 */
package animation;

public abstract class SplineEasing {
    public static final float[] splinePositions = new float[101];

    static {
        float[] values = new float[101];
        float positionMin = 0.0f;
        float timeMin = 0.0f;

        // The loop covers i = 0..99, and entry 100 is set to 1 after it. positionMin carries over
        // between iterations, so each search starts from the previous lower bound as alpha rises.
        for (int i = 0; i < 100; i++) {
            float alpha = (float) i / 100;
            float positionMax = 1.0f;
            float x;
            float oneMinusX;
            float coefficient;
            float cube;

            // Bisection for the curve parameter whose value matches alpha
            while (true) {
                // Each round halves the bracket until 3x(1-x)(0.175(1-x) + 0.35x) + x³ lies within
                // 1e-5 of alpha.
                x = (positionMax - positionMin) / 2.0f + positionMin;
                oneMinusX = 1.0f - x;
                coefficient = x * 3.0f * oneMinusX;
                cube = x * x * x;
                float estimate = (x * 0.35000002f + oneMinusX * 0.175f) * coefficient + cube;
                if (Math.abs(estimate - alpha) < 1.0E-5d) {
                    break;
                } else if (estimate > alpha) {
                    positionMax = x;
                } else {
                    positionMin = x;
                }
            }

            // The stored entry evaluates a different cubic, 3x(1-x)(0.5(1-x) + x) + x³, at the x
            // found above.
            splinePositions[i] = (oneMinusX * 0.5f + x) * coefficient + cube;

            float timeMax = 1.0f;
            float y;
            float oneMinusY;
            float timeCoefficient;
            float timeCube;

            while (true) {
                y = (timeMax - timeMin) / 2.0f + timeMin;
                oneMinusY = 1.0f - y;
                timeCoefficient = y * 3.0f * oneMinusY;
                timeCube = y * y * y;
                float estimate = (oneMinusY * 0.5f + y) * timeCoefficient + timeCube;
                if (Math.abs(estimate - alpha) < 1.0E-5d) {
                    break;
                } else if (estimate > alpha) {
                    timeMax = y;
                } else {
                    timeMin = y;
                }
            }

            values[i] = (y * 0.35000002f + oneMinusY * 0.175f) * timeCoefficient + timeCube;
        }

        values[100] = 1.0f;
        splinePositions[100] = 1.0f;
    }

    public static FlingResult lookupFlingResult(float v) {
        float clampedV = androidx.work.impl.r_2.h(v, 0.0f, 1.0f);
        // For a bounded value of 0.255, position is 25, the slope is (s[26] - s[25]) / 0.01 and
        // the distance is s[25] + 0.005 · slope; a value of 1 gives position 100 and returns (1,
        // 0) unchanged.
        int position = (int) (clampedV * 100);
        float distanceCoefficient = 1.0f;
        float velocityCoefficient = 0.0f;

        if (position < 100) {
            float previousPosition = position / 100.0f;
            int nextPosition = position + 1;
            float nextPositionValue = splinePositions[nextPosition];
            float currentPositionValue = splinePositions[position];
            float nextPositionFraction = nextPosition / 100.0f;
            velocityCoefficient = (nextPositionValue - currentPositionValue) / (nextPositionFraction - previousPosition);

            distanceCoefficient = currentPositionValue + (clampedV - previousPosition) * velocityCoefficient;
        }

        return new FlingResult(distanceCoefficient, velocityCoefficient);
    }
}
