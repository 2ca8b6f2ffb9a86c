/*
 * Saves and later restores the thread state of each ThreadContextElement in a coroutine context.
 * updateThreadContext returns a state that the caller passes back, with the same context, to
 * restoreThreadContext. That state is NoThreadElements when there are no elements, the lone
 * element's previous value when there is one, or otherwise a ThreadElementBuffer pairing each
 * element with its previous value.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext as f_2
import u3.b_2
import kotlinx.coroutines.ThreadContextElement as h1_2

internal val NoThreadElements = b_2("NO_THREAD_ELEMENTS", 6)



internal fun restoreThreadContext(context: f_2, oldState: Any?) {
    if (oldState === NoThreadElements) return
    if (oldState is ThreadElementBuffer) {
        // Undoes the elements in reverse of the order in which they were updated.
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        // Single-element case: the element is found again as the first ThreadContextElement the
        // fold meets.
        val element = context.fold<h1_2<*>?>(null) { found, element ->
            found
                ?: (element as? h1_2<*>)
        } as h1_2<Any?>

        element.restoreThreadContext(context, oldState)
    }
}


internal fun updateThreadContext(context: f_2, countOrElement : Any?): Any? {
    // 0 means no elements, an element means exactly one, any other number is the element count
    val oldState = countOrElement ?: context.fold<Any?>(0) { count, element ->
        if (element is h1_2<*>) {
            // Trace: the first element turns the count 0 into that element itself; the second sees
            // a non-Int and yields 1 + 1 = 2; a third yields 3.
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
            if (element is h1_2<*>) {
                buffer.elements[buffer.index] = element as h1_2<Any?>
                val oldValue = element.updateThreadContext(context)

                        buffer.values[buffer.index++] = oldValue

            }
            buffer
        }
    } else {

        (oldState as h1_2<Any?>).updateThreadContext(context)
    }
}
