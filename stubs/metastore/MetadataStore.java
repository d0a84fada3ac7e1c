// Stand-in for a Firebase internal (Firebase is not started here) that the app's code reaches; only the members the app's code uses.
package metastore;

public class MetadataStore {
    public void writeUserId(String sessionId, String userId) {}
    public void writeKeys(String sessionId, java.util.Map keys, boolean internal) {}
    public void writeEntries(String sessionId, java.util.List entries) {}
}
