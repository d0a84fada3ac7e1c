// Stands in for the download library's request queue (not served here) under another renamed
// name; it is the one request map, app.network.RequestHolder.
package app.downloader

typealias RequestQueue = app.network.RequestHolder
