// Stand-in for a Five ad SDK internal type that the app's code names under an invented name; the SDK is not served here.
package adreport;

public class ReportInfo {

}
