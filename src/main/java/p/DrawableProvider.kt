package p

/** appcompat's ResourceManagerInternal (getDrawable) under the name app.media.AdHelper uses. */
typealias DrawableProvider = androidx.appcompat.widget.ResourceManagerInternal
