// Stand-in for InMobi task types that the app's code names under invented names; InMobi is not served here.
package app.tasks;

public class TaskPayload {

}
