// Stand-in for what the phone's VM gives Retrofit: on Android, Retrofit hands each enqueued call's
// callback to the main thread; on the JVM that runs Robolectric it would run it on OkHttp's thread.
// This shadow of Retrofit's platform gives it the main looper, as on a phone.
package stubs.host

import android.os.Handler
import android.os.Looper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.Executor

@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
class MainThreadCallbacks {
    @Implementation
    fun defaultCallbackExecutor(): Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}
