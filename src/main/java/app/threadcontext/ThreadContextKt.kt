@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol

internal val NoThreadElements = Symbol("NO_THREAD_ELEMENTS")



/**
 * Undoes updateThreadContext. oldState must be the value that call returned for this same context.
 */
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NoThreadElements) return
    if (oldState is ThreadElementBuffer) {
        // Restores in reverse of the order the values were saved, so the first element saved is
        // restored last.
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        // A single element saved its value directly, so the first h1_2 in the context is the one
        // restored.
        val element = context.fold<ThreadContextElement<*>?>(null) { found, element ->
            found
                ?: (element as? ThreadContextElement<*>)
        } as ThreadContextElement<Any?>

        element.restoreThreadContext(context, oldState)
    }
}


internal fun updateThreadContext(context: CoroutineContext, countOrElement : Any?): Any? {
    // 0 means no elements, an element means exactly one, any other number is the element count
    val oldState = countOrElement ?: context.fold<Any?>(0) { count, element ->
        if (element is ThreadContextElement<*>) {
            // After one match the accumulator holds the element, not an Int, so a second match
            // gives 2.
            val n = count as? Int ?: 1
            if (n == 0) element else n + 1
        } else {
            count
        }
    }!!
    return if (oldState === 0) {
        NoThreadElements
    } else if (oldState is Int) {

        // slow-path
        context.fold(ThreadElementBuffer(context, oldState)) { buffer, element ->
            if (element is ThreadContextElement<*>) {
                buffer.elements[buffer.index] = element as ThreadContextElement<Any?>
                val oldValue = element.updateThreadContext(context)

                        buffer.values[buffer.index++] = oldValue

            }
            buffer
        }
    } else {

        (oldState as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

// The values saved for a context with several elements. kotlinx.coroutines keeps its own holder
// (ThreadState) private.
private class ThreadElementBuffer(val context: CoroutineContext, n: Int) {
    val values = arrayOfNulls<Any>(n)
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    var index = 0
}
