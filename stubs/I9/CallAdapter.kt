// Stands in for Retrofit's CallAdapter as app.media.AdHelper's lookups use it (see I9.Converter).
package I9

interface CallAdapter
