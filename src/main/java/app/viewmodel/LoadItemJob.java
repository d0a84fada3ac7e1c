/*
 * Coroutine body that reads one finished item by itemId and posts it to the owning ListViewModel.
 * invoke makes a fresh copy bound to the continuation and runs invokeSuspend with Unit. The body
 * has no suspension point.
 */
package app.viewmodel;

import app.database.DownloadQuery;
import app.database.FinishedDao;
import app.dataclass.adapter.FinishedAModel;
import androidx.room.util.DBUtil;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadItemJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ListViewModel viewModel;
    public final long itemId;

    public LoadItemJob(final ListViewModel viewModel, final long itemId, final Continuation cont) {
        super(2, cont);
        this.viewModel = viewModel;
        this.itemId = itemId;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new LoadItemJob(this.viewModel, this.itemId, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((LoadItemJob) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object input) {
        ResultKt.throwOnFailure(input);

        final FinishedDao finishedDao = this.viewModel.repository.finishedDao;

        // readOnly true and inTransaction false make this a plain blocking read. The result is
        // cast to FinishedAModel, so the query must return that type.
        final FinishedAModel downloadDetail = (FinishedAModel) DBUtil.performBlocking(finishedDao.database, true, false, new DownloadQuery(this.itemId, 5));
        // postValue works from any thread; observers of errorEvent receive the value on the main
        // thread.
        this.viewModel.errorEvent.postValue(downloadDetail);

        return Unit.INSTANCE;
    }
}
