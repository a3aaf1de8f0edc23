/*
 * Turns a batch of events into records, then writes them to the EventStore held in the store's
 * field f while holding that store's monitor. Each message is cut to at most 256 characters. Only
 * when update returns true is the store's full content read back with getAll and posted to the
 * worker queue in field b, wrapped in a SkipQuestionClickListener. Other writers need the same
 * EventStore monitor to keep the update and the snapshot consistent.
 */
package crashreport;

import android.util.Log;

import androidx.appcompat.widget.z3_2;

import eventstore.EventStore;

import events.EventBatch;
import events.EventEntry;
import events.Event;

import collect.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.dispatch.MultiTypeDelegate;

import clicks.SkipQuestionClickListener;

import records.EventRecord;
import records.EventFactory;

public final class EventBatcher {
  public final z3_2 store;

  public EventBatcher(z3_2 fileStore) {
    this.store = fileStore;
  }

  public final void persistEvents(EventBatch eventBatch) {
    z3_2 fileStore = this.store;
    Iterable<EventEntry> iterable = eventBatch.events;
    ArrayList arrList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable));
    Iterator it = iterable.iterator();
    while (it.hasNext()) {
      Event event = (Event) ((EventEntry) it.next());
      String str = event.id;
      String str2 = event.title;
      MultiTypeDelegate companion = EventFactory.Companion;
      String str3 = event.message;
      // Messages longer than 256 characters keep their first 256, so a 300-character message loses
      // its last 44.
      if (str3.length() > 256) {
        str3 = str3.substring(0, 256);
      }
      arrList.add(new EventRecord(str, str2, str3, event.category, event.timestamp));
    }
    EventStore eventstore = (EventStore) fileStore.f;
    synchronized (eventstore) {
      // The snapshot is taken inside the same synchronized block, so it reflects this update and
      // not one from another thread.
      boolean zCanWrite = ((EventStore) fileStore.f).update(arrList);
      if (zCanWrite) {
        List list = ((EventStore) fileStore.f).getAll();
        com.google.firebase.crashlytics.internal.concurrency.a_2 workers = (com.google.firebase.crashlytics.internal.concurrency.a_2) fileStore.b;
        workers.b.b(new SkipQuestionClickListener(7, fileStore, list));
      }
    }
    Log.isLoggable("FirebaseCrashlytics", 3);
  }
}
