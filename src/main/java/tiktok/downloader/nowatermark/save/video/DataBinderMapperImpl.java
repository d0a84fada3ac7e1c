/*
 * Resolves an inflated layout's root view to its data-binding object. getDataBinder(View) looks
 * the layout id up in SPARSE_INT_ARRAY, requires the root view's tag to equal that layout's "_0"
 * tag string, and then builds the matching binding class. Some layouts need only the root view.
 * The others first have their views gathered by BoundViews.mapBindings, then get dirty flags set,
 * tags cleared, the binding stored under R.id.dataBinding and invalidateAll() called, in that
 * order. getLayoutId maps tag strings to ids through LayoutIdLookup, and convertBrIdToString reads
 * the nested InnerBrLookup table.
 */
package tiktok.downloader.nowatermark.save.video;

import messages.ErrorMessages;

import layouts.LayoutIdLookup;

import app.ui.binding.AddDownloadBinding;
import app.ui.binding.BoundViews;
import app.ui.binding.ContentBindingImpl;
import app.ui.binding.DialogBinding;
import app.ui.binding.DrawerContentBinding;
import app.ui.binding.FooterBindingImpl;
import app.ui.binding.HomeToolbarBinding;
import app.ui.binding.ItemBinding;
import app.ui.binding.ItemRvDownloadBinding;
import app.ui.binding.ItemRvFinishedBinding;
import app.ui.binding.ListContainerBinding;
import app.ui.binding.LoginBinding;
import app.ui.binding.MainActivityBinding;
import app.ui.binding.ProfileBinding;
import app.ui.binding.ResultItemBinding;
import app.ui.binding.SettingsToolbarBinding;
import app.ui.binding.ShareSheetBinding;
import app.ui.binding.ShareToolbarBinding;
import app.ui.binding.ShowIconsItemBindingImpl;
import app.ui.binding.SliderControlBindingImpl;
import app.ui.binding.VideoControlBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every layout handled here must appear in three places kept in step: SPARSE_INT_ARRAY, a case in
 * getDataBinder(), and that case's exact tag string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal ids switched on in getDataBinder().
    public static final SparseIntArray SPARSE_INT_ARRAY;

    static {
        // Capacity 20 matches the twenty entries. Internal ids start at 1 because
        // SparseIntArray.get returns 0 for a missing key, and both getDataBinder()s read 0 as a
        // layout this mapper does not handle.
        SparseIntArray sparseIntArray = new SparseIntArray(20);
        // For example, activity_help maps to 1, so getDataBinder() takes case 1 and expects the
        // tag "layout/activity_help_0".
        sparseIntArray.put(R.layout.activity_help, 1);
        sparseIntArray.put(R.layout.activity_main, 2);
        sparseIntArray.put(R.layout.activity_player, 3);
        sparseIntArray.put(R.layout.dialog_done, 4);
        sparseIntArray.put(R.layout.dialog_not_supported, 5);
        sparseIntArray.put(R.layout.dialog_preparing, 6);
        sparseIntArray.put(R.layout.dialog_so, 7);
        sparseIntArray.put(R.layout.fragment_download, 8);
        sparseIntArray.put(R.layout.fragment_finished, 9);
        sparseIntArray.put(R.layout.fragment_player_image, 10);
        sparseIntArray.put(R.layout.fragment_player_music, 11);
        sparseIntArray.put(R.layout.fragment_player_video, 12);
        sparseIntArray.put(R.layout.item_rv_download, 13);
        sparseIntArray.put(R.layout.item_rv_finished, 14);
        sparseIntArray.put(R.layout.layout_copy_link, 15);
        sparseIntArray.put(R.layout.layout_more, 16);
        sparseIntArray.put(R.layout.layout_paste, 17);
        sparseIntArray.put(R.layout.layout_share, 18);
        sparseIntArray.put(R.layout.layout_share_list, 19);
        sparseIntArray.put(R.layout.layout_share_with, 20);
        // The field is assigned only after all twenty puts.
        SPARSE_INT_ARRAY = sparseIntArray;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 for the single dependency, the base-adapters mapper from the data binding
        // library. A new list and a new mapper are built on every call.
        ArrayList<DataBinderMapper> arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id missing from the table yields 0, which fails the check below and falls
        // through to return null.
        int internalId = SPARSE_INT_ARRAY.get(layoutId);
        if (internalId > 0) {
            // The tag is read once, before the switch, so every case compares against the same
            // object. Each case calls equals on the string literal, so a tag of another type fails
            // the match instead of throwing.
            final Object tag = view.getTag();
            if (tag == null) {
                // This check comes before the switch, so a known layout with no tag fails here
                // rather than with its case's IllegalArgumentException.
                throw new RuntimeException("view must have a tag");
            }
            switch (internalId) {
                case 1:
                    if ("layout/activity_help_0".equals(tag)) {
                        // activity_help needs no view lookup: its binding is built from the root
                        // view alone, as in cases 3 to 8 and 10 to 13.
                        return new ShareToolbarBinding(view);
                    }
                    // Each case passes the received tag first and the fixed message second to
                    // ErrorMessages.concat.
                    throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for activity_help is invalid. Received: "));
                case 2:
                    if ("layout/activity_main_0".equals(tag)) {
                        // The indices below run 0 to 6, one under the 7 passed to mapBindings; keep
                        // the count and the indices in step if the layout gains or loses views.
                        Object[] boundViews = BoundViews.mapBindings(null, view, 7, null, MainActivityBinding.sViewIds);
                        // Slot indices do not follow constructor order. Each cast throws
                        // ClassCastException if the layout puts a different view type in that
                        // slot.
                        AppBarLayout appBarLayout = (AppBarLayout) boundViews[1];
                        BottomNavigationView bottomNavigation = (BottomNavigationView) boundViews[5];
                        DrawerLayout drawerLayout = (DrawerLayout) boundViews[0];
                        NavigationView navigationView = (NavigationView) boundViews[6];
                        MaterialToolbar toolbar = (MaterialToolbar) boundViews[2];
                        AppCompatTextView titleView = (AppCompatTextView) boundViews[3];
                        ViewPager2 viewPager = (ViewPager2) boundViews[4];
                        // The constructor takes slots 5, 0, 6, 2 and 4, in that order: bottom
                        // navigation, drawer, navigation view, toolbar and pager.
                        MainActivityBinding binding = new MainActivityBinding(null, view, bottomNavigation, drawerLayout, navigationView, toolbar, viewPager);
                        // All 64 bits set, so every flag starts out marked before invalidateAll() is
                        // called.
                        binding.dirtyFlags = -1L;
                        // The matched layout tag is cleared from the drawer view. The binding
                        // itself is kept under the separate R.id.dataBinding key, so the plain tag
                        // is left null.
                        binding.drawer.setTag(null);
                        // Store the binding on its root view.
                        view.setTag(R.id.dataBinding, binding);
                        // Runs last, once the flags are set, the tag is cleared and the binding is
                        // attached to its view.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for activity_main is invalid. Received: "));
                case 3:
                    if ("layout/activity_player_0".equals(tag)) {
                        return new ItemBinding(view);
                    }
                    throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for activity_player is invalid. Received: "));
                case 4:
                    if ("layout/dialog_done_0".equals(tag)) {
                        return new DialogBinding(view);
                    }
                    throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for dialog_done is invalid. Received: "));
                case 5:
                    if ("layout/dialog_not_supported_0".equals(tag)) {
                        return new FooterBindingImpl(view);
                    }
                    throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for dialog_not_supported is invalid. Received: "));
                case 6:
                    if ("layout/dialog_preparing_0".equals(tag)) {
                        return new ContentBindingImpl(view);
                    }
                    throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for dialog_preparing is invalid. Received: "));
                case 7:
                    if ("layout/dialog_so_0".equals(tag)) {
                        return new ResultItemBinding(view);
                    }
                    throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for dialog_so is invalid. Received: "));
                case 8:
                    if ("layout/fragment_download_0".equals(tag)) {
                        return new AddDownloadBinding(view);
                    }
                    throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for fragment_download is invalid. Received: "));
                case 9:
                    if ("layout/fragment_finished_0".equals(tag)) {
                        // Three slots, 0 to 2, and no id table is passed, unlike case 2.
                        Object[] boundViews = BoundViews.mapBindings(null, view, 3, null, null);
                        LinearLayout linearLayout = (LinearLayout) boundViews[2];
                        RecyclerView recyclerView = (RecyclerView) boundViews[1];
                        // The constructor takes the LinearLayout from slot 2 before the
                        // RecyclerView from slot 1.
                        ListContainerBinding binding = new ListContainerBinding(null, view, linearLayout, recyclerView);
                        // This binding's flag field is bindingDirtyFlags rather than dirtyFlags;
                        // as in case 2, all 64 bits are set.
                        binding.bindingDirtyFlags = -1L;
                        binding.emptyLayout.setTag(null);
                        ((ConstraintLayout) boundViews[0]).setTag(null);
                        binding.recyclerView.setTag(null);
                        // Store the binding on its root view.
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for fragment_finished is invalid. Received: "));
                case 10:
                    if ("layout/fragment_player_image_0".equals(tag)) {
                        return new ShowIconsItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for fragment_player_image is invalid. Received: "));
                case 11:
                    if ("layout/fragment_player_music_0".equals(tag)) {
                        return new SliderControlBindingImpl(view);
                    }
                    throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for fragment_player_music is invalid. Received: "));
                case 12:
                    if ("layout/fragment_player_video_0".equals(tag)) {
                        return new VideoControlBindingImpl(view);
                    }
                    throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for fragment_player_video is invalid. Received: "));
                case 13:
                    if ("layout/item_rv_download_0".equals(tag)) {
                        return new ItemRvDownloadBinding(view);
                    }
                    throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for item_rv_download is invalid. Received: "));
                case 14:
                    if ("layout/item_rv_finished_0".equals(tag)) {
                        // Ten slots, 0 to 9. This layout's id table is
                        // ItemRvFinishedBinding.viewsWithIds, where the other layouts use a field
                        // named sViewIds.
                        Object[] boundViews = BoundViews.mapBindings(null, view, 10, null, ItemRvFinishedBinding.viewsWithIds);
                        AppCompatImageView firstIcon = (AppCompatImageView) boundViews[7];
                        AppCompatImageView secondIcon = (AppCompatImageView) boundViews[8];
                        AppCompatImageView thirdIcon = (AppCompatImageView) boundViews[6];
                        MaterialCardView innerCard = (MaterialCardView) boundViews[3];
                        AppCompatImageView fourthIcon = (AppCompatImageView) boundViews[5];
                        AppCompatImageView fifthIcon = (AppCompatImageView) boundViews[4];
                        MaterialCardView cardView = (MaterialCardView) boundViews[0];
                        FrameLayout frameLayout = (FrameLayout) boundViews[9];
                        AppCompatTextView subtitleView = (AppCompatTextView) boundViews[2];
                        AppCompatTextView titleView = (AppCompatTextView) boundViews[1];
                        // The arguments come from slots 7, 8, 6, 5, 4, 0, 9, 2 and 1, in that
                        // order. If the layout's slots move, update this mapping rather than the
                        // argument order.
                        ItemRvFinishedBinding binding = new ItemRvFinishedBinding(null, view, firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, cardView, frameLayout, subtitleView, titleView);
                        binding.dirtyFlags = -1L;
                        // Only the card, subtitle and title views have their tags cleared.
                        binding.card.setTag(null);
                        binding.subtitleView.setTag(null);
                        binding.titleView.setTag(null);
                        // Store the binding on its root view.
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for item_rv_finished is invalid. Received: "));
                case 15:
                    if ("layout/layout_copy_link_0".equals(tag)) {
                        // Eight slots, 0 to 7. Every cast below still runs and throws
                        // ClassCastException on a mismatched view type.
                        Object[] boundViews = BoundViews.mapBindings(null, view, 8, null, HomeToolbarBinding.sViewIds);
                        MaterialCardView innerCard = (MaterialCardView) boundViews[5];
                        AppCompatImageView firstIcon = (AppCompatImageView) boundViews[1];
                        AppCompatImageView secondIcon = (AppCompatImageView) boundViews[7];
                        AppCompatImageView thirdIcon = (AppCompatImageView) boundViews[2];
                        AppCompatImageView fourthIcon = (AppCompatImageView) boundViews[3];
                        LinearLayout linearLayout = (LinearLayout) boundViews[6];
                        AppCompatTextView textView = (AppCompatTextView) boundViews[4];
                        // The binding is built from the root view with 0 and null. In cases 15 to
                        // 20 the constructor takes no gathered views.
                        HomeToolbarBinding binding = new HomeToolbarBinding(view, 0, null);
                        binding.dirtyFlags = -1L;
                        ((MaterialCardView) boundViews[0]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for layout_copy_link is invalid. Received: "));
                case 16:
                    if ("layout/layout_more_0".equals(tag)) {
                        // Seven slots, 0 to 6.
                        Object[] boundViews = BoundViews.mapBindings(null, view, 7, null, SettingsToolbarBinding.sViewIds);
                        MaterialCardView innerCard = (MaterialCardView) boundViews[5];
                        AppCompatImageView firstIcon = (AppCompatImageView) boundViews[1];
                        AppCompatImageView secondIcon = (AppCompatImageView) boundViews[2];
                        AppCompatImageView thirdIcon = (AppCompatImageView) boundViews[3];
                        LinearLayout linearLayout = (LinearLayout) boundViews[6];
                        AppCompatTextView textView = (AppCompatTextView) boundViews[4];
                        SettingsToolbarBinding binding = new SettingsToolbarBinding(view, 0, null);
                        binding.dirtyFlags = -1L;
                        ((MaterialCardView) boundViews[0]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for layout_more is invalid. Received: "));
                case 17:
                    if ("layout/layout_paste_0".equals(tag)) {
                        // Six slots, 0 to 5. Slot 1 is a RelativeLayout and slot 3 an
                        // AppCompatEditText, the only edit field cast among these layouts.
                        Object[] boundViews = BoundViews.mapBindings(null, view, 6, null, ProfileBinding.sViewIds);
                        AppCompatTextView textView = (AppCompatTextView) boundViews[5];
                        AppCompatImageView firstIcon = (AppCompatImageView) boundViews[4];
                        AppCompatEditText editText = (AppCompatEditText) boundViews[3];
                        AppCompatImageView secondIcon = (AppCompatImageView) boundViews[2];
                        RelativeLayout relativeLayout = (RelativeLayout) boundViews[1];
                        ProfileBinding binding = new ProfileBinding(view, 0, null);
                        binding.dirtyFlags = -1L;
                        ((MaterialCardView) boundViews[0]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for layout_paste is invalid. Received: "));
                case 18:
                    if ("layout/layout_share_0".equals(tag)) {
                        // Six slots, 0 to 5.
                        Object[] boundViews = BoundViews.mapBindings(null, view, 6, null, LoginBinding.sViewIds);
                        MaterialCardView innerCard = (MaterialCardView) boundViews[4];
                        AppCompatImageView firstIcon = (AppCompatImageView) boundViews[1];
                        AppCompatImageView secondIcon = (AppCompatImageView) boundViews[5];
                        AppCompatTextView firstText = (AppCompatTextView) boundViews[2];
                        AppCompatTextView secondText = (AppCompatTextView) boundViews[3];
                        LoginBinding binding = new LoginBinding(view, 0, null);
                        binding.dirtyFlags = -1L;
                        ((MaterialCardView) boundViews[0]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for layout_share is invalid. Received: "));
                case 19:
                    if ("layout/layout_share_list_0".equals(tag)) {
                        // Eight slots, 0 to 7. Slot 1 is cast to AppCompatTextView here, where
                        // most of these layouts put an icon in slot 1.
                        Object[] boundViews = BoundViews.mapBindings(null, view, 8, null, ShareSheetBinding.sViewIds);
                        MaterialCardView innerCard = (MaterialCardView) boundViews[6];
                        AppCompatImageView firstIcon = (AppCompatImageView) boundViews[2];
                        AppCompatImageView secondIcon = (AppCompatImageView) boundViews[3];
                        AppCompatImageView thirdIcon = (AppCompatImageView) boundViews[4];
                        LinearLayout linearLayout = (LinearLayout) boundViews[7];
                        AppCompatTextView firstText = (AppCompatTextView) boundViews[5];
                        AppCompatTextView secondText = (AppCompatTextView) boundViews[1];
                        ShareSheetBinding binding = new ShareSheetBinding(view, 0, null);
                        binding.dirtyFlags = -1L;
                        ((MaterialCardView) boundViews[0]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for layout_share_list is invalid. Received: "));
                case 20:
                    if ("layout/layout_share_with_0".equals(tag)) {
                        // Seven slots, 0 to 6, laid out like case 16.
                        Object[] boundViews = BoundViews.mapBindings(null, view, 7, null, DrawerContentBinding.sViewIds);
                        MaterialCardView innerCard = (MaterialCardView) boundViews[5];
                        AppCompatImageView firstIcon = (AppCompatImageView) boundViews[1];
                        AppCompatImageView secondIcon = (AppCompatImageView) boundViews[2];
                        AppCompatImageView thirdIcon = (AppCompatImageView) boundViews[3];
                        LinearLayout linearLayout = (LinearLayout) boundViews[6];
                        AppCompatTextView textView = (AppCompatTextView) boundViews[4];
                        DrawerContentBinding binding = new DrawerContentBinding(view, 0, null);
                        binding.dirtyFlags = -1L;
                        ((MaterialCardView) boundViews[0]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for layout_share_with is invalid. Received: "));
                default:
                    // Cannot be reached from the table as filled: it holds only ids 1 to 20, and
                    // each of those has a case.
                    break;
            }
        }
        // Reached only for a layout id absent from SPARSE_INT_ARRAY; every known id either returns
        // a binding or throws inside its case.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of the twenty layouts is built from a view array. The method only checks that the
        // first view has a tag when the id is known, then returns null for every id. An empty
        // array skips the check.
        if (views.length != 0 && SPARSE_INT_ARRAY.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer num;
        // num is assigned inside the condition, and only once tag is known to be non-null. A null
        // tag, or a tag missing from LayoutIdLookup.LAYOUT_IDS, gives 0.
        return (tag == null || (num = (Integer) LayoutIdLookup.LAYOUT_IDS.get(tag)) == null) ? 0 : num.intValue();
    }

    /**
     * Maps a BR id back to its variable name.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id not in the table.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Nested holder class: Java initializes it, and so fills sKeys, on the first call to
     * convertBrIdToString.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 9 for the nine entries.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(9);

        static {
            // Each BR field maps to its own name spelled the same way, for example BR.title to
            // "title".
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.adapter, "adapter");
            sKeys.put(BR.caption, "caption");
            sKeys.put(BR.link, "link");
            sKeys.put(BR.message, "message");
            sKeys.put(BR.status, "status");
            sKeys.put(BR.subtitle, "subtitle");
            sKeys.put(BR.title, "title");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }
}
