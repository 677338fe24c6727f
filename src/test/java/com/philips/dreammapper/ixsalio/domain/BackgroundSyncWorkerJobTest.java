package com.philips.dreammapper.ixsalio.domain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;


import com.google.common.util.concurrent.ListenableFuture;
import com.philips.dreammapper.main.DreamMapperApplication;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.PairedDevice;
import testing.SignedInApp;

/**
 * The background sync from the start: a signed-in user who agreed to share the device's data and
 * whose paired device is stored starts the app and leaves it, which schedules the one unique sync work; the
 * worker the application's worker factory builds for it pulls the logs of the therapy-device
 * stand-in over Bluetooth and uploads them (GET V002/Device/InfoWithSession, POST V002/Usage/Data).
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundSyncWorkerJobTest {
    private PairedDevice paired;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        paired = new PairedDevice(3);
    }

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
        paired.server.stop();
    }

    @Test
    public void theScheduledWorkerUploadsTheDeviceLogs() throws Exception {
        DreamMapperApplication application = (DreamMapperApplication) RuntimeEnvironment.getApplication();
        application.prefHelper.setBtDataShareConsented(true);
        app = SignedInApp.start(paired.server, paired.account);
        paired.storeOnPhone(PairedDevice.ADDRESS);
        // The app schedules the sync when it leaves the screen.
        app.controller.pause().stop();
        app.idle();

        List<WorkInfo> works = WorkManager.getInstance(application).getWorkInfosForUniqueWork("BackgroundSyncWorker").get();
        assertEquals(1, works.size());

        Executor executor = Executors.newSingleThreadExecutor();
        WorkerParameters parameters = new WorkerParameters(works.get(0).getId(), Data.EMPTY, works.get(0).getTags(),
                new WorkerParameters.RuntimeExtras(), 1, 0, executor, new WorkManagerTaskExecutor(executor),
                application.getWorkManagerConfiguration().getWorkerFactory(), null, null);
        ListenableWorker worker = application.getWorkManagerConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(application, BackgroundSyncWorker.class.getName(), parameters);
        assertTrue(worker instanceof BackgroundSyncWorker);
        ListenableFuture<ListenableWorker.Result> result = worker.startWork();
        // The sync waits on the device while the main looper runs the command time-outs.
        for (int i = 0; i < 1200 && !result.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        assertEquals(ListenableWorker.Result.success(), result.get());
        assertEquals(1, paired.uploads());
        assertArrayEquals(PairedDevice.expectedLogs(1, 2, 3), paired.upload(0));
    }
}
