/*
 * Five failure cases a voting operation can report, carrying no data.
 */
package app.awards.ui;

public enum VoteError {
    LOAD_FAILED,
    VERIFY_FAILED,
    UPDATE_REQUIRED,
    NOT_ELIGIBLE,
    VOTE_FAILED
}
