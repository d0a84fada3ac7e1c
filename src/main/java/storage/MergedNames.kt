package storage

typealias KeyHelper = app.util.KeyHelper
