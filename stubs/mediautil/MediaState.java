// Stand-in for the Five ad SDK's media state (not served here) carried in its sound state; no member is used.
package mediautil;

public class MediaState {
}
