/*
 * Interface with a single remove operation for anything that can be detached.
 */
package firestore;

public interface Removable
{
    void remove();
}
