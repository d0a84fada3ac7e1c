package app.model

typealias DownloadedItem = app.dataclass.adapter.FinishedAModel
