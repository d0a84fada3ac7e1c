package p9

/** Guava's Objects (equal) under the name app.media.AdHelper uses. */
typealias Equality = com.google.common.base.Objects
