// Stand-ins for a library internal (unsure which) that builds a configuration from an entry.
package app.db.config

interface ConfigBuilder {
    fun build(entry: ConfigEntry): Any?
}

open class ConfigEntry
