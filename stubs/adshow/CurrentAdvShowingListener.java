// Stand-in for an ad SDK listener of unknown origin (not served here) that is told to show the current ad.
package adshow;

public interface CurrentAdvShowingListener {
    void showAdv();
}
