// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package candidates;

public class Candidate {
    public adentry.AdEntry ad;
}
