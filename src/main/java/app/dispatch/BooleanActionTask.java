/*
 * Runnable that defers a boolean setting to one of seven targets chosen by kind, passing the
 * stored object together with the flag. Most kinds forward to a single call. Kinds 3 and 4 update
 * player state inline: they compare the flag with the state's enabled field, and only when it
 * differs do they store it and dispatch event 23 with a SkipSilenceChangedEvent. Any kind above 5
 * goes to the default branch, which casts the stored object as an ActionContext.
 */
package app.dispatch;

import audio.AudioComponent;
import audio.SkipSilenceChangedEvent;
import audio.PlayerState;
import holders.RequestHolder;
import imaging.ActionContext;
import player.PlayerWrapper;
import playerimpl.PlayerImpl;

import android.content.Context;

import androidx.media3.common.util.Util;

import com.applovin.impl.i4;
import com.inmobi.media.V8_2;
import com.inmobi.media.ab;
import com.inmobi.media.t4_2;

public final class BooleanActionTask implements Runnable {
    public final int kind;
    public final Object value;
    public final boolean flag;

    public BooleanActionTask(int kind, Object value, boolean flag) {
        this.kind = kind;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public void run() {
        boolean value = flag;
        Object trackerHolder = this.value;

        switch (kind) {
            case 0: {
                // Each branch casts the stored object to the type its call expects, so a kind
                // paired with the wrong value type throws ClassCastException here.
                V8_2.B((V8_2)trackerHolder, value);
                break;
            }

            case 1: {
                ab.a((Context)trackerHolder, value);
                break;
            }

            case 2: {
                t4_2.a((t4_2)trackerHolder, null, value);
                break;
            }

            case 3: {
                RequestHolder holder = (RequestHolder)trackerHolder;
                // Case 3 builds the event with mode 0 and sends it with sendEvent, while case 4
                // uses mode 2 and queueEvent. The two branches otherwise take the same steps.
                int mode = 0;
                holder.getClass();
                int type = Util.SDK_INT;
                PlayerState state = ((AudioComponent)holder.target).player;
                // Notify listeners (event 23) only when the flag actually changes
                if (state.enabled != value) {
                    state.enabled = value;
                    SkipSilenceChangedEvent listener = new SkipSilenceChangedEvent(value, mode);
                    state.listeners.sendEvent(23, listener);
                }
                break;
            }

            case 4: {
                PlayerWrapper holder = (PlayerWrapper)trackerHolder;
                int mode = 2;
                holder.getClass();
                int type = Util.SDK_INT;
                PlayerImpl state = holder.component.player;
                // The same change check as case 3 applies: setting the current value again leaves
                // the state untouched and dispatches nothing.
                if (state.enabled != value) {
                    state.enabled = value;
                    SkipSilenceChangedEvent listener = new SkipSilenceChangedEvent(value, mode);
                    state.listeners.queueEvent(23, listener);
                }
                break;
            }

            case 5: {
                i4.u((i4)trackerHolder, value);
                break;
            }

            // The stored object's target is cast and given the flag. Any kind other than 0 to 5
            // ends up here, negative values included.
            default: {
                ((com.bumptech.glide.e_2)((ActionContext)trackerHolder).target).d(value);
                break;
            }
        }
    }
}
