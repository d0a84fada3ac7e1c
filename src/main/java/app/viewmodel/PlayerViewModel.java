/*
 * Holds player screen state: bindable time text, buffering, mute and favorite flags, progress and
 * speed values, a seek event channel, and plain playback fields. formatTime turns milliseconds
 * into m:ss text.
 */
package app.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.binding.BindingText;

public final class PlayerViewModel extends ViewModel {
    public final BindingText currentTime;
    public final ObservableBoolean isBuffering;
    public final ObservableBoolean isMuted;
    public final ObservableBoolean isFavorite;
    public final ObservableFloat progress;
    public final ObservableFloat speed;
    public final MutableLiveData seekEvent;

    public int duration;
    public boolean isPlaying;
    public boolean isPrepared;
    public boolean isSeeking;
    public String savePath;

    public PlayerViewModel() {
        super();
        this.currentTime = new BindingText("0:00");
        this.isBuffering = new ObservableBoolean(false);
        this.isMuted = new ObservableBoolean(false);
        this.isFavorite = new ObservableBoolean(ViewPagerViewModel.Companion.getSoundEnabled());
        this.progress = new ObservableFloat(0f);
        this.speed = new ObservableFloat(1f);
        this.seekEvent = new MutableLiveData();
    }

    /**
     * Truncates to whole seconds and pads seconds below 10 with a zero. For example, 65000 gives
     * 1:05, 600000 gives 10:00 and 999 gives 0:00. Minutes are never wrapped into hours.
     */
    public static String formatTime(final int millis) {
        final int totalSeconds = millis / 1000;
        final int minutes = totalSeconds / 60;
        final int seconds = totalSeconds - minutes * 60;
        if (seconds / 10 == 0) return minutes + ":0" + seconds;

        return minutes + ":" + seconds;
    }
}
