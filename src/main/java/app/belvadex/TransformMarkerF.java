/*
 * Empty marker interface that only extends MessageLiteOrBuilder, declaring no members.
 */
package app.belvadex;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TransformMarkerF extends MessageLiteOrBuilder {
}
