// androidx.core's ContentInfoCompat under its R8 name; g_2(impl) wraps the platform ContentInfo that a
// Compat31Impl (U4.t_2) holds.
package V

typealias g_2 = androidx.core.view.ContentInfoCompat

fun g_2(impl: U4.t_2): androidx.core.view.ContentInfoCompat =
    androidx.core.view.ContentInfoCompat.toContentInfoCompat(impl.wrapped)
