// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package bidparse;

public class AdPayloadParser {
    public static bid.AdPayload parse(org.json.JSONObject json) throws org.json.JSONException, com.five_corp.ad.internal.exception.b_2 { return new bid.AdPayload(); }
}
