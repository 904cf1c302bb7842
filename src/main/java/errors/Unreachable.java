package errors;

/** Thrown from a switch over an enum's ordinals that met an ordinal it does not know. */
public final class Unreachable {
    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
