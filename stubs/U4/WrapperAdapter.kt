// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: the holder of its logger.
package U4

class WrapperAdapter(var helper: Any? = null)
