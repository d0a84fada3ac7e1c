// Stand-in for a Media3/ExoPlayer internal (private member or R8-merged piece) that the app's code names under an invented name; only the members the app's code uses.
package legacyanalytics;

public class LegacyEventTime {

}
