// WorkManager's Logger under the name the merged classes use.
package app.logging

typealias Logger2 = androidx.work.Logger
