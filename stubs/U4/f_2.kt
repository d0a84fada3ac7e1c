// Stands in for ExoPlayer 2.18.1's ExtractorInput (ExoPlayer 2 is not served) by Media3's: b =
// advancePeekPosition; setting f (the peek position) to 0 resets the peek position.
package U4

import androidx.media3.extractor.ExtractorInput

typealias f_2 = ExtractorInput

fun ExtractorInput.b(length: Int, allowEndOfInput: Boolean): Boolean = advancePeekPosition(length, allowEndOfInput)

var ExtractorInput.f: Int
    get() = (peekPosition - position).toInt()
    set(value) {
        resetPeekPosition()
        if (value > 0) advancePeekPosition(value)
    }
