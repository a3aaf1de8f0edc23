/*
 * Consumes one value in a way chosen by tag a, with b holding the target that each case casts.
 * Case 0 sends layout info to a channel, and cases 1 and 2 pass surface results to a callback or
 * completer. Case 3 applies a per-entry rotation taken from metadata, and case 4 stores a Uri in
 * field J. Tags 5 and above reach the default, which hands back or releases an encoder surface.
 */
package androidx.window.layout;

import android.net.Uri;
import android.view.Surface;

import java.util.Map;
import java.util.Set;

import vj.Intrinsics;

public final class s_2 implements r2.a_2 {
    public final int a;
    public final Object b;

    public s_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override // r2.a_2
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                u_2 value = (u_2) obj;
                Intrinsics.d(value, "info");
                kotlinx.coroutines.channels.a_2 sendChannel = (kotlinx.coroutines.channels.a_2) this.b;
                sendChannel.l(value);
                return;
            case 1:
                e0.i surfaceResult = (e0.i) obj;
                e0.c_2.i("SurfaceViewImpl");
                b6.a_2 callback = (b6.a_2) this.b;
                // A null callback is skipped, but e0.c_2.i is logged either way.
                if (callback != null) {
                    callback.e();
                    return;
                }
                return;
            case 2:
                ((androidx.concurrent.futures.b_2) this.b).b((e0.i) obj);
                return;
            case 3:
                e0.j_2 metadata = (e0.j_2) obj;
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.b).entrySet()) {
                    // The rotation is the metadata's b minus the key's f, negated when the key's g
                    // is true, then normalised by i0.q_2.h. For example, b = 270 and f = 90 give
                    // 180, or -180 when g is set, before h is applied.
                    int rotation = metadata.b - ((r0.b_2) entry.getKey()).f;
                    if (((r0.b_2) entry.getKey()).g) {
                        rotation = -rotation;
                    }
                    int normalize = i0.q_2.h(rotation);
                    ((p0.l_2) entry.getValue()).getClass();
                    vk.c_2.B(new p0.i((p0.l_2) entry.getValue(), normalize, -1, 0));
                }
                return;
            case 4:
                Uri it = (Uri) obj;
                ((androidx.camera.video.g_2) this.b).J = it;
                return;
            default:
                e0.i result = (e0.i) obj;
                androidx.camera.video.k session = (androidx.camera.video.k) this.b;
                result.b.hashCode();
                e0.c_2.i("VideoEncoderSession");
                Surface current = session.e;
                Surface surface = result.b;
                // Only the surface this session currently holds goes through cleanup: the field is
                // cleared first, then session.m.b receives session.d and session.a runs. Any other
                // surface in the result is released here.
                if (surface == current) {
                    session.e = null;
                    session.m.b(session.d);
                    session.a();
                } else {
                    surface.release();
                }
                return;
        }
    }
}
