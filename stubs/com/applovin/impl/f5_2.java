// Stand-in for an AppLovin SDK internal class; AppLovin is not served here. No member is used.
package com.applovin.impl;

public class f5_2 {
}
