package app.dataclass.adapter

/**
 * One row of the Finished page, read from finished_table. selected is the page's multi-select mark
 * and is never stored.
 */
class FinishedAModel {
    var id: Long? = null
    var name: String? = null
    var caption: String? = null
    var shareLink: String? = null
    var contentType: Short? = null
    var coverPath: String? = null
    var selected = false
}
