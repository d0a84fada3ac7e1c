package compat

typealias ContextColors = androidx.core.content.ContextCompat
