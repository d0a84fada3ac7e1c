// Stand-in for the source argument of a Media3 analytics lambda (of unknown origin); it is not kept.
package analytics;

public class AnalyticsSource {
}
