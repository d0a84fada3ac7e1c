/*
 * Keeps timed entries in a list ordered by start time and answers timeline queries against it: the
 * sample current at a time, the next time that changes, and the sync time for a time. add keeps
 * the order by inserting after the last entry whose start is not later, so entries with equal
 * starts stay in insertion order, and every query scans from the front. getSample, add and
 * getSyncTime treat only the latest-started entry at or before a time as current, even if an
 * earlier entry still overlaps it. The two synchronized transcoder lookups also read the same
 * list, as TranscoderEntry objects.
 */
package cue.timeline;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.media3.common.C;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import cues.SeekIndex;

import timing.TimedEntry;

public final class TimedEntryList implements SeekIndex {

  /**
   * Sorted by startTime ascending. Every scan relies on that order, so entries must go in through
   * add().
   */
  public final ArrayList entries;

  /**
   * Every value of kind yields the same empty list.
   */
  public TimedEntryList(int kind) {
    switch (kind) {
      case 0:
        this.entries = new ArrayList();
        break;
      case 1:
        this.entries = new ArrayList();
        break;
      default:
        this.entries = new ArrayList();
        break;
    }
  }

  @Override
  public final ImmutableList getSample(long time) {
    // indexAfterTime counts the entries starting at or before time, so zero means nothing has
    // started yet. With [10,20) and [30,40), time 25 picks [10,20), which ended at 20, so an empty
    // list is returned.
    int indexAfterTime = indexAfterTime(time);
    if (indexAfterTime == 0) {
      return ImmutableList.of();
    }
    ArrayList arrayList = this.entries;
    TimedEntry timedEntry = (TimedEntry) arrayList.get(indexAfterTime - 1);
    long endTime = timedEntry.endTime;
    // An endTime of C.TIME_UNSET means the entry never ends. Only the latest-started entry
    // is checked.
    return (endTime == C.TIME_UNSET || time < endTime) ? timedEntry.sample : ImmutableList.of();
  }

  /**
   * Returns the start of the entry covering time, or the end of the last entry that has already
   * finished. On an empty list, or before the first start, it returns C.TIME_UNSET. With
   * [10,20) and [30,40), time 25 gives 20 and time 35 gives 30.
   */
  @Override
  public final long getSyncTime(long time) {
    ArrayList arrayList = this.entries;
    if (!arrayList.isEmpty() && time >= ((TimedEntry) arrayList.get(0)).startTime) {
      int i = 1;
      while (true) {
        if (i >= arrayList.size()) {
          TimedEntry timedEntry = (TimedEntry) Iterables.getLast(arrayList);
          long lastEnd = timedEntry.endTime;
          return (lastEnd == C.TIME_UNSET || time < lastEnd) ? timedEntry.startTime : lastEnd;
        }
        long startTime = ((TimedEntry) arrayList.get(i)).startTime;
        if (time == startTime) {
          return startTime;
        }
        if (time < startTime) {
          TimedEntry previousEntry = (TimedEntry) arrayList.get(i - 1);
          long previousEnd = previousEntry.endTime;
          return (previousEnd == C.TIME_UNSET || previousEnd > time) ? previousEntry.startTime : previousEnd;
        }
        i++;
      }
    } else {
      return C.TIME_UNSET;
    }
  }

  @Override
  public final boolean add(TimedEntry timedEntry, long time) {
    long startTime = timedEntry.startTime;
    // A start of C.TIME_UNSET is rejected, so every stored entry has a real start.
    Preconditions.checkArgument(startTime != C.TIME_UNSET);
    long endTime = timedEntry.endTime;
    boolean active = startTime <= time && (endTime == C.TIME_UNSET || time < endTime);
    ArrayList arrayList = this.entries;
    for (int size = arrayList.size() - 1; size >= 0; size--) {
      if (startTime >= ((TimedEntry) arrayList.get(size)).startTime) {
        arrayList.add(size + 1, timedEntry);
        return active;
      }
      // Each entry passed over starts after the new one, and any of them that has started by time
      // shadows it.
      active = active && ((TimedEntry) arrayList.get(size)).startTime > time;
    }
    arrayList.add(0, timedEntry);
    return active;
  }

  @Override
  public final void clear() {
    this.entries.clear();
  }

  @Override
  public final long getNextTime(long time) {
    ArrayList arrayList = this.entries;
    if (arrayList.isEmpty()) {
      return Long.MIN_VALUE;
    }
    if (time < ((TimedEntry) arrayList.get(0)).startTime) {
      return ((TimedEntry) arrayList.get(0)).startTime;
    }
    for (int i = 1; i < arrayList.size(); i++) {
      TimedEntry timedEntry = (TimedEntry) arrayList.get(i);
      if (time < timedEntry.startTime) {
        TimedEntry previousEntry = (TimedEntry) arrayList.get(i - 1);
        long previousEnd = previousEntry.endTime;
        long nextStart = timedEntry.startTime;
        // The previous entry's end counts only if it is still ahead of time and before the next
        // start; otherwise the next start is the next change.
        return (previousEnd == C.TIME_UNSET || previousEnd <= time || previousEnd >= nextStart) ? nextStart : previousEnd;
      }
    }
    long lastEnd = ((TimedEntry) Iterables.getLast(arrayList)).endTime;
    if (lastEnd != C.TIME_UNSET && time < lastEnd) {
      return lastEnd;
    }
    return Long.MIN_VALUE;
  }

  @Override
  public final void discardBefore(long time) {
    int indexAfterTime = indexAfterTime(time);
    if (indexAfterTime > 0) {
      this.entries.subList(0, indexAfterTime).clear();
    }
  }

  /**
   * Returns identity when the resource class is already the wanted type. Otherwise the first entry
   * in list order whose input accepts the resource and whose output fits the wanted type is used.
   * With no match it throws IllegalArgumentException.
   */
  public final synchronized Transcoder getTranscoder(Class resourceClass, Class transcodedClass) {
    if (transcodedClass.isAssignableFrom(resourceClass)) {
      return ByteBufferTranscoder.IDENTITY;
    }
    Iterator it = this.entries.iterator();
    while (it.hasNext()) {
      TranscoderEntry transcoderEntry = (TranscoderEntry) it.next();
      if (transcoderEntry.inputClass.isAssignableFrom(resourceClass) && transcodedClass.isAssignableFrom(transcoderEntry.outputClass)) {
        return transcoderEntry.transcoder;
      }
    }
    throw new IllegalArgumentException("No transcoder registered to transcode from " + resourceClass + " to " + transcodedClass);
  }

  /**
   * Linear scan that stops at the first entry starting after time. With starts 10 and 30, time 30
   * gives 2 and time 5 gives 0.
   */
  public final int indexAfterTime(long time) {
    int i = 0;
    while (true) {
      ArrayList arrayList = this.entries;
      if (i >= arrayList.size()) {
        return arrayList.size();
      }
      if (time < ((TimedEntry) arrayList.get(i)).startTime) {
        return i;
      }
      i++;
    }
  }

  /**
   * Lists each matching output class once, in list order. A directly assignable resource class
   * gives just the wanted class.
   */
  public final synchronized ArrayList getTranscodeClasses(Class resourceClass, Class transcodedClass) {
    ArrayList arrayList;
    arrayList = new ArrayList();
    if (transcodedClass.isAssignableFrom(resourceClass)) {
      arrayList.add(transcodedClass);
    } else {
      Iterator it = this.entries.iterator();
      while (it.hasNext()) {
        TranscoderEntry transcoderEntry = (TranscoderEntry) it.next();
        if (transcoderEntry.inputClass.isAssignableFrom(resourceClass) && transcodedClass.isAssignableFrom(transcoderEntry.outputClass) && !arrayList.contains(transcoderEntry.outputClass)) {
          arrayList.add(transcoderEntry.outputClass);
        }
      }
    }
    return arrayList;
  }
}
