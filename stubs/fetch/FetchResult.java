// Stand-in for an SDK fetch result of unrecovered origin (not served here); no member is used.
package fetch;

public class FetchResult {
}
