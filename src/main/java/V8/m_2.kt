// kotlinx.serialization's JsonElement and JsonObject under their R8 names.
package V8

typealias m_2 = kotlinx.serialization.json.JsonElement

typealias y_2 = kotlinx.serialization.json.JsonObject
