package app.model

/**
 * A warning message identifier is a unique identifier set on each warning message.
 *
 * @property value the identifier
 */
@JvmInline
public value class WarningMessageId(public val value: Int)
