/*
 * Binds a title, subtitle and two clickable views for an ad-request prompt, tracking pending
 * changes in a bitmask of dirty flags. Each text setter sets its own bit, notifies observers and
 * requests a rebind. executeBindings then snapshots and clears the mask under the object's lock
 * and refreshes only the changed text. Click listeners are attached only on a full rebind, and
 * both route into onClick with ids 1 and 2, which post string events to the view model's
 * adLoadEvents.
 */
package app.ui.binding

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.adapters.TextViewBindingAdapter
import tiktok.downloader.nowatermark.save.video.BR
import tiktok.downloader.nowatermark.save.video.R
import com.google.android.material.progressindicator.CircularProgressIndicator

class ContentBindingImpl private constructor(view: View, bindings: Array<Any?>) : ProgressBaseBinding(null, view,
		bindings[3] as AppCompatTextView, bindings[6] as AppCompatImageView, bindings[5] as CircularProgressIndicator,
		bindings[7] as AppCompatImageView, bindings[8] as AppCompatTextView), ClickHandler {

	/**
	 * Maps the view tree into nine slots, using sViewsWithIds to place the views at slots five to
	 * eight.
	 */
	constructor(view: View) : this(view, mapBindings(null, view, 9, null, sViewsWithIds))

	override fun setTitle(value: String?) {
		titleText = value
		synchronized(this) {
			// Bit 0x2 marks the title; it is ORed in so that pending bits for other fields
			// survive.
			dirtyFlags = dirtyFlags or 0x2L
		}
		notifyPropertyChanged(BR.title)
		requestRebind()
	}

	override fun setSubtitle(value: String?) {
		subtitleText = value
		synchronized(this) {
			dirtyFlags = dirtyFlags or 0x4L
		}
		notifyPropertyChanged(BR.subtitle)
		requestRebind()
	}

	/**
	 * Starts with every bit set; init replaces this with 0x8 through invalidateAll.
	 */
	private var dirtyFlags: Long = -1

	val titleView: AppCompatTextView
	val subtitleView: AppCompatTextView
	val actionView: AppCompatTextView
	val firstClickCallback: ClickListener
	val secondClickCallback: ClickListener

	init {
		actionButton.tag = null
		(bindings[0] as LinearLayout).tag = null
		titleView = bindings[1] as AppCompatTextView
		titleView.tag = null
		subtitleView = bindings[2] as AppCompatTextView
		subtitleView.tag = null
		actionView = bindings[4] as AppCompatTextView
		actionView.tag = null
		setRootTag(view)
		firstClickCallback = ClickListener(this, 1)
		secondClickCallback = ClickListener(this, 2)
		invalidateAll()
	}

	override fun onClick(i: Int) {
		when (i) {
			// ChangeForRequestAd is posted before connectivity is checked; a null view model makes
			// the click do nothing.
			1 -> viewModel?.let{
				it.adLoadEvents.setValue("ChangeForRequestAd")
				val connectivity =
					it.adsConfig.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
				// If there is no active network, or its capabilities come back null, the let chain
				// yields null and the elvis below posts changeForConnectionError.
				connectivity.activeNetwork?.let{ network ->
					connectivity.getNetworkCapabilities(network)?.let{ capacity ->
						if (capacity.run{
								// Any one of these four transports counts as connected.
								hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
								hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
								hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
								hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
						}){
							// The interstitial is requested only when it is ready and the user is
							// premium; every other case asks for a rewarded ad.
							if (it.interstitialReady && it.premiumUser){
								it.adLoadEvents.setValue("LoadInterstitialAd")
							}else{
								it.adLoadEvents.setValue("LoadRewardedAd")
							}
						}else{
							it.adLoadEvents.setValue("changeForConnectionError")
						}
					}
				}?: it.adLoadEvents.setValue("changeForConnectionError")
			}
			2 -> viewModel?.let{ it.adLoadEvents.setValue("DismissDialog") }
		}
	}

	override fun executeBindings() {
		val titleUpdate: String?
		val subtitleUpdate: String?
		var dirtyFlags: Long
		// Snapshot and clear together under the lock, so a setter running during this pass sets
		// bits for the next rebind instead of being wiped.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags
			this.dirtyFlags = 0
		}
		titleUpdate = titleText
		subtitleUpdate = subtitleText
		// Masks 0xA and 0xC let a full rebind (0x8) refresh both texts. For example, after
		// setTitle alone the mask is 0x2, giving 0x2 here, 0 for the subtitle, and no listener
		// reattachment.
		val titleFlag = dirtyFlags and 0xAL
		val subtitleFlag = dirtyFlags and 0xCL

		if (dirtyFlags and 0x8L != 0L) {
			actionButton.setOnClickListener(firstClickCallback)
			actionView.setOnClickListener(secondClickCallback)
		}

		if (titleFlag != 0L) {
			TextViewBindingAdapter.setText(titleView, titleUpdate)
		}

		if (subtitleFlag != 0L) {
			TextViewBindingAdapter.setText(subtitleView, subtitleUpdate)
		}
	}

	override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

	override fun invalidateAll() {
		synchronized(this) {
			// Assigns rather than ORs, since 0x8 already covers both text bits through their
			// masks.
			dirtyFlags = 0x8L
		}
		requestRebind()
	}

	/**
	 * Returns false because no observable fields are tracked.
	 */
	override fun onFieldChange(localFieldId: Int, field: Any?, fieldId: Int): Boolean = false

	override fun setVariable(variableId: Int, variable: Any?): Boolean = false

	companion object {
		val sViewsWithIds = SparseIntArray()

		init {
			sViewsWithIds.put(R.id.contact_number, 5)
			sViewsWithIds.put(R.id.contact_name, 6)
			sViewsWithIds.put(R.id.progress_bar, 7)
			sViewsWithIds.put(R.id.button_contact, 8)
		}
	}
}
