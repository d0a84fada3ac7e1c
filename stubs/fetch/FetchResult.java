// Stand-in for an SDK fetch result of unknown origin (not served here); no member is used.
package fetch;

public class FetchResult {
}
