// Stand-in for the Digital Turbine Ignite SDK's version result (the SDK is not served here): whether the
// service version was resolved, and the version.
package app.core

class Result(@JvmField val success: Boolean, @JvmField val version: String)
