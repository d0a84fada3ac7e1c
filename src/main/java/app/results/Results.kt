// The stdlib's Result.failure under the name the merged classes use.
package app.results

object Results {
    @JvmStatic
    fun failure(exception: Throwable?): Result<Any?> = Result.failure(exception!!)
}
