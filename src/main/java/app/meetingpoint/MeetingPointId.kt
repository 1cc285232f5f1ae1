/*
 * A typed, serializable wrapper that keeps meeting point ids apart from plain strings.
 */
package app.meetingpoint

import java.io.Serializable

@JvmInline
value class MeetingPointId(val value: String) : Serializable
