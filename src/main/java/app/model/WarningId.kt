package app.model

/**
 * A warning identifier is a unique identifier set on each Warning.
 *
 * @property value the identifier
 */
@JvmInline
public value class WarningId(public val value: String)
