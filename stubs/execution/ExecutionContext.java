// Stand-in for an unidentified library type (its origin is not recovered) taken by one of the
// constructors of app.compat.ConnectivityMonitor; nothing is called on it.
package execution;

public interface ExecutionContext {
}
