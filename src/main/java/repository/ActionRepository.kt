package repository

typealias ActionRepository = app.repository.ActionRepository
