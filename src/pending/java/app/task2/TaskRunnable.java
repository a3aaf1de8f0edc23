/*
 * Bundles many unrelated small jobs into one Runnable. The kind fixed at construction selects the
 * switch branch, and target is cast to the type that branch expects, so a mismatched pair fails
 * with a ClassCastException when run. Kinds 1, 8 and 16 repost this same runnable to a Handler,
 * forming a periodic loop that lasts as long as the reposting goes on. Kind 0 finishes the cancel
 * path started by ListenerRelay, and the single-argument constructor sets kind 9 around a weak
 * reference.
 */
package app.task2;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.biometric.FingerprintDialogFragment;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.viewpager.widget.ViewPager;

import audio.player.AudioPlayer;

import com.elrelin.caculator.lock.ui.activity.camera.fragments.CameraFragment;
import com.elrelin.caculator.lock.ui.activity.video.VideoViewActivity;
import com.elrelin.calculator.lock.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.samsung.android.sdk.pass.SpassFingerprint;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.concurrent.ScheduledExecutorService;

import ne.i0_2;

import ql.e0_2;
import ql.f0_2;
import ql.p0_2;

import app.browser.listeners.q_2;

/** Runnable that performs one of several small jobs on its target, selected by kind. */
public final class TaskRunnable implements Runnable {
	public final int kind;

	public final Object target;

	public TaskRunnable(s.f_2 listener) {
		this.kind = 9;
		// Holding the listener weakly lets it be collected while this runnable is still queued,
		// and run checks for that case.
		this.target = new WeakReference<>(listener);
	}

	public TaskRunnable(int kind, Object target) {
		this.kind = kind;
		this.target = target;
    }

    @Override
    public void run() {
    	switch(kind) {
    		case 0: { 
    			// The listener is read and called while holding the relay's lock, so this call is
    			// serialized with every other block synchronized on that lock.
    			synchronized (((ListenerRelay)target).lock) {
    				final OnCanceledListener listener = (OnCanceledListener)  ((ListenerRelay)target).listener;
    				if (listener != null) { listener.onCanceled(); } 
    			}
    			break;
    		}
    		case 1: {
    			// Elapsed milliseconds since lastCaptureTime. For example, 125400 ms gives 125
    			// seconds, which becomes minutes 2 and seconds 5, shown as "2:05" because of the
    			// %02d pad.
    			long elapsedTime = SystemClock.uptimeMillis() - ((CameraFragment)target).lastCaptureTime;
    			((CameraFragment)target).lastVolumeKeyTime = elapsedTime;
		  	    int seconds = (int) (elapsedTime / 1000);
		        int minutes = seconds / 60;
		        seconds = seconds % 60;
		        ((TextView) ((CameraFragment)target).getBinding().timerLayout.timerText).setText(String.format("%d:%02d", minutes, seconds));
		        ((CameraFragment) target).handler.postDelayed(this, 100L);
				break;
			}
			case 2: {
				de.c_2 request = (de.c_2) target;
				// Swaps in null and checks the previous value, so removeCallbacks runs only when
				// something was still set; a later run finds null and does nothing.
				if (((j0.c_2) request.d).a.getAndSet(null) != null) {
					((Handler) request.b_4).removeCallbacks((j0.c_2) request.d);
				}
		        break;
		    }

			case 3: {
				((ji.b_2) target).c.a();
			    break;
		   	}
		    case 4: {
		    	((i0_2) target).cancel(true);
			    break;
		    }
		    case 5: {
		    	k0.o_2 holder = (k0.o_2) target;
		    	holder.b = null;
		        holder.a = null;
		        break;
		    }
		    case 6: {
		    	ki.e_2 module = (ki.e_2) target;
	            // A null k means there is no identification to cancel, and any Throwable from
	            // cancelIdentify is passed to module.c instead of leaving run.
	            try {
	            	SpassFingerprint fingerprint = module.k;
	                if (fingerprint != null) {
	                	fingerprint.cancelIdentify();
	                }
	            } catch (Throwable th) {
	            	module.c(th);
	            }
		        break;
		   	}
		    case 7: {
		    	p0_2 connection = (p0_2) target;
			    connection.m = connection.p;
		        connection.p = null;
		        f0_2 openCallback = new f0_2(connection, 1);
	            connection.d("fireOpenConnection", new e0_2(connection, openCallback, 2));
			    break;
		   	}
		    // Refreshes the position every 300 ms for as long as the runnable stays posted on
		    // mainHandler.
		    case 8: {
	            ((VideoViewActivity)target).currentTime = ((VideoView) ((VideoViewActivity)target).binding.videoView).getCurrentPosition();
	            ((VideoViewActivity)target).updateProgress();
	            // Continue updating
	            ((VideoViewActivity)target).mainHandler.postDelayed(this, 300);
		    	break;
		    }
		    case 9: {
		        Reference reference = (WeakReference)target;
		        // The listener may already have been collected, so only a live referent is
		        // touched.
		        if (reference.get() != null) {
		        	((s.f_2) reference.get()).getClass();
		        }
		        break;
		    }
		    case 10: {
	            FingerprintDialogFragment fingerprintDialogFragment = (FingerprintDialogFragment) target;
	            Context context = fingerprintDialogFragment.l();
	            // Without a Context the string resource can't be loaded, so the reset is skipped
	            // after a warning.
	            if (context == null) {
	                Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
	                break;
	            }
	            fingerprintDialogFragment.q0.e(1);
	            fingerprintDialogFragment.q0.d(context.getString(R.string.fingerprint_dialog_touch_sensor));
	            break;
	       }
	       case 11: {
	    	    ((ViewPager)target).setScrollState(0);
	    	    ((ViewPager)target).q();
	            break;
	       }
	       case 12: {
	    	    com.google.android.gms.internal.appset.b_2 appSetStore = (com.google.android.gms.internal.appset.b_2) target;
	            long lastUsedTime = com.google.android.gms.internal.appset.b_2.b(appSetStore.a).getLong("app_set_id_last_used_time", -1);
	            // A value of -1 is the default for a missing last-used time and means no expiry,
	            // so nothing is removed. Otherwise the expiry is that time plus a fixed offset, in
	            // the same milliseconds as currentTimeMillis.
	            long expiryTime = lastUsedTime != -1 ? lastUsedTime + 33696000000L : -1;
	            if (expiryTime != -1 && System.currentTimeMillis() > expiryTime) {
	                Context context = appSetStore.a;
	                // commit writes synchronously and returns false on failure. Each removal is
	                // checked and logged on its own, so a failed first removal does not stop the
	                // second.
	                if (!com.google.android.gms.internal.appset.b_2.b(context).edit().remove("app_set_id").commit()) {
	                    String packageName = String.valueOf(context.getPackageName());
	                    Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
	                }
	                if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
	                    String packageName2 = String.valueOf(context.getPackageName());
	                    Log.e("AppSet", packageName2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName2) : new String("Failed to clear app set ID last used time for App "));
	                }
	            }
		    	break;
		    }
	        case 13: {
	            ((th.h_2)target).a();
	            break;
	        }
	        case 14: {
	        	((Carousel)target).o.setProgress(0.0f);
	        	((Carousel)target).getClass();
	        	((Carousel)target).getClass();
	        	int index = ((Carousel)target).n;
	        	throw null;
	        }
	    case 15: {
	        ((w2.d_2) target).r(0);
	        break;
	    }
	    case 16: {
	    	AudioPlayer audioPlayer = (AudioPlayer) target;
	    	MediaPlayer mediaPlayer = audioPlayer.player;
	        // Progress reports and rescheduling happen only while the player is playing, so a null
	        // or stopped player ends the 400 ms loop because nothing reposts it.
	        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
	            try {
	            	mediaPlayer.getCurrentPosition();
	                audioPlayer.onProgress.invoke(audioPlayer, mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition());
	            } catch (Throwable th) {
	                kotlin.b_2.a(th);
	            }

	            Handler handler = audioPlayer.handler;
	            if (handler == null) {
	                vj.f_2.m("handler");
	                throw null;
	            }

	            handler.postDelayed(this, 400);
	        }
	        break;
	    }
	    case 17: {
	    	cb.i settleTracker = (cb.i) target;
	        settleTracker.c = false;
	        BottomSheetBehavior behavior = (BottomSheetBehavior)settleTracker.b;
	        w2.d_2 dragHelper = behavior.M;
	        if(dragHelper != null && dragHelper.h()) {
	            settleTracker.a(settleTracker.d);
	            return;
	        }
	        int state = behavior.L;
	        if(state == 2) {
	            behavior.F(settleTracker.d);
	        }
	        return;
	
	    }
	    default: {
	    	final zg.j_2 client = (zg.j_2) target;
            // The refresh proceeds only when client.a() is true, and it is deferred through h()
            // while the current time is before metadata.b.
            if(client.a()) {
            	zg.k metadata = client.o.c();
	            client.n.getClass();
	            Date now = new Date(System.currentTimeMillis());
	            if(now.before(metadata.b)) {
	                client.h();
	                return;
	            }

	            rg.c_2 source = (rg.c_2)client.i;
	            Task2 firstTask = source.e();
	            Task2 secondTask = source.c();
	            // The two tasks are combined with j0.g_2.J, and the continuation runs on the
	            // client's executor only after that combined task completes. The chained task is
	            // then wrapped once more, so q_2 runs on the same executor after it finishes.
	            Task allTasks = j0.g_2.J(new Task[]{firstTask, secondTask});
	            b6.a_2 continuation = new b6.a_2(20, client, firstTask, secondTask);
	            ScheduledExecutorService executor = client.f;
	            Task2 chainedTask = allTasks.continueWithTask(executor, continuation);
	            j0.g_2.J(new Task[]{chainedTask}).continueWith(executor, new q_2(19, client, chainedTask));
	        }
	            return;
	    }
        }
    }


}
