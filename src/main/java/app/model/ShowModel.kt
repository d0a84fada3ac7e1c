package app.model

typealias ShowModel = app.dataclass.ShowModel
