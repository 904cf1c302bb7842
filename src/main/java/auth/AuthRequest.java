/*
 * Plain mutable holder for a verification id and a map of extra values, with no logic.
 */
package auth;

import java.util.Map;

public final class AuthRequest {
    public String verificationId;
    public Map extras;
}
