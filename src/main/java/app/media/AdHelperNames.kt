package app.media

import androidx.media3.common.Timeline

// Members app.media.AdHelper calls by other names than their declarations.

internal fun Timeline.getUid(periodIndex: Int): Any = getUidOfPeriod(periodIndex)
