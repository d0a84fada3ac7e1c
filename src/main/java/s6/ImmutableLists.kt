package s6

/** Guava's ImmutableList under the name app.media.AdHelper uses. */
typealias ImmutableLists = com.google.common.collect.ImmutableList<Any?>
