package app.model

/**
 * A warning follow identifier is a unique identifier set on certain followable warnings.
 *
 * @property value the identifier
 */
@JvmInline
public value class WarningFollowId(public val value: Int)
