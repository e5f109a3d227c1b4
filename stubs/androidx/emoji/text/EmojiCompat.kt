// Stand-in for androidx.emoji's EmojiCompat (not served): the platform fonts draw the emoji here,
// so init only keeps the configuration it is given.
package androidx.emoji.text

class EmojiCompat private constructor(val config: Config) {

    /** What EmojiCompat is set up with; BundledEmojiCompatConfig is the one the app passes. */
    abstract class Config

    companion object {
        @Volatile
        private var instance: EmojiCompat? = null

        @JvmStatic
        fun init(config: Config): EmojiCompat = EmojiCompat(config).also { instance = it }
    }
}
