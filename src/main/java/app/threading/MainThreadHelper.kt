/*
 * Creates a Handler for a given looper through reflection. From API 28 it calls the static
 * Handler.createAsync. Below that it looks up the hidden (Looper, Callback, Boolean) constructor
 * and falls back to a plain Handler(mainLooper) when that constructor is missing.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import java.lang.reflect.Constructor
import java.lang.reflect.Method

object MainThreadHelper {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // A failure while creating the dispatcher yields null
        val dispatcher: HandlerDispatcher? = kotlin.runCatching {
            MainThreadHelper.createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    @JvmStatic
    @Suppress("DiscouragedPrivateApi", "PrivateApi")
    fun createMainHandler(mainLooper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            val method: Method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            // The receiver is null because createAsync is static; reflection errors on this path
            // are not caught and reach the caller.
            return method.invoke(null, mainLooper) as Handler
        }
        val declaredConstructor: Constructor<Handler>
        try {
            declaredConstructor = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
        } catch (e: NoSuchMethodException) {
            return Handler(mainLooper)
        }
        // The callback is passed as null and the boolean as true.
        return declaredConstructor.newInstance(mainLooper, null, true)
    }
}
