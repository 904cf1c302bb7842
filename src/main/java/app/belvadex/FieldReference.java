/*
 * Protobuf lite message with one string field, fieldPath_, numbered 2. A default instance, created
 * and registered in the static block, backs newBuilder and l, which by operation code returns
 * message info, new instances, builders or one lazily built shared parser.
 */
package app.belvadex;

import app.ui.premium.CoroutineErrors;
import app.util.MethodCodes;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class FieldReference extends
    com.google.protobuf.GeneratedMessageLite
    implements FieldReferenceOrBuilder {
  public FieldReference() {
    // Starts empty, so a fresh message reads back a non-null path.
    fieldPath_ = "";
  }
  public static final int FIELD_PATH_FIELD_NUMBER = 2;
  private String fieldPath_;

  public final String getFieldPath() {
    return fieldPath_;
  }

  public static void setFieldPath(FieldReference message, String fieldPath) {
    message.fieldPath_ = fieldPath;
  }

  public static FieldReferenceBuilder newBuilder() {
    return (FieldReferenceBuilder) DEFAULT_INSTANCE.k();
  }

  @Override
  public final Object l(int method) {
    // Generated-message operations, selected by their ordinal.
    switch (MethodCodes.ordinalOf(method)) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
          Object[] objects = new Object[] {
            "fieldPath_",
          };
          String info = "";
          return new RawMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new FieldReference();
      }
      case 4: {
        return new FieldReferenceBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Double-checked locking: the volatile PARSER is read without a lock, then rechecked under
        // the class lock so racing threads end up sharing one parser.
        Parser<FieldReference> parser = PARSER;
        if (parser == null) {
          synchronized (FieldReference.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
    }
    // Reached for any ordinal other than 0 through 6.
    CoroutineErrors.raiseUnreachable();
    return null;
  }

  private static final FieldReference DEFAULT_INSTANCE;
  static {
    // Registering the default lets the protobuf runtime look it up by class.
    DEFAULT_INSTANCE = new FieldReference();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      FieldReference.class, DEFAULT_INSTANCE);
  }

  public static FieldReference getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<FieldReference> PARSER;

}
