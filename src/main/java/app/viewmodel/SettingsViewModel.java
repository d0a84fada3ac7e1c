/*
 * View model for settings. It holds the storage helper, starts with enabled and loading both true
 * and title unset, and exposes events as a live-data channel.
 */
package app.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.FileStorageHelper;

public final class SettingsViewModel extends ViewModel {
    public final ObservableBoolean loading;
    public final MutableLiveData events;
    public final FileStorageHelper repository;
    public boolean enabled;
    public String title;

    public SettingsViewModel(final FileStorageHelper repository) {
        super();
        this.repository = repository;
        this.enabled = true;
        this.loading = new ObservableBoolean(true);
        this.events = new MutableLiveData();
    }
}
