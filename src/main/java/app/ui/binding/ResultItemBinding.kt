/*
 * Binds one result row's views to the observable fields of a ResultViewModel and turns taps on the
 * row into download, copy or message actions. The constructors take typed views out of the mapped
 * binding array, and the second init marks the whole row dirty. A change to a registered
 * observable reaches onFieldChange, which sets one bit in mDirtyFlags. executeBindings takes and
 * clears that mask under the object lock, re-reads only the matching fields and writes only the
 * views they drive. The ids given to the eight ClickListener properties match the cases of
 * onClick, which reads the current viewModel at tap time and builds a DownloadRequest or posts an
 * event.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableShort
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.event.ActionEvent
import app.request.DownloadRequest
import app.viewmodel.DownloadCoroutine
import app.viewmodel.ResultViewModel
import com.bumptech.glide.LibraryHelpers
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tiktok.downloader.nowatermark.save.video.BR
import tiktok.downloader.nowatermark.save.video.R

/**
 * Binds one result row to a ResultViewModel. View slots 0–27 are filled by mapBindings; slot 0
 * is the root, slots 1–24 hold bound views, and 25–27 come from sViewsWithIds.
 */
class ResultItemBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : StatusBaseBinding(
    null,
    view,
    bindings[22] as FrameLayout,
    bindings[19] as FrameLayout,
    bindings[6] as RelativeLayout,
    bindings[2] as CircularProgressIndicator,
    bindings[5] as AppCompatTextView
), ClickHandler {
    /**
     * Bit values: 1 isDownloading, 2 showSaveButton, 4 isVideoPlaying, 8 showPlayButton, 16
     * titleText, 32 showImageButton, 64 hasError, 128 showShareButton, 256 showVideoButton, 512
     * progressPercent, 1024 avatarUrl, 2048 a new viewModel, 4096 a full rebind. It is read and
     * written only inside synchronized(this). The -1 start value is replaced by 4096 in the second
     * init.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Slot 1. Its image comes from avatarUrl through LibraryHelpers.loadImage whenever mask 7168
     * hits.
     */
    @JvmField
    val avatar: ShapeableImageView

    /**
     * Slot 10. Its children mboundView11 and mboundView12 are faded to 0.5 when showShareButton is
     * false.
     */
    @JvmField
    val mboundView10: FrameLayout

    @JvmField
    val mboundView11: AppCompatImageView

    @JvmField
    val mboundView12: AppCompatTextView

    /**
     * Slot 13. Its children mboundView14 and mboundView15 are faded to 0.5 when showVideoButton is
     * false.
     */
    @JvmField
    val mboundView13: FrameLayout

    @JvmField
    val mboundView14: AppCompatImageView

    @JvmField
    val mboundView15: AppCompatTextView

    /**
     * Slot 16. Its children mboundView17 and mboundView18 are faded to 0.5 when showSaveButton is
     * false.
     */
    @JvmField
    val mboundView16: FrameLayout

    @JvmField
    val mboundView17: AppCompatImageView

    @JvmField
    val mboundView18: AppCompatTextView

    /**
     * mboundView20 and mboundView21 are faded to 0.5 when showImageButton is false.
     */
    @JvmField
    val mboundView20: AppCompatImageView

    @JvmField
    val mboundView21: AppCompatTextView

    /**
     * mboundView23 and mboundView24 show the icon and text that isVideoPlaying selects.
     */
    @JvmField
    val mboundView23: AppCompatImageView

    @JvmField
    val mboundView24: AppCompatTextView

    /**
     * Slot 3. It is VISIBLE only while hasError is true, and GONE otherwise.
     */
    @JvmField
    val mboundView3: LinearLayout

    /**
     * Slot 4. Tapping it starts a download through onClick case 1.
     */
    @JvmField
    val mboundView4: AppCompatTextView

    /**
     * mboundView7 holds the copy caption text, and mboundView8 holds the copy icon. Both are
     * driven by showPlayButton.
     */
    @JvmField
    val mboundView7: AppCompatTextView

    @JvmField
    val mboundView8: AppCompatImageView

    /**
     * Slot 9. Tapping it opens a type 1 download dialog through onClick case 3.
     */
    @JvmField
    val mboundView9: FrameLayout

    /**
     * mapBindings fills 28 slots (0 to 27) from the view tree, using sViewsWithIds for the views
     * found only by id. The primary constructor then hands slots 22, 19, 6, 2 and 5 to the
     * superclass.
     */
    constructor(view: View) : this(
        view,
        mapBindings(null, view, 28, null, sViewsWithIds)
    )

    /**
     * Kotlin runs property initializers and init blocks in textual order. These view fields are
     * therefore assigned before the listener properties and before the second init requests a
     * rebind. Each cast throws ClassCastException if the layout holds a view of another type in
     * that slot.
     */
    init {
        // Views that are only looked up by id still get their types checked
        bindings[25] as AppCompatImageView
        bindings[26] as LinearLayout
        bindings[27] as LinearLayout
        // leftContainer, rightContainer, labelRoot, spinner and label are the views passed to the
        // superclass constructor. Only their tags are reset here.
        this.leftContainer.tag = null
        this.rightContainer.tag = null
        this.labelRoot.tag = null
        (bindings[0] as RelativeLayout).tag = null
        this.avatar = bindings[1] as ShapeableImageView
        this.avatar.tag = null
        this.mboundView10 = bindings[10] as FrameLayout
        this.mboundView10.tag = null
        this.mboundView11 = bindings[11] as AppCompatImageView
        this.mboundView11.tag = null
        this.mboundView12 = bindings[12] as AppCompatTextView
        this.mboundView12.tag = null
        this.mboundView13 = bindings[13] as FrameLayout
        this.mboundView13.tag = null
        this.mboundView14 = bindings[14] as AppCompatImageView
        this.mboundView14.tag = null
        this.mboundView15 = bindings[15] as AppCompatTextView
        this.mboundView15.tag = null
        this.mboundView16 = bindings[16] as FrameLayout
        this.mboundView16.tag = null
        this.mboundView17 = bindings[17] as AppCompatImageView
        this.mboundView17.tag = null
        this.mboundView18 = bindings[18] as AppCompatTextView
        this.mboundView18.tag = null
        this.mboundView20 = bindings[20] as AppCompatImageView
        this.mboundView20.tag = null
        this.mboundView21 = bindings[21] as AppCompatTextView
        this.mboundView21.tag = null
        this.mboundView23 = bindings[23] as AppCompatImageView
        this.mboundView23.tag = null
        this.mboundView24 = bindings[24] as AppCompatTextView
        this.mboundView24.tag = null
        this.mboundView3 = bindings[3] as LinearLayout
        this.mboundView3.tag = null
        this.mboundView4 = bindings[4] as AppCompatTextView
        this.mboundView4.tag = null
        this.mboundView7 = bindings[7] as AppCompatTextView
        this.mboundView7.tag = null
        this.mboundView8 = bindings[8] as AppCompatImageView
        this.mboundView8.tag = null
        this.mboundView9 = bindings[9] as FrameLayout
        this.mboundView9.tag = null
        this.spinner.tag = null
        this.label.tag = null
        setRootTag(view)
    }

    /**
     * Each number matches one case in onClick, which is how a tap is routed: 4 to mboundView10, 8
     * to leftContainer, 5 to mboundView13, 1 to mboundView4, 6 to mboundView16, 2 to
     * labelRoot, 3 to mboundView9 and 7 to rightContainer.
     */
    @JvmField
    val listener: ClickListener = ClickListener(this, 4)

    @JvmField
    val rightListener: ClickListener = ClickListener(this, 8)

    @JvmField
    val secondListener: ClickListener = ClickListener(this, 5)

    @JvmField
    val thirdListener: ClickListener = ClickListener(this, 1)

    @JvmField
    val fourthListener: ClickListener = ClickListener(this, 6)

    @JvmField
    val fifthListener: ClickListener = ClickListener(this, 2)

    @JvmField
    val sixthListener: ClickListener = ClickListener(this, 3)

    @JvmField
    val seventhListener: ClickListener = ClickListener(this, 7)

    /**
     * This block sits after the eight listener properties, so those listeners are assigned before
     * any rebind that attaches them.
     */
    init {
        invalidateAll()
    }

    /**
     * The pending mask is replaced, not ORed, with 4096. Every section mask in executeBindings
     * includes 4096, so the next pass recomputes every view. Only this bit also reattaches the
     * click listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4096L
        }
        requestRebind()
    }

    /**
     * Bit 2048 is also in every section mask, so all observables are re-read and re-registered for
     * the new model. Listeners are not reattached. Example: right after invalidateAll the mask is
     * 4096, and setting a model makes it 6144.
     */
    override fun setViewModel(viewModel: ResultViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2048L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false so the caller knows the variable
     * was not handled. A non-null value that is not a ResultViewModel fails the cast with
     * ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != BR.viewModel) {
            return false
        }
        setViewModel(variable as ResultViewModel?)
        return true
    }

    /**
     * Returns true while any dirty bit is set, including the 4096 set at construction.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * The mask is copied and cleared in one locked step. A change that arrives during the pass
     * sets a bit in the cleared field and leads to a later pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val downloadViewModel = this.viewModel
        // The locals hold values computed from the model. musicAlpha gets a start value because
        // its section below has no else branch.
        var musicAlpha = 0.0f
        var copyEnabled: Boolean
        var copyIconVisibility: Int
        var errorVisibility: Int
        var liveAlpha: Float
        var avatarUrl: String?
        var progress: Short
        var avatarAlpha: Float
        var photoVisibility: Int
        var copyLabel: String?
        var videoText: String?
        var videoDrawable: Drawable?
        var photoAlpha: Float
        var titleText: String?
        var spinnerVisibility: Int
        // 8191 covers every bit from 1 to 4096, so this is true for any pending change. The
        // defaults set in the else branches are never written to views, because each view write
        // below is gated by the same mask as its section.
        if ((dirtyFlags and 8191L) != 0L) {
            // 6145 = 4096 + 2048 + 1. With a null viewModel, downloading is false, so the spinner
            // becomes GONE.
            if ((dirtyFlags and 6145L) != 0L) {
                val isDownloading: ObservableBoolean? = downloadViewModel?.isDownloading
                // Index 0 must match case 0 in onFieldChange. That link is how a later change to
                // isDownloading comes back as bit 1.
                updateRegistration(0, isDownloading)
                val downloading = isDownloading?.get() ?: false
                if ((dirtyFlags and 6145L) != 0L) {
                    dirtyFlags = if (downloading) {
                        dirtyFlags or 67108864L
                    } else {
                        dirtyFlags or 33554432L
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the spinner shows only while
                // downloading.
                spinnerVisibility = if (!downloading) 8 else 0
            } else {
                spinnerVisibility = 0
            }
            if ((dirtyFlags and 6146L) != 0L) {
                val showSaveButton: ObservableBoolean? = downloadViewModel?.showSaveButton
                updateRegistration(1, showSaveButton)
                val saveShown = showSaveButton?.get() ?: false
                if ((dirtyFlags and 6146L) != 0L) {
                    dirtyFlags = if (saveShown) {
                        dirtyFlags or 1073741824L
                    } else {
                        dirtyFlags or 536870912L
                    }
                }
                // 0.5 dims mboundView17 and mboundView18 while saving is unavailable. 1.0 shows
                // them fully.
                avatarAlpha = if (saveShown) 1.0f else 0.5f
            } else {
                avatarAlpha = 0.0f
            }
            // 6148 = 4096 + 2048 + 4. Example: when playing is true, rightContainer is set to
            // GONE, mboundView24 shows result_video_watermark and mboundView23 shows ic_watermark.
            if ((dirtyFlags and 6148L) != 0L) {
                val isVideoPlaying: ObservableBoolean? = downloadViewModel?.isVideoPlaying
                updateRegistration(2, isVideoPlaying)
                val playing = isVideoPlaying?.get() ?: false
                if ((dirtyFlags and 6148L) != 0L) {
                    dirtyFlags = if (playing) {
                        dirtyFlags or 4295294976L
                    } else {
                        dirtyFlags or 2147647488L
                    }
                }
                // While playing, rightContainer is hidden, and the text and icon of
                // mboundView23/24 switch to the other resource.
                photoVisibility = if (playing) 8 else 0
                videoText = this.mboundView24.resources.getString(
                    if (playing) R.string.result_video_watermark else R.string.result_video
                )
                videoDrawable = AppCompatResources.getDrawable(
                    this.mboundView23.context,
                    if (playing) R.drawable.ic_watermark else R.drawable.ic_video
                )
            } else {
                videoDrawable = null
                videoText = null
                photoVisibility = 0
            }
            if ((dirtyFlags and 6152L) != 0L) {
                val showPlayButton: ObservableBoolean? = downloadViewModel?.showPlayButton
                updateRegistration(3, showPlayButton)
                // With a null viewModel this is false. labelRoot is then disabled, the copy icon
                // is visible and mboundView7 reads result_copy_unavailable.
                copyEnabled = showPlayButton?.get() ?: false
                if ((dirtyFlags and 6152L) != 0L) {
                    dirtyFlags = if (copyEnabled) {
                        dirtyFlags or 20971520L
                    } else {
                        dirtyFlags or 10485760L
                    }
                }
                copyLabel = this.mboundView7.resources.getString(
                    if (copyEnabled) R.string.result_copy_caption else R.string.result_copy_unavailable
                )
                // The copy icon is hidden exactly when labelRoot is enabled.
                copyIconVisibility = if (copyEnabled) 8 else 0
            } else {
                copyLabel = null
                copyEnabled = false
                copyIconVisibility = 0
            }
            if ((dirtyFlags and 6160L) != 0L) {
                val titleTextField: ObservableField<String>? = downloadViewModel?.titleText
                updateRegistration(4, titleTextField)
                // The title may be null, and the null is passed on to setText for label.
                titleText = titleTextField?.get()
            } else {
                titleText = null
            }
            if ((dirtyFlags and 6176L) != 0L) {
                val showImageButton: ObservableBoolean? = downloadViewModel?.showImageButton
                updateRegistration(5, showImageButton)
                val imageShown = showImageButton?.get() ?: false
                if ((dirtyFlags and 6176L) != 0L) {
                    dirtyFlags = if (imageShown) {
                        dirtyFlags or 1048576L
                    } else {
                        dirtyFlags or 524288L
                    }
                }
                photoAlpha = if (imageShown) 1.0f else 0.5f
            } else {
                photoAlpha = 0.0f
            }
            if ((dirtyFlags and 6208L) != 0L) {
                val hasError: ObservableBoolean? = downloadViewModel?.hasError
                updateRegistration(6, hasError)
                val errorShown = hasError?.get() ?: false
                // This is the opposite polarity to the spinner: mboundView3 is VISIBLE when
                // hasError is true.
                errorVisibility = if (errorShown) 0 else 8
                if ((dirtyFlags and 6208L) != 0L) {
                    dirtyFlags = if (errorShown) {
                        dirtyFlags or 16384L
                    } else {
                        dirtyFlags or 8192L
                    }
                }
            } else {
                errorVisibility = 0
            }
            if ((dirtyFlags and 6272L) != 0L) {
                val showShareButton: ObservableBoolean? = downloadViewModel?.showShareButton
                updateRegistration(7, showShareButton)
                val shareShown = showShareButton?.get() ?: false
                // liveAlpha drives mboundView11 and mboundView12. It is 0.5 while sharing is
                // unavailable.
                liveAlpha = if (shareShown) 1.0f else 0.5f
                if ((dirtyFlags and 6272L) != 0L) {
                    dirtyFlags = if (shareShown) {
                        dirtyFlags or 17179869184L
                    } else {
                        dirtyFlags or 8589934592L
                    }
                }
            } else {
                liveAlpha = 0.0f
            }
            if ((dirtyFlags and 6400L) != 0L) {
                val showVideoButton: ObservableBoolean? = downloadViewModel?.showVideoButton
                updateRegistration(8, showVideoButton)
                val videoShown = showVideoButton?.get() ?: false
                // musicAlpha drives mboundView14 and mboundView15 from showVideoButton.
                musicAlpha = if (videoShown) 1.0f else 0.5f
                if ((dirtyFlags and 6400L) != 0L) {
                    dirtyFlags = if (videoShown) {
                        dirtyFlags or 268435456L
                    } else {
                        dirtyFlags or 134217728L
                    }
                }
            }
            if ((dirtyFlags and 6656L) != 0L) {
                val progressPercent: ObservableShort? = downloadViewModel?.progressPercent
                updateRegistration(9, progressPercent)
                // A missing field or model gives 0. The short is widened to Int when it is written
                // to spinner.progress.
                progress = progressPercent?.get() ?: 0
            } else {
                progress = 0
            }
            if ((dirtyFlags and 7168L) != 0L) {
                val avatarUrlField: ObservableField<String>? = downloadViewModel?.avatarUrl
                // Index 10 has no separate handler: onFieldChange sets bit 1024 inline. Mask 7168
                // is 4096 + 2048 + 1024.
                updateRegistration(10, avatarUrlField)
                avatarUrl = avatarUrlField?.get()
            } else {
                avatarUrl = null
            }
        } else {
            musicAlpha = 0.0f
            avatarAlpha = 0.0f
            photoAlpha = 0.0f
            liveAlpha = 0.0f
            videoDrawable = null
            videoText = null
            copyLabel = null
            progress = 0
            photoVisibility = 0
            spinnerVisibility = 0
            copyEnabled = false
            copyIconVisibility = 0
            errorVisibility = 0
            avatarUrl = null
            titleText = null
        }
        // Only the full-rebind bit attaches listeners. Each listener reaches onClick, which reads
        // this.viewModel at tap time, so a model swapped in later is still the one used.
        if ((dirtyFlags and 4096L) != 0L) {
            this.leftContainer.setOnClickListener(this.rightListener)
            this.rightContainer.setOnClickListener(this.seventhListener)
            this.labelRoot.setOnClickListener(this.fifthListener)
            this.mboundView10.setOnClickListener(this.listener)
            this.mboundView13.setOnClickListener(this.secondListener)
            this.mboundView16.setOnClickListener(this.fourthListener)
            this.mboundView4.setOnClickListener(this.thirdListener)
            this.mboundView9.setOnClickListener(this.sixthListener)
        }
        // Views are written in groups, each gated by its section's mask, so one observable change
        // touches only the views that depend on it.
        if ((dirtyFlags and 6148L) != 0L) {
            this.rightContainer.visibility = photoVisibility
            this.mboundView23.setImageDrawable(videoDrawable)
            TextViewBindingAdapter.setText(this.mboundView24, videoText)
        }
        if ((dirtyFlags and 6152L) != 0L) {
            this.labelRoot.isEnabled = copyEnabled
            TextViewBindingAdapter.setText(this.mboundView7, copyLabel)
            this.mboundView8.visibility = copyIconVisibility
        }
        if ((dirtyFlags and 7168L) != 0L) {
            // This call is made even when avatarUrl is null, for example when there is no
            // viewModel.
            LibraryHelpers.loadImage(this.avatar, avatarUrl)
        }
        // Alpha writes also need getBuildSdkInt() to be at least 11. Below that the views keep
        // their current alpha.
        if ((dirtyFlags and 6272L) != 0L && getBuildSdkInt() >= 11) {
            this.mboundView11.setAlpha(liveAlpha)
            this.mboundView12.setAlpha(liveAlpha)
        }
        if ((dirtyFlags and 6400L) != 0L && getBuildSdkInt() >= 11) {
            this.mboundView14.setAlpha(musicAlpha)
            this.mboundView15.setAlpha(musicAlpha)
        }
        if ((dirtyFlags and 6146L) != 0L && getBuildSdkInt() >= 11) {
            this.mboundView17.setAlpha(avatarAlpha)
            this.mboundView18.setAlpha(avatarAlpha)
        }
        if ((dirtyFlags and 6176L) != 0L && getBuildSdkInt() >= 11) {
            this.mboundView20.setAlpha(photoAlpha)
            this.mboundView21.setAlpha(photoAlpha)
        }
        if ((dirtyFlags and 6208L) != 0L) {
            this.mboundView3.visibility = errorVisibility
        }
        if ((dirtyFlags and 6656L) != 0L) {
            // Progress and spinner visibility use separate masks. A progress change (bit 512, mask
            // 6656) updates the value without touching visibility.
            this.spinner.progress = progress.toInt()
        }
        if ((dirtyFlags and 6145L) != 0L) {
            this.spinner.visibility = spinnerVisibility
        }
        if ((dirtyFlags and 6160L) != 0L) {
            TextViewBindingAdapter.setText(this.label, titleText)
        }
    }

    /**
     * Every case re-reads this.viewModel and does nothing if it is null. Ids with no case are
     * ignored.
     */
    override fun onClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val downloadViewModel = this.viewModel
                if (downloadViewModel != null) {
                    // Clearing hasError and setting isDownloading fire bits 64 and 1, which hide
                    // the error row and show the spinner. The coroutine then runs on
                    // Dispatchers.IO in viewModelScope, so it is cancelled along with the model's
                    // scope.
                    downloadViewModel.hasError.set(false)
                    downloadViewModel.isDownloading.set(true)
                    downloadViewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = DownloadCoroutine(downloadViewModel, null)
                    )
                }
            }

            2 -> {
                val downloadViewModel = this.viewModel
                if (downloadViewModel != null) {
                    // tempName is sent only while isCancelRequested is true. A null title becomes
                    // an empty string.
                    if (downloadViewModel.isCancelRequested) {
                        downloadViewModel.dialogEvents.postValue(
                            ActionEvent(
                                "CopyText",
                                downloadViewModel.tempName,
                                downloadViewModel.titleText.get() ?: ""
                            )
                        )
                    } else {
                        downloadViewModel.dialogEvents.postValue(
                            ActionEvent(
                                "CopyText",
                                null,
                                downloadViewModel.titleText.get() ?: ""
                            )
                        )
                    }
                }
            }

            3 -> {
                val downloadViewModel = this.viewModel
                if (downloadViewModel != null) {
                    // The current download is stopped before the request is built. Type 1 passes
                    // response.cover both as the cover and as the media field.
                    downloadViewModel.stopDownload()
                    val response = downloadViewModel.response
                    val tempName = if (downloadViewModel.isCancelRequested) {
                        downloadViewModel.tempName
                    } else {
                        null
                    }
                    downloadViewModel.showDownloadDialog(
                        DownloadRequest(
                            1.toShort(),
                            response.name,
                            response.shareLink,
                            response.caption,
                            response.cover,
                            response.cover,
                            tempName
                        )
                    )
                }
            }

            4 -> {
                val downloadViewModel = this.viewModel
                if (downloadViewModel != null) {
                    // This case is guarded by showShareButton. If liveCover is null while that
                    // flag is true, the !! throws NullPointerException.
                    if (downloadViewModel.showShareButton.get()) {
                        downloadViewModel.stopDownload()
                        val response = downloadViewModel.response
                        val liveCover = response.liveCover!!
                        val tempName = if (downloadViewModel.isCancelRequested) {
                            downloadViewModel.tempName
                        } else {
                            null
                        }
                        downloadViewModel.showDownloadDialog(
                            DownloadRequest(
                                2.toShort(),
                                response.name,
                                response.shareLink,
                                response.caption,
                                response.cover,
                                liveCover,
                                tempName
                            )
                        )
                    } else {
                        // navigationEvents carries a string resource id for the message, not text.
                        downloadViewModel.navigationEvents.postValue(R.string.result_live_cover_unavailable)
                    }
                }
            }

            5 -> {
                val downloadViewModel = this.viewModel
                if (downloadViewModel != null) {
                    if (downloadViewModel.showVideoButton.get()) {
                        // If the music cover is null or fails isHttpUrl, response.cover is used
                        // instead. Only that fallback path calls stopDownload.
                        var musicCover = downloadViewModel.response.musicCover
                        if (musicCover == null || !ResultViewModel.isHttpUrl(musicCover)) {
                            val fallbackResponse = downloadViewModel.response
                            downloadViewModel.stopDownload()
                            musicCover = fallbackResponse.cover
                        }
                        val response = downloadViewModel.response
                        // A null musicCaption falls back to the main caption. Type 5 always sends
                        // a null tempName.
                        val musicCaption = response.musicCaption ?: response.caption
                        val music = response.music!!
                        downloadViewModel.showDownloadDialog(
                            DownloadRequest(
                                5.toShort(),
                                response.name,
                                response.shareLink,
                                musicCaption,
                                musicCover,
                                music,
                                null
                            )
                        )
                    } else {
                        downloadViewModel.navigationEvents.postValue(R.string.result_music_unavailable)
                    }
                }
            }

            6 -> {
                val downloadViewModel = this.viewModel
                if (downloadViewModel != null) {
                    if (downloadViewModel.showSaveButton.get()) {
                        val response = downloadViewModel.response
                        // avatar is read twice and passed both as the cover and as the media
                        // field, with an empty caption. A null avatar throws NullPointerException
                        // even when showSaveButton is true.
                        val avatarLink = response.avatar!!
                        val avatarLink2 = downloadViewModel.response.avatar!!
                        downloadViewModel.showDownloadDialog(
                            DownloadRequest(
                                6.toShort(),
                                response.name,
                                response.shareLink,
                                "",
                                avatarLink,
                                avatarLink2,
                                null
                            )
                        )
                    } else {
                        downloadViewModel.navigationEvents.postValue(R.string.result_avatar_unavailable)
                    }
                }
            }

            7 -> {
                val downloadViewModel = this.viewModel
                if (downloadViewModel != null) {
                    // Type 7 is images. It relies on images being non-null whenever
                    // showImageButton is true.
                    if (downloadViewModel.showImageButton.get()) {
                        // The download is stopped before images is read. tempName follows the same
                        // isCancelRequested rule as cases 3, 4 and 8.
                        downloadViewModel.stopDownload()
                        val response = downloadViewModel.response
                        val images = response.images!!
                        val tempName = if (downloadViewModel.isCancelRequested) {
                            downloadViewModel.tempName
                        } else {
                            null
                        }
                        downloadViewModel.showDownloadDialog(
                            DownloadRequest(
                                7.toShort(),
                                response.name,
                                response.shareLink,
                                response.caption,
                                response.cover,
                                images,
                                tempName
                            )
                        )
                    } else {
                        downloadViewModel.navigationEvents.postValue(R.string.result_images_unavailable)
                    }
                }
            }

            // stopDownload runs before the branch. isVideoPlaying chooses between type 4 with
            // wmVide and type 3 with video.
            8 -> {
                val downloadViewModel = this.viewModel
                if (downloadViewModel != null) {
                    downloadViewModel.stopDownload()
                    if (downloadViewModel.isVideoPlaying.get()) {
                        val response = downloadViewModel.response
                        // Both branches use the same tempName rule. Only the type and the media
                        // field differ.
                        val tempName = if (downloadViewModel.isCancelRequested) {
                            downloadViewModel.tempName
                        } else {
                            null
                        }
                        downloadViewModel.showDownloadDialog(
                            DownloadRequest(
                                4.toShort(),
                                response.name,
                                response.shareLink,
                                response.caption,
                                response.cover,
                                response.wmVide!!,
                                tempName
                            )
                        )
                    } else {
                        val response = downloadViewModel.response
                        val tempName = if (downloadViewModel.isCancelRequested) {
                            downloadViewModel.tempName
                        } else {
                            null
                        }
                        downloadViewModel.showDownloadDialog(
                            DownloadRequest(
                                3.toShort(),
                                response.name,
                                response.shareLink,
                                response.caption,
                                response.cover,
                                response.video,
                                tempName
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * localFieldId is the index passed to updateRegistration in executeBindings. Each case casts
     * the object to check its type, then sets the matching dirty bit. It returns true only when
     * fieldId is 0; any other id, or any other index, returns false, so no rebind is requested.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as ObservableBoolean
                return onChangeViewModelIsDownloading(fieldId)
            }

            1 -> {
                `object` as ObservableBoolean
                return onChangeViewModelShowSaveButton(fieldId)
            }

            2 -> {
                `object` as ObservableBoolean
                return onChangeViewModelIsVideoPlaying(fieldId)
            }

            3 -> {
                `object` as ObservableBoolean
                return onChangeViewModelShowPlayButton(fieldId)
            }

            4 -> {
                `object` as ObservableField<*>
                return onChangeViewModelTitleText(fieldId)
            }

            5 -> {
                `object` as ObservableBoolean
                return onChangeViewModelShowImageButton(fieldId)
            }

            6 -> {
                `object` as ObservableBoolean
                return onChangeViewModelHasError(fieldId)
            }

            7 -> {
                `object` as ObservableBoolean
                return onChangeViewModelShowShareButton(fieldId)
            }

            8 -> {
                `object` as ObservableBoolean
                return onChangeViewModelShowVideoButton(fieldId)
            }

            9 -> {
                `object` as ObservableShort
                return onChangeViewModelProgressPercent(fieldId)
            }

            10 -> {
                `object` as ObservableField<*>
                // For avatarUrl, a fieldId other than 0 falls through to return false.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 1024L
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Bit 32 feeds mask 6176, which sets the alpha of mboundView20 and mboundView21.
     */
    fun onChangeViewModelShowImageButton(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 32
            return true
        }
    }

    /**
     * Bit 64 feeds mask 6208, which sets the visibility of mboundView3.
     */
    fun onChangeViewModelHasError(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 64
            return true
        }
    }

    /**
     * Bit 2 feeds mask 6146, which sets the alpha of mboundView17 and mboundView18.
     */
    fun onChangeViewModelShowSaveButton(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2
            return true
        }
    }

    /**
     * Bit 128 feeds mask 6272, which sets the alpha of mboundView11 and mboundView12.
     */
    fun onChangeViewModelShowShareButton(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 128
            return true
        }
    }

    /**
     * Bit 4 feeds mask 6148, which updates rightContainer visibility and the icon and text of
     * mboundView23 and mboundView24.
     */
    fun onChangeViewModelIsVideoPlaying(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4
            return true
        }
    }

    /**
     * Bit 256 feeds mask 6400, which sets the alpha of mboundView14 and mboundView15.
     */
    fun onChangeViewModelShowVideoButton(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 256
            return true
        }
    }

    /**
     * Bit 16 feeds mask 6160, which sets the text of label.
     */
    fun onChangeViewModelTitleText(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 16
            return true
        }
    }

    /**
     * Bit 512 feeds mask 6656, which sets spinner.progress.
     */
    fun onChangeViewModelProgressPercent(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 512
            return true
        }
    }

    /**
     * Bit 8 feeds mask 6152, which sets whether labelRoot is enabled, the text of mboundView7 and
     * the visibility of mboundView8.
     */
    fun onChangeViewModelShowPlayButton(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8
            return true
        }
    }

    /**
     * Bit 1 feeds mask 6145, which sets spinner visibility.
     */
    fun onChangeViewModelIsDownloading(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1
            return true
        }
    }

    /**
     * This map is filled once when the class loads and is shared by every instance. mapBindings
     * uses it to place three views found by id into slots 25, 26 and 27, which init only
     * type-checks.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131362218, 25)
            sViewsWithIds.put(2131362231, 26)
            sViewsWithIds.put(2131362232, 27)
        }
    }
}
