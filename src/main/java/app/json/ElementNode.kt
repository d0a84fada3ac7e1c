// kotlinx.serialization's JsonElement under the name the merged classes use.
package app.json

typealias ElementNode = kotlinx.serialization.json.JsonElement
