// Stand-in for a Media3/ExoPlayer internal (a private member or lambda) that the app's code reaches; only the members the app's code uses.
package shared;

public class PlayerBinding {
    public Object host;
}
