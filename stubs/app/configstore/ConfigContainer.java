// Stand-in for a Firebase internal (Firebase is not started here) that the app's code names under an invented name; only the members the app's code uses.
package app.configstore;

public class ConfigContainer {
    public org.json.JSONObject containerJson;
}
