// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adreport;

public class ReportInfo {

}
