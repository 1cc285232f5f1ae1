/*
 * Wraps an Int identifier in a distinct type so a plain Int cannot be passed in its place.
 */
package app.model

@JvmInline
public value class WalkingGuideId(val value: Int)
