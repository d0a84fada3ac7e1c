// kotlin.reflect's KTypeProjection and KVariance under the names the merged classes use.
package app.reflect

typealias ProjectionHolder = kotlin.reflect.KTypeProjection

typealias ProjectionKind = kotlin.reflect.KVariance
