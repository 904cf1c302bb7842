/*
 * Read-side interface that FieldReference implements, adding nothing to MessageLiteOrBuilder.
 */
package app.belvadex;

public interface FieldReferenceOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {}
