// Stand-in for Firebase Crashlytics' breadcrumb handler (Firebase is not served here): a holds the core, whose
// start time (d) and background worker (p.a) the breadcrumb writer uses.
package K6;

import java.util.ArrayList;
import java.util.List;

public class r_2 {
    public final Core a;

    public r_2(Core core) {
        this.a = core;
    }

    public static class Core {
        public final long d = System.currentTimeMillis();
        public final n_2.Workers p = new n_2.Workers();
        public final List<String> log = new ArrayList<>();
    }
}
