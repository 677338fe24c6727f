/*
 * Stand-in backend (not the real service): the endpoints of the app's device part.
 *
 * It knows a catalogue of manufactured devices (serial number -> model), filled by the tests or the
 * therapy-device stand-in through manufacture(...), or at start from the system property
 * "stub.devices" ("SERIAL:MODELNUMBER:MODELNAME[:bt]" separated by commas). Each account keeps in its
 * data "devices" (Primary/Secondary device records) and "usage" (every log upload it was sent).
 * Validation failures answer like the service: HTTP 400 with ErrorCode 2 and ErrorMessage
 * "Validation.<code>", the code being what the app's serial-number error handler reads.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class DeviceEndpoints {

    /** One device as made: its model number, model name and whether it talks Bluetooth. */
    public static final class Model {
        public final String modelNumber;
        public final String modelName;
        public final boolean hasBluetooth;

        public Model(String modelNumber, String modelName, boolean hasBluetooth) {
            this.modelNumber = modelNumber;
            this.modelName = modelName;
            this.hasBluetooth = hasBluetooth;
        }
    }

    private static final Map<BackendServer, DeviceEndpoints> BY_SERVER = new WeakHashMap<>();

    private final BackendServer server;
    private final Map<String, Model> catalogue = new ConcurrentHashMap<>();

    private DeviceEndpoints(BackendServer server) {
        this.server = server;
    }

    /** Adds a device to the catalogue of the given server, so that its serial number can be added. */
    public static void manufacture(BackendServer server, String serial, String modelNumber, String modelName, boolean hasBluetooth) {
        of(server).catalogue.put(serial.toUpperCase(), new Model(modelNumber, modelName, hasBluetooth));
    }

    /** The uploads (V002/Usage/Data bodies) the account was sent, in order. */
    public static JsonArray uploads(Store.Account account) {
        return array(account.data, "usage");
    }

    static synchronized DeviceEndpoints of(BackendServer server) {
        return BY_SERVER.computeIfAbsent(server, DeviceEndpoints::new);
    }

    static void register(BackendServer server) {
        DeviceEndpoints endpoints = of(server);
        String seeded = System.getProperty("stub.devices", "");
        for (String entry : seeded.split(",")) {
            String[] f = entry.trim().split(":");
            if (f.length >= 3) {
                manufacture(server, f[0], f[1], f[2], f.length < 4 || Boolean.parseBoolean(f[3]));
            }
        }
        server.route("POST", "V003/Device/Equipment", true, endpoints::saveEquipment);
        server.route("POST", "V004/User/PatientDevicename", true, endpoints::setFriendlyName);
        server.route("GET", "V004/User/PatientDevices", true, endpoints::patientDevices);
        server.route("GET", "V002/Device/InfoWithSession", true, endpoints::infoWithSession);
        server.route("POST", "V002/Usage/Data", true, endpoints::uploadUsage);
    }

    /** {PrimarySerialNumber, SecondarySerialNumber} -> {Success, ErrorCode, ErrorMessage}. */
    private BackendServer.Reply saveEquipment(BackendServer.Call call) {
        JsonObject body = call.json();
        String primary = string(body, "PrimarySerialNumber").trim().toUpperCase();
        String secondary = string(body, "SecondarySerialNumber").trim().toUpperCase();
        if (primary.isEmpty() && secondary.isEmpty()) {
            return validation("ExceptionDeviceSNFormat", "No serial number was given");
        }
        if (!primary.isEmpty() && primary.equals(secondary)) {
            return validation("SecondaryDeviceMatchesPrimary", "The secondary serial number matches the primary");
        }
        JsonObject devices = object(call.account.data, "devices");
        String[][] roles = {{"Primary", primary}, {"Secondary", secondary}};
        for (String[] role : roles) {
            String serial = role[1];
            if (serial.isEmpty()) {
                continue;
            }
            BackendServer.Reply problem = checkSerial(call.account, serial);
            if (problem != null) {
                return problem;
            }
        }
        for (String[] role : roles) {
            if (role[1].isEmpty()) {
                continue;
            }
            JsonObject old = devices.has(role[0]) ? devices.getAsJsonObject(role[0]) : null;
            JsonObject record = record(role[1], catalogue.get(role[1]));
            if (old != null && role[1].equals(string(old, "SerialNumber")) && old.has("DeviceFriendlyName")) {
                record.add("DeviceFriendlyName", old.get("DeviceFriendlyName"));
            }
            devices.add(role[0], record);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Success", true);
        return BackendServer.Reply.ok(reply);
    }

    private BackendServer.Reply checkSerial(Store.Account account, String serial) {
        if (!serial.matches("[A-Z0-9]+")) {
            return validation("ExceptionDeviceSNFormat", "The serial number may hold letters and digits only");
        }
        if (!catalogue.containsKey(serial)) {
            return validation("DeviceDoesNotExist", "No device has this serial number");
        }
        if (!catalogue.get(serial).hasBluetooth) {
            // the app reads therapy data over Bluetooth only: a device without it can't be registered to the app
            return validation("NotEligibleToRegister", "The device can't send its data to the app");
        }
        for (Store.Account other : server.store.accounts.values()) {
            if (other != account && findDevice(other, serial) != null) {
                return validation("DSNAlreadyAssigned", "The device belongs to another account");
            }
        }
        return null;
    }

    /** {DeviceFriendlyName, DeviceSerialNumber} -> {Error, Issues, Success}. */
    private BackendServer.Reply setFriendlyName(BackendServer.Call call) {
        JsonObject body = call.json();
        String serial = string(body, "DeviceSerialNumber").trim().toUpperCase();
        String name = string(body, "DeviceFriendlyName").trim();
        JsonObject device = findDevice(call.account, serial);
        if (device == null) {
            return validation("DeviceDoesNotExist", "The account has no device with this serial number");
        }
        JsonObject reply = new JsonObject();
        JsonArray issues = new JsonArray();
        if (name.isEmpty()) {
            issues.add("DeviceFriendlyName is empty");
        } else {
            device.addProperty("DeviceFriendlyName", name);
        }
        reply.add("Error", null);
        reply.add("Issues", issues);
        reply.addProperty("Success", issues.size() == 0);
        return BackendServer.Reply.ok(reply);
    }

    /** -> {Primary, Secondary}, each absent when the account has none. */
    private BackendServer.Reply patientDevices(BackendServer.Call call) {
        JsonObject devices = object(call.account.data, "devices");
        JsonObject reply = new JsonObject();
        for (String role : new String[] {"Primary", "Secondary"}) {
            if (devices.has(role)) {
                reply.add(role, devices.get(role).deepCopy());
            }
        }
        return BackendServer.Reply.ok(reply);
    }

    /** ?deviceSerialNumber -> the device's record plus MaxSessionId, the number of logs it was sent for it. */
    private BackendServer.Reply infoWithSession(BackendServer.Call call) {
        String serial = call.query.getOrDefault("deviceSerialNumber", "").trim().toUpperCase();
        JsonObject device = serial.isEmpty() ? null : findDevice(call.account, serial);
        if (device == null) {
            return validation("DeviceDoesNotExist", "The account has no device with this serial number");
        }
        JsonObject reply = device.deepCopy();
        int sessions = 0;
        for (JsonElement upload : uploads(call.account)) {
            if (serial.equalsIgnoreCase(string(upload.getAsJsonObject(), "SerialNumber"))) {
                sessions++;
            }
        }
        reply.addProperty("MaxSessionId", sessions);
        reply.addProperty("SerialNumbers", serial);
        return BackendServer.Reply.ok(reply);
    }

    /** {FirmwareVersion, LogData{Base64}, ModelNumber, SerialNumber} is stored -> {Success}. */
    private BackendServer.Reply uploadUsage(BackendServer.Call call) {
        JsonObject body = call.json();
        String serial = string(body, "SerialNumber").trim().toUpperCase();
        JsonObject log = body.has("LogData") && body.get("LogData").isJsonObject() ? body.getAsJsonObject("LogData") : new JsonObject();
        String base64 = string(log, "Base64");
        JsonObject reply = new JsonObject();
        if (findDevice(call.account, serial) == null) {
            return validation("DeviceDoesNotExist", "The account has no device with this serial number");
        }
        try {
            java.util.Base64.getDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return BackendServer.Reply.error(400, 2, "Validation.LogDataNotBase64");
        }
        if (base64.isEmpty()) {
            reply.addProperty("Success", false);
            return BackendServer.Reply.ok(reply);
        }
        uploads(call.account).add(body);
        reply.addProperty("Success", true);
        return BackendServer.Reply.ok(reply);
    }

    private static JsonObject findDevice(Store.Account account, String serial) {
        JsonObject devices = object(account.data, "devices");
        for (String role : new String[] {"Primary", "Secondary"}) {
            if (devices.has(role) && serial.equalsIgnoreCase(string(devices.getAsJsonObject(role), "SerialNumber"))) {
                return devices.getAsJsonObject(role);
            }
        }
        return null;
    }

    private static JsonObject record(String serial, Model model) {
        JsonObject o = new JsonObject();
        o.addProperty("BuiltWithWifi", false);
        o.add("DeviceFriendlyName", null);
        o.addProperty("Family", model.modelName);
        o.addProperty("FeedTag", "");
        o.addProperty("HasAppleEncryptionChip", false);
        o.addProperty("HasBluetooth", model.hasBluetooth);
        o.addProperty("HasModem", false);
        o.addProperty("IsSuperCompliance", false);
        o.addProperty("IsWifiUpgradable", false);
        o.addProperty("ModelName", model.modelName);
        o.addProperty("ModelNumber", model.modelNumber);
        o.addProperty("SerialNumber", serial);
        return o;
    }

    private static BackendServer.Reply validation(String code, String message) {
        return BackendServer.Reply.error(400, 2, "Validation." + code + "." + message);
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject object(JsonObject parent, String key) {
        if (!parent.has(key)) {
            parent.add(key, new JsonObject());
        }
        return parent.getAsJsonObject(key);
    }

    private static JsonArray array(JsonObject parent, String key) {
        if (!parent.has(key)) {
            parent.add(key, new JsonArray());
        }
        return parent.getAsJsonArray(key);
    }
}
