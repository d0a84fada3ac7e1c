// Stand-in for an AppLovin SDK internal class; AppLovin is not served here. Only the members the app's code calls; they do nothing.
package com.applovin.impl;

public class f0_2 {
    public static void a(f0_2 owner, android.hardware.SensorEventListener listener, android.hardware.Sensor sensor, int rate, com.applovin.impl.sdk.o_2 sdk) {}
}
