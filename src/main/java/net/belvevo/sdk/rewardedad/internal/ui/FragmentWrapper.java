/*
 * Gives framework and AndroidX fragments one common API, so callers can move through a fragment
 * tree without knowing which kind of fragment they hold. The from overloads choose the Platform or
 * Support subclass from the argument's static type. Each subclass forwards its calls to the
 * wrapped fragment. Because the base constructor is private, these two nested classes are the only
 * subclasses. Child fragments are wrapped again on the way out, and parent managers come back as
 * FragmentManagerWrapper, so a walk of the tree stays within the wrapper types.
 */
package net.belvevo.sdk.rewardedad.internal.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import net.belvevo.sdk.rewardedad.internal.launcher.FragmentManagerWrapper;

public abstract class FragmentWrapper<T> {

  @NonNull
  private final T instance;

  public static Support from(@NonNull androidx.fragment.app.Fragment fragment) {
    return new Support(fragment);
  }

  @NonNull
  public static Platform from(@NonNull Fragment fragment) {
    return new Platform(fragment);
  }

  public static class Platform extends FragmentWrapper<Fragment> {
    private Platform(@NonNull Fragment fragment) {
      super(fragment);
    }

    @Override
    @Nullable
    public Activity getActivity() {
      return get().getActivity();
    }

    @Override
    @Nullable
    public Context getContext() {
      return get().getContext();
    }

    @Override
    public List<FragmentWrapper<Fragment>> getFragments() {
      // FragmentManager.getFragments() was added to the framework class in API 26, so older
      // devices get an empty list instead of children.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        return new ArrayList<>();
      }
      List<FragmentWrapper<Fragment>> wrapperList = new ArrayList<>();
      for (Fragment fragment : get().getChildFragmentManager().getFragments()) {
        wrapperList.add(FragmentWrapper.from(fragment));
      }
      return wrapperList;
    }

    @Override
    public FragmentManagerWrapper<?, ?> getParentFragmentManager() {
      // A nested fragment reports its parent fragment's manager. A top-level fragment falls back
      // to its host activity, which may be null if the fragment is detached.
      Fragment parentFragment = get().getParentFragment();
      if (parentFragment != null) {
        return FragmentManagerWrapper.from(parentFragment);
      }
      return FragmentManagerWrapper.from(getActivity());
    }

    @Override
    @Nullable
    public View getView() {
      return get().getView();
    }

    @Override
    public void startActivityForResult(@NonNull Intent intent, int requestCode) {
      get().startActivityForResult(intent, requestCode);
    }
  }

  public static class Support extends FragmentWrapper<androidx.fragment.app.Fragment> {
    private Support(@NonNull androidx.fragment.app.Fragment fragment) {
      super(fragment);
    }

    /**
     * Wraps each fragment listed by the AndroidX child manager. No API-level check is needed
     * because that library provides getFragments on every version.
     */
    @Override
    public List<FragmentWrapper<androidx.fragment.app.Fragment>> getFragments() {
      List<FragmentWrapper<androidx.fragment.app.Fragment>> wrapperList = new ArrayList<>();
      for (androidx.fragment.app.Fragment fragment : get().getChildFragmentManager().getFragments()) {
        wrapperList.add(FragmentWrapper.from(fragment));
      }
      return wrapperList;
    }

    @Nullable
    @Override
    public Activity getActivity() {
      return get().getActivity();
    }

    @Override
    @Nullable
    public Context getContext() {
      return get().getContext();
    }

    @Override
    public FragmentManagerWrapper<?, ?> getParentFragmentManager() {
      androidx.fragment.app.Fragment parentFragment = get().getParentFragment();
      if (parentFragment != null) {
        return FragmentManagerWrapper.from(parentFragment);
      }
      return FragmentManagerWrapper.from(getActivity());
    }

    @Nullable
    @Override
    public View getView() {
      return get().getView();
    }

    @Override
    public void startActivityForResult(@NonNull Intent intent, int requestCode) {
      get().startActivityForResult(intent, requestCode);
    }
  }

  /**
   * Private, so only the nested Platform and Support classes can extend it.
   */
  private FragmentWrapper(@NonNull T fragment) {
    this.instance = fragment;
  }

  public abstract List<FragmentWrapper<T>> getFragments();

  @Nullable
  public abstract Activity getActivity();

  @Nullable
  public abstract Context getContext();

  public abstract FragmentManagerWrapper<?, ?> getParentFragmentManager();

  @Nullable
  public abstract View getView();

  public abstract void startActivityForResult(@NonNull Intent intent, int requestCode);

  @NonNull
  public T get() {
    return instance;
  }

}
