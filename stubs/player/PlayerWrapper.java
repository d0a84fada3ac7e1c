// Stand-in for a Media3/ExoPlayer internal (a private member or lambda) that the app's code reaches; only the members the app's code uses.
package player;

public class PlayerWrapper {
    public static class Component { public playerimpl.PlayerImpl player; }
    public Component component;
}
