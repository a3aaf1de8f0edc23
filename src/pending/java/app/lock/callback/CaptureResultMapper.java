/*
 * Builds one camera capture request per stage when a total capture result arrives, and returns a
 * future that combines the per-stage futures. For each stage, it first tries to take a buffered
 * frame and queue its image to the ImageWriter as reprocessing input. If that yields an image, the
 * image is set on the builder; otherwise an integer chosen from session state and stage type may
 * be set instead. All requests are submitted together after the loop. The l method forwards the
 * same stored objects elsewhere, cast to other types, with an attempt number.
 */
package app.lock.callback;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageWriter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CaptureResultMapper implements ra.a_2, k0.a_2 {
	public final Object session;
	public final Object requests;
	public final int kind;

	public CaptureResultMapper(int kind, Object captureSession, Object captureRequests) {
		this.session = captureSession;
		this.requests = captureRequests;
		this.kind = kind;
	}

	@Override
	public ne.i0_2 apply(Object captureResult) {
		TotalCaptureResult totalCaptureResult = (TotalCaptureResult) captureResult;
		x.x_2 session = (x.x_2) this.session;
		ArrayList futures = new ArrayList<>();
		ArrayList requests = new ArrayList<>();
		Iterator it = ((ArrayList) this.requests).iterator();
		while (it.hasNext()) {
			g0.j0_2 captureStage = (g0.j0_2) it.next();
			g0.i0_2 captureRequestBuilder = new g0.i0_2(captureStage);
			g0.s_2 zslImage = null;
			int stageType = captureStage.c;
			// A zero-shutter-lag stage reuses a buffered frame as reprocessing input
			zsl:
			if (stageType == 5) {
				x.f1_2 zslControl = session.d.l;
				// The buffer is read only when both flags on the control are false. An empty
				// buffer throws NoSuchElementException, which is logged and treated as no frame.
				if (!zslControl.d && !zslControl.c) {
					e0.s0_2 imageProxy;
					try {
						imageProxy = (e0.s0_2) zslControl.b.a();
					} catch (NoSuchElementException e) {
						e0.c_2.j("ZslControlImpl", "dequeueImageFromBuffer no such element");
						imageProxy = null;
					}
					if (imageProxy != null) {
						x.f1_2 writerControl = session.d.l;
						Image image = imageProxy.V();
						ImageWriter imageWriter = writerControl.j;
						// If queueing the image fails, the labelled break leaves the whole zsl
						// block. zslImage then stays null and the stage takes the non-reprocessing
						// path.
						if (imageWriter != null && image != null) {
							try {
								imageWriter.queueInputImage(image);
							} catch (IllegalStateException e) {
								e0.c_2.j("ZslControlImpl", "enqueueImageToImageWriter throws IllegalStateException = " + e.getMessage());
								break zsl;
							}
							e0.q0_2 metadata = imageProxy.y();
							// Only metadata of this type supplies the image stored on the builder;
							// any other metadata also leaves zslImage null.
							if (metadata instanceof l0.c_2) {
								zslImage = ((l0.c_2) metadata).a;
							}
						}
					}
				}
			}
			if (zslImage != null) {
				captureRequestBuilder.h = zslImage;
			} else {
				int i;
				// Worked choice: with session.a equal to 3 and session.f false, the value is 4 for
				// any stage. Otherwise a stage type other than -1 or 5 gives -1, which leaves the
				// builder field unchanged, and -1 or 5 gives 2.
				if (session.a == 3 && !session.f) {
					i = 4;
				} else if (stageType != -1 && stageType != 5) {
					i = -1;
				} else {
					i = 2;
				}
				if (i != -1) {
					captureRequestBuilder.c = i;
				}
			}
			b0.a_2 flashState = session.e;
			// The always-flash AE mode is added only when both flash flags are set and kind is 0.
			if (flashState.b) {
				if (kind == 0 && flashState.a) {
					g0.e1_2 options = g0.e1_2.b();
					options.i(w.a_2.y(CaptureRequest.CONTROL_AE_MODE), CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
					captureRequestBuilder.c(new w.a_2(27, g0.j1.a(options)));
				}
			}
			// Both lists grow by one entry per stage, in stage order.
			futures.add(j0.g_2.q(new uf.d_2(session, captureRequestBuilder)));
			requests.add(captureRequestBuilder.d());
		}
		// Requests go out in one call after the loop, and only then are the per-stage futures
		// combined into the returned future.
		session.d.u(requests);
		return k0.l_2.b(futures);
	}

	@Override
	public Object l() {
		// kind is turned into a one-based count here, so kind 0 is passed as 1.
		int attempt = kind + 1;
		((pa.f_2) this.session).d.a((ja.i) this.requests, attempt, false);
		return null;
	}
}
