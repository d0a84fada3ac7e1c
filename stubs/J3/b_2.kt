// Stands in for the download library's request (not served here) under the name the app's code uses; it is
// app.session.Session.
package J3

typealias b_2 = app.session.Session
