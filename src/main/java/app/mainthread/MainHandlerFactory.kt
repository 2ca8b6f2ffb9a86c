/*
 * Builds Handlers for a Looper whose messages are asynchronous where the platform allows it, and
 * keeps a coroutine dispatcher over such a handler for the main looper.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Built once when the object is first used; runCatching turns any reflection failure into null
     * instead of an error from the object's initialization.
     */
    private val mainThreadHandler = runCatching {
        createHandler(Looper.getMainLooper()).asCoroutineDispatcher(null)
    }.getOrNull()

    // Creates an asynchronous handler for the looper, falling back to a plain one
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the static createAsync factory is found by reflection and invoked with a
            // null receiver because it is static.
            return Handler::class.java.getDeclaredMethod(
                "createAsync", Looper::class.java
            ).invoke(null, looper) as Handler
        }
        val declaredConstructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.java
            )
        } catch (e: NoSuchMethodException) {
            // Older platforms without the three-argument constructor get an ordinary handler,
            // whose messages are synchronous.
            return Handler(looper)
        }
        // The true argument is the async flag, and the null callback leaves messages to
        // handleMessage.
        return declaredConstructor.newInstance(looper, null, true)
    }
}
