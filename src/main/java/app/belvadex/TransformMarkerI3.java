/*
 * Empty marker over MessageLiteOrBuilder, one of those CombinedMessageImpl implements.
 */
package app.belvadex;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TransformMarkerI3 extends MessageLiteOrBuilder {
}
