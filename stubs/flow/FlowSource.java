// Stand-in for an unidentified library type taken by one of the
// constructors of app.compat.ConnectivityMonitor; nothing is called on it.
package flow;

public interface FlowSource {
}
