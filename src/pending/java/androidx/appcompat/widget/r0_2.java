/*
 * A Runnable that carries one deferred action, chosen by kind, plus two object slots and an int.
 * The actions are: apply a TextView typeface, make a call on an assetpacks service, deliver or
 * report an activity-result entry, fold one finished future into a combined list, load a page of
 * stored rows for upload, relay a navigation event, or call H on a BottomSheetBehavior. The typed
 * constructors fix the kind. The general one takes kind as an argument, so the caller must supply
 * payload and target of the types that kind casts to.
 */
package androidx.appcompat.widget;

import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.common.LocalTestingException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public final class r0_2 implements Runnable {
    public final Object payload;
    public final Object target;
    /**
     * Int argument whose role depends on kind: typeface style for 0, row offset for 5, list slot
     * for 4, lookup key into the registry's a map for 2, and first argument for 1, 3, 6 and 7.
     */
    public final int index;
    public final int kind;

    public r0_2(final Object payload, final int index, final Object target, final int kind) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
        this.target = target;
    }

    /**
     * Builds a kind 5 loader for one page of rows starting at offset index.
     */
    public r0_2(final o8.d_2 payload, final o8.e_2 target, final int index) {
        this.kind = 5;
        this.payload = payload;
        this.target = target;
        this.index = index;
        SystemClock.elapsedRealtime();
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 7 and any other unlisted kind call H on the behaviour with the view, index and
            // false.
            default: {
                ((BottomSheetBehavior) this.payload).H((View) this.target, this.index, false);
                break;
            }
            case 6: {
                final t.g_2 callback = (t.g_2) this.payload;
                callback.b.onNavigationEvent(this.index, (Bundle) this.target);
                break;
            }
            case 5: {
                SystemClock.elapsedRealtime();
                final o8.d_2 uploader = (o8.d_2) this.payload;
                final n8.b_2 source = uploader.c;
                final SQLiteOpenHelper helper = (o8.e_2) this.target;
                final int index = this.index;
                final ArrayList<n8.d_2> list = new ArrayList<n8.d_2>();
                boolean hasMore = true;
                Cursor cursor = null;
                String claimedId = null;
                try {
                    final SQLiteDatabase readableDatabase = helper.getReadableDatabase();
                    final int limit = uploader.d();
                    // Reads up to d() rows from the table named by c.fb(), starting at offset
                    // index, highest priority first and newest first within a priority. The limit
                    // string is "offset,count", e.g. index 40 and limit 20 give "40,20".
                    cursor = readableDatabase.query(uploader.c.fb(), null, null, null, null, null, "priority DESC, create_time DESC", index + "," + limit);
                    if (cursor != null) {
                        if (!cursor.moveToFirst()) {
                            // Nothing stored; the cursor is closed on the way out.
                            return;
                        }
                        // A full page suggests more rows may follow, while a short page ends
                        // paging. Example: with limit 20, 20 rows give hasMore true and 13 give
                        // false.
                        hasMore = cursor.getCount() >= limit;
                        final int columnIndexOrThrow = cursor.getColumnIndexOrThrow("data");
                        final int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("data_id");
                        final int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("priority");
                        final int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("upload_retry_count");
                        do {
                            final String dataId = cursor.getString(columnIndexOrThrow2);
                            // Skip rows another pass has already claimed.
                            synchronized (uploader.d) {
                                // Checking and adding under one lock on the set means two
                                // concurrent loaders cannot both claim the same data_id. continue
                                // jumps to the loop test, which advances to the next row.
                                if (uploader.d.contains(dataId)) {
                                    continue;
                                }
                                uploader.d.add(dataId);
                            }
                            // Remembers the row in progress so the catch block can release its
                            // claim if a later step throws.
                            claimedId = dataId;
                            byte[] data = cursor.getBlob(columnIndexOrThrow);
                            // When a transformer exists, the blob is replaced by the output of fs.
                            // The monitor then records code 7 for a non-null result and 8 for
                            // null.
                            final n8.h_2 transformer = uploader.b.b.fb();
                            if (transformer != null) {
                                data = transformer.fs(data);
                                final q8.a_2 monitor = uploader.j;
                                if (monitor != null) {
                                    monitor.a((data != null) ? 7 : 8, 1);
                                }
                            }
                            final n8.d_2 item = uploader.c.zmn(dataId, data, cursor.getInt(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4));
                            // A null item gives up the claim, so a later pass can pick the row up
                            // again.
                            if (item == null) {
                                synchronized (uploader.d) {
                                    uploader.d.remove(dataId);
                                }
                            } else {
                                list.add(item);
                            }
                            // Cleared once the row is either listed or released, so a failure on a
                            // later row does not release this one.
                            claimedId = null;
                        } while (cursor.moveToNext());
                    }
                } catch (Throwable t) {
                    // On any error, only the row in progress is released. Rows already in list
                    // stay claimed and are still passed to f below, and the monitor records 10005.
                    if (claimedId != null) {
                        synchronized (uploader.d) {
                            uploader.d.remove(claimedId);
                        }
                    }
                    final q8.a_2 monitor = uploader.j;
                    if (monitor != null) {
                        monitor.a(10005, 1);
                    }
                } finally {
                    // A failure while closing is swallowed so it cannot override the outcome of
                    // the try block.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception ex) {
                        }
                    }
                }
                // f is called only when at least one row was claimed and built; an empty table
                // returns earlier without calling it.
                if (!list.isEmpty()) {
                    uploader.f(list, hasMore, null);
                    break;
                }
                break;
            }
            case 4: {
                // Kind 4 stores one finished input future's value into slot index of the combined
                // future's list b and counts down d; the input that brings d to zero completes f
                // with a copy of the list.
                final int n = this.index;
                final Future future = (ne.i0_2) this.target;
                final k0.o_2 listFuture = (k0.o_2) this.payload;
                final AtomicInteger remaining = listFuture.d;
                final ArrayList values = listFuture.b;
                // If the combined future is already done or its list is null, nothing is stored
                // and the counter is not decremented.
                if (listFuture.isDone() || values == null) {
                    vk.c_2.i("Future was done before all dependencies completed", listFuture.c);
                    break;
                }
                try {
                    vk.c_2.i("Tried to set value from future which is not done", future.isDone());
                    values.set(n, k0.l_2.d(future));
                }
                catch (CancellationException ex4) {
                    // Cancellation, execution failures and runtime exceptions are passed on only
                    // when c is set; an Error always goes to f.d.
                    if (listFuture.c) {
                        listFuture.cancel(false);
                    }
                }
                catch (ExecutionException ex5) {
                    if (listFuture.c) {
                        listFuture.f.d(ex5.getCause());
                    }
                }
                catch (RuntimeException ex6) {
                    if (listFuture.c) {
                        listFuture.f.d(ex6);
                    }
                }
                catch (Error error) {
                    listFuture.f.d(error);
                }
                finally {
                    // Runs on every outcome of the try, so each input decrements d exactly once.
                    // The list is copied before b is called, so the delivered value is separate
                    // from the shared list.
                    final int decrementAndGet = remaining.decrementAndGet();
                    vk.c_2.i("Less than 0 remaining futures", decrementAndGet >= 0);
                    if (decrementAndGet == 0) {
                        final ArrayList current = listFuture.b;
                        if (current != null) {
                            listFuture.f.b(new ArrayList<>(current));
                        }
                        else {
                            vk.c_2.i(null, listFuture.isDone());
                        }
                    }
                }
                break;
            }
            // Kind 3 calls a on the registry with index, result code 0 (Activity.RESULT_CANCELED)
            // and an Intent carrying the SendIntentException under the intent-sender action and
            // extra keys.
            case 3: {
                ((f.d_2) this.payload).a(this.index, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.target));
                break;
            }
            case 2: {
                // Kind 2 maps index to a key through registry.a; an unknown index does nothing.
                // With an entry in e, the callback receives the result only if the key was still
                // in d, and removing the key there drops any repeat delivery. Without an entry,
                // the key is removed from g and the result is parked in f under it.
                final Serializable result = (Serializable) ((d9.i) this.target).b;
                final f.d_2 registry = (f.d_2) this.payload;
                final String key = (String) registry.a.get(this.index);
                if (key == null) {
                    break;
                }
                final h.e_2 entry = (h.e_2) registry.e.get(key);
                if (entry != null) {
                    final h.a_2 callback = entry.a;
                    if (registry.d.remove(key)) {
                        callback.i(result);
                    }
                    break;
                }
                registry.g.remove(key);
                registry.f.put(key, result);
                break;
            }
            case 1: {
                // Kind 1 calls i on the service with index, 4 and the name; a
                // LocalTestingException is logged instead of rethrown.
                final com.google.android.play.core.assetpacks.c1_2 service = (com.google.android.play.core.assetpacks.c1_2) this.target;
                final int index2 = this.index;
                final Object name = this.payload;
                try {
                    service.i(index2, 4, (String) name);
                }
                catch (LocalTestingException ex7) {
                    com.google.android.play.core.assetpacks.c1_2.i.f("notifyModuleCompleted failed", new Object[] { ex7 });
                }
                break;
            }
            // Kind 0 passes index as the style argument of setTypeface.
            case 0: {
                ((TextView) this.target).setTypeface((Typeface) this.payload, this.index);
                break;
            }
        }
    }

    public r0_2(final com.google.android.play.core.assetpacks.c1_2 target, final int index, final String payload) {
        this.kind = 1;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    public r0_2(final TextView target, final Typeface payload, final int index) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    public r0_2(final BottomSheetBehavior payload, final View target, final int index) {
        this.kind = 7;
        this.payload = payload;
        this.target = target;
        this.index = index;
    }
}
