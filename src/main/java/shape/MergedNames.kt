package shape

/** The merged classes' names for Material's corner sizes. */
typealias CornerMeasure = com.google.android.material.shape.CornerSize
typealias AdjustedCornerMeasure = com.google.android.material.shape.AdjustedCornerSize
typealias RelativeCornerMeasure = com.google.android.material.shape.RelativeCornerSize
