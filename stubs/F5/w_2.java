// Stands in for ExoPlayer 2.18.1's HandlerWrapper (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package F5;

import android.os.Handler;
import android.os.Message;

public final class w_2 {
    public final Handler a;

    public w_2(Handler handler) {
        this.a = handler;
    }

    // obtainMessage(what, obj)
    public Msg a(int what, Object obj) {
        return new Msg(a.obtainMessage(what, obj));
    }

    public static final class Msg {
        private final Message message;

        Msg(Message message) {
            this.message = message;
        }

        // sendToTarget()
        public void b() {
            message.sendToTarget();
        }
    }
}
