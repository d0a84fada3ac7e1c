package app.action

/**
 * What the result dialog's actions need: the DownloadsFragment that downloads, the dialog itself
 * and the media-API result it shows; kind is the slot its creator passes.
 */
class ActionContext(
    @JvmField val downloads: Any?,
    @JvmField val dialog: Any?,
    @JvmField val serverData: Any?,
    @JvmField val kind: Int
)
