// Stand-in for a record of the Five ad SDK's custom layout model (not served), as its parser in
// com.bumptech.glide.LibraryHelpers builds it: it holds the values it is built with.
package parsing

import media.ImageResource
import org.json.JSONObject

object KeyHelper {
    @JvmStatic
    fun parse(json: JSONObject): ImageResource = ImageResource(json)
}
