// Stands in for the Five ad SDK (not served here): a beacon event, which beacons
// and trackers are matched against by equality.
package P3;

public class a_2 {
}
