// Stands in for the download library's response (not served here): how one transfer ended.
package app.common

class Outcome(@JvmField val success: Boolean, @JvmField val error: Exception?)
