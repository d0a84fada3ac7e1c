/*
 * Puts the platform and AndroidX fragment managers behind one API for adding a fragment under a
 * tag and removing it by that tag. The static from() overloads pick the variant that matches the
 * host, and each variant uses that host's manager. getContext returns the context captured at
 * construction.
 */
package net.belvevo.sdk.rewardedad.internal.launcher;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

/**
 * FM is the manager type and F the fragment type. Each subclass fixes both, so attachFragment
 * accepts only fragments of the matching library.
 */
public abstract class FragmentManagerWrapper<FM, F> {
    @NonNull
    protected final FM fm;
    @NonNull
    private final Context context;

    @NonNull
    public static Support from(@NonNull Fragment fragment) {
        // Uses the child manager, so attached fragments nest under this fragment. requireContext
        // throws if the fragment is not attached.
        return new Support(fragment.requireContext(), fragment.getChildFragmentManager());
    }

    @NonNull
    public static FragmentManagerWrapper<?, ?> from(@NonNull Activity activity) {
        // A FragmentActivity gets the AndroidX manager. Any other activity falls back to the
        // platform manager.
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity)activity;
            return new Support(fragmentActivity, fragmentActivity.getSupportFragmentManager());
        }
        return new Framework(activity, activity.getFragmentManager());
    }

    @NonNull
    public static FragmentManagerWrapper<?, ?> from(@NonNull android.app.Fragment f) {
        return new Framework(f.getContext(), f.getChildFragmentManager());
    }

    public FragmentManagerWrapper(@NonNull Context context, @NonNull FM fm) {
        this.fm = fm;
        this.context = context;
    }

    @NonNull
    public Context getContext() {
        return context;
    }
    /**
     * Adds the fragment with a tag and no container id, so it has no view in the layout. The tag
     * is the key detachFragment looks up.
     */
    public abstract void attachFragment(@NonNull F f, @NonNull String tag);
    public abstract boolean detachFragment(@NonNull String tag);

    public static class Framework extends FragmentManagerWrapper<android.app.FragmentManager, android.app.Fragment> {
        public Framework(@NonNull Context context, @NonNull android.app.FragmentManager fm) {
            super(context, fm);
        }

        @Override
        public void attachFragment(@NonNull android.app.Fragment f, @NonNull String tag) {
            // commit() schedules the transaction rather than running it at once.
            fm.beginTransaction()
                    .add(f, tag)
                    .commit();
        }

        @Override
        public boolean detachFragment(@NonNull String tag) {
            // Returns true only when a fragment with this tag is found and its removal is
            // committed. Only the one fragment found by the lookup is removed.
            android.app.Fragment f = fm.findFragmentByTag(tag);
            if (f != null) {
                fm.beginTransaction().remove(f).commit();
                return true;
            }
            return false;
        }
    }

    public static class Support extends FragmentManagerWrapper<androidx.fragment.app.FragmentManager, androidx.fragment.app.Fragment> {
        public Support(@NonNull Context context, @NonNull androidx.fragment.app.FragmentManager fm) {
            super(context, fm);
        }

        @Override
        public void attachFragment(@NonNull androidx.fragment.app.Fragment f, @NonNull String tag) {
            fm.beginTransaction()
                    .add(f, tag)
                    .commit();
        }

        @Override
        public boolean detachFragment(@NonNull String tag) {
            // Same lookup and return rules as the platform variant, applied to the AndroidX
            // manager.
            Fragment f = fm.findFragmentByTag(tag);
            if (f != null) {
                fm.beginTransaction()
                        .remove(f)
                        .commit();
                return true;
            }
            return false;
        }
    }
}
