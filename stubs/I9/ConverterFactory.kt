// Stands in for Retrofit's Converter.Factory as merged into app.media.AdHelper (see I9.Converter).
package I9

import java.lang.reflect.Type

interface ConverterFactory {
    fun responseBodyConverter(type: Type?, annotations: Array<Annotation>?, retrofit: Any?): Converter?

    fun requestBodyConverter(type: Type?): Converter?
}
