/*
 * The inflate helper checks each layout's binding class, the views it must expose, the link from
 * root to binding and a first binding pass. Further tests check that the help mock-up layouts have
 * card roots, that HelpActivity's layout binds its includes, and that a late view model reaches
 * the label through later binding passes.
 */
package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.repository.DataHost
import app.viewmodel.ViewPagerViewModel
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tiktok.downloader.nowatermark.save.video.R
import tiktok.downloader.nowatermark.save.video.view.activity.HelpActivity

/** Each data-binding layout inflates through DataBindingUtil into its binding, with its bound views, and binds with no variables set. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    /**
     * Wrapping the application context in the app theme lets the layouts' theme attributes resolve
     * during inflation.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App))

    /**
     * B is reified so the is-check on the binding works at run time. views returns the views that
     * must be non-null. Its default empty list checks only the class, the root link and the
     * binding pass.
     */
    private inline fun <reified B : ViewDataBinding> inflate(layout: Int, views: (B) -> List<View?> = { emptyList() }): B {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
        // binding?. keeps the failure message readable if DataBindingUtil gives back no binding;
        // the check then fails.
        assertTrue("${binding?.javaClass} for layout $layout", binding is B)
        // The cast is backed by the assertion above. Each view's index in the list names it in the
        // failure message.
        views(binding as B).forEachIndexed { i, v -> assertNotNull("view $i of ${B::class.simpleName}", v) }
        // getBinding on the root returns this same binding only if the binding is registered on
        // its root view.
        assertEquals(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        // Any binding expression that cannot run with its variables unset fails the test here.
        binding.executePendingBindings()
        return binding
    }

    /**
     * Each test pairs a layout with the binding class expected for it and lists the views that
     * must be bound.
     */
    @Test fun activityMain() { inflate<MainActivityBinding>(R.layout.activity_main) { listOf(it.drawer, it.toolbar, it.pager, it.bottomNav, it.navView) } }
    @Test fun activityPlayer() { inflate<ItemBinding>(R.layout.activity_player) { listOf(it.icon, it.container, it.pager, it.labelView) } }
    @Test fun dialogDone() { inflate<DialogBinding>(R.layout.dialog_done) { listOf(it.firstButton, it.secondButton, it.thirdButton) } }
    @Test fun dialogNotSupported() { inflate<FooterBindingImpl>(R.layout.dialog_not_supported) { listOf(it.labelView) } }
    @Test fun dialogPreparing() { inflate<ContentBindingImpl>(R.layout.dialog_preparing) { listOf(it.titleView, it.subtitleView, it.actionView, it.actionButton, it.iconView, it.progressView, it.cancelView, it.detailView) } }
    @Test fun dialogSo() { inflate<ResultItemBinding>(R.layout.dialog_so) { listOf(it.avatar, it.leftContainer, it.rightContainer, it.labelRoot, it.spinner, it.label) } }
    @Test fun fragmentDownload() { inflate<AddDownloadBinding>(R.layout.fragment_download) { listOf(it.leadingIcon, it.trailingIcon, it.input, it.actionIcon, it.rootFrame, it.recyclerBind, it.progressBind, it.actionText, it.cardBind, it.statusText) } }
    @Test fun fragmentFinished() { inflate<ListContainerBinding>(R.layout.fragment_finished) { listOf(it.emptyLayout, it.recyclerView) } }
    @Test fun fragmentPlayerImage() { inflate<ShowIconsItemBindingImpl>(R.layout.fragment_player_image) { listOf(it.container, it.icon, it.layout) } }
    @Test fun fragmentPlayerMusic() { inflate<SliderControlBindingImpl>(R.layout.fragment_player_music) { listOf(it.icon, it.slider, it.label) } }
    @Test fun fragmentPlayerVideo() { inflate<VideoControlBindingImpl>(R.layout.fragment_player_video) { listOf(it.icon, it.slider, it.label, it.video) } }
    @Test fun itemRvDownload() { inflate<ItemRvDownloadBinding>(R.layout.item_rv_download) { listOf(it.deleteButton, it.badge, it.shareButton, it.icon, it.overlay, it.card, it.progress, it.primaryLabel, it.secondaryLabel, it.percentLabel) } }
    @Test fun itemRvFinished() { inflate<ItemRvFinishedBinding>(R.layout.item_rv_finished) { listOf(it.copyButton, it.deleteButton, it.icon, it.shareButton, it.thumbnail, it.card, it.overlay, it.subtitleView, it.titleView) } }

    /** The help mock-ups bind no views of their own: each comes back as its binding on its card. */
    @Test fun helpMockUps() {
        assertTrue(inflate<HomeToolbarBinding>(R.layout.layout_copy_link).root is MaterialCardView)
        assertTrue(inflate<SettingsToolbarBinding>(R.layout.layout_more).root is MaterialCardView)
        assertTrue(inflate<ProfileBinding>(R.layout.layout_paste).root is MaterialCardView)
        assertTrue(inflate<LoginBinding>(R.layout.layout_share).root is MaterialCardView)
        assertTrue(inflate<ShareSheetBinding>(R.layout.layout_share_list).root is MaterialCardView)
        assertTrue(inflate<DrawerContentBinding>(R.layout.layout_share_with).root is MaterialCardView)
    }

    /** HelpActivity's activity_help binds its toolbar and its seven included layouts, each as the binding of its own root. */
    @Test fun activityHelpBindsItsIncludes() {
        // setup() takes the activity through its start-up lifecycle. findBinding then searches
        // upward from the toolbar to the binding of the layout that holds it.
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        val help = DataBindingUtil.findBinding<ShareToolbarBinding>(activity.findViewById(R.id.toolbar))!!
        assertNotNull(help.toolbar)
        val includes = listOf(help.shareLayout, help.shareWithLayout, help.moreLayout, help.shareListLayout, help.copyLinkLayout, help.pasteLayout, help.extraLayout)
        // Classes are compared in the order of the includes list; shareLayout and copyLinkLayout
        // both expect LoginBinding.
        assertEquals(listOf(LoginBinding::class, DrawerContentBinding::class, SettingsToolbarBinding::class, ShareSheetBinding::class, LoginBinding::class, HomeToolbarBinding::class, ProfileBinding::class), includes.map { it::class })
        // A parent ViewGroup shows that each included root is attached inside the activity's
        // hierarchy.
        includes.forEach { assertEquals(it, DataBindingUtil.getBinding<ViewDataBinding>(it.root)); assertTrue(it.root.parent is ViewGroup) }
    }

    /** A view model set after inflation reaches the views at the next binding pass, and so do its later changes. */
    @Test fun viewModelSetAfterInflationReachesTheViews() {
        val binding = inflate<ItemBinding>(R.layout.activity_player)
        val model = ViewPagerViewModel(DataHost(null)).apply { savePathList = listOf("a", "b", "c") }
        // The model arrives after inflate's first binding pass, so this pass is the first one to
        // apply it.
        binding.setViewModel(model)
        binding.executePendingBindings()
        // With index 1 and three paths, the label reads 2 / 3 after the next pass.
        model.updatePageLabel(1)
        binding.executePendingBindings()
        assertEquals("2 / 3", binding.labelView.text.toString())
    }
}
