// Stands in for ExoPlayer 2 (not served here; Media3 is its successor, but app.media.AdHelper keeps both apart): its Timeline (the called members only).
package P4

abstract class Timeline {
    abstract fun isEmpty(): Boolean

    abstract fun getIndexOfPeriod(uid: Any?): Int

    abstract fun getUid(periodIndex: Int): Any

    abstract fun getPeriod(periodIndex: Int, period: PeriodInfo, setIds: Boolean): PeriodInfo
}
