/*
 * Opens the player layout bound to a ViewPagerViewModel. The finishedDBId extra is passed with the
 * view model to FinishedDao.getFinishedById on the IO dispatcher, and when that extra is missing
 * the loading flag is set instead. Page change events go to a MultiActionHandler, and
 * togglePlayback flips the controls and sound flags together.
 */
package tiktok.downloader.nowatermark.save.video.view.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.ads.EdgeToEdgeActivity
import app.collections.MultiActionHandler
import app.database.FinishedDao
import app.ui.binding.ItemBaseBinding
import app.viewmodel.ViewPagerViewModel
import app.viewmodel.getFinishedById
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import tiktok.downloader.nowatermark.save.video.R

class PlayerActivity : EdgeToEdgeActivity() {

    lateinit var binding: ItemBaseBinding
    private val playerViewModel: ViewPagerViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player)
        setContentView(binding.root)
        binding.apply {
            viewModel = this@PlayerActivity.getViewModel()
        }

        val playerModel = getViewModel()

        // -1 means no finished download id was passed
        val id = intent.getLongExtra("finishedDBId", -1)

        if (id != -1L) {

            // Launching in viewModelScope ties the lookup to the view model, so it is cancelled
            // when the view model is cleared, not when the activity is recreated on rotation.
            playerModel.viewModelScope.launch(context = Dispatchers.IO) {
                FinishedDao.getFinishedById(id, playerModel)
            }

        }else{
            playerModel.isLoading.set(true)
        }

        getViewModel().pageChangeEvents.observe(this, Observer(
            MultiActionHandler(this, 16)::invoke
        )
        )
    }

    fun getViewModel(): ViewPagerViewModel {
        return playerViewModel
    }

    /**
     * Each call inverts controlsVisible and sets the shared soundEnabled to the new value, and
     * isError follows only in fullscreen. For example, visible controls in fullscreen become
     * hidden with isError set to false.
     */
    fun togglePlayback() {
        val playerModel = getViewModel()
        val emptyFullScreen = playerModel.isFullscreen
        val fInsetCtrl = playerModel.isError
        val controlsVisible = playerModel.controlsVisible
        if (controlsVisible.get()) {
            controlsVisible.set(false)
            if (emptyFullScreen.get()) {
                fInsetCtrl.set(false)
            }
            ViewPagerViewModel.soundEnabled = false
        } else {
            controlsVisible.set(true)
            if (emptyFullScreen.get()) {
                fInsetCtrl.set(true)
            }
            ViewPagerViewModel.soundEnabled = true
        }
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
