/*
 * Drives the background sync state machine through its real use-case chain while a scripted data
 * source supplies each device's outcome. Each test loads one event per role into a Source and runs
 * the machine to the end on the test thread. It then checks three things: which request ids were
 * asked for, the one map of role to outcome that was saved, and the machine's state afterwards.
 * The cases cover the primary succeeding, the primary being refused permission, no primary device,
 * and no secondary device.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.SparseArray;
import androidx.collection.ArrayMap;
import org.robolectric.RuntimeEnvironment;
import app.ble.command.SetClockTimeCommand;
import app.ble.command.SoftwareVersionCommand;
import app.ble.command.ModelNumberCommand;
import app.ble.command.SerialNumberCommand;
import app.ble.command.StatusCodes;
import app.ble.command.TransferSession;
import app.bluetooth.BaseDeviceConnection;
import app.cylenia.BackgroundSyncUseCase;
import app.cylenia.RaspBackgroundSyncUseCase;
import app.ixsalio.ConnectionFailureMessage;
import app.ixsalio.NtpClient;
import app.ixsalio.PermissionDeniedMessage;
import app.ixsalio.SyncDataSource;
import app.ixsalio.SyncSuccessMessage;
import com.philips.sleepmapper.root.R;
import connection.BTBaseConnectionImpl;
import deviceconfig.DeviceConfig;
import ixsalio.TherapySyncRepository;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import logging.Logger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import therapy.DeviceRole;

/**
 * The background sync's steps: the primary device's outcome decides whether the secondary device
 * is synced; every run ends by saving what each role's sync gave and closing the connection.
 */
@RunWith(RobolectricTestRunner.class)
public class IxsaLioStateMachineTest {

    /** Gives one event per role and keeps what the end of the sync saves. */
    static final class Source implements SyncDataSource {
        /**
         * Indexed by request id and device user id alike: 0 is the primary and 1 the secondary, so
         * any other id throws ArrayIndexOutOfBoundsException.
         */
        final BluetoothEvent[] events;
        /**
         * Records each request id passed to observeSyncState, in call order; tests compare it with
         * List.of(0, 1) or List.of(0) to prove whether the secondary was queried.
         */
        final List<Integer> asked = new ArrayList<>();
        /**
         * Holds one copy per uploadSyncData call, so a saved entry keeps the map as it was at the
         * call even if the caller later changes its own map.
         */
        final List<ArrayMap<DeviceRole, Pair<Integer, Long>>> saved = new ArrayList<>();

        /**
         * The primary event goes first so that it sits at index 0.
         */
        Source(BluetoothEvent primary, BluetoothEvent secondary) {
            events = new BluetoothEvent[] {primary, secondary};
        }

        @Override
        public Flow<BluetoothEvent> observeSyncState(int requestId) {
            // Logged before the lookup, so an out-of-range id is still recorded before the
            // exception.
            asked.add(requestId);
            // flowOf emits the single event and then completes, so the machine sees exactly one
            // state for this role.
            return FlowKt.flowOf(events[requestId]);
        }

        @Override
        public Object fetchSyncSummary(int deviceUserId, Continuation<? super BluetoothEvent> continuation) {
            // Returning the event instead of COROUTINE_SUSPENDED hands it back as the immediate
            // result of the suspend call.
            return events[deviceUserId];
        }

        @Override
        public Object syncPackets(SparseArray<List<device.protocol.LogPacket>> logPackets, int deviceUserId, Continuation<? super BluetoothEvent> continuation) {
            // Throwing makes any test fail if the run reaches packet sync.
            throw new AssertionError("not part of these steps");
        }

        @Override
        public DeviceConfig buildPacketRequest(BaseDeviceConnection baseDeviceConnection) {
            throw new AssertionError("not part of these steps");
        }

        @Override
        public Object uploadSyncData(ArrayMap<DeviceRole, Pair<Integer, Long>> syncMap, Continuation<? super Integer> continuation) {
            // Copied because the assertions run after the machine has finished with syncMap.
            saved.add(new ArrayMap<>(syncMap));
            // The immediate result is the number of roles saved, for example 2 when both the
            // primary and the secondary have an outcome.
            return syncMap.size();
        }
    }

    /** The repository is not reached in these steps. */
    static final class NoRepository implements TherapySyncRepository {
        /**
         * Every repository method throws, so the use case must not touch stored sessions in these
         * steps.
         */
        @Override public Object countSessions(int id, Continuation c) { throw new AssertionError(); }
        @Override public Object fetchMaxSessionId(String deviceId, Continuation c) { throw new AssertionError(); }
        @Override public Object getSessionById(int id, Continuation c) { throw new AssertionError(); }
        @Override public Object syncSessionRecords(ArrayMap records, Continuation c) { throw new AssertionError(); }
        @Override public Object uploadChunks(HashMap chunks, int id, Continuation c) { throw new AssertionError(); }
        @Override public Object uploadTherapyData(com.philips.respironics.uploadtherapydata.UploadSelroFenDataRequest request, Continuation c) { throw new AssertionError(); }
    }

    /**
     * Builds the use case from its real parts, makes a primary-device step the first state, and
     * runs the machine until runSync returns.
     */
    private static IxsaLioStateMachine run(Source source) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Logger logger = new Logger();
        BackgroundSyncUseCase useCase = new BackgroundSyncUseCase(app, new NoRepository(),
                new RaspBackgroundSyncUseCase(app, new NtpClient(), new SetClockTimeCommand(), new SerialNumberCommand(), new ModelNumberCommand(), new SoftwareVersionCommand(), new StatusCodes(), new TransferSession(), logger),
                new BTBaseConnectionImpl(app), logger);
        IxsaLioStateMachine machine = new IxsaLioStateMachine(useCase, logger);
        // The WeakReference lets the step reach back to the machine without holding it alive.
        machine.connection = new PrimaryDeviceState(source, new WeakReference<>(machine));
        // runBlocking on EmptyCoroutineContext runs on the calling thread and returns only after
        // runSync completes, so the assertions see the finished run.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> machine.runSync(continuation));
        return machine;
    }

    @Test
    public void bothDevicesAreSyncedAndTheirOutcomesSavedOnce() throws Exception {
        Source source = new Source(new SyncState.DeviceStatusState(new SyncSuccessMessage()),
                new SyncState.DeviceStatusState(new ConnectionFailureMessage()));
        IxsaLioStateMachine machine = run(source);

        // Both roles are asked, and the primary is asked first.
        assertEquals(List.of(0, 1), source.asked);
        assertEquals(1, source.saved.size());
        ArrayMap<DeviceRole, Pair<Integer, Long>> saved = source.saved.get(0);
        assertEquals(R.string.SYNC_SUCCESSFULLY_COMPLETED_PRIMARY, (int) saved.get(DeviceRole.PRIMARY).getFirst());
        assertEquals(R.string.SECONDARY_DEVICE_CONNECTION_FAILED, (int) saved.get(DeviceRole.SECONDARY).getFirst());
        // A finished run clears connection and empties stateCache.
        assertNull("the run ends with no step left", machine.connection);
        assertTrue(machine.stateCache.isEmpty());
    }

    @Test
    public void aRefusedPermissionOnThePrimaryEndsTheSyncThere() throws Exception {
        Source source = new Source(new SyncState.DeviceStatusState(new PermissionDeniedMessage(0, 1)),
                new SyncState.DeviceStatusState(new SyncSuccessMessage()));
        run(source);

        // Only id 0 is asked: a permission refusal on the primary stops the run before the
        // secondary.
        assertEquals(List.of(0), source.asked);
        ArrayMap<DeviceRole, Pair<Integer, Long>> saved = source.saved.get(0);
        assertEquals(R.string.PERMISSION_DENIED, (int) saved.get(DeviceRole.PRIMARY).getFirst());
        assertFalse(saved.containsKey(DeviceRole.SECONDARY));
    }

    @Test
    public void withoutAPrimaryDeviceOnlyTheSecondaryOutcomeIsSaved() throws Exception {
        Source source = new Source(SyncState.CompletedState.INSTANCE,
                new SyncState.DeviceStatusState(new SyncSuccessMessage()));
        run(source);

        // A CompletedState for the primary still leads on to the secondary.
        assertEquals(List.of(0, 1), source.asked);
        ArrayMap<DeviceRole, Pair<Integer, Long>> saved = source.saved.get(0);
        assertFalse(saved.containsKey(DeviceRole.PRIMARY));
        assertEquals(R.string.SYNC_SUCCESSFULLY_COMPLETED_SECONDARY, (int) saved.get(DeviceRole.SECONDARY).getFirst());
    }

    @Test
    public void withoutASecondaryDeviceThePrimaryOutcomeIsSavedAndTheRunEnds() throws Exception {
        // the secondary's sync gives CompletedState when the account has no secondary device
        Source source = new Source(new SyncState.DeviceStatusState(new SyncSuccessMessage()),
                SyncState.CompletedState.INSTANCE);
        IxsaLioStateMachine machine = run(source);

        // The secondary is asked even though it gives CompletedState, and the single save holds
        // the primary's outcome.
        assertEquals(List.of(0, 1), source.asked);
        assertEquals(1, source.saved.size());
        assertEquals(R.string.SYNC_SUCCESSFULLY_COMPLETED_PRIMARY, (int) source.saved.get(0).get(DeviceRole.PRIMARY).getFirst());
        assertNull("the run ends with no step left", machine.connection);
    }
}
