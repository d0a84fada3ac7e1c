// WorkManager's WorkSpec under the name TaskRunnable's WorkManager kinds use.
package app.model

typealias PackageInfo = androidx.work.impl.model.WorkSpec
