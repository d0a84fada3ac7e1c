// Stand-in for a Firebase internal (Firebase is not started here) that the app's code names under an invented name; only the members the app's code uses.
package app.configstore;

public class ConfigStore {
    public static class StorageClient {
        public android.content.Context context;
        public String fileName;
    }
    public StorageClient storageClient;
}
