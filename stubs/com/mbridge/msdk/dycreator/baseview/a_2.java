// Stand-in for library helper methods that the app's code calls under this name: WorkInfo state tests by number (ordinal + 1) and string joins.
package com.mbridge.msdk.dycreator.baseview;

public class a_2 {
    public static boolean b(int state) { return state == 3 || state == 4 || state == 6; }
    public static String A(int state) {
        switch (state) {
            case 1: return "ENQUEUED";
            case 2: return "RUNNING";
            case 3: return "SUCCEEDED";
            case 4: return "FAILED";
            case 5: return "BLOCKED";
            case 6: return "CANCELLED";
            default: return "null";
        }
    }
    public static StringBuilder m(String first, String second, String third) { return new StringBuilder().append(first).append(second).append(third); }
    public static String g(String first, String second) { return first + second; }
}
