package util

typealias FileUtils = app.file.FileUtils
