/*
 * Marker interface with no members beyond those of MessageLiteOrBuilder.
 */
package app.belvadex;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TransformMarkerI1 extends MessageLiteOrBuilder {
}
