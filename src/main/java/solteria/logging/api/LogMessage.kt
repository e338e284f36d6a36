/*
 * Gives log backends a closed set of message shapes to branch over; Structured keeps text and
 * values interleaved in their original order, and any value may be null.
 */
package solteria.logging.api

/** A log message: plain text, a single value, structured segments, or nothing. */
sealed interface LogMessage {
    class SimpleText(val value: String) : LogMessage

    class SimpleValue(val value: Any?) : LogMessage

    class Structured(val value: List<Segment>) : LogMessage {
        sealed interface Segment {
            class Text(val value: String) : Segment

            class Value(val value: Any?) : Segment

            class NamedValue(val name: String, val value: Any?) : Segment
        }
    }

    object Empty : LogMessage
}
