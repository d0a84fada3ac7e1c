// Stand-in for Firebase Crashlytics' SettingsProvider (Firebase is not served here); its type only.
package D4;

public interface s_2 {
}
