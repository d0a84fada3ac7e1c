// Stand-in for an AppLovin SDK internal class; AppLovin is not served here. No member is used.
package com.applovin.impl.sdk.ad;

public class e_2 {
}
