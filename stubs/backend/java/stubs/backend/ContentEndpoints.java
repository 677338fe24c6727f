/*
 * Stand-in backend (not the real service): the endpoints of the app's content part. Goals and
 * achievements are computed from the nights stored for the account (content.nights, each
 * {Date: yyyyMMdd, UsageMinutes, GoodMaskFit}) and the goal values it set; messages from its
 * reminders, mask, achievements and the messages stored for it (content.messages), minus the ones
 * it deleted; videos, FAQ and contact details from the server's small content library below; the
 * user guide PDFs from the files it holds under stubs/backend/data/help.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ContentEndpoints {

    static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;
    static final List<String> PERSONAL_GOALS = Arrays.asList("DaysOfUse", "DaysWithFourPlusHours", "DaysWithGoodMaskFit");
    static final String MONTHLY_GOAL = "DaysWithFourPlusHoursLastMonth";
    static final int MONTHLY_GOAL_VALUE = 21;
    static final int MIN_GOAL = 7;
    static final int MAX_GOAL = 30;
    static final List<String> REMINDER_TYPES = Arrays.asList("CleanMask", "CleanHumidifier", "CleanTubing", "ChangeDeviceFilters", "FollowUpAppointment");
    static final List<String> FREQUENCIES = Arrays.asList("None", "Daily", "OtherDay", "Weekly", "Monthly");
    static final Map<String, String> REMINDER_MESSAGES = new LinkedHashMap<>();
    static final Map<String, String> REMINDER_SCREENS = new LinkedHashMap<>();

    static {
        REMINDER_MESSAGES.put("CleanMask", "CLEANMASK");
        REMINDER_MESSAGES.put("CleanHumidifier", "CLEANHUMIDIFIER");
        REMINDER_MESSAGES.put("CleanTubing", "CLEANTUBING");
        REMINDER_MESSAGES.put("ChangeDeviceFilters", "CHANGEDEVICEFILTERS");
        REMINDER_MESSAGES.put("FollowUpAppointment", "FOLLOWUPAPPOINTMENT");
        REMINDER_SCREENS.put("CleanMask", "MASKSCREEN");
        REMINDER_SCREENS.put("CleanHumidifier", "HUMIDIFIERSCREEN");
        REMINDER_SCREENS.put("CleanTubing", "TUBINGSCREEN");
        REMINDER_SCREENS.put("ChangeDeviceFilters", "DEVICESCREEN");
        REMINDER_SCREENS.put("FollowUpAppointment", "FOLLOWUPSCREEN");
    }

    private ContentEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("GET", "V002/Coach/Goals", true, call -> BackendServer.Reply.ok(goals(call.account)));
        server.route("GET", "V002/Coach/Achievements", true, call -> BackendServer.Reply.ok(achievements(call.account)));
        server.route("POST", "V002/Coach/SetGoal", true, ContentEndpoints::setGoal);
        server.route("GET", "V002/Messaging/Messages", true, call -> BackendServer.Reply.ok(messages(call.account)));
        server.route("GET", "V002/Messaging/Message", true, ContentEndpoints::deleteMessage);
        server.route("GET", "V004/Messaging/Message", true, ContentEndpoints::deleteMessagesUpTo);
        server.route("POST", "V004/Contentful/Videos", true, ContentEndpoints::videos);
        server.route("GET", "V004/Contentful/GetFAQ", true, ContentEndpoints::faq);
        server.route("GET", "V004/User/GetCountrySpecificContactDetails", true, ContentEndpoints::contact);
        server.route("GET", "V002/Coach/MyMask", true, call -> {
            JsonObject mask = content(call.account).getAsJsonObject("mask");
            JsonObject reply = new JsonObject();
            reply.addProperty("MaskModelNumber", mask == null ? "" : mask.get("MaskModelNumber").getAsString());
            reply.addProperty("MaskType", mask == null ? "" : mask.get("MaskType").getAsString());
            return BackendServer.Reply.ok(reply);
        });
        server.route("POST", "V002/Coach/NewMyMask", true, call -> {
            JsonObject body = call.json();
            String type = text(body, "MaskType");
            if (type.isEmpty()) {
                return BackendServer.Reply.error(400, 400, "MaskType is required");
            }
            JsonObject mask = new JsonObject();
            mask.addProperty("MaskType", type);
            mask.addProperty("MaskModelNumber", text(body, "MaskModelNumber"));
            content(call.account).add("mask", mask);
            return success();
        });
        server.route("GET", "V002/Coach/Reminders", true, call -> {
            JsonObject reply = new JsonObject();
            reply.add("Reminders", reminders(call.account).deepCopy());
            return BackendServer.Reply.ok(reply);
        });
        server.route("POST", "V002/Coach/SaveReminder", true, ContentEndpoints::saveReminder);
        server.route("POST", "V002/User/PushNotifications", true, call -> {
            JsonObject body = call.json();
            String token = text(body, "RegistrationCode");
            boolean subscribe = body.has("IsSubscribe") && body.get("IsSubscribe").getAsBoolean();
            if (token.isEmpty() && subscribe) {
                return BackendServer.Reply.error(400, 400, "RegistrationCode is required");
            }
            JsonObject tokens = object(content(call.account), "pushTokens");
            if (token.isEmpty()) {
                // the app unsubscribes at log-out without its code: every token of the account goes
                content(call.account).add("pushTokens", new JsonObject());
            } else if (subscribe) {
                tokens.addProperty(token, text(body, "ApplicationName"));
            } else {
                tokens.remove(token);
            }
            return success();
        });
        // the user guides the learn screens download from the web base (help/<guide>[-<language>].pdf):
        // the files the server holds under stubs/backend/data/help
        server.routePrefix("GET", "help/", false, ContentEndpoints::guide);
    }

    static BackendServer.Reply guide(BackendServer.Call call) {
        Path help = Paths.get(System.getProperty("user.dir"), "stubs/backend/data/help");
        Path file = help.resolve(call.path.substring("help/".length())).normalize();
        if (!file.startsWith(help) || !file.toString().endsWith(".pdf") || !Files.isRegularFile(file)) {
            return BackendServer.Reply.error(404, 404, "No such guide");
        }
        try {
            BackendServer.Reply reply = new BackendServer.Reply(200, new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            reply.contentType = "application/pdf";
            return reply;
        } catch (IOException e) {
            return BackendServer.Reply.error(500, 500, e.getMessage());
        }
    }

    // ---- account data ----

    static JsonObject content(Store.Account account) {
        return object(account.data, "content");
    }

    static JsonObject object(JsonObject parent, String name) {
        if (!parent.has(name) || !parent.get(name).isJsonObject()) {
            parent.add(name, new JsonObject());
        }
        return parent.getAsJsonObject(name);
    }

    static JsonArray array(JsonObject parent, String name) {
        if (!parent.has(name) || !parent.get(name).isJsonArray()) {
            parent.add(name, new JsonArray());
        }
        return parent.getAsJsonArray(name);
    }

    static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString().trim() : "";
    }

    static BackendServer.Reply success() {
        JsonObject o = new JsonObject();
        o.addProperty("Success", true);
        return BackendServer.Reply.ok(o);
    }

    // ---- goals ----

    /** Whether a stored night counts for the goal type. */
    static boolean counts(String goalType, JsonObject night) {
        int minutes = night.has("UsageMinutes") ? night.get("UsageMinutes").getAsInt() : 0;
        switch (goalType) {
            case "DaysOfUse":
                return minutes > 0;
            case "DaysWithGoodMaskFit":
                return minutes > 0 && night.has("GoodMaskFit") && night.get("GoodMaskFit").getAsBoolean();
            default:
                return minutes >= 240;
        }
    }

    /** The nights stored for the account, by day, oldest first. */
    static Map<LocalDate, JsonObject> nights(Store.Account account) {
        Map<LocalDate, JsonObject> byDay = new java.util.TreeMap<>();
        for (JsonElement e : array(content(account), "nights")) {
            JsonObject night = e.getAsJsonObject();
            byDay.put(LocalDate.parse(night.get("Date").getAsString(), DAY), night);
        }
        return byDay;
    }

    static int goalValue(Store.Account account, String goalType) {
        JsonObject values = object(content(account), "goals");
        if (MONTHLY_GOAL.equals(goalType)) {
            return MONTHLY_GOAL_VALUE;
        }
        return values.has(goalType) ? values.get(goalType).getAsInt() : MIN_GOAL;
    }

    /** Streak lengths, night by night, for a consecutive-days goal type. */
    static Map<LocalDate, Integer> streaks(Map<LocalDate, JsonObject> nights, String goalType) {
        Map<LocalDate, Integer> streaks = new LinkedHashMap<>();
        LocalDate previous = null;
        int run = 0;
        for (Map.Entry<LocalDate, JsonObject> e : nights.entrySet()) {
            boolean ok = counts(goalType, e.getValue());
            run = ok ? (previous != null && previous.plusDays(1).equals(e.getKey()) ? run + 1 : 1) : 0;
            previous = ok ? e.getKey() : null;
            streaks.put(e.getKey(), run);
        }
        return streaks;
    }

    static JsonObject goals(Store.Account account) {
        Map<LocalDate, JsonObject> nights = nights(account);
        JsonArray goals = new JsonArray();
        LocalDate last = nights.isEmpty() ? null : ((java.util.TreeMap<LocalDate, JsonObject>) nights).lastKey();
        int month = 0;
        for (Map.Entry<LocalDate, JsonObject> e : nights.entrySet()) {
            if (last != null && !e.getKey().isBefore(last.minusDays(29)) && counts(MONTHLY_GOAL, e.getValue())) {
                month++;
            }
        }
        goals.add(goal(MONTHLY_GOAL, "Days of use in a month", nights.isEmpty() ? null : month, null, MONTHLY_GOAL_VALUE));
        for (String type : PERSONAL_GOALS) {
            Map<LocalDate, Integer> streaks = streaks(nights, type);
            Integer current = last == null ? null : streaks.get(last);
            Integer best = streaks.values().stream().max(Integer::compare).orElse(null);
            goals.add(goal(type, type, current, best, goalValue(account, type)));
        }
        JsonObject reply = new JsonObject();
        reply.add("Goals", goals);
        return reply;
    }

    static JsonObject goal(String type, String title, Integer current, Integer best, int value) {
        JsonObject goal = new JsonObject();
        goal.addProperty("BestValue", best);
        goal.addProperty("CurrentValue", current);
        goal.addProperty("GoalAchieved", current != null && current >= value);
        goal.addProperty("GoalTypeId", type);
        goal.addProperty("GoalValue", value);
        goal.addProperty("Title", title);
        return goal;
    }

    /** An achievement each night a personal goal's streak reached the goal value set then. */
    static JsonObject achievements(Store.Account account) {
        Map<LocalDate, JsonObject> nights = nights(account);
        JsonArray list = new JsonArray();
        int id = 1;
        for (String type : PERSONAL_GOALS) {
            int value = goalValue(account, type);
            for (Map.Entry<LocalDate, Integer> e : streaks(nights, type).entrySet()) {
                if (e.getValue() == value) {
                    JsonObject awarded = new JsonObject();
                    awarded.addProperty("Date", e.getKey().format(DAY));
                    JsonObject a = new JsonObject();
                    a.add("Awarded", awarded);
                    a.addProperty("GoalTypeId", type);
                    a.addProperty("GoalValue", value);
                    a.addProperty("Id", id++);
                    a.addProperty("Title", value + " " + type);
                    list.add(a);
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("Achievements", list);
        return reply;
    }

    static BackendServer.Reply setGoal(BackendServer.Call call) {
        JsonObject body = call.json();
        String type = text(body, "GoalTypeId");
        if (!PERSONAL_GOALS.contains(type)) {
            return BackendServer.Reply.error(400, 400, "Unknown or fixed goal type: " + type);
        }
        int value = body.has("GoalValue") ? body.get("GoalValue").getAsInt() : 0;
        if (value < MIN_GOAL || value > MAX_GOAL) {
            return BackendServer.Reply.error(400, 400, "GoalValue must be between " + MIN_GOAL + " and " + MAX_GOAL);
        }
        object(content(call.account), "goals").addProperty(type, value);
        return success();
    }

    // ---- reminders ----

    static JsonArray reminders(Store.Account account) {
        JsonObject content = content(account);
        if (!content.has("reminders")) {
            JsonArray list = new JsonArray();
            for (String type : REMINDER_TYPES) {
                JsonObject r = new JsonObject();
                r.addProperty("Enabled", false);
                r.addProperty("FrequencyType", "FollowUpAppointment".equals(type) ? "" : "None");
                r.addProperty("IsReadOnly", false);
                r.addProperty("ReminderDate", "");
                r.addProperty("ReminderType", type);
                list.add(r);
            }
            content.add("reminders", list);
        }
        return content.getAsJsonArray("reminders");
    }

    static BackendServer.Reply saveReminder(BackendServer.Call call) {
        JsonObject body = call.json();
        String type = text(body, "ReminderType");
        if (!REMINDER_TYPES.contains(type)) {
            return BackendServer.Reply.error(400, 400, "Unknown ReminderType: " + type);
        }
        String frequency = text(body, "FrequencyType");
        String date = text(body, "ReminderDate");
        boolean enabled = !body.has("Enabled") || body.get("Enabled").getAsBoolean();
        if ("FollowUpAppointment".equals(type)) {
            if (enabled && !date.matches("\\d{8}(\\d{6})?")) {
                return BackendServer.Reply.error(400, 400, "A follow-up reminder needs a date");
            }
        } else if (!FREQUENCIES.contains(frequency)) {
            return BackendServer.Reply.error(400, 400, "Unknown FrequencyType: " + frequency);
        } else {
            enabled = enabled && !"None".equals(frequency);
            date = LocalDate.now().format(DAY);
        }
        for (JsonElement e : reminders(call.account)) {
            JsonObject r = e.getAsJsonObject();
            if (type.equals(r.get("ReminderType").getAsString())) {
                r.addProperty("Enabled", enabled);
                r.addProperty("FrequencyType", frequency);
                r.addProperty("ReminderDate", date);
            }
        }
        return success();
    }

    // ---- messages ----

    static JsonObject message(String id, String date, String feedType, String key, String screen, int type, String text, String title) {
        JsonObject d = new JsonObject();
        d.addProperty("Date", date);
        JsonObject m = new JsonObject();
        m.add("Date", d);
        m.addProperty("FeedType", feedType);
        m.addProperty("Id", id);
        m.addProperty("MessageKey", key);
        m.addProperty("MessageScreen", screen);
        m.addProperty("MessageType", type);
        m.addProperty("Text", text);
        m.addProperty("Title", title);
        return m;
    }

    /** Every message the account's data gives, before deletions. */
    static List<JsonObject> allMessages(Store.Account account) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject content = content(account);
        for (JsonElement e : array(content, "messages")) {
            list.add(e.getAsJsonObject());
        }
        for (JsonElement e : reminders(account)) {
            JsonObject r = e.getAsJsonObject();
            String type = r.get("ReminderType").getAsString();
            String date = text(r, "ReminderDate");
            if (r.get("Enabled").getAsBoolean() && date.length() >= 8) {
                String day = date.substring(0, 8);
                list.add(message("reminder-" + type + "-" + day, day, "Reminder", REMINDER_MESSAGES.get(type),
                        REMINDER_SCREENS.get(type), 1, null, type));
            }
        }
        if (!content.has("mask")) {
            String day = account.data.has("createdOn") ? account.data.get("createdOn").getAsString() : LocalDate.now().format(DAY);
            list.add(message("addyourmask", day, "Recommendation", "ADDYOURMASK", "MASKSELECTIONSCREEN", 1, null, "Add your mask"));
        }
        for (JsonElement e : achievements(account).getAsJsonArray("Achievements")) {
            JsonObject a = e.getAsJsonObject();
            String day = a.getAsJsonObject("Awarded").get("Date").getAsString();
            list.add(message("achievement-" + a.get("GoalTypeId").getAsString() + "-" + day, day, "Achievement",
                    "CUSTOMGOALACHIEVED", "GOALACHSCREEN", 1, null, a.get("Title").getAsString()));
        }
        return list;
    }

    static JsonObject messages(Store.Account account) {
        JsonObject content = content(account);
        JsonArray deleted = array(content, "deletedMessages");
        String acknowledged = text(content, "acknowledgedUpTo");
        JsonArray list = new JsonArray();
        for (JsonObject m : allMessages(account)) {
            String day = m.getAsJsonObject("Date").get("Date").getAsString();
            if (deleted.contains(m.get("Id")) || (!acknowledged.isEmpty() && day.compareTo(acknowledged) <= 0)) {
                continue;
            }
            list.add(m);
        }
        JsonObject reply = new JsonObject();
        reply.add("Messages", list);
        return reply;
    }

    static BackendServer.Reply deleteMessage(BackendServer.Call call) {
        String id = call.query.getOrDefault("messageId", "");
        for (JsonElement e : messages(call.account).getAsJsonArray("Messages")) {
            if (e.getAsJsonObject().get("Id").getAsString().equals(id)) {
                array(content(call.account), "deletedMessages").add(id);
                return success();
            }
        }
        // greeting cards are messages of the same endpoint
        return TherapyEndpoints.dismissCard(call);
    }

    /** Deletes every message dated on or before dateAcknowledged (yyyy-MM-dd or yyyyMMdd). */
    static BackendServer.Reply deleteMessagesUpTo(BackendServer.Call call) {
        String day = call.query.getOrDefault("dateAcknowledged", "").replace("-", "");
        if (!day.matches("\\d{8}")) {
            return BackendServer.Reply.error(400, 400, "dateAcknowledged must be a date");
        }
        JsonObject content = content(call.account);
        String before = text(content, "acknowledgedUpTo");
        if (day.compareTo(before) > 0) {
            content.addProperty("acknowledgedUpTo", day);
        }
        return success();
    }

    // ---- content library ----

    static final String[][] VIDEOS = {
            // id, title, tags (comma separated, each tag:order; troubleshooting videos carry the section tag
            // and, for the mask tips, the mask product or type the app asks with), duration s, link
            {"v-apnea-1", "What is sleep apnea", "apnea:1", "184", "https://www.youtube.com/watch?v=apnea000001"},
            {"v-apnea-2", "Living with your therapy", "apnea:2", "212", "https://www.youtube.com/watch?v=apnea000002"},
            {"v-apnea-3", "Why therapy every night", "apnea:3", "96", "https://www.youtube.com/watch?v=apnea000003"},
            {"v-dev-1", "Setting up your device", "device-video-fng:1,device-guide-fng:1", "240", "https://www.youtube.com/watch?v=device00001"},
            {"v-dev-2", "Cleaning your device", "device-video-fng:2", "150", "https://www.youtube.com/watch?v=device00002"},
            {"v-leak-1", "Correcting mask leaks", "correcting-mask-leaks:1,comfort-fitting-tips:1,troubleshooting:1,dreamwisp:1", "120", "https://www.youtube.com/watch?v=maskleak001"},
            {"v-press-1", "Getting rid of pressure points", "getting-rid-of-pressure-points:1,comfort-fitting-tips:2,troubleshooting:2", "110", "https://www.youtube.com/watch?v=pressure001"},
            {"v-ramp-1", "Adjusting ramp settings", "adjusting-ramp-settings:1,adjusting-ramp-start-pressure:1,challenges-tips:1", "135", "https://www.youtube.com/watch?v=rampset0001"},
            {"v-hum-1", "Adjusting the humidifier", "adjusting-humidifier:1,nasal-issues:1,challenges-tips:2", "142", "https://www.youtube.com/watch?v=humidif0001"},
            {"v-tube-1", "Tubing management", "tubing-management:1,mask-and-tube-settings:1", "98", "https://www.youtube.com/watch?v=tubing00001"},
            {"v-gas-1", "Feeling gassy or bloated", "feeling-gassy-or-bloated:1,mask-issues-general-discomfort:1,troubleshooting:3,nasal:1", "87", "https://www.youtube.com/watch?v=gassy000001"},
            {"v-wake-1", "Waking up frequently", "waking-up-frequently:1,challenges-tips:3,troubleshooting:4", "104", "https://www.youtube.com/watch?v=wakeup00001"},
            {"v-heart-1", "Sleep apnea and your heart", "coaching-heart-risk:1", "128", "https://www.youtube.com/watch?v=heartrisk01"},
            {"v-feel-1", "A breathing exercise", "coaching-feelings:1", "116", "https://www.youtube.com/watch?v=feelings001"},
    };

    static JsonObject video(String[] v, int thumbType) {
        JsonArray tags = new JsonArray();
        for (String t : v[2].split(",")) {
            String[] p = t.split(":");
            JsonObject tag = new JsonObject();
            tag.addProperty("DisplayOrder", Integer.parseInt(p[1]));
            tag.addProperty("TagName", p[0]);
            tags.add(tag);
        }
        JsonObject thumb = new JsonObject();
        int width = thumbType == 1 ? 1280 : 480;
        thumb.addProperty("Height", width * 9 / 16);
        thumb.addProperty("ImageUrl", "content/img/videos/" + v[0] + "-" + width + ".png");
        thumb.addProperty("Name", v[0]);
        thumb.addProperty("Width", width);
        JsonObject o = new JsonObject();
        o.addProperty("Description", v[1] + ".");
        o.addProperty("Duration", Integer.parseInt(v[3]));
        o.add("Thumb", thumb);
        o.addProperty("Title", v[1]);
        o.addProperty("VideoLink", v[4]);
        o.add("VideoTags", tags);
        o.addProperty("VideoUniqueId", v[0]);
        return o;
    }

    /** One VideoResponse per requested tag set: the videos carrying every tag of the set. */
    static BackendServer.Reply videos(BackendServer.Call call) {
        JsonObject body = call.json();
        if (!body.has("Tags") || !body.get("Tags").isJsonArray()) {
            return BackendServer.Reply.error(400, 400, "Tags are required");
        }
        int thumbType = body.has("ThumbType") ? body.get("ThumbType").getAsInt() : 0;
        JsonArray reply = new JsonArray();
        for (JsonElement set : body.getAsJsonArray("Tags")) {
            JsonArray videos = new JsonArray();
            for (String[] v : VIDEOS) {
                boolean all = true;
                for (JsonElement tag : set.getAsJsonArray()) {
                    all &= ("," + v[2]).contains("," + tag.getAsString() + ":");
                }
                if (all) {
                    videos.add(video(v, thumbType));
                }
            }
            JsonObject r = new JsonObject();
            r.add("RequestedTagSet", set.deepCopy());
            r.add("Videos", videos);
            reply.add(r);
        }
        return BackendServer.Reply.ok(reply);
    }

    static final String[][] FAQ = {
            // locale, category, title, question, answer, filter
            {"en", "therapy", "Therapy", "How often should I use my therapy?", "Every night, for the whole night.", ""},
            {"en", "therapy", "Therapy", "Why is my mask fit poor?", "Adjust the mask and check its size.", ""},
            {"en", "app", "The app", "How does my data reach the app?", "Your device sends it over Bluetooth after each night.", ""},
            {"en", "Symbol", "Symbols", "What do the symbols mean?", "See the regulatory symbols below.", "symbol"},
            {"de", "therapy", "Therapie", "Wie oft soll ich die Therapie nutzen?", "Jede Nacht.", ""},
            {"fr", "therapy", "Thérapie", "À quelle fréquence utiliser ma thérapie ?", "Chaque nuit.", ""},
    };

    static BackendServer.Reply faq(BackendServer.Call call) {
        String asked = call.query.getOrDefault("locale", "en");
        String language = asked.split("[-_]")[0].toLowerCase();
        boolean known = false;
        for (String[] f : FAQ) {
            known |= f[0].equals(language);
        }
        if (!known) {
            language = "en";
        }
        Map<String, JsonObject> categories = new LinkedHashMap<>();
        for (String[] f : FAQ) {
            if (!f[0].equals(language)) {
                continue;
            }
            JsonObject category = categories.computeIfAbsent(f[1], k -> {
                JsonObject c = new JsonObject();
                c.addProperty("Category", f[1]);
                c.addProperty("CategoryTitle", f[2]);
                c.add("Data", new JsonArray());
                return c;
            });
            JsonObject data = new JsonObject();
            data.addProperty("Answer", f[4]);
            data.addProperty("Filter", f[5]);
            data.addProperty("Question", f[3]);
            category.getAsJsonArray("Data").add(data);
        }
        JsonArray list = new JsonArray();
        categories.values().forEach(list::add);
        JsonObject reply = new JsonObject();
        reply.add("FAQCategories", list);
        return BackendServer.Reply.ok(reply);
    }

    static final String[][] CONTACTS = {
            // country, hours, email, url prefix (a line above the link), url, primary prefix, primary, postfix, secondary prefix, secondary, secondary postfix
            {"US", "Mon-Fri 8:00-17:00", "support@example.com", "Support online", "https://www.example.com/support", "+1", "800 555 0100", "(toll free)", "+1", "800 555 0101", ""},
            {"GB", "Mon-Fri 9:00-17:00", "support.uk@example.com", "Support online", "https://www.example.co.uk/support", "+44", "800 555 0100", "", "", "", ""},
            {"DE", "Mo-Fr 9:00-17:00", "support.de@example.com", "Support online", "https://www.example.de/support", "+49", "800 555 0100", "", "", "", ""},
    };

    static BackendServer.Reply contact(BackendServer.Call call) {
        String country = call.query.getOrDefault("countryCode", "").toUpperCase();
        for (String[] c : CONTACTS) {
            if (c[0].equals(country)) {
                JsonObject o = new JsonObject();
                o.addProperty("AvailableHours", c[1]);
                o.addProperty("ContactEmail", c[2]);
                o.addProperty("ContactSupportUrlPrefix", c[3]);
                o.addProperty("ContactSupportUrl", c[4]);
                o.addProperty("PrimaryContactNumberPrefix", c[5]);
                o.addProperty("PrimaryContactNumber", c[6]);
                o.addProperty("ContactNumberPostfix", c[7]);
                o.addProperty("SecondaryContactPrefix", c[8]);
                o.addProperty("SecondaryContactNumber", c[9]);
                o.addProperty("SecondaryContactPostfix", c[10]);
                return BackendServer.Reply.ok(o);
            }
        }
        return BackendServer.Reply.error(404, 404, "No contact details for country " + country);
    }
}
