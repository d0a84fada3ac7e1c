// Stand-in for an unidentified library runner of keyed suspending work that com.bumptech.glide.LibraryHelpers.execute hands a task to.
package tasks

interface KeyedTaskRunner {
    suspend fun execute(key: String, value: Any)
}
