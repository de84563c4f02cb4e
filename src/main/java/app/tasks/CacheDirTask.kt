package app.tasks

import java.io.File
import java.util.concurrent.Callable

/**
 * Returns the cache directory of the SDK's application context.
 */
object CacheDirTask : Callable<File> {

    override fun call(): File? {
        // Fails with UninitializedPropertyAccessException rather than returning null while SdkCore
        // has no context.
        val applicationContext = SdkCore.applicationContext
            ?: throw UninitializedPropertyAccessException("lateinit property applicationContext has not been initialized")
        return applicationContext.getCacheDir()
    }
}
