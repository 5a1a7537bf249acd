package app.state

/**
 * Class representing the current state of a submission.
 */
enum class SubmissionState {
    /**
     * OFFLINE is listed as its own state, apart from FAILURE.
     */
    SUBMISSION, LOADING, SUCCESS, FAILURE, OFFLINE
}
