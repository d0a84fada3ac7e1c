/*
 * Coroutine body that deletes one download: it removes the database row for fileId, then deletes
 * the matching file in the app's download folder. invoke builds a fresh copy bound to the given
 * continuation and runs invokeSuspend with Unit. The body has no suspension point, so it runs to
 * completion on the calling thread.
 */
package app.viewmodel;

import tiktok.downloader.nowatermark.save.video.R;
import android.content.Context;

import java.io.File;

import app.database.DownloadQuery;
import androidx.room.util.DBUtil;
import app.io.FileUtils;
import app.repository.DownloadRepository;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteCachedFileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long fileId;
    public final DownloadViewModel viewModel;

    public DeleteCachedFileJob(final DownloadViewModel viewModel, final long fileId, final Continuation cont) {
        super(2, cont);
        this.viewModel = viewModel;
        this.fileId = fileId;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new DeleteCachedFileJob(this.viewModel, this.fileId, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((DeleteCachedFileJob) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object input) {
        // Rethrows if the job was resumed with a failure result.
        ResultKt.throwOnFailure(input);

        final DownloadRepository state = this.viewModel.state;

        final long fileId = this.fileId;
        // Passing readOnly false and inTransaction true runs the DownloadQuery in a blocking write
        // transaction.
        DBUtil.performBlocking(state.dao.database, false, true, new DownloadQuery(fileId, 0));

        state.getClass();
        final Context context = state.context;
        // The path is filesDir/<download_folder>/<fileId>; for fileId 42 the file is named 42.
        final File file = new File(context.getFilesDir().getAbsolutePath(), context.getString(R.string.download_folder) + "/" + fileId);

        // A missing file is skipped, so the job still completes when only the row existed.
        if (file.exists()) FileUtils.delete(file);

        return Unit.INSTANCE;
    }
}
