package app.model

/**
 * A warning identifier is a unique identifier set on each Warning.
 *
 * @property value the identifier
 */
@OptIn(ExperimentalStdlibApi::class)
@JvmExposeBoxed // Java callers (app.rennenia.ErrorReportAction) build it and read it boxed
@JvmInline
public value class WarningId(public val value: String)
