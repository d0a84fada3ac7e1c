// Stands in for Retrofit's Converter as merged into app.media.AdHelper (not the served Retrofit's: its factories are
// handed the merged class, not a Retrofit).
package I9

interface Converter
