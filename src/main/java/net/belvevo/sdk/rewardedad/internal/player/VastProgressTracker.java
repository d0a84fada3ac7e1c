/*
 * Fires VAST progress events as a video plays: a fixed queue of start and quartile callbacks plus
 * any custom offset URIs added through addCustomProgress. start() schedules a tick through the
 * Dispatcher; each tick re-schedules the next one before doing its work, so polling keeps going
 * until stop() is called or every quartile has fired. Every callback and listener call goes
 * through the Dispatcher, which decides the thread they run on. Quartile and custom offsets are
 * kept in lists and removed as they fire, so each event is sent at most once.
 */
package net.belvevo.sdk.rewardedad.internal.player;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class VastProgressTracker {

  // Listener
  public interface Listener {
    void videoViewStarted();
    void videoViewReachedFirstQuartile();
    void videoViewReachedMidpoint();
    void videoViewReachedThirdQuartile();
    void videoViewReachedComplete();
    void videoViewReachedProgressOffset(@NonNull List<String> uris);
  }

  // Dispatcher
  public interface Dispatcher {
    void dispatch(Runnable runnable);
  }

  // VideoPlayer
  public interface VideoPlayer {
    long getCurrentPosition();
  }

  // Custom progress holder
  public static class CustomProgressHolder {
    private final long offset;
    private final String uri;

    public CustomProgressHolder(long offset, String uri) {
      this.offset = offset;
      this.uri = uri;
    }
  }

  /**
   * Pairs an offset in milliseconds with the listener call to run once playback reaches it.
   */
  public static class QuartileHolder {
    private final long offset;
    private final Runnable callback;

    public QuartileHolder(long offset, Runnable callback) {
      this.offset = offset;
      this.callback = callback;
    }
  }

  /**
   * Set by stop() and cleared by start(); a tick that is already scheduled checks it and ends the
   * polling loop.
   */
  private boolean forceStop = false;
  @NonNull
  private final VideoPlayer videoPlayer;
  @NonNull
  private final Dispatcher dispatcher;
  @NonNull
  private final List<QuartileHolder> quartileList;
  @NonNull
  private final Listener listener;
  @NonNull
  private final List<CustomProgressHolder> customProgressHolderList = new ArrayList<>();

  /**
   * Offsets use truncating casts, so for a 10001 ms video the queue is 0, 2500, 5000, 7500 and
   * 10001, in the order they must fire.
   */
  public VastProgressTracker(final Listener listener, VideoPlayer videoPlayer, Dispatcher dispatcher, long durationInMilliseconds) {
    this.listener = listener;
    this.videoPlayer = videoPlayer;
    this.dispatcher = dispatcher;

    quartileList = new ArrayList<>();
    quartileList.add(new QuartileHolder(0, new Runnable() {
        @Override
        public void run() {
            listener.videoViewStarted();
        }
    }));
    quartileList.add(new QuartileHolder((long) (0.25 * durationInMilliseconds), new Runnable() {
        @Override
        public void run() {
            listener.videoViewReachedFirstQuartile();
        }
    }));
    quartileList.add(new QuartileHolder((long) (0.5 * durationInMilliseconds), new Runnable() {
        @Override
        public void run() {
            listener.videoViewReachedMidpoint();
        }
    }));
    quartileList.add(new QuartileHolder((long) (0.75 * durationInMilliseconds), new Runnable() {
        @Override
        public void run() {
            listener.videoViewReachedThirdQuartile();
        }
    }));
    quartileList.add(new QuartileHolder(durationInMilliseconds, new Runnable() {
        @Override
        public void run() {
            listener.videoViewReachedComplete();
        }
    }));
  }

  /**
   * Takes every custom URI whose offset has been reached, in the order they were added, and sends
   * them as one batch. For example, with offsets 3000 and 5000 at position 4000, only the first is
   * sent and the second stays for a later tick.
   */
  private void handleCustomProgressTracking(long position) {

    ListIterator<CustomProgressHolder> iterator = customProgressHolderList.listIterator();
    final List<String> triggeredList = new ArrayList<>();
    while (iterator.hasNext()) {
      CustomProgressHolder pair = iterator.next();
      if (pair.offset <= position) {
        triggeredList.add(pair.uri);
        // Removing the entry through the iterator stops the URI from being reported again and
        // avoids a ConcurrentModificationException.
        iterator.remove();
      }
    }

    if (triggeredList.size() > 0) {
      dispatcher.dispatch(new Runnable() {
        @Override
        public void run() {
          listener.videoViewReachedProgressOffset(triggeredList);
        }
      });
    }

  }

  public void addCustomProgress(long offset, String uri) {
    customProgressHolderList.add(new CustomProgressHolder(offset, uri));
  }

  public void dispatcherUpdate(long position) {
    if (forceStop) {
      return;
    }

    // An empty queue means complete has fired; returning here before re-dispatching ends the
    // polling loop.
    if (quartileList.size() == 0) {
      return;
    }

    // The next tick is scheduled before this one's work, so each tick always queues its successor.
    dispatcher.dispatch(new Runnable() {
        @Override
        public void run() {
            dispatcherUpdate();
        }
    });

    handleCustomProgressTracking(position);

    // At most one quartile fires per tick, so skipped ones follow on later ticks, still in order.
    // An offset fires once the position reaches it, so complete fires at the duration; start still
    // needs a position above 0.
    QuartileHolder pair = quartileList.get(0);

    // Fire the next pending quartile once playback has reached its offset
    if (pair.offset <= position && position > 0) {
      // Removing the head makes the next quartile the one compared on the following tick.
      quartileList.remove(0);
      dispatcher.dispatch(pair.callback);
    }
  }

  /**
   * Scheduled tick body: reads the player's current position and runs the public update with it.
   */
  private void dispatcherUpdate() {
    if (forceStop) {
      return;
    }

    dispatcherUpdate(videoPlayer.getCurrentPosition());
  }

  public void start() {
    forceStop = false;
      dispatcher.dispatch(new Runnable() {
          @Override
          public void run() {
              dispatcherUpdate();
          }
      });
  }

  public void stop() {
    forceStop = true;
  }

}
