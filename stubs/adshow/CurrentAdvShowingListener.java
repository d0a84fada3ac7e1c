// Stand-in for an ad SDK listener of unrecovered origin (not served here) that is told to show the current ad.
package adshow;

public interface CurrentAdvShowingListener {
    void showAdv();
}
