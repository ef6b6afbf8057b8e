package common

/** Time left of a session against its whole length, in milliseconds. */
class ProgressInfo(val done: Long, val total: Long)
