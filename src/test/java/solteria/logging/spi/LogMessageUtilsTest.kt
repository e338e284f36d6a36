/*
 * Checks that processPlaceholders renders a message into a template string, taking placeholder
 * text from its first callback and reporting plain values to the second and named values to the
 * third.
 */
package solteria.logging.spi

import solteria.logging.api.LogMessage
import solteria.logging.api.LogMessage.Structured.Segment
import kotlin.test.Test
import kotlin.test.assertEquals

class LogMessageUtilsTest {
    private val calls = mutableListOf<Any?>()

    /**
     * Each placeholder reads calls.size, so "{0}" then "{1}" holds only if each placeholder is
     * built before its own value is recorded.
     */
    private fun render(message: LogMessage) =
        message.processPlaceholders({ "{${calls.size}}" }, { calls += it }, { name, arg -> calls += name to arg })

    @Test
    fun structuredMessageNumbersPlaceholdersAndReportsValuesInOrder() {
        val message = LogMessage.Structured(
            listOf(Segment.Text("user "), Segment.NamedValue("id", 7), Segment.Text(" sent "), Segment.Value(null))
        )
        assertEquals("user {0} sent {1}", render(message))
        assertEquals(listOf<Any?>("id" to 7, null), calls)
    }

    @Test
    fun simpleMessages() {
        assertEquals("{0}", render(LogMessage.SimpleValue("x")))
        assertEquals("plain", render(LogMessage.SimpleText("plain")))
        assertEquals("", render(LogMessage.Empty))
        // Only SimpleValue reports anything; SimpleText and Empty record nothing.
        assertEquals(listOf<Any?>("x"), calls)
    }
}
