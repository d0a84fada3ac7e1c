// Stands in for the download library's request queue (not served here) under the name the app's code uses;
// it is the one request map, app.network.RequestHolder.
package H3

typealias b_2 = app.network.RequestHolder
