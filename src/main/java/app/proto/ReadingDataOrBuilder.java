/*
 * Read-side contract for a protobuf lite message, adding no members of its own.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ReadingDataOrBuilder extends MessageLiteOrBuilder {
}
