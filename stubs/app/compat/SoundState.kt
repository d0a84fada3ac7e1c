// Stand-in for the Five ad SDK's sound state record (not served): the audio status with the
// origin, detail and media payload carried over from the previous state.
package app.compat

class SoundState(
    @JvmField val status: Int,
    @JvmField val origin: Any?,
    @JvmField val detail: Any?,
    @JvmField val payload: Any?,
)
