// Stands in for Retrofit's CallAdapter.Factory as app.media.AdHelper's lookups use it (see I9.Converter).
package I9

import java.lang.reflect.Type

interface CallAdapterFactory {
    fun get(returnType: Type?, annotations: Array<Annotation>?): CallAdapter?
}
