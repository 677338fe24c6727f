/*
 * Runs a foreground Android service that owns a RaspSession and drives it through a
 * ConnectionHolder and a single-thread scheduler. onCreate builds the session and attaches it to
 * the holder. The first onStartCommand, while the holder is not running, initializes the holder,
 * waits for it, routes local broadcasts to the session and starts a RaspPollTask. Every start
 * request then dispatches a START message. onDestroy tears this down: it stops the scheduler and
 * broadcast routing, stops the session's connection, posts STOP to the session handler and
 * releases the holder. isBluetoothSetup separately checks the stored user's active device.
 */
package com.philips.dreammapper.connectionscheduler;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.philips.dreammapper.models.ConnectionType;
import com.philips.dreammapper.models.RespironicsUser;
import com.philips.sleepmapper.root.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.AppLogger;
import unnamed.BluetoothAddressUtils;
import unnamed.ExceptionFormatter;
import unnamed.RaspSession;
import unnamed.SessionCommand;
import unnamed.SessionMessage;
import unnamed.UserRepository;

public class ConnectionScheduler extends Service {
    public final String logTag = ConnectionScheduler.class.getSimpleName();
    /**
     * Single worker thread, so tasks scheduled here run one at a time; onDestroy stops it with
     * shutdownNow.
     */
    ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final int notificationId;
    private static final TimeUnit MILLISECONDS_UNIT = TimeUnit.MILLISECONDS;
    private static final TimeUnit RETRY_UNIT = TimeUnit.MILLISECONDS;

    /**
     * Fans local broadcasts out to the session; it is registered in setupConnection and
     * unregistered in onDestroy.
     */
    ConnectionSchedulerBroadcastReceiver receiver = new ConnectionSchedulerBroadcastReceiver();

    RaspSession sessionManager = null;
    ConnectionHolder connectionHolder = new ConnectionHolder();

    public ConnectionScheduler() {
        notificationId = 1234567890;
    }

    public void onCreate() {
        super.onCreate();
        showForegroundNotification();
        sessionManager = new RaspSession(this);
        // The session is created once per service instance, before any start command, and handed
        // to the holder that setupConnection later initializes.
        connectionHolder.attach(sessionManager);
    }

    /**
     * Called only from onStartCommand when the holder is not running. If the wait is interrupted
     * the remaining steps are skipped, so no broadcasts are routed and no poll task runs, although
     * onStartCommand still dispatches START.
     */
    private void setupConnection() {
        try {
            connectionHolder.initialize();
            // Blocks the calling thread for at most 20000 ms.
            connectionHolder.awaitReady(20000L, MILLISECONDS_UNIT);
            if(sessionManager != null) {
                // The handler must be added before the filter is built: the filter takes its
                // actions from the receiver's map, so building it first would listen for nothing.
                receiver.addReceiver(sessionManager);
            }
            IntentFilter filter = new IntentFilter();
            for (String action : receiver.getActions()) {
                filter.addAction(action);
            }
            LocalBroadcastManager.getInstance(this)
                    .registerReceiver(receiver, filter);
            // Zero delay runs the first poll at once on the scheduler thread.
            executor.schedule(new RaspPollTask(this), 0, RETRY_UNIT);
        } catch (InterruptedException e) {
            AppLogger.log("SM-BTooth","Errror Starting RASPManager",e);
        }
    }

    public void onDestroy() {
        try {
            executor.shutdownNow();
            LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(receiver);
            if (this.sessionManager != null) {
                if (this.sessionManager.connection != null) {
                    // Failures while stopping the connection are swallowed so the STOP message
                    // below is still posted.
                    try {
                        this.sessionManager.connection.stop();
                        this.sessionManager.connection.release();
                    } catch (Exception e) {
                    }
                }
                // STOP goes through the session handler's queue, so it is processed after messages
                // already posted there.
                Message msg = sessionManager.handler.obtainMessage(SessionCommand.STOP.code, new SessionMessage(SessionCommand.STOP));
                sessionManager.handler.sendMessage(msg);
            }
            connectionHolder.release();
            // On Android O and later the service ran in the foreground, so that state and its
            // notification are removed; earlier versions call stopSelf instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopForeground(true);
            }
            else {
                stopSelf();
            }
        } catch (Exception e)
            {
                // Any failure during teardown is logged here so super.onDestroy below still runs.
                AppLogger.log("SM-Detail","App threw an exception on destroying session full stack trace is " + ExceptionFormatter.format(e),e);
            }

        super.onDestroy();
    }

    /**
     * Each start request, including a sticky restart by the system, dispatches START; setup
     * happens only while the holder reports it is not running.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (!connectionHolder.isRunning()) { //Service is not currently running so need to get setup first
            setupConnection();
            if(sessionManager !=null) {
                sessionManager.dispatch(new SessionMessage(SessionCommand.START));
            }
        }
        else //open connection / start session
        {
            if (sessionManager != null) {
                sessionManager.dispatch(new SessionMessage(SessionCommand.START));
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed.
        return Service.START_STICKY;
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Returns true only when the stored user has an active device whose connection type is
     * BLUETOOTH and whose address passes BluetoothAddressUtils.isValid; a null user or device, or
     * an exception during the check, gives false.
     */
    public boolean isBluetoothSetup() {
        boolean isBluetoothSetup = false;
        UserRepository accts = new UserRepository();
        RespironicsUser user = null;
        if (accts != null) { //Should always be non-null
            user = accts.getUser();
        }
        if (user != null && user.mActiveDevice !=null) {
            try {
                isBluetoothSetup = (user.mActiveDevice.getConnectionType() == ConnectionType.BLUETOOTH && BluetoothAddressUtils.isValid(user.mActiveDevice.btAddress));
            } catch (Exception e) {
                AppLogger.log("SM-BTooth","Error: "+e.getStackTrace());
            }
            AppLogger.log("SM-BTooth","isBluetoothSetup ="+isBluetoothSetup+" for active device name check:"+user.mActiveDevice.btDeviceName.toString());

            if (!isBluetoothSetup) {
                AppLogger.log("SM-BTooth","Bluetooth not setup connectionType is " + user.mActiveDevice.getConnectionType() + " device address is " + (user.mActiveDevice != null ? user.mActiveDevice.btAddress : "is null"));

            }
        } else {
            AppLogger.log("SM-BTooth","User null or ActiveDevice is null");
        }
        return isBluetoothSetup;
    }

    /*
   * Starts foreground service notification and moves it to top of the pile
    */
    private void showForegroundNotification()
    {
        // Below Android O nothing is shown and the service is not made foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppLogger.log(logTag,"In showForegroundNotification()");
            String channel ="DM_Notification";
            String channelId = channel + "_my_service" ;
            // IMPORTANCE_NONE on the channel and PRIORITY_MIN on the notification keep the
            // required foreground notice low-key.
            NotificationChannel asyncJobChannel = new NotificationChannel(channelId, channel, NotificationManager.IMPORTANCE_NONE);
            NotificationManager manager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(asyncJobChannel);
            NotificationCompat.Builder jobNoticeBuilder = new NotificationCompat.Builder(this, channelId);
            jobNoticeBuilder.setContentTitle(getNotificationTitle());
            jobNoticeBuilder.setSmallIcon(R.drawable.status_bar_icon);
            jobNoticeBuilder.setPriority(NotificationCompat.PRIORITY_MIN);
            Notification jobNotice = jobNoticeBuilder.build();
            // The channel is created first because the notification refers to it by id.
            startForeground(notificationId, jobNotice);
        }
    }
    /**
     * Looks up a string named app_running_notification_title in the platform's android package by
     * name, then formats the app's default name into it.
     */
    private CharSequence getNotificationTitle() {
        return String.format(getString(Resources.getSystem().getIdentifier("app_running_notification_title", "string", "android")), getResources().getString(R.string.app_name_default));
    }

}
