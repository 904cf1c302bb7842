/*
 * Protobuf lite enum mapping each change kind to its wire number; getNumber never returns
 * UNRECOGNIZED's -1, passing it to CoroutineErrors.raiseError with 0 as fallback.
 */
package app.belvadex;

import app.ui.premium.CoroutineErrors;

public enum ChangeType
    implements com.google.protobuf.Internal.EnumLite {
  NO_CHANGE(0),
  ADD(1),
  REMOVE(2),
  CURRENT(3),
  RESET(4),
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

  private ChangeType(int value) {
    this.value = value;
  }
}
