/*
 * Protobuf lite enum mapping each constant to its wire number; getNumber never returns
 * UNRECOGNIZED's -1, passing it to CoroutineErrors.raiseError with 0 as fallback.
 */
package app.belvadex;

import app.ui.premium.CoroutineErrors;

public enum ServerValue
    implements com.google.protobuf.Internal.EnumLite {
  SERVER_VALUE_UNSPECIFIED(0),
  REQUEST_TIME(1),
  UNRECOGNIZED(-1),
  ;

  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      CoroutineErrors.raiseError(
          "Can't get the number of an unknown enum value.");
      return 0;
    }
    return value;
  }

  public final int value;

  private ServerValue(int value) {
    this.value = value;
  }
}
