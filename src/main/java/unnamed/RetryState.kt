package unnamed

/** How many times in a row the monthly statistic work has been retried while offline. */
class RetryState {
    var retryCount: Int = 0
}
