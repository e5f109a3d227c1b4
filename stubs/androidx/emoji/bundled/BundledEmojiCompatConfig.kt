// Stand-in for androidx.emoji's BundledEmojiCompatConfig (not served): a configuration that
// holds the application context; no emoji font is bundled, the platform one is used.
package androidx.emoji.bundled

import android.content.Context
import androidx.emoji.text.EmojiCompat

class BundledEmojiCompatConfig(val context: Context) : EmojiCompat.Config()
