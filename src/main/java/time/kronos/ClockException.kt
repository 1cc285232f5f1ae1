/*
 * Unchecked exception that carries only a message string.
 */
package time.kronos

class ClockException(message: String) : RuntimeException(message)
