/*
 * Applies list updates and selection changes to DownloadListFragment's adapter. The mode fixed at
 * construction decides how the value is cast. Mode 0 shows a full list and 1 prepends one finished
 * item. Mode 2 removes the items held in the shared FinishedAdapter.selectedItems when a
 * DeleteMultiple event arrives. Any other mode toggles selection mode and clears every selection
 * when it is turned off. The view model's link flag is kept in step with whether the list is
 * empty.
 */
package app.downloads

import app.download.list.FinishedAdapter
import app.event.UiEvent
import app.dataclass.adapter.FinishedAModel

class ListEventHandler(private val viewModel: DownloadListFragment, private val mode: Int) : (Any?) -> Any {
    override
    operator
    fun invoke(p0: Any?): Any {
        when (mode) {
            0 -> {
                val items = p0 as ArrayList<FinishedAModel>
                viewModel.showList(items)
            }
            1 -> {
                val newItem = p0 as FinishedAModel
                // binding is asserted non-null, so this mode must only fire while the fragment's
                // view exists.
                val adapter = viewModel.binding!!.adapter
                adapter?.let {
                    val list = it.items
                    // The flag is cleared only when the list goes from empty to one item; later
                    // inserts leave it as it is.
                    if (list.isEmpty()) {
                        (it.host.target as DownloadListFragment).viewModel.link.set(false)
                    }
                    list.add(0, newItem)
                    it.notifyItemInserted(0)
                }
                // Scrolls to the top so the item just inserted at index 0 is visible.
                viewModel.binding!!.recyclerView.scrollToPosition(0)
            }
            2 -> {
                val event = p0 as UiEvent
                if (event.type == "DeleteMultiple") {
                    val adapter = viewModel.binding!!.adapter
                    adapter?.let {
                        val selected = FinishedAdapter.selectedItems
                        val itemsMulti = it.items
                        // For each selected entry, the list is scanned for the first item whose
                        // non-null id equals itemId. The break right after removeAt means the
                        // iterator is never advanced once the list has changed.
                        for (sel in selected) {
                            val iterator = itemsMulti.iterator()
                            var index = 0
                            while (iterator.hasNext()) {
                                val next = iterator.next()
                                if (next.id != null && next.id == sel.itemId) {
                                    itemsMulti.removeAt(index)
                                    // Each scan runs on the current list, so notified indices
                                    // already reflect earlier removals. For example, in A,B,C,D,E
                                    // with C and E selected, C goes at 2 and then E is found and
                                    // removed at 3.
                                    it.notifyItemRemoved(index)
                                    break
                                }
                                index++
                            }
                        }
                        it.selectionMode = false
                        // The shared selection set is emptied after the removals, so the next
                        // selection starts fresh.
                        selected.clear()
                        if (itemsMulti.isEmpty()) {
                            (it.host.target as DownloadListFragment).viewModel.link.set(true)
                        } else {
                            (it.host.target as DownloadListFragment).viewModel.link.set(false)
                        }
                    }
                }
            }
            else -> {
                // Any other mode expects a Boolean: true enters selection mode and false leaves
                // it.
                val activated = p0 as Boolean
                val list = viewModel.binding!!.adapter
                if (activated) {
                    list?.let {
                        it.selectionMode = true
                    }
                } else {
                    list?.let {
                        it.selectionMode = false
                        val selectedSetEdit = FinishedAdapter.selectedItems
                        val itemsEdit = it.items
                        for (sel in selectedSetEdit) {
                            val iterator = itemsEdit.iterator()
                            var index = 0
                            while (iterator.hasNext()) {
                                val next = iterator.next()
                                if (next.id != null && next.id == sel.itemId) {
                                    // Items stay in the list. Each selected one is unmarked and
                                    // rebound with payloadUnselect as a partial update.
                                    itemsEdit[index].selected = false
                                    it.notifyItemChanged(index, it.payloadUnselect)
                                    break
                                }
                                index++
                            }
                        }
                        selectedSetEdit.clear()
                    }
                }
            }
        }
        return Unit
    }
}
