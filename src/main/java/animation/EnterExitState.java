package animation;

/**
 * Three transition states; EnterExitTransition checks for PreEnter when it picks which timing to
 * use.
 */
public enum EnterExitState {
    PreEnter,
    Visible,
    PostExit
}
