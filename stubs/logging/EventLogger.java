// Stand-in for a Vungle SDK type that the app's code reaches; Vungle is not served here.
package logging;

public class EventLogger {

}
