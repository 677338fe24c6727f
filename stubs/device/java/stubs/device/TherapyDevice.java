/*
 * Stand-in for the therapy device (not the real device): a Bluetooth LE peripheral on Robolectric's
 * Bluetooth shadows (adapter, device, GATT) that answers the app's own protocol. The app writes
 * command frames (comm.protocol.frame: DLE SOH address DLE STX payload DLE ETX checksum) to the
 * device characteristic; the device decodes each frame with the app's frame decoder and answers on
 * the same characteristic with the reply the app's reply consumers read (app.ble.command):
 *   8192  set clock (seconds)           -> one status byte
 *   3331  software version              -> C string
 *   11265 model number                  -> C string
 *   11009 serial number                 -> C string
 *   38912 log capabilities              -> 6 bytes a log: id, packet count, crucial flag
 *   39425 log packet config (id[, key]) -> block count, packet size, session id (big-endian ints),
 *                                         for the packet at the key (a packet index), size 0 past the last
 *   39426 log packet chunk (index)      -> that block of the packet's data
 *   39427 end of packet                 -> the key of the next packet
 *   0xA301 write a setting (id, 0, 0, value as a big-endian int) -> one status byte; the value is kept
 *   0xA302 read a setting (id)         -> id, enabled, locked, 0, 0, value (the low byte)
 *   0xCF0F ramp time (minutes, short)  -> one status byte; kept as setting RAMP_TIME
 *   0xB801 humidifier (selector, int)  -> one status byte; kept as setting 0xB800 + selector
 *                                         (HEATED_TUBE_TEMPERATURE 3, HUMIDITY_LEVEL 6)
 *   0x8600 comfort options             -> the comfort types offered, one byte each: the kept COMFORT_TYPE
 *                                         (0, none, until one is set)
 *   0x8601 comfort (type, level, lock) -> one status byte; kept as COMFORT_TYPE, COMFORT_LEVEL
 *   0x8602 comfort level               -> the kept COMFORT_LEVEL (big-endian int)
 *   0x0700 / 0x0701 switch (one byte)  -> one status byte; kept under the command address
 *   any other command                  -> one status byte (accepted)
 * Everything it answers is computed from its serial number and its recorded therapy sessions.
 */
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import app.codec.BigEndianCodec;
import comm.protocol.frame.DecoderContext;
import comm.protocol.frame.IncomingPacket;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.robolectric.RuntimeEnvironment;

public final class TherapyDevice {
    public static final UUID SERVICE = UUID.fromString("22a4e311-a097-4517-9b81-cf32af60b982");
    public static final UUID CHARACTERISTIC = UUID.fromString("4553867f-f809-49f4-aefc-e190a1f459f3");
    /** Bytes of a log packet sent per chunk request. */
    public static final int BLOCK = 16;
    /** The logs the device records: 0 and 1 (the app asks for ids 0 to 4). */
    public static final int LOGS = 2;

    public final String serialNumber;
    public final String modelNumber;
    public final String softwareVersion = "1.4.2";
    public final BluetoothDevice device;
    /** Session ids of the nights recorded, oldest first; every log holds one packet a night. */
    public final List<Integer> sessions = Collections.synchronizedList(new ArrayList<>());
    /** The command addresses received, in order. */
    public final List<Integer> commands = Collections.synchronizedList(new ArrayList<>());
    /** The device clock the app set, in seconds, or 0. */
    public volatile long clockSeconds;
    /** The therapy settings the remote control reads and writes, by setting id. */
    public final java.util.Map<Integer, Integer> settings = new java.util.concurrent.ConcurrentHashMap<>();
    /** Keys of the settings the remote control writes with their own commands (beside the 0xA301 ids). */
    public static final int RAMP_TIME = 0xCF0F;
    public static final int HEATED_TUBE_TEMPERATURE = 0xB803;
    public static final int HUMIDITY_LEVEL = 0xB806;
    public static final int COMFORT_TYPE = 0x8601;
    public static final int COMFORT_LEVEL = 0x8602;
    /** A device that does not answer (switched off, out of range): every frame goes unanswered. */
    public volatile boolean silent;

    /** The frames a held device keeps unanswered until it is released (a device busy for a moment). */
    private final List<byte[]> heldFrames = new ArrayList<>();
    private boolean held;

    private final ExecutorService radio = Executors.newSingleThreadExecutor();
    private volatile BluetoothGatt gatt;
    private int currentLog;
    private int currentIndex;

    private TherapyDevice(String serialNumber, String modelNumber, BluetoothDevice device) {
        this.serialNumber = serialNumber;
        this.modelNumber = modelNumber;
        this.device = device;
    }

    /**
     * Turns the phone's Bluetooth adapter on and adds a bonded device with this serial number at the
     * address, named as the device advertises itself ("PR BT " and the serial's last four).
     */
    public static TherapyDevice install(String serialNumber, String modelNumber, String address, int nights) {
        Context context = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName("PR BT " + serialNumber.substring(serialNumber.length() - 4));
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(device)));
        TherapyDevice therapyDevice = new TherapyDevice(serialNumber, modelNumber, device);
        for (int night = 1; night <= nights; night++) {
            therapyDevice.sessions.add(night);
        }
        shadowOf(device).setGattConnectionInterceptor(therapyDevice::connected);
        return therapyDevice;
    }

    /** From now on the frames sent wait unanswered until release(). */
    public synchronized void hold() {
        held = true;
    }

    /** Answers the frames held, in order, and answers at once again. */
    public synchronized void release() {
        held = false;
        for (byte[] frame : heldFrames) {
            radio.execute(() -> answer(frame));
        }
        heldFrames.clear();
    }

    /** The data the device recorded for a log in a session: computed, so a test can compare it. */
    public static byte[] packetData(int log, int session) {
        byte[] data = new byte[20 + 7 * log + session % 5];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (log * 31 + session * 7 + i);
        }
        return data;
    }

    private void connected(BluetoothGatt newGatt) {
        gatt = newGatt;
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new CommandCharacteristic());
        shadowOf(newGatt).addDiscoverableService(service);
        radio.execute(() -> shadowOf(newGatt).getGattCallback().onConnectionStateChange(newGatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED));
    }

    /** The characteristic the app writes its frames to; each written frame is answered. */
    private final class CommandCharacteristic extends BluetoothGattCharacteristic {
        CommandCharacteristic() {
            super(CHARACTERISTIC, PROPERTY_WRITE | PROPERTY_NOTIFY, PERMISSION_WRITE);
        }

        @Override
        public boolean setValue(byte[] value) {
            boolean set = super.setValue(value);
            if (value != null && !silent) {
                byte[] frame = value.clone();
                synchronized (TherapyDevice.this) {
                    if (held) {
                        heldFrames.add(frame);
                        return set;
                    }
                }
                radio.execute(() -> answer(frame));
            }
            return set;
        }
    }

    private void answer(byte[] frame) {
        byte[] reply;
        try {
            DecoderContext.reset();
            for (byte b : frame) {
                DecoderContext.handler.accept(b);
            }
            byte[] body = Arrays.copyOf(DecoderContext.buffer, DecoderContext.position);
            // the frame has no status byte: the payload follows the three address bytes
            int address = ((body[0] & 0xff) << 16) | ((body[1] & 0xff) << 8) | (body[2] & 0xff);
            byte[] payload = Arrays.copyOfRange(body, 3, body.length);
            commands.add(address);
            reply = reply(address, payload);
        } catch (Exception e) {
            return;
        }
        if (reply == null) {
            return;
        }
        BluetoothGattCharacteristic notified = new BluetoothGattCharacteristic(CHARACTERISTIC, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notified.setValue(reply);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notified);
    }

    private byte[] reply(int address, byte[] payload) throws Exception {
        switch (address) {
            case 8192:
                clockSeconds = BigEndianCodec.readInt(payload, 0) & 0xffffffffL;
                return new byte[] {0};
            case 3331:
                return cString(softwareVersion);
            case 11265:
                return cString(modelNumber);
            case 11009:
                return cString(serialNumber);
            case 38912: {
                byte[] logs = new byte[6 * LOGS];
                for (int log = 0; log < LOGS; log++) {
                    logs[6 * log] = (byte) log;
                    BigEndianCodec.writeInt(sessions.size(), logs, 6 * log + 1);
                    logs[6 * log + 5] = 1;
                }
                return logs;
            }
            case 39425: {
                currentLog = payload[0];
                currentIndex = payload.length >= 5 ? BigEndianCodec.readInt(payload, 1) : 0;
                byte[] config = new byte[12];
                if (currentLog < LOGS && currentIndex < sessions.size()) {
                    byte[] data = packetData(currentLog, sessions.get(currentIndex));
                    BigEndianCodec.writeInt((data.length + BLOCK - 1) / BLOCK, config, 0);
                    BigEndianCodec.writeInt(data.length, config, 4);
                    BigEndianCodec.writeInt(sessions.get(currentIndex), config, 8);
                }
                return config;
            }
            case 39426: {
                int block = BigEndianCodec.readInt(payload, 0);
                byte[] data = packetData(currentLog, sessions.get(currentIndex));
                return Arrays.copyOfRange(data, block * BLOCK, Math.min(data.length, (block + 1) * BLOCK));
            }
            case 39427: {
                byte[] key = new byte[4];
                BigEndianCodec.writeInt(currentIndex + 1, key, 0);
                return key;
            }
            case 0xA301:
                settings.put((int) payload[0], BigEndianCodec.readInt(payload, 3));
                return new byte[] {0};
            case 0xA302: {
                int value = settings.getOrDefault((int) payload[0], 0);
                return new byte[] {payload[0], 1, 0, 0, 0, (byte) value};
            }
            case 0xCF0F:
                settings.put(RAMP_TIME, (int) (short) (((payload[0] & 0xff) << 8) | (payload[1] & 0xff)));
                return new byte[] {0};
            case 0xB801:
                settings.put(0xB800 + payload[0], BigEndianCodec.readInt(payload, 1));
                return new byte[] {0};
            case 0x8600:
                return new byte[] {(byte) (int) settings.getOrDefault(COMFORT_TYPE, 0)};
            case 0x8602: {
                byte[] level = new byte[4];
                BigEndianCodec.writeInt(settings.getOrDefault(COMFORT_LEVEL, 0), level, 0);
                return level;
            }
            case 0x8601:
                settings.put(COMFORT_TYPE, (int) payload[0]);
                settings.put(COMFORT_LEVEL, (int) payload[1]);
                return new byte[] {0};
            case 0x0700:
            case 0x0701:
                settings.put(address, (int) payload[0]);
                return new byte[] {0};
            default:
                return new byte[] {0};
        }
    }

    private static byte[] cString(String value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
        out.write(0);
        return out.toByteArray();
    }
}
