/*
 * Coroutine body that stores a new download built from a request, publishes it, marks it as
 * downloading, then decides on a rating prompt. The insert returns the row id, which is reused for
 * the DownloadItem posted on doneEvent and for markDownloading, so the insert must finish first.
 * The prompt step reads two preferences. It either passes an advanced counter to setPromptState,
 * or passes -3 and posts a dialog event. Everything runs blocking, with no suspension point.
 */
package app.viewmodel;

import tiktok.downloader.nowatermark.save.video.R;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.callback.DispatchCallback;
import app.database.DownloadDao;
import app.download.model.DownloadDBModel;
import app.model.DownloadItem;
import app.event.UiEvent;
import androidx.room.util.DBUtil;
import app.repository.DownloadRepository;
import app.request.DownloadRequest;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RateUsPromptJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadViewModel viewModel;
    public final DownloadRequest request;

    public RateUsPromptJob(final DownloadViewModel viewModel, final DownloadRequest request, final Continuation cont) {
        super(2, cont);
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new RateUsPromptJob(this.viewModel, this.request, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((RateUsPromptJob) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object input) {
        ResultKt.throwOnFailure(input);
        final DownloadViewModel vm = this.viewModel;
        // The row is built with id 0L; every later step uses the id the insert returns instead.
        // The two trailing shorts, 0 and 1, match those of the DownloadItem below.
        final DownloadDBModel model = new DownloadDBModel(0L, this.request.name, this.request.caption, this.request.shareLink, this.request.url, this.request.contentType, this.request.coverUrl, this.request.tempName, null, (short) 0, (short) 1);

        vm.state.getClass();

        final DownloadDao downloadDao = vm.state.dao;

        // The insert runs in a write transaction through DispatchCallback kind 1, and its result
        // is read as a Number and converted to long.
        final long id = ((Number) DBUtil.performBlocking(downloadDao.database, false, true, new DispatchCallback(1, downloadDao, model))).longValue();
        final DownloadItem downloadItem = new DownloadItem(id, this.request.name, this.request.caption, null, this.request.shareLink, this.request.contentType, (short) 0, (short) 1);
        final ArrayList list = new ArrayList();
        list.add(downloadItem);
        // doneEvent receives a one-item list holding only the new item.
        vm.doneEvent.postValue(list);

        vm.state.markDownloading(id, true);

        final DownloadRepository state = vm.state;

        final Context context = state.context;
        // Mode 0 is Context.MODE_PRIVATE.
        final SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.pref_file_name), 0);
        // Missing keys default to rating enabled and a counter of 0.
        final boolean rateEnabled = sharedPreferences.getBoolean(context.getString(R.string.rate_enabled), true);
        final int rateCounter = sharedPreferences.getInt(context.getString(R.string.rate_counter), 0);
        if (rateEnabled) {
            // Example: a counter of 0 passes 1 to setPromptState and posts nothing; a counter of 1
            // or more passes -3 and posts a dialog event. When rating is disabled, neither
            // happens.
            if (rateCounter >= 1) {
                state.setPromptState(-3);

                final MutableLiveData snackBarEvent = vm.snackBarEvent;

                final boolean withPrize = vm.getIntroVisible().get();
                String str;
                // Which event name is posted depends on whether the intro flag is currently set.
                if (withPrize) str = "RateUsWithPrize";
                else str = "EnjoyDialog";

                snackBarEvent.postValue(new UiEvent(str));
            }
            else state.setPromptState(rateCounter + 1);
        }
        return Unit.INSTANCE;
    }
}
