/*
 * View model for a text input: text starts empty, isValid starts false, and submitEvent carries
 * submissions to observers.
 */
package app.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.binding.BindingText;

public final class InputViewModel extends ViewModel {
    public final BindingText text;
    public final ObservableBoolean isValid;
    public final MutableLiveData submitEvent;

    public InputViewModel() {
        super();
        this.text = new BindingText("");
        this.isValid = new ObservableBoolean(false);
        this.submitEvent = new MutableLiveData();
    }
}
