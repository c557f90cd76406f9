package logging

/** The graph's log writer (tag 22); no file calls a member of it. */
class LogWriter
