/*
 * Builder for lite messages that adds no behavior: it hands the given message to the protobuf
 * builder base and only joins the listed marker interfaces, so it fits wherever any of them is
 * expected.
 */
package app.belvadex;

import app.messages.MessageMarkerP;
import app.records.RecordMarkerC;
import app.records.RecordMarkerE;

public final class CombinedMessageImpl extends com.google.protobuf.GeneratedMessageLite.Builder implements
    TransformMarkerK, TransformMarkerM, TransformMarkerY, TransformMarkerA0, TransformMarkerG0, TransformMarkerM0,
    TransformMarkerO0, TransformMarkerB1, TransformMarkerR2, TransformMarkerI3, TransformMarkerA4, TransformMarkerC4,
    com.google.protobuf.g_2, MessageMarkerP, RecordMarkerE, RecordMarkerC {

  public CombinedMessageImpl(com.google.protobuf.GeneratedMessageLite message) {
    super(message);
  }
}
