/*
 * View model that holds the action repository and a live-data channel, actionEvent, that carries
 * action events to observers.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.ActionRepository;

public final class ActionViewModel extends ViewModel {
    public final MutableLiveData actionEvent;
    public final ActionRepository repository;

    public ActionViewModel(final ActionRepository repository) {
        super();
        this.repository = repository;
        this.actionEvent = new MutableLiveData();
    }
}
