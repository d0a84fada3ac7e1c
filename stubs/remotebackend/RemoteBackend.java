// Stand-in for a Google datatransport internal (not served here) that the app's code reaches; only the members the app's code uses.
package remotebackend;

public class RemoteBackend implements backends.Backend {
    public transport.TransportEvent decorate(transport.TransportEvent event) { return event; }
}
