/*
 * Receives load, close and failure callbacks for one ad object and applies them to whichever owner
 * type mode selects. Each public method switches on mode and casts owner to that type, so owner
 * must be of the type the mode names or the cast throws ClassCastException. State and adInstance
 * changes are made while holding the owner's lock, and listener and error notifications are made
 * after the lock is released. A successful selection builds an a_2 from the owner's fields and the
 * response, marks the owner LOADED, then calls b() on each object returned by the binder holder's
 * getListeners().
 */
package com.five_corp.ad;

import com.five_corp.ad.internal.hub.ad_instance.c_2;

import java.util.ArrayList;

import callback.DownloadRequest;

import adcore.AdError;
import adcore.ErrorCode;

import core.LoadError;

import request.RequestHolder;

import response.AdResponse;

import size.Dimensions;

public final class AdStateHandler implements com.five_corp.ad.internal.adselector.b_2,
    com.five_corp.ad.internal.hub.ad_instance.b_2, com.five_corp.ad.internal.hub.ad_instance.j {
  // Selects the owner type: 0 BannerAd, 1 InterstitialAd, 2 RewardAd, otherwise VideoRewardAd
  public final int mode;
  public final FiveAdInterface owner;

  public AdStateHandler(FiveAdInterface owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  /**
   * Banner close path: the instance is dropped and state set to CLOSED inside one locked block, so
   * both fields change together.
   */
  private void closeAd() {
    Object obj = ((BannerAd) this.owner).lock;
    synchronized (obj) {
      BannerAd bannerAd = (BannerAd) this.owner;
      bannerAd.adInstance = null;
      bannerAd.state = AdState.CLOSED;
    }
  }

  /**
   * State is set to ERROR before anyone is notified. The banner path passes 1 to notifyLoadError,
   * where the interstitial, reward and video reward paths pass 3, 2 and 4. With no listener the
   * failure goes through helper as a LoadError with code 4.
   */
  private void notifyLoadFailure(AdError error) {
    BannerAd bannerAd;
    Object obj = ((BannerAd) this.owner).lock;
    synchronized (obj) {
      bannerAd = (BannerAd) this.owner;
      bannerAd.state = AdState.ERROR;
    }
    DownloadRequest downloadRequest = bannerAd.listener;
    if (downloadRequest != null) {
      downloadRequest.notifyLoadError(bannerAd.requestId, 1, error);
    } else {
      bannerAd.helper.notifyListeners(new LoadError(4, "notifyLoadError failed @ FiveAdInterstitial.onFailureToSelectAd"));
    }
  }

  /**
   * The a_2 is built outside the lock and only published under it. The banner passes its
   * container, while the interstitial and video reward paths pass null.
   */
  private void handleLoadedAd(AdResponse adResponse) {
    BannerAd bannerAd = (BannerAd) this.owner;
    a_2 adInstance = new a_2(bannerAd.context, bannerAd.adParams, bannerAd.container, bannerAd.adConfig, bannerAd.actionContext, adResponse, bannerAd.helper, bannerAd.binder);
    Object obj = ((BannerAd) this.owner).lock;
    synchronized (obj) {
      BannerAd bannerAd2 = (BannerAd) this.owner;
      bannerAd2.adInstance = adInstance;
      bannerAd2.state = AdState.LOADED;
    }
    // Listeners are called after the lock is released, with state already LOADED.
    for (c_2 adReadyListener : (ArrayList<c_2>) ((RequestHolder) ((BannerAd) this.owner).binder.holder).getListeners()) {
      adReadyListener.b();
    }
  }

  private void closeAdInterstitial() {
    Object obj = ((InterstitialAd) this.owner).lock;
    synchronized (obj) {
      InterstitialAd interstitialAd = (InterstitialAd) this.owner;
      interstitialAd.adInstance = null;
      interstitialAd.state = AdState.CLOSED;
    }
  }

  private void notifyInterstitialLoadFailure(AdError error) {
    InterstitialAd interstitialAd;
    Object obj = ((InterstitialAd) this.owner).lock;
    synchronized (obj) {
      interstitialAd = (InterstitialAd) this.owner;
      interstitialAd.state = AdState.ERROR;
    }
    DownloadRequest downloadRequest = interstitialAd.listener;
    if (downloadRequest != null) {
      downloadRequest.notifyLoadError(interstitialAd.requestId, 3, error);
    } else {
      interstitialAd.helper.notifyListeners(new LoadError(4, "notifyLoadError failed @ FiveAdInterstitial.onFailureToSelectAd"));
    }
  }

  private void handleInterstitialLoaded(AdResponse adResponse) {
    InterstitialAd interstitialAd = (InterstitialAd) this.owner;
    a_2 adInstance = new a_2(interstitialAd.context, interstitialAd.adParams, null, interstitialAd.adConfig, interstitialAd.actionContext, adResponse, interstitialAd.helper, interstitialAd.binder);
    Object obj = ((InterstitialAd) this.owner).lock;
    synchronized (obj) {
      InterstitialAd interstitialAd2 = (InterstitialAd) this.owner;
      interstitialAd2.adInstance = adInstance;
      interstitialAd2.state = AdState.LOADED;
    }
    for (c_2 adReadyListener : (ArrayList<c_2>) ((RequestHolder) ((InterstitialAd) this.owner).binder.holder).getListeners()) {
      adReadyListener.b();
    }
  }

  private void closeRewardAd() {
    Object obj = ((RewardAd) this.owner).lock;
    synchronized (obj) {
      RewardAd rewardAd = (RewardAd) this.owner;
      rewardAd.adInstance = null;
      rewardAd.state = AdState.CLOSED;
    }
  }

  private void notifyRewardLoadFailure(AdError error) {
    RewardAd rewardAd;
    Object obj = ((RewardAd) this.owner).lock;
    synchronized (obj) {
      rewardAd = (RewardAd) this.owner;
      rewardAd.state = AdState.ERROR;
    }
    DownloadRequest downloadRequest = rewardAd.listener;
    if (downloadRequest != null) {
      downloadRequest.notifyLoadError(rewardAd.requestId, 2, error);
    } else {
      rewardAd.helper.notifyListeners(new LoadError(4, "notifyLoadError failed @ FiveAdInterstitial.onFailureToSelectAd"));
    }
  }

  private void handleRewardAdSelected(AdResponse adResponse) {
    Dimensions dimensions = adResponse.config.dimensions;
    // A missing dimensions object, or a zero width or height, fails the load with
    // FIVE_AD_NATIVE_CONFIG_HEIGHT_TO_WIDTH_RATIO_UNAVAILABLE. This keeps the ratio computed below
    // finite.
    if (dimensions == null || dimensions.width == 0 || dimensions.height == 0) {
      RewardAd rewardAd;
      Object obj = ((RewardAd) this.owner).lock;
      synchronized (obj) {
        rewardAd = (RewardAd) this.owner;
        rewardAd.state = AdState.ERROR;
      }
      DownloadRequest downloadRequest = rewardAd.listener;
      if (downloadRequest != null) {
        AdError error = new AdError(ErrorCode.FIVE_AD_NATIVE_CONFIG_HEIGHT_TO_WIDTH_RATIO_UNAVAILABLE, null, null);
        downloadRequest.notifyLoadError(rewardAd.requestId, 2, error);
        return;
      }
      rewardAd.helper.notifyListeners(new LoadError(4, "notifyLoadError failed @ FiveAdInterstitial.onAdSuccessfullySelected"));
      return;
    }
    // Dimensions passed the check, so the ratio set after publishing is height divided by width as
    // a double; for example 180 over 320 gives 0.5625.
    RewardAd rewardAd2 = (RewardAd) this.owner;
    a_2 adInstance = new a_2(rewardAd2.context, rewardAd2.adParams, rewardAd2.container, rewardAd2.adConfig, rewardAd2.actionContext, adResponse, rewardAd2.helper, rewardAd2.binder);
    Object obj2 = ((RewardAd) this.owner).lock;
    synchronized (obj2) {
      RewardAd rewardAd3 = (RewardAd) this.owner;
      rewardAd3.adInstance = adInstance;
      rewardAd3.state = AdState.LOADED;
    }
    ((RewardAd) this.owner).adView.setConfigHeightToWidthRatio((double) dimensions.height / dimensions.width);
    for (c_2 adReadyListener : (ArrayList<c_2>) ((RequestHolder) ((RewardAd) this.owner).binder.holder).getListeners()) {
      adReadyListener.b();
    }
  }

  /**
   * Banner case of b(): only state becomes ERROR, and adInstance is left as it is.
   */
  private void markCallbackError() {
    Object obj = ((BannerAd) this.owner).lock;
    synchronized (obj) {
      ((BannerAd) this.owner).state = AdState.ERROR;
    }
  }

  /**
   * Interstitial case of b(): the instance is cleared, and state becomes ERROR, not CLOSED.
   */
  private void closeNativeAd() {
    Object obj = ((InterstitialAd) this.owner).lock;
    synchronized (obj) {
      InterstitialAd interstitialAd = (InterstitialAd) this.owner;
      interstitialAd.adInstance = null;
      interstitialAd.state = AdState.ERROR;
    }
  }

  private void markRewardError() {
    Object obj = ((RewardAd) this.owner).lock;
    synchronized (obj) {
      ((RewardAd) this.owner).state = AdState.ERROR;
    }
  }

  @Override
  public final void a() {
    switch (this.mode) {
      case 0:
        closeAd();
        return;
      case 1:
        closeAdInterstitial();
        return;
      case 2:
        closeRewardAd();
        return;
      default:
        VideoRewardAd videoRewardAd = (VideoRewardAd) this.owner;
        Object obj = videoRewardAd.lock;
        synchronized (obj) {
          VideoRewardAd videoRewardAd2 = (VideoRewardAd) this.owner;
          videoRewardAd2.adInstance = null;
          videoRewardAd2.state = AdState.CLOSED;
        }
        return;
    }
  }

  @Override
  public final void b() {
    switch (this.mode) {
      case 0:
        markCallbackError();
        return;
      case 1:
        closeNativeAd();
        return;
      case 2:
        markRewardError();
        return;
      default:
        Object obj = ((VideoRewardAd) this.owner).lock;
        synchronized (obj) {
          VideoRewardAd videoRewardAd = (VideoRewardAd) this.owner;
          videoRewardAd.adInstance = null;
          videoRewardAd.state = AdState.ERROR;
        }
        return;
    }
  }

  @Override
  public final void a(AdResponse adResponse) {
    switch (this.mode) {
      case 0:
        handleLoadedAd(adResponse);
        return;
      case 1:
        handleInterstitialLoaded(adResponse);
        return;
      case 2:
        handleRewardAdSelected(adResponse);
        return;
      default:
        VideoRewardAd videoRewardAd = (VideoRewardAd) this.owner;
        a_2 adInstance = new a_2(videoRewardAd.context, videoRewardAd.adParams, null, videoRewardAd.adConfig, videoRewardAd.actionContext, adResponse, videoRewardAd.helper, videoRewardAd.binder);
        Object obj = ((VideoRewardAd) this.owner).lock;
        synchronized (obj) {
          VideoRewardAd videoRewardAd2 = (VideoRewardAd) this.owner;
          videoRewardAd2.adInstance = adInstance;
          videoRewardAd2.state = AdState.LOADED;
        }
        for (c_2 adReadyListener : (ArrayList<c_2>) ((RequestHolder) ((VideoRewardAd) this.owner).binder.holder).getListeners()) {
          adReadyListener.b();
        }
        return;
    }
  }

  @Override
  public final void a(AdError error) {
    switch (this.mode) {
      case 0:
        notifyLoadFailure(error);
        return;
      case 1:
        notifyInterstitialLoadFailure(error);
        return;
      case 2:
        notifyRewardLoadFailure(error);
        return;
      default:
        VideoRewardAd videoRewardAd = (VideoRewardAd) this.owner;
        Object obj = videoRewardAd.lock;
        synchronized (obj) {
          videoRewardAd.state = AdState.ERROR;
        }
        DownloadRequest downloadRequest = videoRewardAd.listener;
        if (downloadRequest != null) {
          downloadRequest.notifyLoadError(videoRewardAd.requestId, 4, error);
          return;
        } else {
          videoRewardAd.helper.notifyListeners(new LoadError(4, "notifyLoadError failed @ FiveAdVideoReward.onFailureToSelectAd"));
          return;
        }
    }
  }
}
