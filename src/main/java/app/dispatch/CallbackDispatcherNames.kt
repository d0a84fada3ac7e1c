package app.dispatch

import android.net.Uri
import androidx.core.view.WindowInsetsCompat
import androidx.media3.exoplayer.DecoderCounters

// Members CallbackDispatcher reads under its own names.

internal val DecoderCounters.skippedBufferCount: Int get() = skippedOutputBufferCount

internal fun V.c_2.setLinkUri(linkUri: Uri?) = d(linkUri)

/** The insets themselves (androidx.core keeps them in an impl). */
internal val WindowInsetsCompat.impl: WindowInsetsCompat get() = this
