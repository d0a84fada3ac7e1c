package app.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.F_2;
import androidx.lifecycle.S_2;
import androidx.lifecycle.ViewModel;

import app.repository.FinishedRepository;
import app.scope.ViewModelScope;

public final class ListViewModel extends ViewModel {
    public final ObservableBoolean isEmpty;
    public final F_2 itemsEvent;
    public final F_2 updatedEvent;
    public final F_2 errorEvent;
    public final FinishedRepository repository;

    public ListViewModel(final FinishedRepository repository) {
        super();
        this.repository = repository;
        this.isEmpty = new ObservableBoolean(false);
        this.itemsEvent = new F_2();
        this.updatedEvent = new F_2();
        this.errorEvent = new F_2();

        // Start loading the items
        final ViewModelScope scope = S_2.h(this);
        final M8.e_2 dispatcher = F8.O_2.a;
        // Launched from the constructor, so the job may read isEmpty and updatedEvent right away.
        // They must be assigned above this line.
        F8.F_2.v(scope, M8.d_2.b, null, new LoadListJob(this, null), 2);
    }
}
