// Stand-in for a Media3/ExoPlayer internal (private member or R8-merged piece) that the app's code names under an invented name; only the members the app's code uses.
package playback;

public class PlaybackSession {
    public static class Host { public playerimpl.PlayerImpl player; }
    public Host host;
}
