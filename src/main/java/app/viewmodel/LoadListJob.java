/*
 * Coroutine body that loads every finished item, updates the view model's empty flag and posts the
 * list. invoke makes a fresh copy bound to the continuation and runs invokeSuspend with Unit,
 * without suspending.
 */
package app.viewmodel;

import app.database.TableQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.database.FinishedDao;
import androidx.room.util.DBUtil;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadListJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ListViewModel viewModel;

    public LoadListJob(final ListViewModel viewModel, final Continuation cont) {
        super(2, cont);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new LoadListJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((LoadListJob) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object input) {
        ResultKt.throwOnFailure(input);

        final FinishedDao finishedDao = this.viewModel.repository.finishedDao;

        // Blocking read-only query outside a transaction. The result is copied into a new
        // ArrayList, so the posted list is separate from the one the query returned.
        final Collection collection = ((List) DBUtil.performBlocking(finishedDao.database, true, false, new TableQuery(6)));
        final ArrayList list = new ArrayList(collection);

        // isEmpty becomes true on an empty result and false on a non-empty one. Because link and
        // listState alias isEmpty, they change with it.
        if (list.size() == 0) this.viewModel.isEmpty.set(true);
        else if (this.viewModel.isEmpty.get()) this.viewModel.isEmpty.set(false);

        // An empty list is still posted, so observers always receive the latest result.
        this.viewModel.updatedEvent.postValue(list);

        return Unit.INSTANCE;
    }
}
