/*
 * Abstract AuthCredential subtype with no members of its own; ProviderCredential extends it.
 */
package auth;

public abstract class AbstractCredential extends AuthCredential {
}
