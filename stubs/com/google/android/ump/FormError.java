// Stands in for the User Messaging Platform's FormError (not served here); no member is called.
package com.google.android.ump;

public final class FormError {
    private FormError() {
    }
}
