/*
 * Loads one stored download by id and tells the view which viewer to open through
 * pageChangeEvents, preparing pager state when the item holds several files. showModelLoader must
 * run before getShowModel, because showModel is lateinit. updatePageLabel also needs savePathList,
 * which only the pager branch fills. soundEnabled in the companion is one process-wide flag that
 * AudioPlayerViewModel copies when it is created.
 */
package app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.BindingText
import app.database.DownloadQuery
import app.dataclass.ShowModel
import app.repository.DataHost
import androidx.room.util.performBlocking

class ViewPagerViewModel(private val dataHost: DataHost) : ViewModel() {

    private lateinit var showModel: ShowModel
    lateinit var savePathList: List<String?>

    @JvmField
    val pageLabel = BindingText("")
    @JvmField
    val controlsVisible = ObservableBoolean(true)
    @JvmField
    val isLoading = ObservableBoolean(false)
    @JvmField
    val isFullscreen = ObservableBoolean(false)
    @JvmField
    val isError = ObservableBoolean(false)
    @JvmField
    val pageChangeEvents = MutableLiveData<String?>()

    companion object {
        var soundEnabled = true
    }

    fun getShowModel(): ShowModel {
        return showModel
    }

    fun updatePageLabel(pos: Int) {
        // For example, pos 0 with three paths gives "1 / 3"; pos is zero-based.
        val label = "${pos + 1} / ${savePathList.size}"
        pageLabel.set(label)
    }


    fun showModelLoader(id: Long) {

        // read-only lookup of the stored item, outside a transaction
        val dao = dataHost.videoDetailsDao!!
        // The query blocks the calling thread until it returns, and a result that is not a
        // ShowModel makes the cast throw.
        showModel = performBlocking(dao.db, true, false, DownloadQuery(id, 4)) as ShowModel
        val videoShowModel = getShowModel()
        val whereToClick: String?
        when (videoShowModel.kind.toInt()) {
            1, 2, 6 -> {
                whereToClick = "Image"
            }

            3, 4 -> {
                whereToClick = "Video"
            }

            7 -> {
                isFullscreen.set(true)
                // The paths are copied into a list, and the label then starts at the first page.
                savePathList = getShowModel().savePaths.toList()
                updatePageLabel(0)
                isError.set(true)
                whereToClick = "ViewPager"
            }

            5 -> {
                whereToClick = "Music"
            }

            else -> whereToClick = null
        }
        // postValue lets this run off the main thread, which the blocking query above requires of
        // callers.
        if (whereToClick != null) pageChangeEvents.postValue(whereToClick)
    }

}
