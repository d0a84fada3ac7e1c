// Stand-in for a Vungle SDK internal class; Vungle is not served here. Only the members the app's code calls; they do nothing.
package com.vungle.ads.internal.load;

public class e_2 {

}
