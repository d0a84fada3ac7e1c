package api

/** What the media API's response callback reports to: a holder of the request that made the call. */
class RequestListener(@JvmField val callback: Any?)
