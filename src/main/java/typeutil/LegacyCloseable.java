/*
 * Deprecated interface that only extends java.io.Closeable, adding no members.
 */
package typeutil;

import java.io.Closeable;

@Deprecated
public interface LegacyCloseable extends Closeable {
}
