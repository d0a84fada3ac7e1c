// Stands in for the Five ad SDK (not served here): the kinds of beacon a tracker reports.
package P3;

public enum c_2 {
    VIEWABLE_IMPRESSION
}
