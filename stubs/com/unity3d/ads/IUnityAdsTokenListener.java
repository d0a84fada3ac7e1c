// Stand-in for the Unity Ads SDK's IUnityAdsTokenListener (not served here).
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
