/*
 * Hides and restores device media. Hide methods copy or move a file to a dot-prefixed .lock name
 * under the app's folders and record it through a Room DAO. Restore methods move it back, delete
 * the row and request a media rescan, while getAlbum, getList and getListByAlbum read MediaStore.
 * The holder also logs billing events, opens Room connections, checks an ECDSA private value
 * against its public key, releases keyed locks, drives fingerprint feedback, handles capture
 * callbacks and parses Remote Config rollouts. Each method casts primary and secondary to what its
 * mode's constructor stored, so it only works on a holder built for that mode.
 */
package app.cache;

import app.proto.e1_2;

import app.media.util.MediaFileUtils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteFullException;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.k2;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.InitializationException;
import androidx.room.RoomDatabase;

import ads.util.ColorMath;

import app.album.AlbumModel;
import app.tasks.TaskSource;
import app.tasks.ProductDetailsListBuilder;
import app.task.Task;
import app.db.DatabaseOpener;
import app.db.QueryConnection;
import app.executor.TaskExecutors;
import app.util.FileUtils;
import app.lock.callback.MultiModeWorker;
import app.lock.tasks.DeleteFilesThread;
import app.billing.listeners.MultiTypeCallback;
import app.browser.OptionsDialog;
import app.callbacks.CallbackHelper;
import app.databinding.DialogLanguagePickerBinding;
import app.keyboard.KeyboardUtils;
import app.rate.RateHelper;
import app.state.AppStateHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.HideAudio;
import com.elrelin.caculator.lock.data.HideImage;
import com.elrelin.caculator.lock.data.HideVideo;
import com.elrelin.caculator.lock.data.dao.HideAudioDao;
import com.elrelin.caculator.lock.data.dao.HideImageDao;
import com.elrelin.caculator.lock.data.dao.HideVideoDao;
import com.elrelin.caculator.lock.files.entity.AudioModelExt;
import com.elrelin.caculator.lock.files.entity.ImageModelExt;
import com.elrelin.caculator.lock.files.entity.VideoModelExt;
import com.elrelin.caculator.lock.model.AbstructProvider;
import com.elrelin.caculator.lock.model.AudioModel;
import com.elrelin.caculator.lock.model.ImageModel;
import com.elrelin.caculator.lock.model.VideoModel;
import com.elrelin.caculator.lock.service.GestureUnlockService;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.ManageSpaceActivity;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem;
import com.elrelin.caculator.lock.utils.ThemeManager;
import com.elrelin.caculator.lock.utils.ImageGroupManager;
import com.elrelin.caculator.lock.utils.VideoLibrary;
import com.elrelin.calculator.lock.R;
import com.google.android.gms.internal.measurement.p6_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.play_billing.b1_2;
import com.google.android.gms.internal.play_billing.b3_2;
import com.google.android.gms.internal.play_billing.c3_2;
import com.google.android.gms.internal.play_billing.h2_2;
import com.google.android.gms.internal.play_billing.i2_2;
import com.google.android.gms.internal.play_billing.l2_2;
import com.google.android.gms.internal.play_billing.o2_2;
import com.google.android.gms.internal.play_billing.q2_2;
import com.google.android.gms.internal.play_billing.r2_2;
import com.google.android.gms.internal.play_billing.u2_2;
import com.google.android.gms.internal.play_billing.w2_2;
import com.google.android.gms.internal.play_billing.x2;
import com.google.android.gms.internal.play_billing.y2_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

import app.cache.e_2;
import app.cache.f_2;
import app.cache.n0;
import app.cache.r0_2;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Shared holder whose behaviour is chosen by mode; primary and secondary keep that mode's state.
public final class MediaDataHolder implements n0, DatabaseOpener, AbstructProvider, ji.a_2,
		com.android.billingclient.api.x_2, pi.b_2, k0.c_2 {
	/**
	 * Fixed at construction. getAlbum, getList, getListByAlbum, onFailure, onSuccess and toString
	 * branch on it; every other method assumes the right mode without checking.
	 */
	public final int mode;
	/**
	 * Its type depends on the mode. Examples: a Context or BaseActivity for the media modes, the
	 * SoundPool for mode 9, the billing context for mode 17, the lock object for mode 29 and the
	 * key-value list for mode 24.
	 */
	public Object primary;
	/**
	 * Usually the mode's helper: a hide DAO for the media modes, the transport logger for mode 17,
	 * the Room schema info for mode 3, or the map that primary guards in mode 29. It stays null in
	 * mode 10 when no context was given.
	 */
	public Object secondary;

	/**
	 * Stores the arguments unchanged. The parameter order puts secondary before primary, unlike
	 * the four-argument constructor below, so swapping arguments silently mis-types both fields.
	 */
	public MediaDataHolder(int mode, Object secondary, Object primary) {
		this.mode = mode;
		this.secondary = secondary;
		this.primary = primary;
	}

	/**
	 * Sets only the mode; primary and secondary stay null, and the boolean serves only to pick
	 * this overload.
	 */
	public MediaDataHolder(int i, boolean z10) {
		this.mode = i;
	}

	/**
	 * Mode 3 wraps driver. open() resolves the file path, serializes and guards setup using
	 * schemaInfo, then delegates the actual open to driver.
	 */
	public MediaDataHolder(androidx.room.z_2 schemaInfo, DatabaseOpener driver) {
		this.mode = 3;
		vj.f_2.e(driver, "actual");
		this.secondary = schemaInfo;
		this.primary = driver;
	}

	/**
	 * Mode 4: primary is the quirk looked up for ExtraSupportedOutputSizeQuirk, and secondary is
	 * built from str.
	 */
	public MediaDataHolder(String str) {
		this.mode = 4;
		this.primary = (ExtraSupportedOutputSizeQuirk) a0.b_2.a.g(ExtraSupportedOutputSizeQuirk.class);
		this.secondary = new b0.b_2(str, 0);
	}

	/**
	 * Primary-first twin of the three-argument raw constructor; the boolean only selects this
	 * overload.
	 */
	public MediaDataHolder(int i, Object obj, Object obj2, boolean z10) {
		this.mode = i;
		this.primary = obj;
		this.secondary = obj2;
	}

	/**
	 * Mode 17: secondary becomes the transport logger that every log method hands entries to, and
	 * primary is the billing context copied into each entry. Any Throwable while setting up the
	 * transport is caught and recorded by setting field a of the logger to true, so construction
	 * itself does not fail.
	 */
	public MediaDataHolder(Context context, r2_2 billingContext) {
		this.mode = 17;
		androidx.appcompat.app.o0_2 transportLogger = new androidx.appcompat.app.o0_2();
		try {
			ja.o_2.b(context);
			transportLogger.b = ja.o_2.a().c(ha.a_2.e).a("PLAY_BILLING_LIBRARY", new ga.b_2("proto"),
					new ProductDetailsListBuilder(21));
		} catch (Throwable e) {
			transportLogger.a = true;
		}
		this.secondary = transportLogger;
		this.primary = billingContext;
	}

	/**
	 * Chooses the pair of containers by mode. 18 gives two TreeMaps read by runCommands, 19 two
	 * Rects, and 21 a HashMap plus the pool releaseSafeLock returns locks to. 25 gives a
	 * SparseIntArray with ab.c_2.d, 29 a lock object and the LinkedHashMap used by initCameras and
	 * snapshotValues. Any other value gives two SparseIntArrays.
	 */
	public MediaDataHolder(int i) {
		this.mode = i;
		if (i != 18) {
			if (i != 19) {
				if (i != 21) {
					if (i == 25) {
						ab.c_2 defaultValue = ab.c_2.d;
						this.primary = new SparseIntArray();
						this.secondary = defaultValue;
						return;
					} else if (i != 29) {
						this.primary = new SparseIntArray();
						this.secondary = new SparseIntArray();
						return;
					} else {
						this.primary = new Object();
						this.secondary = new LinkedHashMap();
						new HashSet();
						return;
					}
				}
				this.primary = new HashMap();
				this.secondary = new xg.c_2(28);
				return;
			}
			this.primary = new Rect();
			this.secondary = new Rect();
			return;
		}
		this.primary = new TreeMap();
		this.secondary = new TreeMap();
	}

	/**
	 * Mode 9 keeps the context in secondary and loads the warning sound into a new SoundPool that
	 * playWarningSound later plays. All other modes keep the context in primary and open a hide
	 * DAO into secondary.
	 */
	public MediaDataHolder(Context context, int i) {
		this.mode = i;
		if (i == 9) {
			this.secondary = context;
			SoundPool soundPool = new SoundPool(10, 1, 5);
			this.primary = soundPool;
			soundPool.load(context, R.raw.warring01, 1);
		} else {
			this.secondary = null;
			this.primary = context;
			// Mode 10 takes the video DAO and leaves secondary null when context is null. Every
			// other mode falls through to the image DAO, which calls AppDatabase.getInstance even
			// for a null context.
			if (i == 10) {
				if (context != null) {
					this.secondary = AppDatabase.getInstance(context).getHideVideoDao();
					return;
				}
				return;
			}
			this.secondary = AppDatabase.getInstance(context).getHideImageDao();
		}
	}

	/**
	 * Mode 11 keeps only the string and the Glide context; options is not stored.
	 */
	public MediaDataHolder(String str, com.bumptech.glide.e_2 glideContext, bb.d_2 options) {
		this.mode = 11;
		this.secondary = str;
		this.primary = glideContext;
	}

	/**
	 * Mode 13 keeps the task source in secondary and leaves primary null.
	 */
	public MediaDataHolder(TaskSource taskSource) {
		this.mode = 13;
		this.secondary = taskSource;
	}

	/**
	 * Mode 24: obj is only used for its simple class name in toString, and the new list collects
	 * what appendKeyValue adds.
	 */
	public MediaDataHolder(Object obj) {
		this.mode = 24;
		this.secondary = obj;
		this.primary = new ArrayList();
	}

	/**
	 * Mode 6, the audio mode: the media queries below cast primary to BaseActivity, and the audio
	 * hide methods use the HideAudioDao in secondary.
	 */
	public MediaDataHolder(BaseActivity baseActivity) {
		this.mode = 6;
		this.secondary = null;
		this.primary = baseActivity;
		this.secondary = AppDatabase.getInstance(baseActivity).getHideAudioDao();
	}

	/**
	 * Mode 28: hasGlyphRange reads glyphChecker from secondary; optionsDialog is not stored.
	 */
	public MediaDataHolder(DialogLanguagePickerBinding dialogLanguagePickerBinding, OptionsDialog optionsDialog,
			f3.e_2 glyphChecker) {
		this.mode = 28;
		this.primary = dialogLanguagePickerBinding;
		this.secondary = glyphChecker;
	}

	/**
	 * Deletes a whole span of type f3.s_2 as one unit when a delete key would touch it. It acts
	 * only when the event has no modifier keys and the selection is a collapsed cursor. It returns
	 * true after the first span it deletes, so the caller can consume the event; otherwise it
	 * returns false and leaves the text untouched.
	 */
	public static boolean handleDeleteKey(Editable editable, KeyEvent keyEvent, boolean forward) {
		if (KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
			int selectionStart = Selection.getSelectionStart(editable);
			int selectionEnd = Selection.getSelectionEnd(editable);
			if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
				f3.s_2[] spans = editable.getSpans(selectionStart, selectionEnd, f3.s_2.class);
				if (spans != null && spans.length > 0) {
					for (f3.s_2 span : spans) {
						int spanStart = editable.getSpanStart(span);
						int spanEnd = editable.getSpanEnd(span);
						// A span matches when deleting forward from its start, deleting backward
						// from its end, or when the cursor sits strictly inside it. Example: a
						// span over 4..6 with the cursor at 6 and forward false deletes characters
						// 4 and 5.
						if ((forward && spanStart == selectionStart) || ((!forward && spanEnd == selectionStart) || (selectionStart > spanStart && selectionStart < spanEnd))) {
							editable.delete(spanStart, spanEnd);
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Builds a mode-0 holder with source in secondary and, in primary, what r0_2.c returns for
	 * source.B().
	 */
	public static MediaDataHolder create(e1_2 source) {
		return new MediaDataHolder(0, source, r0_2.c(source.B()));
	}

	/**
	 * For spanCount of 1 or more, column resets to 0 each time it reaches spanCount, so the result
	 * is itemCount divided by spanCount rounded down. For example, 7 items in 3 columns give 2, 6
	 * give 2 and 0 give 0. A final partial row is not counted.
	 */
	public static int computeRowCount(int itemCount, int spanCount) {
		int rows = 0;
		int column = 0;
		int index = 0;
		while (index < itemCount) {
			column++;
			if (column == spanCount) {
				rows++;
				column = 0;
			} else if (column > spanCount) {
				rows++;
				column = 1;
			}
			index++;
		}
		// Also true only for spanCount of 0 or less, adding one more row: 4 items with spanCount 0
		// give 5.
		if (column + 1 > spanCount) {
			rows++;
		}
		return rows;
	}

	/**
	 * Moves a hidden video back to its recorded original path, creating that path's directories
	 * first. Nothing happens if the item or its old path is null, no video DAO is held, or the
	 * rename fails.
	 */
	public void restoreVideo(VideoItem videoItem) {
		if (videoItem != null && videoItem.getOldPathVideo() != null) {
			File file = new File(videoItem.getPathVideo());
			File file_2 = new File(videoItem.getOldPathVideo());
			FileUtils.createExternalDirs(file_2.getAbsolutePath());
			// The row is deleted only after the rename succeeds, so a failed move leaves both file
			// and record in place. The scan broadcast lets the media library pick up the restored
			// file.
			if (this.secondary != null && file.renameTo(file_2)) {
				((HideVideoDao) this.secondary).deleteHideVideoById(videoItem.getId());
				Intent BroadcastIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file_2));
				((Context) this.primary).sendBroadcast(BroadcastIntent);
			}
		}
	}

	/**
	 * Logs event with the stored billing context. Any failure, including a wrong primary type, is
	 * caught and written to the billing log instead of propagating.
	 */
	public void logEvent(i2_2 event) {
		try {
			logEventWithContext(event, (r2_2) this.primary);
		} catch (Throwable e) {
			com.google.android.gms.internal.play_billing.o_2.j("BillingLogger", "Unable to log.", e);
		}
	}

	/**
	 * Runs each command of the primary TreeMap in ascending key order against the binding, passing
	 * one wrapper of task shared by all commands. It then does the same for the secondary TreeMap.
	 * Only primary commands can have their effect on task.second rolled back.
	 */
	public void runCommands(DialogLanguagePickerBinding dialogLanguagePickerBinding, Task task) {
		p6_2 taskWrapper = new p6_2(task);
		TreeMap primaryCommands = (TreeMap) this.primary;
		for (Integer key : (Set<Integer>) primaryCommands.keySet()) {
			// Clones task.second before the command runs, so it can be put back if the result
			// calls for it.
			com.google.android.gms.internal.measurement.c_2 snapshot = (com.google.android.gms.internal.measurement.c_2) ((com.google.android.gms.internal.measurement.c_2) task.second)
					.clone();
			com.google.android.gms.internal.measurement.n_2 result = ((com.google.android.gms.internal.measurement.o_2) primaryCommands.get(key))
					.f(dialogLanguagePickerBinding, Collections.singletonList(taskWrapper));
			// -1 stands for a result that is not a g_2; otherwise the value comes from n0.j
			// applied to the result's field a.
			int i = -1;
			if (result instanceof com.google.android.gms.internal.measurement.g_2) {
				i = com.google.android.gms.internal.measurement.n0.j(((com.google.android.gms.internal.measurement.g_2) result).a);
			}
			// Restores the snapshot when the result maps to 2 or was not a g_2 at all, so such
			// commands leave task.second as it was. Any other value keeps what the command did.
			if (i == 2 || i == -1) {
				task.second = snapshot;
			}
		}
		// Secondary commands see whatever changes the primary ones kept. Their results are
		// converted but are not used to restore anything.
		TreeMap secondaryCommands = (TreeMap) this.secondary;
		for (Integer key : (Set<Integer>) secondaryCommands.keySet()) {
			com.google.android.gms.internal.measurement.n_2 result = ((com.google.android.gms.internal.measurement.o_2) secondaryCommands.get(key))
					.f(dialogLanguagePickerBinding, Collections.singletonList(taskWrapper));
			if (result instanceof com.google.android.gms.internal.measurement.g_2) {
				com.google.android.gms.internal.measurement.n0.j(((com.google.android.gms.internal.measurement.g_2) result).a);
			}
		}
	}

	/**
	 * Rebuilds the stored billing context with code applied through r2_2.B and keeps it in
	 * primary, so this and every later log call from the holder carry the code. A nonzero time
	 * goes through r2_2.D into a copy used for this call only.
	 */
	public void logEventWithCode(i2_2 event, int code, long time) {
		try {
			b1_2 builder = (q2_2) ((r2_2) this.primary).l();
			builder.c();
			r2_2.B((r2_2) builder.b, code);
			r2_2 context = (r2_2) builder.a();
			this.primary = context;
			// A time of 0 skips the timestamp step, and the context just stored is logged as is.
			if (time != 0L) {
				b1_2 timedBuilder = (q2_2) context.l();
				timedBuilder.c();
				r2_2.D((r2_2) timedBuilder.b, time);
				context = (r2_2) timedBuilder.a();
			}
			logEventWithContext(event, context);
		} catch (Throwable e) {
			com.google.android.gms.internal.play_billing.o_2.j("BillingLogger", "Unable to log.", e);
		}
	}

	/**
	 * Copies event with flag written into the details taken from event.t(), then logs the copy.
	 * Primary is not replaced here; a nonzero time is applied to a per-call copy of the context.
	 */
	public void logEventWithFlag(i2_2 event, long time, boolean flag) {
		try {
			b1_2 eventBuilder = (h2_2) event.l();
			b1_2 detailsBuilder = (u2_2) event.t().l();
			detailsBuilder.c();
			w2_2.p((w2_2) detailsBuilder.b, flag);
			eventBuilder.c();
			i2_2.o((i2_2) eventBuilder.b, (w2_2) detailsBuilder.a());
			i2_2 flaggedEvent = (i2_2) eventBuilder.a();
			r2_2 context;
			if (time == 0L) {
				context = (r2_2) this.primary;
			} else {
				b1_2 contextBuilder = (q2_2) ((r2_2) this.primary).l();
				contextBuilder.c();
				r2_2.D((r2_2) contextBuilder.b, time);
				context = (r2_2) contextBuilder.a();
			}
			logEventWithContext(flaggedEvent, context);
		} catch (Throwable e) {
			com.google.android.gms.internal.play_billing.o_2.j("BillingLogger", "Unable to log.", e);
		}
	}

	/**
	 * Combines the two methods above. code is made permanent in primary as in logEventWithCode,
	 * flag goes into a copy of the event, and a nonzero time goes into a per-call copy of the
	 * context.
	 */
	public void logEventWithCodeAndFlag(i2_2 event, int code, long time, boolean flag) {
		try {
			b1_2 builder = (q2_2) ((r2_2) this.primary).l();
			builder.c();
			r2_2.B((r2_2) builder.b, code);
			this.primary = (r2_2) builder.a();
			b1_2 eventBuilder = (h2_2) event.l();
			b1_2 detailsBuilder = (u2_2) event.t().l();
			detailsBuilder.c();
			w2_2.p((w2_2) detailsBuilder.b, flag);
			eventBuilder.c();
			i2_2.o((i2_2) eventBuilder.b, (w2_2) detailsBuilder.a());
			i2_2 flaggedEvent = (i2_2) eventBuilder.a();
			r2_2 context;
			if (time == 0L) {
				context = (r2_2) this.primary;
			} else {
				b1_2 contextBuilder = (q2_2) ((r2_2) this.primary).l();
				contextBuilder.c();
				r2_2.D((r2_2) contextBuilder.b, time);
				context = (r2_2) contextBuilder.a();
			}
			logEventWithContext(flaggedEvent, context);
		} catch (Throwable e) {
			com.google.android.gms.internal.play_billing.o_2.j("BillingLogger", "Unable to log.", e);
		}
	}

	/**
	 * Wraps purchaseEvent in a y2_2 entry carrying the stored context and passes it to the
	 * transport logger in secondary. Errors are caught and logged.
	 */
	public void logPurchaseEvent(o2_2 purchaseEvent) {
		try {
			x2 builder = y2_2.p();
			builder.d((r2_2) this.primary);
			builder.c();
			y2_2.s((y2_2) builder.b, purchaseEvent);
			y2_2 logEntry = (y2_2) builder.a();
			((androidx.appcompat.app.o0_2) this.secondary).m(logEntry);
		} catch (Throwable e) {
			com.google.android.gms.internal.play_billing.o_2.j("BillingLogger", "Unable to log.", e);
		}
	}

	/**
	 * Same wrapping as logPurchaseEvent, for a status entry set through y2_2.u. Unlike
	 * logSubscriptionEvent, it has no null check before building.
	 */
	public void logPurchaseStatus(b3_2 purchaseStatus) {
		try {
			androidx.appcompat.app.o0_2 transportLogger = (androidx.appcompat.app.o0_2) this.secondary;
			x2 builder = y2_2.p();
			builder.d((r2_2) this.primary);
			builder.c();
			y2_2.u((y2_2) builder.b, purchaseStatus);
			transportLogger.m((y2_2) builder.a());
		} catch (Throwable e) {
			com.google.android.gms.internal.play_billing.o_2.j("BillingLogger", "Unable to log.", e);
		}
	}

	/**
	 * A null event is ignored without logging anything.
	 */
	public void logSubscriptionEvent(c3_2 subscriptionEvent) {
		if (subscriptionEvent != null) {
			try {
				x2 builder = y2_2.p();
				builder.d((r2_2) this.primary);
				builder.c();
				y2_2.o((y2_2) builder.b, subscriptionEvent);
				((androidx.appcompat.app.o0_2) this.secondary).m((y2_2) builder.a());
			} catch (Throwable e) {
				com.google.android.gms.internal.play_billing.o_2.j("BillingLogger", "Unable to log.", e);
			}
		}
	}

	/**
	 * The shared sink for the i2_2 events built above. context is passed in rather than read from
	 * primary, so callers can add per-call fields. A null event is skipped.
	 */
	public void logEventWithContext(i2_2 event, r2_2 context) {
		if (event != null) {
			try {
				x2 builder = y2_2.p();
				builder.d(context);
				builder.c();
				y2_2.q((y2_2) builder.b, event);
				y2_2 logEntry = (y2_2) builder.a();
				((androidx.appcompat.app.o0_2) this.secondary).m(logEntry);
			} catch (Throwable e) {
				com.google.android.gms.internal.play_billing.o_2.j("BillingLogger", "Unable to log.", e);
			}
		}
	}

	/**
	 * Same as logEventWithContext for an l2_2 entry; null is skipped.
	 */
	public void logEventWithInfo(l2_2 info, r2_2 context) {
		if (info != null) {
			try {
				x2 builder = y2_2.p();
				builder.d(context);
				builder.c();
				y2_2.r((y2_2) builder.b, info);
				((androidx.appcompat.app.o0_2) this.secondary).m((y2_2) builder.a());
			} catch (Throwable e) {
				com.google.android.gms.internal.play_billing.o_2.j("BillingLogger", "Unable to log.", e);
			}
		}
	}

	/**
	 * Fills the LinkedHashMap in secondary with one entry per camera id of cameraFactory.f, each
	 * created by cameraFactory.a. It holds primary's monitor, so snapshotValues cannot read the
	 * map mid-loop. A CameraUnavailableException is rethrown as InitializationException, and
	 * entries added before it stay in the map.
	 */
	public void initCameras(x.i cameraFactory) throws InitializationException {
		synchronized (this.primary) {
			try {
				cameraFactory.getClass();
				// Iterates a LinkedHashSet copy, which keeps the order of cameraFactory.f, drops
				// duplicate ids and is unaffected by later changes to the original collection.
				for (String cameraId : new LinkedHashSet<String>(cameraFactory.f)) {
					AppStateHelper.isDebugEnabled("CameraRepository");
					((LinkedHashMap) this.secondary).put(cameraId, cameraFactory.a(cameraId));
				}
			} catch (CameraUnavailableException e) {
				throw new InitializationException(e);
			}
		}
	}

	/**
	 * Fingerprint success: marks the service verified and zeroes its two counters. It then plays
	 * the success animation at double speed and attaches a listener built around this holder.
	 */
	@Override
	public void a() {
		GestureUnlockService gestureUnlockService = (GestureUnlockService) this.secondary;
		gestureUnlockService.fingerprintVerified = true;
		gestureUnlockService.failedCount = 0;
		gestureUnlockService.retryCount = 0;
		LottieAnimationView lottieAnimationView = (LottieAnimationView) this.primary;
		lottieAnimationView.setAnimation(R.raw.fingerprint_success);
		lottieAnimationView.setSpeed(2.0f);
		lottieAnimationView.f();
		androidx.appcompat.widget.c_2 animatorListener = new androidx.appcompat.widget.c_2(2, this);
		lottieAnimationView.h.b.addListener(animatorListener);
	}

	/**
	 * Receives the outcome of a delete: shows the delete-successful toast whatever the Boolean
	 * holds, then passes the Boolean on to the Room callback in secondary.
	 */
	@Override
	public void accept(Object obj) {
		Boolean bool = (Boolean) obj;
		vj.f_2.e(bool, "isSuccess");
		ManageSpaceActivity manageSpaceActivity = (ManageSpaceActivity) this.primary;
		manageSpaceActivity.showToast(manageSpaceActivity.getString(R.string.delete_successful));
		((androidx.room.v_2) this.secondary).invoke(bool);
	}

	@Override
	public QueryConnection open(String fileName) {
		vj.f_2.e(fileName, "fileName");
		androidx.room.z_2 schemaInfo = (androidx.room.z_2) this.secondary;
		schemaInfo.getClass();
		// :memory: names an in-memory database and passes through as is. Any other name becomes an
		// absolute path in the app's database directory.
		if (!fileName.equals(":memory:")) {
			fileName = schemaInfo.c.a.getDatabasePath(fileName).getAbsolutePath();
			vj.f_2.b(fileName);
		}
		// Opening is serialized by a thread lock and, for file databases, a process lock.
		a4.b_2 configuration = new a4.b_2(fileName, !schemaInfo.a && !schemaInfo.b && !fileName.equals(":memory:"));
		// Held for the whole open, including setup, so two threads in this process never set up
		// the database at once. It is released in the finally at the end.
		ReentrantLock lock = configuration.a;
		lock.lock();
		try {
			q4_2 processLock = configuration.b;
			// The configuration's second argument is true only for a file database while neither
			// flag a nor b is set. A failure to take processLock becomes an IllegalStateException
			// naming the path.
			if (processLock != null) {
				try {
					processLock.D();
				} catch (Throwable e) {
					throw new IllegalStateException("Unable to open database '" + fileName
							+ "'. Was a proper path / name used in Room's database builder?", e);
				}
			}
			QueryConnection connection;
			try {
				// b is true only while z_2.a runs. Reaching here with it set means this same
				// thread re-entered during setup, since the ReentrantLock lets its owner back in
				// while other threads wait.
				if (schemaInfo.b) {
					throw new IllegalStateException("Recursive database initialization detected. Did you try to use the"
							+ " database instance during initialization? Maybe in one of the callbacks?");
				}
				connection = ((DatabaseOpener) this.primary).open(fileName);
				if (!schemaInfo.a) {
					try {
						// Set before setup and cleared in finally, so the guard is lifted even
						// when setup throws.
						schemaInfo.b = true;
						androidx.room.z_2.a(schemaInfo, connection);
					} finally {
						schemaInfo.b = false;
					}
				} else {
					// WAL journal mode gets synchronous NORMAL; any other journal mode gets FULL.
					if (schemaInfo.c.g == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
						RateHelper.execSql(connection, "PRAGMA synchronous = NORMAL");
					} else {
						RateHelper.execSql(connection, "PRAGMA synchronous = FULL");
					}
					androidx.room.z_2.b(connection);
					schemaInfo.d.d(connection);
				}
			} catch (Throwable e) {
				// On failure, the process lock's channel is closed and cleared before rethrowing.
				// If closing throws, that error replaces the original one.
				Throwable failure = e;
				if (processLock != null) {
					try {
						FileChannel channel = (FileChannel) processLock.c;
						if (channel != null) {
							try {
								channel.close();
							} finally {
								processLock.c = null;
							}
						}
					} catch (Throwable closeError) {
						failure = closeError;
					}
				}
				// sneakyThrow lets checked throwables leave a method whose signature declares
				// none.
				throw sneakyThrow(failure);
			}
			// On success, the process lock's channel is also closed and cleared, so it is held
			// only for the duration of the open. A close failure is rethrown instead of returning
			// the connection.
			if (processLock != null) {
				try {
					FileChannel channel = (FileChannel) processLock.c;
					if (channel != null) {
						try {
							channel.close();
						} finally {
							processLock.c = null;
						}
					}
				} catch (Throwable closeError) {
					throw sneakyThrow(closeError);
				}
			}
			return connection;
		} finally {
			lock.unlock();
		}
	}

	public void appendKeyValue(Object obj, String str) {
		ArrayList arrayList = (ArrayList) this.primary;
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(str);
		stringBuilder.append("=");
		stringBuilder.append(obj);
		arrayList.add(stringBuilder.toString());
	}

	/**
	 * Pairs the public key in primary with the private value held by the worker in secondary. It
	 * first checks the value's range, the curve, and that the value times the generator equals the
	 * public point. Each failed check throws GeneralSecurityException; on success it returns a new
	 * bf.d_2 over the same two objects.
	 */
	public bf.d_2 buildEcdsaKey() throws GeneralSecurityException {
		bf.e_2 publicKey = (bf.e_2) this.primary;
		if (publicKey == null) {
			throw new GeneralSecurityException("Cannot build without a ecdsa public key");
		} else {
			MultiModeWorker worker = (MultiModeWorker) this.secondary;
			if (worker == null) {
				throw new GeneralSecurityException("Cannot build without a private value");
			} else {
				bf.a_2 params = publicKey.a.b;
				BigInteger order = params.b.getOrder();
				BigInteger taskListWithCallbacks = (BigInteger) worker.target;
				// The private value must satisfy 0 < value < group order; zero, negatives and
				// values at or past the order are rejected.
				if (taskListWithCallbacks.signum() <= 0 || taskListWithCallbacks.compareTo(order) >= 0) {
					throw new GeneralSecurityException("Invalid private value");
				}

				// The curve parameters must equal one of the three specs held in f_2.a, f_2.b and
				// f_2.c.
				if (!f_2.f(params.b, f_2.a) && !f_2.f(params.b, f_2.b) && !f_2.f(params.b, f_2.c)) {
					throw new GeneralSecurityException("spec must be NIST P256, P384 or P521");
				}
				ECParameterSpec ecp = params.b;
				if (taskListWithCallbacks.signum() != 1) {
					throw new GeneralSecurityException("k must be positive");
				}
				if (taskListWithCallbacks.compareTo(ecp.getOrder()) >= 0) {
					throw new GeneralSecurityException("k must be smaller than the order of the generator");
				} else {
					EllipticCurve ellipticCurve = ecp.getCurve();
					ECPoint ecpoint = ecp.getGenerator();
					f_2.b(ecpoint, ellipticCurve);
					BigInteger bigInteger = ecp.getCurve().getA();
					BigInteger bigInteger_2 = f_2.d(ellipticCurve);
					// Points are kept with a third coordinate (field c), starting from infinity
					// and the generator. Arithmetic is modulo the value f_2.d derives from the
					// curve.
					e_2 ecPoint = f_2.g(ECPoint.POINT_INFINITY, bigInteger_2);
					e_2 ecPoint_2 = f_2.g(ecpoint, bigInteger_2);

					// Montgomery ladder over the bits of the private value.
					for (int i = taskListWithCallbacks.bitLength(); i >= 0; --i) {
						// Each bit makes one f_2.a call and one f_2.c call, differing only in
						// which point gets which result. A set bit and a clear bit therefore cost
						// the same calls.
						if (taskListWithCallbacks.testBit(i)) {
							ecPoint = f_2.a(ecPoint, ecPoint_2, bigInteger, bigInteger_2);
							ecPoint_2 = f_2.c(ecPoint_2, bigInteger, bigInteger_2);
						} else {
							ecPoint_2 = f_2.a(ecPoint, ecPoint_2, bigInteger, bigInteger_2);
							ecPoint = f_2.c(ecPoint, bigInteger, bigInteger_2);
						}
					}

					ECPoint ecPoint_3;
					// A zero third coordinate denotes the point at infinity. Otherwise affine x is
					// X times z to the minus 2 and y is Y times z to the minus 3, both modulo the
					// same modulus.
					if (ecPoint.c.equals(BigInteger.ZERO)) {
						ecPoint_3 = ECPoint.POINT_INFINITY;
					} else {
						BigInteger bigInteger3 = ecPoint.c.modInverse(bigInteger_2);
						BigInteger bigInteger4 = bigInteger3.multiply(bigInteger3).mod(bigInteger_2);
						ecPoint_3 = new ECPoint(ecPoint.a.multiply(bigInteger4).mod(bigInteger_2), ecPoint.b.multiply(bigInteger4).mod(bigInteger_2).multiply(bigInteger3).mod(bigInteger_2));
					}

					f_2.b(ecPoint_3, ellipticCurve);
					// A result that differs from the public point means the private value does not
					// belong to this key.
					if (!ecPoint_3.equals(publicKey.b)) {
						throw new GeneralSecurityException("Invalid private value");
					} else {
						return new bf.d_2((bf.e_2) this.primary, worker);
					}
				}
			}
		}
	}

	/**
	 * Removes a hidden image for good. The file at its hidden path is deleted on the calling
	 * thread, and if that succeeds its MediaStore rows and thumbnails are removed too. When a DAO
	 * is held, a task built around this holder and the record is queued on the serial executor
	 * whether or not the file deletion succeeds.
	 */
	public void deleteHiddenImage(HideImage hideImage) {
		if (hideImage.getNewPathUrl() != null && !hideImage.getNewPathUrl().isEmpty()) {
			File file = new File(hideImage.getNewPathUrl());
			if (this.secondary != null) {
				TaskExecutors.getInstance().serialExecutor.execute(new androidx.appcompat.app.j0_2(14, this, hideImage));
			}

			if (file.delete()) {
				ImageModel imageModel = new ImageModel(hideImage.getId(), hideImage.getTitle(), hideImage.getDisplayName(), hideImage.getMimeType(), hideImage.getNewPathUrl(), hideImage.getSize());
				ContentResolver resolver = ((Context) this.primary).getContentResolver();
				Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				String[] selectionArgs = new String[]{imageModel.getPath()};
				// Finds every MediaStore image whose _data equals the hidden path and deletes each
				// by id, together with its thumbnails keyed by image_id. A null cursor skips this
				// step.
				Cursor idCursor = resolver.query(imageUri, new String[]{"_id"}, "_data=?", selectionArgs, null);
				while (idCursor != null && idCursor.moveToNext()) {
					String mediaId = String.valueOf(idCursor.getLong(0));
					resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[]{mediaId});
					resolver.delete(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, "image_id=?", new String[]{mediaId});
				}
				if (idCursor != null) {
					idCursor.close();
				}
			}
		}
	}

	/**
	 * Lists albums of the mode's media type from MediaStore, querying newest additions first. A
	 * null cursor gives an empty list.
	 */
	@Override
	public List getAlbum() {
		switch (this.mode) {
			case 6: {
				// Audio albums are the names of existing parent directories that hold at least one
				// non-empty file. The HashSet keeps each directory once but fixes no order, and
				// two directories with the same name both appear.
				String[] projection = new String[]{"_id", "_data"};
				Cursor cursor = ((BaseActivity) this.primary).getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
						projection, (String) null, (String[]) null, "date_added DESC");
				if (cursor == null) {
					return new ArrayList();
				}
				HashSet dirSet = new HashSet();
				if (cursor.moveToFirst()) {
					do {
						cursor.getLong(cursor.getColumnIndexOrThrow(projection[0]));
						String path = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
						// continue in a do-while jumps to the moveToNext condition, so rows
						// without a path are skipped without stalling the loop.
						if (path == null) {
							continue;
						}
						File file_2 = new File(path);
						File albumDir = file_2.getParentFile();
						if (albumDir != null && albumDir.exists() && file_2.length() > 0L) {
							dirSet.add(albumDir.getAbsolutePath());
						}
					} while (cursor.moveToNext());
				}
				ArrayList arrayList = new ArrayList();
				for (Object albumPath : dirSet) {
					File albumFile = new File((String) albumPath);
					if (albumFile.exists() && albumFile.isDirectory()) {
						arrayList.add(albumFile.getName());
					}
				}
				cursor.close();
				return arrayList;
			}
			case 8: {
				// Image albums come from MediaStore buckets: the first row whose file exists
				// becomes the album for its bucket_id. Rows arrive by date_added descending, so
				// its cover URI is the newest existing image.
				String[] projection = new String[]{"bucket_id", "bucket_display_name", "_id", "_data"};
				Cursor cursor = ((Context) this.primary).getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						projection, (String) null, (String[]) null, "date_added DESC");
				ArrayList arrayList;
				if (cursor == null) {
					arrayList = new ArrayList();
				} else {
					arrayList = new ArrayList(cursor.getCount());
					HashSet idSet = new HashSet();
					if (cursor.moveToFirst()) {
						do {
							long id = cursor.getLong(cursor.getColumnIndexOrThrow(projection[0]));
							String bucketName = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
							long imageId = cursor.getLong(cursor.getColumnIndexOrThrow(projection[2]));
							String path = cursor.getString(cursor.getColumnIndexOrThrow(projection[3]));
							Uri photoUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
							if (!idSet.contains(id) && path != null && new File(path).exists()) {
								arrayList.add(new AlbumModel(bucketName, photoUri.toString()));
								idSet.add(id);
							}
						} while (cursor.moveToNext());
					}
					cursor.close();
				}
				return arrayList;
			}
			default: {
				// Same bucket grouping as for images, over the video collection.
				String[] projection = new String[]{"bucket_id", "bucket_display_name", "_id", "_data"};
				Cursor cursor = ((Context) this.primary).getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
						projection, (String) null, (String[]) null, "date_added DESC");
				ArrayList arrayList;
				if (cursor == null) {
					arrayList = new ArrayList();
				} else {
					arrayList = new ArrayList(cursor.getCount());
					HashSet idSet = new HashSet();
					if (cursor.moveToFirst()) {
						do {
							long id = cursor.getLong(cursor.getColumnIndexOrThrow(projection[0]));
							String bucketName = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
							long videoID = cursor.getLong(cursor.getColumnIndexOrThrow(projection[2]));
							String path = cursor.getString(cursor.getColumnIndexOrThrow(projection[3]));
							Uri videoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoID);
							if (!idSet.contains(id) && path != null && new File(path).exists()) {
								arrayList.add(new AlbumModel(bucketName, videoUri.toString()));
								idSet.add(id);
							}
						} while (cursor.moveToNext());
					}
					cursor.close();
				}
				return arrayList;
			}
		}
	}

	/**
	 * Returns every audio, image or video item in MediaStore for the mode, skipping names
	 * FileUtils.isHiddenName flags. It returns null, not an empty list, when the query gives no
	 * cursor or, outside mode 6, when no context is held.
	 */
	@Override
	public List getList() {
		switch (this.mode) {
			case 6: {
				KeyboardUtils.checkBackgroundThread();
				Cursor cursor = ((BaseActivity) this.primary).getContentResolver()
						.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, (String) null, (String[]) null,
								"title_key ASC");
				if (cursor != null) {
					ArrayList localArrayList = new ArrayList();

					while (cursor.moveToNext()) {
						int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
						String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
						String album = cursor.getString(cursor.getColumnIndexOrThrow("album"));
						String aritst = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
						String data = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
						String name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
						String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
						long duration = (long) cursor.getInt(cursor.getColumnIndexOrThrow("duration"));
						if (!FileUtils.isHiddenName(name)) {
							// Audio size comes from the file on disk rather than MediaStore; a
							// missing file has length 0.
							AudioModel model = new AudioModel(id, title, album, aritst, data, name, mimeType, duration, (new File(data)).length());
							localArrayList.add(model);
						}
					}

					cursor.close();
					return localArrayList;
				} else {
					return null;
				}
			}
			case 8: {
				KeyboardUtils.checkBackgroundThread();
				if (this.primary != null) {
					Cursor cursor = ((Context) this.primary).getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							(String[]) null, (String) null, (String[]) null, "date_added DESC");
					if (cursor != null) {
						ArrayList localArrayList = new ArrayList();

						while (cursor.moveToNext()) {
							int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
							String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
							String data = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
							String name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
							String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
							long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
							if (!FileUtils.isHiddenName(name)) {
								ImageModel model = new ImageModel(id, title, name, mimeType, data, size);
								localArrayList.add(model);
							}
						}

						cursor.close();
						return localArrayList;
					}
				}

				return null;
			}
			default: {
				KeyboardUtils.checkBackgroundThread();
				if (this.primary != null) {
					// Videos are sorted by title. Duration is read as an int, widened, then
					// formatted by MediaFileUtils.
					Cursor cursor = ((Context) this.primary).getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
							null, (String) null, (String[]) null, "title ASC");
					if (cursor != null) {
						ArrayList localArrayList = new ArrayList();

						while (cursor.moveToNext()) {
							int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
							String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
							String album = cursor.getString(cursor.getColumnIndexOrThrow("album"));
							String artist = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
							String name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
							String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
							String data = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
							long duration = (long) cursor.getInt(cursor.getColumnIndexOrThrow("duration"));
							long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
							if (!FileUtils.isHiddenName(name)) {
								VideoModel model = new VideoModel(id, title, album, artist, name, mimeType, data, size,
										duration, MediaFileUtils.formatDuration(duration));

								localArrayList.add(model);
							}
						}

						cursor.close();
						return localArrayList;
					}
				}

				return null;
			}
		}
	}

	/**
	 * Lists one album's items, each with its enabled flag from the path check of the matching
	 * singleton: ThemeManager's audio list, ImageGroupManager or VideoLibrary. Audio albums match
	 * by parent directory name, the same names getAlbum gives in mode 6. Image and video albums
	 * match by bucket_display_name in the query.
	 */
	@Override
	public List getListByAlbum(String albumName) {
		switch (this.mode) {
			case 6:
				ArrayList audioList = new ArrayList();
				KeyboardUtils.checkBackgroundThread();
				String[] audioProjection = new String[]{"_id", "title", "album", "artist", "_data", "_display_name", "mime_type", "duration",};
				Cursor audioCursor = ((BaseActivity) this.primary).getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audioProjection, (String) null, (String[]) null, "date_added DESC");
				if (audioCursor == null) {
					audioList = new ArrayList();
				} else {
					if (audioCursor.moveToFirst()) {
						do {
							long audio_id = audioCursor.getLong(audioCursor.getColumnIndexOrThrow(audioProjection[0]));
							String title = audioCursor.getString(audioCursor.getColumnIndexOrThrow(audioProjection[1]));
							String album_name = audioCursor.getString(audioCursor.getColumnIndexOrThrow(audioProjection[2]));
							String artist = audioCursor.getString(audioCursor.getColumnIndexOrThrow(audioProjection[3]));
							String path = audioCursor.getString(audioCursor.getColumnIndexOrThrow(audioProjection[4]));
							if (path == null) {
								continue;
							}
							String name = audioCursor.getString(audioCursor.getColumnIndexOrThrow(audioProjection[5]));
							String mimetype = audioCursor.getString(audioCursor.getColumnIndexOrThrow(audioProjection[6]));
							long duration = audioCursor.getLong(audioCursor.getColumnIndexOrThrow(audioProjection[7]));
							boolean isEnable = ThemeManager.getAudioList().hasAudioPath(path);
							File file = new File(path);
							if (!FileUtils.isHiddenName(name)) {
								// Files must exist and be non-empty, and their parent directory
								// must exist, before the name comparison.
								if (file.exists() && file.length() > 0L) {
									File parent = file.getParentFile();
									if (parent != null && parent.exists()) {
										if (albumName.equals(parent.getName())) {
											AudioModelExt audioModelExt = new AudioModelExt(audio_id, title, album_name, artist, path, name, mimetype, duration, file.length());
											audioModelExt.setEnable(isEnable);
											audioList.add(audioModelExt);
										}
									}
								}
							}
						} while (audioCursor.moveToNext());
					}
					audioCursor.close();
				}
				return audioList;
			case 8:
				if (albumName == null) {
					return new ArrayList<>();  // Return an empty list if albumName is null
				} else {
					KeyboardUtils.checkBackgroundThread();
					String[] imageProjection = new String[]{"_id", "_display_name", "_data", "title", "mime_type", "_size",};
					Cursor imageCursor = ((Context) this.primary).getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							imageProjection, "bucket_display_name =?", new String[]{albumName}, "date_added DESC");
					if (imageCursor == null) {
						return new ArrayList<>(); // Return an empty list if cursor is null
					} else {
						ArrayList imageList = new ArrayList(imageCursor.getCount());
						if (imageCursor.moveToFirst()) {
							do {
								long imageId = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(imageProjection[0]));
								String name = imageCursor.getString(imageCursor.getColumnIndexOrThrow(imageProjection[1]));
								String path = imageCursor.getString(imageCursor.getColumnIndexOrThrow(imageProjection[2]));
								String title = imageCursor.getString(imageCursor.getColumnIndexOrThrow(imageProjection[3]));
								String mimeType = imageCursor.getString(imageCursor.getColumnIndexOrThrow(imageProjection[4]));
								long size = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(imageProjection[5]));
								boolean isEnable = ImageGroupManager.getInstance().hasImage(path);
								if (path != null) {
									File file = new File(path);
									if (!FileUtils.isHiddenName(name) && file.exists()) {
										ImageModelExt imageModelExt = new ImageModelExt(imageId, title, name, mimeType, path, size);
										imageModelExt.setEnable(isEnable);
										imageList.add(imageModelExt);
									}
								}
							} while (imageCursor.moveToNext());
						}
						imageCursor.close();
						return imageList;
					}
				}
			default:
				if (albumName == null) {
					return new ArrayList<>();  // Return an empty list if albumName is null
				} else {
					KeyboardUtils.checkBackgroundThread();
					String[] videoProjection = new String[]{"_id", "_display_name", "_data", "title", "mime_type", "_size", "album", "artist", "duration",};
					Cursor videoCursor = ((Context) this.primary).getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjection, "bucket_display_name =?", new String[]{albumName}, "date_added DESC");
					if (videoCursor == null) {
						return new ArrayList<>();  // Return an empty list if cursor is null
					} else {
						ArrayList videoList = new ArrayList(videoCursor.getCount());
						if (videoCursor.moveToFirst()) {
							do {
								long videoId = videoCursor.getLong(videoCursor.getColumnIndexOrThrow(videoProjection[0]));
								String name = videoCursor.getString(videoCursor.getColumnIndexOrThrow(videoProjection[1]));
								String path = videoCursor.getString(videoCursor.getColumnIndexOrThrow(videoProjection[2]));
								String title = videoCursor.getString(videoCursor.getColumnIndexOrThrow(videoProjection[3]));
								String mimeType = videoCursor.getString(videoCursor.getColumnIndexOrThrow(videoProjection[4]));
								long size = videoCursor.getLong(videoCursor.getColumnIndexOrThrow(videoProjection[5]));
								String album = videoCursor.getString(videoCursor.getColumnIndexOrThrow(videoProjection[6]));
								String artist = videoCursor.getString(videoCursor.getColumnIndexOrThrow(videoProjection[7]));
								long duration = videoCursor.getLong(videoCursor.getColumnIndexOrThrow(videoProjection[8]));
								boolean isEnable = (VideoLibrary.getInstance().containsVideo(path));
								if (path != null && !FileUtils.isHiddenName(name)) {
									File file = new File(path);
									if (file.exists()) {
										VideoModelExt videoModelExt = new VideoModelExt(videoId, title, album, artist, name, mimeType, path, size, duration, MediaFileUtils.formatDuration(duration));
										videoModelExt.setEnable(isEnable);
										videoList.add(videoModelExt);
									}
								}
							} while (videoCursor.moveToNext());
						}
						videoCursor.close();
						return videoList;
					}
				}
		}
	}

	/**
	 * Turns the rollouts listed in config into a ch.d_2 state with one entry per rollout. Each
	 * entry has its rolloutId, variantId, first affected parameter, that parameter's value and
	 * config.f. Any JSONException outside the value lookups aborts the whole parse with
	 * FirebaseRemoteConfigClientException.
	 */
	public ch.d_2 parseRolloutsState(zg.e_2 config) throws FirebaseRemoteConfigClientException {
		JSONArray jSONArray = config.g;
		long j = config.f;
		HashSet hashSet = new HashSet();
		for (int i = 0; i < jSONArray.length(); i++) {
			try {
				JSONObject jSONObject = jSONArray.getJSONObject(i);
				String string = jSONObject.getString("rolloutId");
				JSONArray jSONArray2 = jSONObject.getJSONArray("affectedParameterKeys");
				if (jSONArray2.length() > 1) {
					Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", new Object[]{string, jSONArray2}));
				}
				// Only index 0 is read; optString with a default avoids an exception on an empty
				// array.
				String optString = jSONArray2.optString(0, "");
				zg.e_2 activeConfig = ((zg.c_2) this.primary).c();
				String value = null;
				// The value comes from the active config in primary first, then the default config
				// in secondary. A missing key makes getString throw, which counts as absent rather
				// than failing the parse.
				if (activeConfig != null) {
					try {
						value = activeConfig.b.getString(optString);
					} catch (JSONException e) {
						value = null;
					}
				}
				if (value == null) {
					zg.e_2 defaultConfig = ((zg.c_2) this.secondary).c();
					if (defaultConfig != null) {
						try {
							value = defaultConfig.b.getString(optString);
						} catch (JSONException e2) {
							value = null;
						}
					}
					if (value == null) {
						value = "";
					}
				}
				int assignmentMarker = ch.e_2.a;
				ch.b_2 builder = new ch.b_2();
				if (string != null) {
					builder.a = string;
					String string_2 = jSONObject.getString("variantId");
					if (string_2 != null) {
						builder.b = string_2;
						if (optString != null) {
							builder.c = optString;
							builder.d = value;
							builder.e = j;
							builder.f |= 1;
							hashSet.add(builder.a());
						} else {
							throw new NullPointerException("Null parameterKey");
						}
					} else {
						throw new NullPointerException("Null variantId");
					}
				} else {
					throw new NullPointerException("Null rolloutId");
				}
			} catch (JSONException e3) {
				throw new FirebaseRemoteConfigClientException("Exception parsing rollouts metadata to create RolloutsState.", e3);
			}
		}
		return new ch.d_2(hashSet);
	}

	/**
	 * Returns a copy of the map's values in insertion order, taken under the lock initCameras
	 * uses, so callers can iterate it without holding that lock.
	 */
	public LinkedHashSet snapshotValues() {
		synchronized (this.primary) {
			return new LinkedHashSet(((LinkedHashMap) this.secondary).values());
		}
	}

	/**
	 * Loads hidden video records via loadHideVideoByBeyondGroupId(-1) and returns those whose
	 * hidden file still exists. The rest go to a DeleteFilesThread that is started at once.
	 * Without a DAO it returns an empty list.
	 */
	public List loadHiddenVideosMissingFiles() {
		List localArrayList = new ArrayList();
		if (((HideVideoDao) this.secondary) != null) {
			localArrayList = ((HideVideoDao) this.secondary).loadHideVideoByBeyondGroupId(-1L);
			ArrayList localArrayList_2 = new ArrayList();
			// Walks from the end, so remove(i) only shifts entries already visited. Example: with
			// 3 records and index 1 missing, indices 2, 1, 0 are checked and only the record at 1
			// is moved out.
			for (int i = localArrayList.size() - 1; i > -1; i--) {
				HideVideo hideVideo = (HideVideo) localArrayList.get(i);
				File localFile = new File(hideVideo.getNewPathUrl());
				if (!localFile.exists()) {
					localArrayList_2.add(hideVideo);
					localArrayList.remove(i);
				}
			}
			if (localArrayList_2.size() > 0) {
				new DeleteFilesThread(this, localArrayList_2, 2).start();
			}
		}
		return localArrayList;
	}

	/**
	 * Fingerprint failure: picks the message variant by the hide-password setting, then tints the
	 * animation through CallbackHelper.
	 */
	@Override
	public void l() {
		boolean Bool = AppStateHelper.isHidePasswordEnabled();
		GestureUnlockService unlockService = (GestureUnlockService) this.secondary;
		if (Bool) {
			((TextView) unlockService.binding.tvMessage).setText(R.string.failed_finger_hide_pass_text);
		} else {
			((TextView) unlockService.binding.tvMessage).setText(R.string.failed_finger);
		}
		CallbackHelper.setLottieColor((LottieAnimationView) this.primary, -65536);
	}

	/**
	 * Answers whether the paint can draw the chars from start to end as one glyph, caching the
	 * answer in fontInstance.c: 0 means not yet checked, 2 drawable and 1 not. Once c is nonzero,
	 * later calls return the cached answer without looking at the text.
	 */
	public boolean hasGlyphRange(CharSequence textCharSeq, int start, int end, f3.l_2 fontInstance) {
		if (fontInstance.c == 0) {
			f3.e_2 glyphChecker = (f3.e_2) this.secondary;
			g3.c_2 metadataItem = fontInstance.b();
			int offset = metadataItem.a(8);
			if (offset != 0) {
				((ByteBuffer) metadataItem.d).getShort(offset + metadataItem.a);
			}
			glyphChecker.getClass();
			// One StringBuilder per thread is reused and cleared with setLength(0) before each
			// use, so no builder is allocated per call.
			ThreadLocal builderHolder = f3.e_2.b;
			if (builderHolder.get() == null) {
				builderHolder.set(new StringBuilder());
			}
			StringBuilder builder = (StringBuilder) builderHolder.get();
			builder.setLength(0);
			for (; start < end; start++) {
				builder.append(textCharSeq.charAt(start));
			}
			Paint paint = glyphChecker.a;
			String glyphText = builder.toString();
			int paintMarker = i2.c_2.a;
			fontInstance.c = paint.hasGlyph(glyphText) ? 2 : 1;
		}
		return fontInstance.c == 2;
	}

	/**
	 * Hides an audio file under FileUtils.getRootDir()/Audio, creating the folder if needed. With
	 * isSkipCopy false, a copy is recorded and the original stays; with true, the file is moved
	 * and recorded only if the rename succeeds. The caller gets no result either way.
	 */
	public void hideAudio(AudioModel audiobean, boolean isSkipCopy) {
		File file = new File(audiobean.getPath());
		if (file.exists()) {
			StringBuilder vdestPath = new StringBuilder();
			File audiodir = new File(FileUtils.getRootDir(), "Audio");
			if (!audiodir.exists()) {
				audiodir.mkdirs();
			}

			// The trailing /. makes every hidden file name start with a dot.
			String destPath = vdestPath.append(audiodir).append("/.").toString();
			if (!destPath.isEmpty()) {
				File destFile = new File(ColorMath.newBuilder(destPath).append(audiobean.getDisplayName()).append(".lock").toString());
				// Picks the first free name: if song.mp3.lock exists, song.mp3(1).lock is tried,
				// then song.mp3(2).lock and so on.
				for (int n = 1; destFile.exists(); n++) {
					destFile = new File(destPath + audiobean.getDisplayName() + "(" + n + ").lock");
				}
				if (!isSkipCopy) {
					try {
						// copyFile may throw IOException without declaring it
						if (false) {
							throw (IOException) null;
						}
						CallbackHelper.copyFile(file, destFile);
						this.saveHiddenAudio(audiobean, destFile);
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else if (file.renameTo(destFile)) {
					this.saveHiddenAudio(audiobean, destFile);
				}
			}
		}
	}

	/**
	 * Hides an image under FileUtils.getPhotoDir() the same way, but returns whether the record
	 * was saved, with i stored as its group id. A missing source, a failed copy or rename, or an
	 * SQLException gives false.
	 */
	public boolean hideImage(ImageModel imagebean, int i, boolean isSkipCopy) {
		File file = new File(imagebean.getPath());
		if (file.exists()) {
			StringBuilder destPath = new StringBuilder();
			destPath.append(FileUtils.getPhotoDir()).append("/.");
			String destPathStr = destPath.toString();
			if (!destPathStr.isEmpty()) {
				File destFile = new File(ColorMath.newBuilder(destPathStr).append(imagebean.getDisplayName()).append(".lock").toString());
				for (int n = 1; destFile.exists(); n++) {
					destFile = new File(destPathStr + imagebean.getDisplayName() + "(" + n + ").lock");
				}
				if (!isSkipCopy) {
					try {
						// copyFile may throw IOException without declaring it
						if (false) {
							throw (IOException) null;
						}
						CallbackHelper.copyFile(file, destFile);
						return this.saveHiddenImage(i, imagebean, destFile);
					} catch (IOException ioException) {
						ioException.printStackTrace();
						return false;
					} catch (SQLException sqlException) {
						sqlException.printStackTrace();
						return false;
					}
				}
				try {
					if (file.renameTo(destFile) && ((HideImageDao) this.secondary) != null) {
						return this.saveHiddenImage(i, imagebean, destFile);
					}
				} catch (SQLException sqlException) {
					sqlException.printStackTrace();
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * Capture failure. Mode 26 clears the capture node's current request, but only if the failed
	 * one is still current. Other modes report the failure for the first request id, then call
	 * pipeline.b.A().
	 */
	@Override
	public void onFailure(Throwable th) {
		switch (this.mode) {
			case 26: {
				CallbackHelper.checkMainThread();
				k2 captureNode = (k2) this.secondary;
				f0.o_2 currentRequest = (f0.o_2) captureNode.b;
				// Comparing by identity means a stale failure leaves a newer request's state
				// untouched.
				if (((f0.o_2) this.primary) == currentRequest) {
					AppStateHelper.logDebug("CaptureNode", "request aborted, id=" + ((f0.o_2) captureNode.b).a);
					q4_2 session = (q4_2) captureNode.f;
					if (session != null) {
						session.c = null;
					}
					captureNode.b = null;
				}
				return;
			}
			default: {
				q4_2 request = (q4_2) this.primary;
				// Nothing is reported when the g flag of request.c is set.
				if (!((f0.q_2) request.c).g) {
					int requestId = ((g0.j0_2) ((ArrayList) request.b).get(0)).a();
					f0.s_2 pipeline = (f0.s_2) this.secondary;
					k2 callback = pipeline.c;
					ImageCaptureException exception;
					// An ImageCaptureException passes through unchanged. Anything else is wrapped
					// with a generic message, so the callback always receives an
					// ImageCaptureException.
					if (th instanceof ImageCaptureException) {
						exception = (ImageCaptureException) th;
					} else {
						exception = new ImageCaptureException("Failed to submit capture request", th);
					}
					f0.e_2 captureError = new f0.e_2(requestId, exception);
					callback.getClass();
					CallbackHelper.checkMainThread();
					((f0.a_2) callback.f).i.accept(captureError);
					pipeline.b.A();
				}
				return;
			}
		}
	}

	/**
	 * Mode 26 ignores success. Other modes make the same pipeline.b.A() call as after a reported
	 * failure.
	 */
	@Override
	public void onSuccess(Object obj) {
		switch (this.mode) {
			case 26:
				return;
			default:
				((f0.s_2) this.secondary).b.A();
				break;
		}
	}

	/**
	 * Hides a video under FileUtils.getRootDir()/Video with the same dot prefix, .lock suffix and
	 * numbered names, returning whether saveHiddenVideo recorded it. A null model, a missing
	 * source, or a failed copy or rename gives false.
	 */
	public boolean hideVideo(VideoModel videobean, int i, boolean isSkipCopy) {
		if (videobean == null) {
			return false;
		}
		File file = new File(videobean.getPath());
		if (file.exists()) {
			StringBuilder vdestPath = new StringBuilder();
			File videodir = new File(FileUtils.getRootDir(), "Video");
			if (!videodir.exists()) {
				videodir.mkdirs();
			}

			String destPath = vdestPath.append(videodir).append("/.").toString();
			if (!destPath.isEmpty()) {
				File destFile = new File(ColorMath.newBuilder(destPath).append(videobean.getDisplayName()).append(".lock").toString());
				for (int n = 1; destFile.exists(); n++) {
					destFile = new File(destPath + videobean.getDisplayName() + "(" + n + ").lock");
				}
				if (!isSkipCopy) {
					try {
						// copyFile may throw IOException without declaring it
						if (false) {
							throw (IOException) null;
						}
						CallbackHelper.copyFile(file, destFile);
						return this.saveHiddenVideo(videobean, destFile, i);
					} catch (IOException e) {
						e.printStackTrace();
						return false;
					}
				}
				if (file.renameTo(destFile)) {
					return this.saveHiddenVideo(videobean, destFile, i);
				}
			}
		}

		return false;
	}

	/**
	 * Same as l(): picks the failure message by the hide-password setting and tints the animation.
	 */
	@Override
	public void q() {
		boolean Bool = AppStateHelper.isHidePasswordEnabled();
		GestureUnlockService unlockService = (GestureUnlockService) this.secondary;
		if (Bool) {
			((TextView) unlockService.binding.tvMessage).setText(R.string.failed_finger_hide_pass_text);
		} else {
			((TextView) unlockService.binding.tvMessage).setText(R.string.failed_finger);
		}

		CallbackHelper.setLottieColor((LottieAnimationView) this.primary, -65536);
	}

	/**
	 * Mismatch feedback: shows the no-match message, colours and shakes it, and tints the
	 * animation. When i is above 0, it posts a follow-up task on the service handler 500 ms later.
	 */
	@Override
	public void r(int i) {
		GestureUnlockService unlockService = (GestureUnlockService) this.secondary;
		((TextView) unlockService.binding.tvMessage).setText(R.string.finger_not_match);
		((TextView) unlockService.binding.tvMessage).setTextColor(unlockService.getResources().getColor(R.color.text_red));
		((TextView) unlockService.binding.tvMessage).startAnimation(unlockService.shakeAnimation);
		LottieAnimationView lottieAnimationView = (LottieAnimationView) this.primary;
		CallbackHelper.setLottieColor(lottieAnimationView, -65536);
		if (i > 0) {
			unlockService.handler.postDelayed(new androidx.appcompat.app.j0_2(12, this, lottieAnimationView), 500L);
		}
	}

	/**
	 * Records a hidden audio file keyed by its new absolute path. An existing record counts as
	 * success and a missing DAO gives false; otherwise success means the insert returned a
	 * non-negative id. The group is always -1 and the duration is stored as a string.
	 */
	public boolean saveHiddenAudio(AudioModel audiobean, File destinationPath) {
		if (this.secondary == null) {
			return false;
		} else if (!((HideAudioDao) this.secondary).isHideAudioExist(destinationPath.getAbsolutePath())) {
			long insertId = ((HideAudioDao) this.secondary).insert(new HideAudio(-1,
					audiobean.getTitle(),
					audiobean.getAlbum(),
					audiobean.getArtist(),
					audiobean.getPath(),
					audiobean.getDisplayName(),
					audiobean.getMimeType(),
					String.valueOf(audiobean.getDuration()),
					destinationPath.getPath(),
					audiobean.getSize(), ColorMath.currentTime()));
			return insertId >= 0L;
		} else {
			return true;
		}
	}

	/**
	 * Only modes 15, 23 and 24 have their own text; other modes use Object.toString.
	 */
	@Override
	public String toString() {
		int i = this.mode;
		if (i != 15) {
			if (i != 23) {
				if (i != 24) {
					return super.toString();
				} else {
					// Joins appendKeyValue entries with a comma and space inside braces, after the
					// class name of secondary. For example, appendKeyValue(5, "width") then
					// appendKeyValue("x", "name") yields Name{width=5, name=x}, where Name is that
					// class name.
					StringBuilder stringBuilder = new StringBuilder(100);
					stringBuilder.append(this.secondary.getClass().getSimpleName()).append('{');
					ArrayList arrayList = (ArrayList) this.primary;
					int size = arrayList.size();

					for (int i_2 = 0; i_2 < size; ++i_2) {
						stringBuilder.append((String) arrayList.get(i_2));
						if (i_2 < size - 1) {
							stringBuilder.append(", ");
						}
					}

					return stringBuilder.append('}').toString();
				}
			} else {
				// Mode 23 prints the file from primary and the metadata from secondary; every
				// other field is printed as null.
				return "OutputFileOptions{mFile=" + (File) this.primary + ", mContentResolver=" + null + ", mSaveCollection=" + null + ", mContentValues=" + null + ", mOutputStream=" + null + ", mMetadata=" + (b0.g_2) this.secondary + "}";
			}
		} else {
			// Mode 15 prints the Integer in primary and the callback in secondary; the remaining
			// fields print as null.
			Integer maxNetworkCount = (Integer) this.primary;
			MultiTypeCallback connection = (MultiTypeCallback) this.secondary;
			int componentMarker = ei.e_2.a;
			Locale locale = Locale.ENGLISH;
			return "component: database[null], maxNetworkCount[" + maxNetworkCount + "], outputStream[" + null + "], connection[" + connection + "], connectionCountAdapter[" + null + "]";
		}
	}

	/**
	 * Same rules as saveHiddenAudio for images, keeping groupId. It returns true when a record for
	 * the new path exists and false without a DAO; otherwise it returns whether the insert id is
	 * non-negative.
	 */
	public boolean saveHiddenImage(int groupId, ImageModel imagebean, File file) {
		boolean bl = true;
		if (this.secondary == null) {
			bl = false;
		} else {
			if (!((HideImageDao) this.secondary).isHideImageExist(file.getAbsolutePath())) {
				long inZ = ((HideImageDao) this.secondary).insert(new HideImage(groupId,
						imagebean.getTitle(),
						imagebean.getDisplayName(),
						imagebean.getMimeType(),
						imagebean.getPath(),
						file.getPath(),
						imagebean.getSize(), ColorMath.currentTime()));
				return inZ >= 0L;
			}
		}
		return bl;
	}

	/**
	 * Video variant, with the group id taken from inInt and the same existing-record, missing-DAO
	 * and insert-id rules.
	 */
	public boolean saveHiddenVideo(VideoModel videoModel, File file, int inInt) {
		if (this.secondary == null) {
			return false;
		} else if (!((HideVideoDao) this.secondary).isHideVideoExist(file.getAbsolutePath())) {
			long insert = ((HideVideoDao) this.secondary).insert(new HideVideo(
					inInt,
					videoModel.getTitle(),
					videoModel.getAlbum(),
					videoModel.getArtist(),
					videoModel.getPath(),
					videoModel.getDisplayName(),
					videoModel.getMimeType(),
					videoModel.getDuration(),
					file.getPath(),
					videoModel.getSize(),
					ColorMath.currentTime()));
			return insert >= 0L;
		} else {
			return true;
		}
	}

	/**
	 * Empties the SparseIntArray that the int-only constructor puts in primary.
	 */
	public void clearSparseArray() {
		((SparseIntArray) this.primary).clear();
	}

	/**
	 * Plays sound id 1 at full left and right volume, priority 0, no loop and normal rate, on the
	 * SoundPool from the mode-9 constructor.
	 */
	public void playWarningSound() {
		((SoundPool) this.primary).play(1, 1.0F, 1.0F, 0, 0, 1.0F);
	}

	/**
	 * Releases one holder of the lock for safeKey. The entry's count drops under this holder's
	 * monitor. At zero the entry is removed and, if fewer than 10 are pooled, kept for reuse. The
	 * key's own lock is unlocked only after the monitor is released.
	 */
	public void releaseSafeLock(String safeKey) {
		d7.b_2 keyLockInfo;
		synchronized (this) {
			Object lockEntry = ((HashMap) this.primary).get(safeKey);
			v7.f_2.c(lockEntry, "Argument must not be null");
			keyLockInfo = (d7.b_2) lockEntry;
			int interestedThreads = keyLockInfo.b;
			// A count below 1 means nobody holds the key, so the release throws
			// IllegalStateException with the key and count.
			if (interestedThreads >= 1) {
				--interestedThreads;
				keyLockInfo.b = interestedThreads;
				if (interestedThreads == 0) {
					d7.b_2 removedLock = (d7.b_2) ((HashMap) this.primary).remove(safeKey);
					// Checks that the map held exactly this entry for the key when it was removed.
					if (!removedLock.equals(keyLockInfo)) {
						throw new IllegalStateException("Removed the wrong lock, expected to remove: " + keyLockInfo + ", but actually removed: " + removedLock + ", safeKey: " + safeKey);
					}

					xg.c_2 lockPool = (xg.c_2) this.secondary;
					synchronized ((ArrayDeque) lockPool.b) {
						// The pool is capped at 10; entries beyond that are dropped.
						if (((ArrayDeque) lockPool.b).size() < 10) {
							((ArrayDeque) lockPool.b).offer(removedLock);
						}
					}
				}
			} else {
				throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + keyLockInfo.b);
			}
		}

		// Unlocking outside the synchronized block keeps the holder's monitor free while the key
		// lock is released.
		keyLockInfo.a.unlock();
	}

	/**
	 * Moves a hidden photo back to its old path, deletes its record and requests a media scan.
	 * Nothing happens for a null item, a null old path, a missing DAO or a failed rename.
	 */
	public void restorePhoto(PhotoItem photoItem) {
		if (photoItem != null) {
			File file = new File(photoItem.getPathPhoto());
			if (photoItem.getOldPathPhoto() != null) {
				File file_2 = new File(photoItem.getOldPathPhoto());
				FileUtils.createExternalDirs(file_2.getAbsolutePath());
				if (this.secondary != null && file.renameTo(file_2)) {
					try {
						((HideImageDao) this.secondary).deleteHideImageById(photoItem.getId());
						Intent BroadcastIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file_2));
						((Context) this.primary).sendBroadcast(BroadcastIntent);
					} catch (SQLiteFullException e) {
						e.printStackTrace();
						// When the database is full, the record cannot be deleted, so the file is
						// moved back to its hidden path to keep file and record in step.
						file_2.renameTo(file);
					}

				}
			}
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the throwable propagates unchanged. The
		// RuntimeException return type only lets callers write throw sneakyThrow(e), so the
		// compiler treats that point as unreachable.
		throw (T) thrown;
	}
}
