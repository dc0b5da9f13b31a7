package featurerequests;

/**
 * The user's vote on a feature request and whether it reached the server.
 */
public enum UserVoteStatus {
    NOTHING, UPLOADED, USER_VOTED_UP, USER_UN_VOTED
}
