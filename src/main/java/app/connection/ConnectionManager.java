package app.connection;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import source.DataSource;
import worker.TaskScheduler;

public class ConnectionManager 
{
    public final StateSlot plainState = new StateSlot(false);
    public final StateSlot secureState = new StateSlot(true);
    public final BoundedBuffer buffer = new BoundedBuffer(128);
    public final AtomicMarkableReference<String> token = new AtomicMarkableReference<>(null, false);
    public String name;
    public final SourceHandler handler;

    // Runs the tasks queued by the slots.
    public final TaskScheduler scheduler;

    public ConnectionManager(String name, DataSource source, TaskScheduler scheduler) {
        this.name = name;
        this.handler = new SourceHandler(source);
        this.scheduler = scheduler;
    }

    // Method for marking a slot as verified with provided parameters.
    public boolean markVerified(String key, String value) 
    {
        // Always works on the secure slot; plainState is never changed by this method.
        StateSlot slot = this.secureState;
        synchronized (slot) 
        {
            // Get the current state and check if it accepts the given verification data.
            KeyValueStore currentState = slot.stateRef.getReference();
            // A rejected pair leaves the mark unchanged, queues no task, and returns false.
            if (!currentState.put(key, value)) {
                return false;
            }
            // If accepted, set the mark on the reference.
            slot.stateRef.set(currentState, true);
        }
        // If not already pending, create and schedule the event.
        PendingTask event = new PendingTask(slot);
        // A slot has at most one pending task at a time. While one is pending, later calls still
        // update the store and return true, but their new task is dropped.
        if (slot.pending.compareAndSet(null, event)) 
        {
            scheduler.submit(event);
        }

        return true;
    }


    /**
     * Holds one store under a markable reference, plus the task waiting to be run for it.
     */
    public class StateSlot 
    {
        public final boolean secure;
        public final AtomicMarkableReference<KeyValueStore> stateRef;
        public final AtomicReference<Callable<Void>> pending = new AtomicReference<>(null);

        // Creates the slot with a fresh store and an unset mark.
        public StateSlot(boolean secure) 
        {
            this.secure = secure;
            // The secure slot gets the larger second limit.
            KeyValueStore state = new KeyValueStore(64, secure ? 8192 : 1024);
            this.stateRef = new AtomicMarkableReference<>(state, false);
        }

        // Method to retrieve a map of entries from the store managed by this slot.
        public Map<String, String> getEntries() {
            // Reads the current reference without locking the slot.
            return stateRef.getReference().asMap();
        }
    }
}
