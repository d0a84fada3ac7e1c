/*
 * View model for the list of finished items. Construction launches LoadListJob on the IO
 * dispatcher in the view model's scope; the job sets isEmpty and posts the list on updatedEvent.
 * loadFromDb and deleteItem act on single items.
 */
package app.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import app.repository.FinishedRepository;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ListViewModel extends ViewModel {
    public final ObservableBoolean isEmpty;
    public final ObservableBoolean link;
    public final ObservableBoolean listState;
    public final MutableLiveData itemsEvent;
    public final MutableLiveData updatedEvent;
    public final MutableLiveData errorEvent;
    public final FinishedRepository repository;

    public ListViewModel(final FinishedRepository repository) {
        super();
        this.repository = repository;
        this.isEmpty = new ObservableBoolean(false);
        // link and listState are the same object as isEmpty, so setting any one of them changes
        // all three.
        this.link = this.isEmpty;
        this.listState = this.isEmpty;
        this.itemsEvent = new MutableLiveData();
        this.updatedEvent = new MutableLiveData();
        this.errorEvent = new MutableLiveData();

        // Start loading the items
        final CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The load runs off the main thread and is cancelled with viewModelScope when the view
        // model is cleared.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadListJob(this, null));
    }

    /** Reads finished item itemId and posts it as a new item. */
    public final void loadFromDb(final long itemId) {
        // Calling invoke directly, with a null scope and continuation, runs LoadItemJob's blocking
        // database read on the caller's thread rather than in a launched coroutine.
        new LoadItemJob(this, itemId, null).invoke(null, null);
    }

    /** Deletes finished item id and its cover file. */
    public final void deleteItem(final long id, final String coverPath) {
        // Passes this view model, the id and the cover path to deleteCover, which does the work.
        CoverDeleteJobKt.deleteCover(this, id, coverPath);
    }
}
