// Stands in for the download library's request queue (not served here) under its renamed name;
// it is the one request map, app.network.RequestHolder.
package H3

typealias b_2 = app.network.RequestHolder
