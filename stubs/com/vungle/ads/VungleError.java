// Stands in for the Liftoff (Vungle) SDK's VungleError (not served here).
package com.vungle.ads;

public class VungleError extends Exception {
    public VungleError(String message) {
        super(message);
    }
}
