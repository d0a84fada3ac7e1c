/*
 * Static wrappers that each make one platform call: setters on an android.media.metrics
 * TrackChangeEvent.Builder, creation of a PlaybackStateEvent.Builder, and rounded-corner lookups
 * on WindowInsets. The setters change the builder passed in and drop the builder they return, so
 * callers keep their own reference and call build on it once all fields are set.
 */
package app.compat;

import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class TrackChangeCompat {
    public static void applyBitrate(TrackChangeEvent.Builder trackChangeEvent, int bitrate){
        trackChangeEvent.setBitrate(bitrate);
    }

    /**
     * TRACK_STATE_OFF here and TRACK_STATE_ON in setTrackStateOn mark the track as no longer or
     * now in use.
     */
    public static void setTrackStateOff(TrackChangeEvent.Builder trackChangeEvent){
        trackChangeEvent.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
    }

    public static void applyChannelCount(TrackChangeEvent.Builder trackChangeEvent, int channelCount){
        trackChangeEvent.setChannelCount(channelCount);
    }

    public static void applyHeight(TrackChangeEvent.Builder trackChangeEvent, int height){
        trackChangeEvent.setHeight(height);
    }

    public static void applyWidth(TrackChangeEvent.Builder trackChangeEvent, int width){
        trackChangeEvent.setWidth(width);
    }

    public static void applyTrackChangeReason(TrackChangeEvent.Builder trackChangeEvent, int trackChangeReason){
        trackChangeEvent.setTrackChangeReason(trackChangeReason);
    }

    public static void applySampleMimeType(TrackChangeEvent.Builder trackChangeEvent, String mimeType){
        trackChangeEvent.setSampleMimeType(mimeType);
    }

    public static void applyCodecName(TrackChangeEvent.Builder trackChangeEvent, String codecName){
        trackChangeEvent.setCodecName(codecName);
    }

    public static void setTrackStateOn(TrackChangeEvent.Builder trackChangeEvent){
        trackChangeEvent.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
    }

    /**
     * The rate is a float, so fractional rates such as 29.97 pass through unrounded.
     */
    public static void applyVideoFrameRate(TrackChangeEvent.Builder trackChangeEvent, float videoFrameRate){
        trackChangeEvent.setVideoFrameRate(videoFrameRate);
    }

    public static void applyContainerMimeType(TrackChangeEvent.Builder trackChangeEvent, String containerMimeType){
        trackChangeEvent.setContainerMimeType(containerMimeType);
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder(){
        return new PlaybackStateEvent.Builder();
    }

    /**
     * getRoundedCorner returns null when the display has no rounded corner at that position, so
     * callers must handle null.
     */
    public static RoundedCorner getBottomRightCorner(WindowInsets windowInsets){
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT);
    }

    public static RoundedCorner getBottomLeftCorner(WindowInsets windowInsets){
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT);
    }
}
