// Stands in for the download library's request (not served here) under its renamed name; it is
// app.session.Session.
package J3

typealias b_2 = app.session.Session
