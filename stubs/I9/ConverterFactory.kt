// Stands in for Retrofit's Converter.Factory as app.media.AdHelper's lookups use it (see I9.Converter).
package I9

import java.lang.reflect.Type

interface ConverterFactory {
    fun responseBodyConverter(type: Type?, annotations: Array<Annotation>?, retrofit: Any?): Converter?

    fun requestBodyConverter(type: Type?): Converter?
}
