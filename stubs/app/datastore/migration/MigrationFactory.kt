// Stand-ins for the parts of androidx.datastore's SharedPreferencesMigration (the Android datastore
// artifacts are not on the build's class path): the should-run check over a key set, the migrate step
// (by kind) and the key set meaning "every key".
package app.datastore.migration

class MigrationFactory(@JvmField val keys: Set<String>, @JvmField val continuation: Any?)

class MigrationSeed(@JvmField val kind: Int, @JvmField val continuation: Any?)

object MigrationKeys {
    @JvmField
    val keys: Set<String> = LinkedHashSet()
}
