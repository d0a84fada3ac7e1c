package app.model

typealias FinishedItem = app.dataclass.adapter.FinishedAModel
