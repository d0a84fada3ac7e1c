package selection

/** The Finished page's adapter, which holds the multi-select selection. */
typealias SelectionStore = app.download.list.FinishedAdapter
