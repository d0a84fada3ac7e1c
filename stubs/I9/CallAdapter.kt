// Stands in for Retrofit's CallAdapter as merged into app.media.AdHelper (see I9.Converter).
package I9

interface CallAdapter
