/*
 * Coroutine body that loads all download items and moves each item with status 1 to status 2, in
 * memory and in the database. It then posts the whole list to the view model's openEvent. invoke
 * makes a fresh copy and runs invokeSuspend with Unit, without suspending.
 */
package app.viewmodel;

import app.database.TableQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.database.DownloadDao;
import app.database.DownloadStatusUpdate;
import app.model.DownloadItem;
import androidx.room.util.DBUtil;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MarkItemsSeenJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadViewModel viewModel;

    public MarkItemsSeenJob(final DownloadViewModel viewModel, final Continuation cont) {
        super(2, cont);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new MarkItemsSeenJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((MarkItemsSeenJob) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object input) {
        ResultKt.throwOnFailure(input);

        final DownloadDao dao = this.viewModel.state.dao;

        // Read-only blocking query outside a transaction.
        final List list = ((List) DBUtil.performBlocking(dao.database, true, false, new TableQuery(4)));
        Collection collection;
        scan: {
            if ((collection = list).isEmpty()) {
                // An empty result skips the loop, and an empty list is still posted below.
                break scan;
            }

            for (int size = collection.size(), i = 0; i < size; ++i) {
                if (((DownloadItem) list.get(i)).status == 1) {

                    ((DownloadItem) list.get(i)).status = 2;

                    final long id = ((DownloadItem) list.get(i)).id;
                    final DownloadDao dao2 = this.viewModel.state.dao;

                    final DownloadStatusUpdate downloadStatusUpdate = new DownloadStatusUpdate((short) 2, id, 0);

                    // Each matching item gets its own write transaction. If one write throws, the
                    // items written before it stay updated.
                    DBUtil.performBlocking(dao2.database, false, true, downloadStatusUpdate);
                }
            }

        }

        // Example: statuses 1, 3, 1 give two writes and a posted copy with statuses 2, 3, 2.
        this.viewModel.openEvent.postValue(new ArrayList(collection));
        return Unit.INSTANCE;
    }
}
