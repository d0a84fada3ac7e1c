package schema

/** A column of Room's table schema, as the open delegate compares it. */
typealias Column = androidx.room.util.TableInfo.Column

/** A column in the argument order the open delegate writes: primary key position first. */
fun Column(
    primaryKeyPosition: Int,
    name: String,
    type: String,
    defaultValue: String?,
    notNull: Boolean,
    createdFrom: Int
): Column = androidx.room.util.TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
