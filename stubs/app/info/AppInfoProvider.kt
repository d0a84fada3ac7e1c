// Stands in for the download library's store of unfinished downloads (not served here): their
// partial files live in the application's files folder.
package app.info

import android.app.Application

class AppInfoProvider(@JvmField val application: Application)
