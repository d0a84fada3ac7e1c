@file:OptIn(KoinInternalApi::class)

// The members MultiActionHandler's kinds call by other names than their declarations.
package app.collections

import app.ui.binding.ItemBaseBinding
import app.viewmodel.ViewPagerViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import tiktok.downloader.nowatermark.save.video.view.activity.PlayerActivity
import ui.dialog.RewardListener

// Koin: levels numbered ordinal + 1 (2 is INFO).
fun Logger.isAt(level: Int): Boolean = isAt(Level.entries[level - 1])

fun Logger.log(level: Int, message: String) = log(Level.entries[level - 1], message)

// The player screen: its view model and state, the fragment container; the reward dialog's continue.
val PlayerActivity.viewModel: ViewPagerViewModel get() = getViewModel()

fun ViewPagerViewModel.getState() = getShowModel()

val ItemBaseBinding.fragmentContainer get() = container

fun RewardListener.continueDownload() = onAccept()
