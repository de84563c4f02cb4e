package textutil

/**
 * Text the app hands to the server and takes back. It decodes nothing: the text passes unchanged.
 */
object TextCleaner {
    @JvmStatic
    fun clean(text: String): String = text

    @JvmStatic
    fun encrypt(text: String): String = text
}
