// WorkManager's Configuration (work-runtime 2.8.1, a final class) wrapped under the name the app's code uses.
package workconfig;

public class WorkConfiguration {
    public final androidx.work.Configuration configuration;
    public WorkConfiguration(androidx.work.Configuration configuration) {
        this.configuration = configuration;
    }
}
