/*
 * Immutable holder for four i3.q_2 values, with equality, hashing and toString defined field by
 * field.
 */
package app.firefly.ui;

public final class Quadruple {
    public final i3.q_2 first;
    public final i3.q_2 second;
    public final i3.q_2 third;
    public final i3.q_2 fourth;

    public Quadruple(i3.q_2 first, i3.q_2 second, i3.q_2 third, i3.q_2 fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance returns true straight away. Otherwise null or a non-Quadruple gives
        // false, and all four fields must match by their own equals.
        if (this != obj) {
            if (obj instanceof Quadruple) {
                Quadruple quadruple = (Quadruple) obj;
                if (!this.first.equals(quadruple.first) || !this.second.equals(quadruple.second) || !this.third.equals(quadruple.third) || !this.fourth.equals(quadruple.fourth)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the a fields in order. It starts with first's hash times 31, folds second and
        // third in through j0.f0_2.e with 31, and adds fourth's hash last.
        int hashCode = j0.f0_2.e(j0.f0_2.e(Long.hashCode(this.first.a) * 31, 31, this.second.a), 31, this.third.a);
        return Long.hashCode(this.fourth.a) + hashCode;
    }

    @Override
    public final String toString() {
        return "Quadruple(first=" + this.first + ", second=" + this.second + ", third=" + this.third + ", fourth=" + this.fourth + ")";
    }
}
