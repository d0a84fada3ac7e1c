// Stands in for ExoPlayer 2.18.1's ExoPlayerImpl (ExoPlayer 2 is not served), as the VAST player reaches it. Plain: it keeps the state the VAST player reads and writes, and the test may set its position and duration.
package P4;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Random;

import q5.C_2;
import q5.o_2;

public class s_2 {
    public final C5.r_2 h;
    public final F5.w_2 i;
    public final Internal k = new Internal();
    public final F5.k_2 l = new F5.k_2();
    public final ArrayList o = new ArrayList();
    public final boolean p = true;
    public final Q4.e_2 q = new Q4.e_2();
    public final E5.e_2 s = new E5.l_2();
    public final Part y = new Part();
    public final G0.c_2 z = new G0.c_2();
    public final l0_2 A;
    public final Object B = new Object();
    public final Object C = new Object();
    public boolean F;
    public int G;
    public C_2 L = new C_2(new int[0], new Random());
    public AudioTrack O;
    public Surface Q;
    public float a0 = 1.0f;
    public s5.c_2 c0 = s5.c_2.b;
    public V_2 i0 = new V_2(new q0_2(), new o_2(new Object()), 1);
    // Position and duration in ms, as the player reports them.
    public long currentPosition;
    public long duration = -9223372036854775807L;

    public s_2(h_2 builder) {
        this.h = new C5.r_2(builder.a);
        this.i = new F5.w_2(new Handler(Looper.getMainLooper()));
        this.A = new l0_2(builder.a);
    }

    // verifyApplicationThread()
    public void T() {
    }

    // getCurrentWindowIndexInternal()
    public int F() {
        return 0;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public long getDuration() {
        return duration;
    }

    // getPeriodPositionUsAfterTimelineChanged
    public Pair J(q0_2 timeline, int windowIndex, long windowPositionMs) {
        return null;
    }

    // maskTimelineAndPosition
    public V_2 I(V_2 playbackInfo, q0_2 timeline, Pair periodPosition) {
        return new V_2(timeline, playbackInfo.b, playbackInfo.e);
    }

    // getCurrentPositionUsInternal
    public long E(V_2 playbackInfo) {
        return 0L;
    }

    // updatePlaybackInfo
    public void R(V_2 playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason, boolean seekProcessed, boolean positionDiscontinuity, int positionDiscontinuityReason, long discontinuityWindowStartPositionUs, int oldMaskingMediaItemIndex) {
        this.i0 = playbackInfo;
    }

    // prepare()
    public void a() {
    }

    // sendRendererMessage(trackType, messageType, payload)
    public void M(int trackType, int messageType, Object payload) {
    }

    // removeSurfaceCallbacks()
    public void L() {
    }

    // ExoPlayerImplInternal
    public final class Internal {
        public final F5.w_2 h = new F5.w_2(new Handler(Looper.getMainLooper()));

        // release(); true once released
        public boolean x() {
            return true;
        }
    }

    // The part released through c() (audio becoming noisy).
    public static final class Part {
        public void c() {
        }
    }
}
