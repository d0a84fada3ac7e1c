// Stands in for Retrofit's Converter as app.media.AdHelper's lookups use it (not the served Retrofit's: its factories are
// handed the AdHelper, not a Retrofit).
package I9

interface Converter
