// Stand-in for an internal class of Material's date picker (reached through private members); only the member the app's code calls.
package com.google.android.material.datepicker;

public class l_2 {
    public void b() {}
}
