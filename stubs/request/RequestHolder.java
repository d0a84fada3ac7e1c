// Stands in for the Five ad SDK (not served here): the holder of an ad's ready listeners.
package request;

import com.five_corp.ad.internal.hub.ad_instance.c_2;

import java.util.ArrayList;

public final class RequestHolder {
    private final ArrayList<c_2> listeners = new ArrayList<>();

    public ArrayList<c_2> getListeners() {
        return listeners;
    }
}
