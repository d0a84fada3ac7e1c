/*
 * Holds the id and cover path that identify one selected finished row.
 */
package app.download.list

data class DeleteModel (
    val id: Long,
    val coverPath: String
)
