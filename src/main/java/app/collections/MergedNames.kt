@file:OptIn(KoinInternalApi::class)

// The members MultiActionHandler's kinds call under the names of the app's build, over the real ones.
package app.collections

import app.di.AppModules
import app.ui.binding.ItemBaseBinding
import app.viewmodel.PlayerViewModel
import app.viewmodel.ViewPagerViewModel
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import org.koin.core.module.Module
import org.koin.core.registry.InstanceRegistry
import tiktok.downloader.nowatermark.save.video.view.activity.PlayerActivity
import ui.dialog.RewardListener

// Koin: levels numbered ordinal + 1 (2 is INFO), the instance registry, the app's five modules in order.
fun Logger.isAt(level: Int): Boolean = isAt(Level.entries[level - 1])

fun Logger.log(level: Int, message: String) = log(Level.entries[level - 1], message)

val Koin.registry: InstanceRegistry get() = instanceRegistry

val AppModules.first: Module get() = uiModule
val AppModules.second: Module get() = dataModule
val AppModules.third: Module get() = networkModule
val AppModules.fourth: Module get() = settingsModule
val AppModules.fifth: Module get() = viewModelModule

// The player screen: its view model and state, the fragment container, the video path the video
// fragment keeps in currentTitle; the reward dialog's continue.
val PlayerActivity.viewModel: ViewPagerViewModel get() = getViewModel()

fun ViewPagerViewModel.getState() = getShowModel()

val ItemBaseBinding.fragmentContainer get() = container

val PlayerViewModel.savePath: String? get() = currentTitle

fun RewardListener.continueDownload() = onAccept()

// kotlinx.serialization: a builder's annotations, a descriptor's element names and descriptors.
var ClassSerialDescriptorBuilder.description: List<Annotation>
    get() = annotations
    set(value) {
        annotations = value
    }

val SerialDescriptor.names: List<String> get() = List(elementsCount) { getElementName(it) }

val SerialDescriptor.descriptors: List<SerialDescriptor> get() = List(elementsCount) { getElementDescriptor(it) }

fun SerialDescriptor.descriptorAt(index: Int): SerialDescriptor = getElementDescriptor(index)

fun SerialDescriptor.text(): String = serialName
