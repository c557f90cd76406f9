package auth

/**
 * The result of a token task: value is the token, error the failure it carries, if any.
 */
class TaskResult(val value: String, val error: Exception?)
