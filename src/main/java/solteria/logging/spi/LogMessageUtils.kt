/*
 * Renders a LogMessage as a template string, swapping each value for a placeholder from the caller
 * and reporting that value through a callback, positional or named, in segment order; text passes
 * through unchanged and Empty yields an empty string.
 */
package solteria.logging.spi

import solteria.logging.api.LogMessage

inline fun LogMessage.processPlaceholders(
    placeholderProvider: (Any?) -> String,
    onArgument: (arg: Any?) -> Unit,
    onNamedArgument: (name: String, arg: Any?) -> Unit
): String {
    return when (this) {
        is LogMessage.SimpleText -> value
        is LogMessage.SimpleValue -> {
            val placeholder = placeholderProvider(value)
            onArgument(value)
            placeholder
        }

        is LogMessage.Structured -> {
            buildString {
                // The qualified receiver picks the message's segment list rather than anything on
                // the StringBuilder receiver.
                this@processPlaceholders.value.forEach {
                    when (it) {
                        is LogMessage.Structured.Segment.NamedValue -> {
                            val value = it.value
                            append(placeholderProvider(value))
                            // The name reaches only the callback; the rendered text holds just the
                            // placeholder.
                            onNamedArgument(it.name, value)
                        }

                        is LogMessage.Structured.Segment.Value -> {
                            val value = it.value
                            append(placeholderProvider(value))
                            onArgument(value)
                        }

                        is LogMessage.Structured.Segment.Text -> append(it.value)
                    }
                }
            }
        }

        LogMessage.Empty -> ""
    }
}
