/*
 * Empty generic interface parameterised by a progress type ProgressT.
 */
package firestore;

public interface ProgressCallback<ProgressT> {
}
