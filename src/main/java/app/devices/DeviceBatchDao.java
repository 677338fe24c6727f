/*
 * Declares suspend-style operations over SyncRecord rows, each taking a Kotlin Continuation and
 * returning Object: reads complete with a list, inserts and deletes with Unit, updates with an
 * Integer.
 */
package app.devices;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.feed.model.SyncRecord;

public interface DeviceBatchDao {
    Object getAll(Continuation<? super List<SyncRecord>> continuation);

    Object insertAll(List<SyncRecord> list, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    Object updateOne(SyncRecord syncRecord, Continuation<? super Integer> continuation);

    Object updateAll(List<SyncRecord> list, Continuation<? super Integer> continuation);
}
