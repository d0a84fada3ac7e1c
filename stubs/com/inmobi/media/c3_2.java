// Stand-in for an InMobi SDK internal class; InMobi is not served here. Only the members the app's code calls; they do nothing.
package com.inmobi.media;

public class c3_2 {
    public static Object a(app.tasks.TaskHost host, app.tasks.TaskPayload payload) { return null; }
}
