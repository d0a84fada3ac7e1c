package v7

/** Gson's JSON field name annotation. */
typealias c_2 = com.google.gson.annotations.SerializedName
