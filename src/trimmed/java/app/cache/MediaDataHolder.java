/*
 * Lists device media through MediaStore and hides or restores it. Hiding copies or moves a file to
 * a dot-prefixed .lock name in the app's folders and records it in a Room DAO. Restoring moves it
 * back, drops the record and asks the media scanner to rescan. The holder also drives fingerprint
 * unlock feedback, reacts to a delete result, deletes emoji spans as units, counts grid rows,
 * formats keyed text for toString and plays a warning sound. Each method casts primary and
 * secondary to what its mode's constructor put there, so it only works on a holder built for that
 * mode.
 */
package app.cache;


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

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.InitializationException;
import androidx.room.RoomDatabase;

import ads.util.ColorMath;

import app.album.AlbumModel;
import app.task.Task;
import app.db.QueryConnection;
import app.executor.TaskExecutors;
import app.util.FileUtils;
import app.lock.callback.MultiModeWorker;
import app.lock.tasks.DeleteFilesThread;
import app.billing.listeners.MultiTypeCallback;
import app.callbacks.CallbackHelper;
import app.keyboard.KeyboardUtils;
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
public final class MediaDataHolder implements AbstructProvider, ji.a_2,
		io.reactivex.rxjava3.functions.Consumer {
	/**
	 * Set once; getAlbum, getList, getListByAlbum and toString branch on it, and the other methods
	 * assume the right mode.
	 */
	public final int mode;
	/**
	 * Holds a Context or BaseActivity for the media modes, the SoundPool in mode 9, or the
	 * key-value list in mode 24.
	 */
	public Object primary;
	/**
	 * Holds the hide DAO for the media modes, the context in mode 9, or the object named by
	 * toString in mode 24. It stays null in mode 10 without a context.
	 */
	public Object secondary;

	/**
	 * Takes secondary before primary, the reverse of the four-argument constructor, so argument
	 * order matters.
	 */
	public MediaDataHolder(int mode, Object secondary, Object primary) {
		this.mode = mode;
		this.secondary = secondary;
		this.primary = primary;
	}

	/**
	 * Only the mode is set; primary and secondary stay null until assigned directly.
	 */
	public MediaDataHolder(int i, boolean z10) {
		this.mode = i;
	}

	/**
	 * Primary-first counterpart of the three-argument constructor; the boolean just picks this
	 * overload.
	 */
	public MediaDataHolder(int i, Object obj, Object obj2, boolean z10) {
		this.mode = i;
		this.primary = obj;
		this.secondary = obj2;
	}

	/**
	 * Mode 9 keeps the context in secondary and loads the warning sound for playWarningSound.
	 * Other modes keep the context in primary and open a hide DAO into secondary.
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
			// Only mode 10 takes the video DAO, and it skips the lookup for a null context. Every
			// other mode opens the image DAO through AppDatabase.getInstance with whatever context
			// was given.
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
	 * Mode 24: toString uses obj only for its simple class name, and the list gathers
	 * appendKeyValue entries.
	 */
	public MediaDataHolder(Object obj) {
		this.mode = 24;
		this.secondary = obj;
		this.primary = new ArrayList();
	}

	/**
	 * Mode 6 casts primary to BaseActivity in the audio queries and uses the HideAudioDao for the
	 * audio hide methods.
	 */
	public MediaDataHolder(BaseActivity baseActivity) {
		this.mode = 6;
		this.secondary = null;
		this.primary = baseActivity;
		this.secondary = AppDatabase.getInstance(baseActivity).getHideAudioDao();
	}

	/**
	 * When a delete key arrives with no modifiers and a collapsed cursor, the first EmojiSpan it
	 * touches is removed whole and true is returned. Otherwise the text is left alone and false
	 * tells the caller to handle the key normally.
	 */
	public static boolean handleDeleteKey(Editable editable, KeyEvent keyEvent, boolean forward) {
		if (KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
			int selectionStart = Selection.getSelectionStart(editable);
			int selectionEnd = Selection.getSelectionEnd(editable);
			if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
				androidx.emoji2.text.EmojiSpan[] spans = editable.getSpans(selectionStart, selectionEnd, androidx.emoji2.text.EmojiSpan.class);
				if (spans != null && spans.length > 0) {
					for (androidx.emoji2.text.EmojiSpan span : spans) {
						int spanStart = editable.getSpanStart(span);
						int spanEnd = editable.getSpanEnd(span);
						// Matches forward deletion at the span's start, backward deletion at its
						// end, or a cursor strictly inside. Example: an emoji spanning 10..12 with
						// the cursor at 11 is removed in either direction.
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
	 * With spanCount at least 1, the column wraps to 0 on reaching spanCount, so the count is
	 * itemCount divided by spanCount rounded down. For example, 10 items over 4 columns give 2,
	 * and a leftover partial row is not added.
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
		// Also only for spanCount of 0 or below, adding one row: 3 items and spanCount 0 give 4.
		if (column + 1 > spanCount) {
			rows++;
		}
		return rows;
	}

	/**
	 * Moves a hidden video back to its old path after creating the directories that path needs. It
	 * skips a null item or old path, a missing DAO and a failed rename.
	 */
	public void restoreVideo(VideoItem videoItem) {
		if (videoItem != null && videoItem.getOldPathVideo() != null) {
			File file = new File(videoItem.getPathVideo());
			File file_2 = new File(videoItem.getOldPathVideo());
			FileUtils.createExternalDirs(file_2.getAbsolutePath());
			// The record is removed and the scan requested only once the file is back in place.
			if (this.secondary != null && file.renameTo(file_2)) {
				((HideVideoDao) this.secondary).deleteHideVideoById(videoItem.getId());
				Intent BroadcastIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file_2));
				((Context) this.primary).sendBroadcast(BroadcastIntent);
			}
		}
	}

	/**
	 * Fingerprint success: sets lastEnteredCorrect and zeroes both wrong-attempt counters. It then
	 * plays the success animation at double speed and adds a listener built around this holder.
	 */
	@Override
	public void a() {
		GestureUnlockService gestureUnlockService = (GestureUnlockService) this.secondary;
		gestureUnlockService.lastEnteredCorrect = true;
		gestureUnlockService.wrongCount = 0;
		gestureUnlockService.wrongAttempts = 0;
		LottieAnimationView lottieAnimationView = (LottieAnimationView) this.primary;
		lottieAnimationView.setAnimation(R.raw.fingerprint_success);
		lottieAnimationView.setSpeed(2.0f);
		lottieAnimationView.playAnimation();
		androidx.appcompat.widget.c_2 animatorListener = new androidx.appcompat.widget.c_2(2, this);
		lottieAnimationView.addAnimatorListener(animatorListener);
	}

	/**
	 * Reacts to a delete result: the delete-successful toast is shown regardless of the value, and
	 * the Boolean, possibly null, goes to the Room callback in secondary.
	 */
	@Override
	public void accept(Object obj) {
		Boolean bool = (Boolean) obj;
		ManageSpaceActivity manageSpaceActivity = (ManageSpaceActivity) this.primary;
		manageSpaceActivity.showToast(manageSpaceActivity.getString(R.string.delete_successful));
		((androidx.room.v_2) this.secondary).invoke(bool);
	}

	/**
	 * Adds one key=value entry, formatted with the value's toString, for toString in mode 24 to
	 * print.
	 */
	public void appendKeyValue(Object obj, String str) {
		ArrayList arrayList = (ArrayList) this.primary;
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(str);
		stringBuilder.append("=");
		stringBuilder.append(obj);
		arrayList.add(stringBuilder.toString());
	}

	/**
	 * Deletes a hidden image's file on the calling thread; if that works, its MediaStore rows and
	 * thumbnails go too. With a DAO present, a task holding this holder and the record is queued
	 * on the serial executor, whatever the file deletion does.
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
				// Every MediaStore image whose _data matches the hidden path is deleted by id,
				// along with thumbnails keyed by image_id.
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
	 * Builds the album list for the mode from MediaStore, querying newest additions first; a null
	 * cursor gives an empty list.
	 */
	@Override
	public List getAlbum() {
		switch (this.mode) {
			case 6: {
				String[] projection = new String[]{"_id", "_data"};
				Cursor cursor = ((BaseActivity) this.primary).getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
						projection, (String) null, (String[]) null, "date_added DESC");
				if (cursor == null) {
					return new ArrayList();
				}
				// Audio albums are names of existing parent directories that hold a non-empty
				// file. Directories are unique but unordered, and two folders sharing a name give
				// two equal entries.
				HashSet dirSet = new HashSet();
				if (cursor.moveToFirst()) {
					do {
						cursor.getLong(cursor.getColumnIndexOrThrow(projection[0]));
						String path = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
						// In a do-while, continue goes to the moveToNext check, so a row without a
						// path is skipped rather than looped on.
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
				// Images and videos group by bucket_id. The first row with an existing file wins,
				// and since rows come newest first, it supplies the album cover URI.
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
	 * Returns all audio, image or video items for the mode, leaving out names
	 * FileUtils.isHiddenName flags. It gives null, not an empty list, for a null cursor or,
	 * outside mode 6, a missing context.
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
							// Size comes from the file itself, so a file missing on disk shows as
							// length 0.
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
	 * Lists one album's items with an enabled flag from ThemeManager's audio list,
	 * ImageGroupManager or VideoLibrary. Audio matches the parent directory name that getAlbum
	 * reports for mode 6. Images and videos match bucket_display_name in the query itself.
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
								// Only existing, non-empty files under an existing parent
								// directory reach the name match.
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
	 * Copies the map's values in insertion order while holding the lock in primary, so callers can
	 * iterate the copy without that lock.
	 */
	public LinkedHashSet snapshotValues() {
		synchronized (this.primary) {
			return new LinkedHashSet(((LinkedHashMap) this.secondary).values());
		}
	}

	/**
	 * Loads hidden video records via loadHideVideoByBeyondGroupId(-1) and returns only those whose
	 * hidden file exists. Records whose file is gone are handed to a DeleteFilesThread started
	 * immediately. With no DAO, the result is empty.
	 */
	public List loadHiddenVideosMissingFiles() {
		List localArrayList = new ArrayList();
		if (((HideVideoDao) this.secondary) != null) {
			localArrayList = ((HideVideoDao) this.secondary).loadHideVideoByBeyondGroupId(-1L);
			ArrayList localArrayList_2 = new ArrayList();
			// Iterating from the last index means remove(i) shifts only entries already checked.
			// Example: 4 records with index 2 missing are checked at 3, 2, 1, 0, and only index 2
			// is taken out.
			for (int i = localArrayList.size() - 1; i > -1; i--) {
				HideVideo hideVideo = (HideVideo) localArrayList.get(i);
				File localFile = new File(hideVideo.getNewPathUrl());
				if (!localFile.exists()) {
					localArrayList_2.add(hideVideo);
					localArrayList.remove(i);
				}
			}
			// The cleanup thread starts only when at least one record lost its file.
			if (localArrayList_2.size() > 0) {
				new DeleteFilesThread(this, localArrayList_2, 2).start();
			}
		}
		return localArrayList;
	}

	/**
	 * Fingerprint failure: the message depends on the hide-password setting, and the animation is
	 * tinted through CallbackHelper.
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
	 * Hides audio under FileUtils.getRootDir()/Audio, making the folder when absent. Without
	 * isSkipCopy, the original stays and a copy is recorded; with it, the file is moved and
	 * recorded only on a successful rename. Nothing is returned.
	 */
	public void hideAudio(AudioModel audiobean, boolean isSkipCopy) {
		File file = new File(audiobean.getPath());
		if (file.exists()) {
			StringBuilder vdestPath = new StringBuilder();
			File audiodir = new File(FileUtils.getRootDir(), "Audio");
			if (!audiodir.exists()) {
				audiodir.mkdirs();
			}

			// Appending /. puts a dot at the start of every hidden name.
			String destPath = vdestPath.append(audiodir).append("/.").toString();
			if (!destPath.isEmpty()) {
				File destFile = new File(ColorMath.newBuilder(destPath).append(audiobean.getDisplayName()).append(".lock").toString());
				// Finds the first unused name: clip.m4a.lock, then clip.m4a(1).lock,
				// clip.m4a(2).lock and onward.
				for (int n = 1; destFile.exists(); n++) {
					destFile = new File(destPath + audiobean.getDisplayName() + "(" + n + ").lock");
				}
				// The copy path leaves the original file in place, while the rename path moves it.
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
	 * Hides an image under FileUtils.getPhotoDir(), storing i as the group id, and returns whether
	 * the record was saved. It returns false for a missing source, a failed copy or rename, or an
	 * SQLException.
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
	 * Hides a video under FileUtils.getRootDir()/Video with the same naming scheme and returns
	 * what saveHiddenVideo reports. A null model, a missing source, or a failed copy or rename
	 * yields false.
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
	 * Same handling as l(): message chosen by the hide-password setting, then the animation is
	 * tinted.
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
	 * Wrong fingerprint: shows the no-match text, colours and shakes it, and tints the animation.
	 * When i is positive, a follow-up task is posted on the service handler after 500 ms.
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
	 * Keys the audio record by its new absolute path. A record that already exists counts as
	 * success and a missing DAO gives false; otherwise it reports whether the insert id is at
	 * least 0. The group is fixed at -1 and the duration is stored as a string.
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
	 * Modes 15, 23 and 24 build their own text; any other mode falls back to Object.toString.
	 */
	@Override
	public String toString() {
		int i = this.mode;
		if (i != 15) {
			if (i != 23) {
				if (i != 24) {
					return super.toString();
				} else {
					// Prints the class name of secondary followed by the appendKeyValue entries in
					// braces. For example, entries a=1 and b=2 give Name{a=1, b=2}.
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
				// Prints the file and the ImageCapture.Metadata; every other field is printed as
				// null.
				return "OutputFileOptions{mFile=" + (File) this.primary + ", mContentResolver=" + null + ", mSaveCollection=" + null + ", mContentValues=" + null + ", mOutputStream=" + null + ", mMetadata=" + (androidx.camera.core.ImageCapture.Metadata) this.secondary + "}";
			}
		} else {
			Integer maxNetworkCount = (Integer) this.primary;
			MultiTypeCallback connection = (MultiTypeCallback) this.secondary;
			Locale locale = Locale.ENGLISH;
			return "component: database[null], maxNetworkCount[" + maxNetworkCount + "], outputStream[" + null + "], connection[" + connection + "], connectionCountAdapter[" + null + "]";
		}
	}

	/**
	 * Image counterpart of saveHiddenAudio, keeping groupId. It returns true for an existing
	 * record and false without a DAO; otherwise it returns whether the insert id is non-negative.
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
	 * Video counterpart, with inInt as the group id and the same existing-record, missing-DAO and
	 * insert-id rules.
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
	 * Clears the SparseIntArray that the int-only constructor stores in primary.
	 */
	public void clearSparseArray() {
		((SparseIntArray) this.primary).clear();
	}

	/**
	 * Plays sound id 1 on the mode-9 SoundPool at full volume on both channels, priority 0, no
	 * loop and normal rate.
	 */
	public void playWarningSound() {
		((SoundPool) this.primary).play(1, 1.0F, 1.0F, 0, 0, 1.0F);
	}

	/** restorePhoto, under the names the photo grid and the photo viewer call. */
	public void restore(PhotoItem photoItem) {
		restorePhoto(photoItem);
	}

	public void recoverPhoto(PhotoItem photoItem) {
		restorePhoto(photoItem);
	}

	/**
	 * Puts a hidden photo back at its old path, drops its record and requests a scan. It does
	 * nothing for a null item or old path, a missing DAO or a failed rename.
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
						// A full database leaves the record in place, so the file is moved back to
						// its hidden path to keep the two matching.
						file_2.renameTo(file);
					}

				}
			}
		}
	}
}
