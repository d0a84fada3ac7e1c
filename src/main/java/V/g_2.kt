// androidx.core's ContentInfoCompat under its R8 name.
package V

typealias g_2 = androidx.core.view.ContentInfoCompat
