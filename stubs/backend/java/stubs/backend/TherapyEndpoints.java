/*
 * Stand-in backend (not the real service): the endpoints of the app's therapy part. Each account keeps
 * its nightly therapy records (seeded from stubs/backend/data/therapy-nights.tsv, dated back from the
 * day the account is first asked for them), its dismissed greeting cards and its coaching answers;
 * the patient summary, its categories and best values are computed over the range the app asks for.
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
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class TherapyEndpoints {

    /** Where the seed nights are read from, relative to the project's directory. */
    static final String SEED_FILE = "stubs/backend/data/therapy-nights.tsv";

    private TherapyEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("GET", "V004/Usage/PatientSummary", true, TherapyEndpoints::patientSummary);
        server.route("POST", "V004/Messaging/NotificationMessages", true, TherapyEndpoints::greetingCards);
        server.route("GET", "V002/Messaging/Message", true, TherapyEndpoints::dismissCard);
        coach(server, "Motivation");
        coach(server, "HeartRisk");
        coach(server, "Feelings");
    }

    // ---- nightly records -------------------------------------------------------------------

    /** The account's therapy data object; its nights are seeded on first use. */
    static JsonObject therapy(Store.Account account) {
        JsonObject therapy = account.data.getAsJsonObject("therapy");
        if (therapy == null) {
            therapy = new JsonObject();
            therapy.addProperty("registered", LocalDate.now().minusDays(60).toString());
            therapy.add("nights", seedNights(LocalDate.now()));
            therapy.add("dismissed", new JsonArray());
            therapy.add("coach", new JsonObject());
            account.data.add("therapy", therapy);
        }
        return therapy;
    }

    static JsonArray seedNights(LocalDate today) {
        JsonArray nights = new JsonArray();
        Path file = Paths.get(System.getProperty("user.dir"), SEED_FILE);
        List<String> lines;
        try {
            lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return nights;
        }
        for (String line : lines) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.trim().split("\\s+");
            JsonObject night = new JsonObject();
            night.addProperty("date", today.minusDays(Integer.parseInt(f[0])).toString());
            night.addProperty("usage", Integer.parseInt(f[1]));
            night.addProperty("ahi", Double.parseDouble(f[2]));
            night.addProperty("obstructive", Integer.parseInt(f[3]));
            night.addProperty("central", Integer.parseInt(f[4]));
            night.addProperty("hypopnea", Integer.parseInt(f[5]));
            night.addProperty("maskFit", Integer.parseInt(f[6]));
            night.addProperty("avgPressure", Double.parseDouble(f[7]));
            night.addProperty("p90Pressure", Double.parseDouble(f[8]));
            nights.add(night);
        }
        return nights;
    }

    /** The nights of [from, to], newest first. */
    static List<JsonObject> nightsIn(JsonObject therapy, LocalDate from, LocalDate to) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : therapy.getAsJsonArray("nights")) {
            JsonObject night = e.getAsJsonObject();
            LocalDate date = LocalDate.parse(night.get("date").getAsString());
            if (!date.isBefore(from) && !date.isAfter(to)) {
                result.add(night);
            }
        }
        result.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        return result;
    }

    // ---- patient summary -------------------------------------------------------------------

    static BackendServer.Reply patientSummary(BackendServer.Call call) {
        LocalDate end;
        String endDate = call.query.get("endDate");
        try {
            end = endDate == null || endDate.isEmpty() ? LocalDate.now() : LocalDate.parse(endDate.substring(0, Math.min(10, endDate.length())));
        } catch (DateTimeParseException e) {
            return BackendServer.Reply.error(400, 400, "endDate is not a date: " + endDate);
        }
        int days;
        try {
            days = Integer.parseInt(call.query.getOrDefault("numberOfDays", ""));
        } catch (NumberFormatException e) {
            return BackendServer.Reply.error(400, 400, "numberOfDays is not a number");
        }
        if (days < 1) {
            return BackendServer.Reply.error(400, 400, "numberOfDays must be at least 1");
        }
        boolean details = Boolean.parseBoolean(call.query.getOrDefault("details", "false"));
        JsonObject therapy = therapy(call.account);
        List<JsonObject> nights = nightsIn(therapy, end.minusDays(days - 1L), end);
        return BackendServer.Reply.ok(summary(therapy, nights, details));
    }

    /** The PatientSummaryResponse for the given nights (newest first). */
    static JsonObject summary(JsonObject therapy, List<JsonObject> nights, boolean details) {
        JsonObject reply = new JsonObject();
        JsonArray days = new JsonArray();
        for (JsonObject night : nights) {
            JsonObject day = new JsonObject();
            day.add("Date", date(night.get("date").getAsString()));
            JsonArray categories = new JsonArray();
            categories.add(ahi(night, details));
            categories.add(usage(night, details));
            categories.add(maskFit(night, details));
            day.add("Categories", categories);
            days.add(day);
        }
        reply.add("PatientSummary", days);
        reply.add("RegistrationDate", date(therapy.get("registered").getAsString()));
        String first = null;
        String latest = null;
        for (JsonElement e : therapy.getAsJsonArray("nights")) {
            String d = e.getAsJsonObject().get("date").getAsString();
            first = first == null || d.compareTo(first) < 0 ? d : first;
            latest = latest == null || d.compareTo(latest) > 0 ? d : latest;
        }
        if (first != null) {
            reply.add("TherapyDataStartDate", date(first));
            reply.add("MostRecentImport", time(latest));
        }
        if (!nights.isEmpty()) {
            reply.add("BestValues", bestValues(nights));
        }
        return reply;
    }

    /** Lowest AHI, longest usage and highest mask fit of the nights; the newest night wins a tie. */
    static JsonObject bestValues(List<JsonObject> nights) {
        JsonObject bestAhi = nights.get(0);
        JsonObject bestUsage = nights.get(0);
        JsonObject bestMask = nights.get(0);
        for (JsonObject n : nights) {
            if (n.get("ahi").getAsDouble() < bestAhi.get("ahi").getAsDouble()) {
                bestAhi = n;
            }
            if (n.get("usage").getAsInt() > bestUsage.get("usage").getAsInt()) {
                bestUsage = n;
            }
            if (n.get("maskFit").getAsInt() > bestMask.get("maskFit").getAsInt()) {
                bestMask = n;
            }
        }
        JsonObject best = new JsonObject();
        best.addProperty("BestAhiValue", ahiText(bestAhi));
        best.addProperty("BestUsageValue", usageText(bestUsage.get("usage").getAsInt()));
        best.addProperty("BestMaskFitValue", bestMask.get("maskFit").getAsString());
        best.add("DateOfBestAhiValue", time(bestAhi.get("date").getAsString()));
        best.add("DateOfBestUsageValue", time(bestUsage.get("date").getAsString()));
        best.add("DateOfBestMaskFitValue", time(bestMask.get("date").getAsString()));
        return best;
    }

    static JsonObject ahi(JsonObject night, boolean details) {
        JsonObject c = category("AHI", "AHI", ahiText(night), "events/hr", "Events");
        if (details) {
            JsonArray d = new JsonArray();
            d.add(detail("Obstructive", "Obstructive apneas", night.get("obstructive").getAsString(), "events"));
            d.add(detail("Central", "Central apneas", night.get("central").getAsString(), "events"));
            d.add(detail("Hypopnea", "Hypopneas", night.get("hypopnea").getAsString(), "events"));
            c.add("Details", d);
        }
        return c;
    }

    static JsonObject usage(JsonObject night, boolean details) {
        JsonObject c = category("Usage", "Usage", usageText(night.get("usage").getAsInt()), "hours", "Settings");
        if (details) {
            JsonArray d = new JsonArray();
            d.add(detail("AvgCPAPPressure", "Average pressure", night.get("avgPressure").getAsString(), "cmH2O"));
            d.add(detail("90PerPressure", "90% pressure", night.get("p90Pressure").getAsString(), "cmH2O"));
            d.add(detail("Mode", "Mode", "CPAP", null));
            d.add(detail("CPAPPressure", "CPAP pressure", night.get("avgPressure").getAsString(), "cmH2O"));
            c.add("Details", d);
        }
        return c;
    }

    static JsonObject maskFit(JsonObject night, boolean details) {
        JsonObject c = category("MaskFit", "Mask fit", night.get("maskFit").getAsString(), "%", "Mask fit");
        if (details) {
            JsonArray d = new JsonArray();
            d.add(detail("MaskFit", "Mask fit", night.get("maskFit").getAsString(), "%"));
            c.add("Details", d);
        }
        return c;
    }

    static JsonObject category(String id, String title, String value, String units, String detailsTitle) {
        JsonObject c = new JsonObject();
        c.addProperty("ID", id);
        c.addProperty("Title", title);
        c.addProperty("Value", value);
        c.addProperty("Units", units);
        c.addProperty("DetailsTitle", detailsTitle);
        return c;
    }

    static JsonObject detail(String id, String label, String value, String units) {
        JsonObject d = new JsonObject();
        d.addProperty("ID", id);
        d.addProperty("Label", label);
        d.addProperty("Value", value);
        d.addProperty("Units", units);
        return d;
    }

    static String ahiText(JsonObject night) {
        return String.valueOf(night.get("ahi").getAsDouble());
    }

    /** Minutes as the server's "h:mm". */
    static String usageText(int minutes) {
        return minutes / 60 + ":" + String.format("%02d", minutes % 60);
    }

    static JsonObject date(String isoDate) {
        JsonObject o = new JsonObject();
        o.addProperty("Date", isoDate);
        return o;
    }

    static JsonObject time(String isoDate) {
        JsonObject o = new JsonObject();
        o.addProperty("Time", isoDate + "T12:00:00.000Z");
        return o;
    }

    // ---- greeting cards --------------------------------------------------------------------

    /** The account's current cards, worked out from its nights; dismissed ones are left out. */
    static List<JsonObject> cards(JsonObject therapy) {
        List<JsonObject> cards = new ArrayList<>();
        List<JsonObject> recent = nightsIn(therapy, LocalDate.now().minusDays(7), LocalDate.now());
        cards.add(card("welcome", 3, "Welcome", "Check your therapy results each morning.", "GOALACHSCREEN", "See goals"));
        if (!recent.isEmpty()) {
            JsonObject last = recent.get(0);
            String date = last.get("date").getAsString();
            int usage = last.get("usage").getAsInt();
            if (usage >= 240) {
                cards.add(card("usage-" + date, 1, "Great night", "You used your therapy for " + usageText(usage) + " hours.", "", null));
            } else {
                cards.add(card("usage-" + date, 1, "Keep going", "Aim for at least 4 hours of therapy a night.", "REMINDERSCREEN", "Set a reminder"));
            }
            int maskFit = last.get("maskFit").getAsInt();
            if (maskFit < 75) {
                cards.add(card("maskfit-" + date, 2, "Check your mask", "Your mask fit was " + maskFit + "%.", "MASKSELECTIONSCREEN", "Mask fit"));
            }
        }
        List<String> dismissed = new ArrayList<>();
        therapy.getAsJsonArray("dismissed").forEach(e -> dismissed.add(e.getAsString()));
        cards.removeIf(c -> dismissed.contains(c.get("NotificationGuid").getAsString()));
        return cards;
    }

    static JsonObject card(String id, int priority, String header, String message, String navigateTo, String actionTitle) {
        JsonObject data = new JsonObject();
        data.addProperty("NotificationGuid", id);
        data.addProperty("Header", header);
        data.addProperty("Message", message);
        data.addProperty("MessagePriority", priority);
        data.addProperty("Type", "GreetingCard");
        JsonArray actions = new JsonArray();
        if (actionTitle != null) {
            JsonObject action = new JsonObject();
            action.addProperty("NavigateTo", navigateTo);
            action.addProperty("Title", actionTitle);
            actions.add(action);
        }
        data.add("Actions", actions);
        return data;
    }

    static BackendServer.Reply greetingCards(BackendServer.Call call) {
        JsonObject body = call.json();
        if (!body.has("NotificationCategory")) {
            return BackendServer.Reply.error(400, 400, "NotificationCategory is missing");
        }
        List<JsonObject> cards = cards(therapy(call.account));
        // One category per priority, lowest number first.
        List<Integer> priorities = new ArrayList<>();
        for (JsonObject c : cards) {
            int p = c.get("MessagePriority").getAsInt();
            if (!priorities.contains(p)) {
                priorities.add(p);
            }
        }
        Collections.sort(priorities);
        JsonArray categories = new JsonArray();
        for (int p : priorities) {
            JsonObject category = new JsonObject();
            category.addProperty("CategoryType", "Category" + p);
            category.addProperty("Priority", p);
            JsonArray data = new JsonArray();
            cards.stream().filter(c -> c.get("MessagePriority").getAsInt() == p).forEach(data::add);
            category.add("Data", data);
            categories.add(category);
        }
        JsonObject reply = new JsonObject();
        reply.add("Category", categories);
        reply.addProperty("DisplayCards", Math.min(3, cards.size()));
        reply.addProperty("TotalCards", cards.size());
        return BackendServer.Reply.ok(reply);
    }

    static BackendServer.Reply dismissCard(BackendServer.Call call) {
        String id = call.query.get("messageId");
        JsonObject therapy = therapy(call.account);
        boolean current = id != null && cards(therapy).stream().anyMatch(c -> c.get("NotificationGuid").getAsString().equals(id));
        if (!current) {
            return BackendServer.Reply.error(404, 404, "No such message: " + id);
        }
        therapy.getAsJsonArray("dismissed").add(id);
        JsonObject reply = new JsonObject();
        reply.addProperty("Success", true);
        return BackendServer.Reply.ok(reply);
    }

    // ---- coaching questionnaires -------------------------------------------------------------

    /** GET V002/Coach/{name} reads the saved answers back; POST V002/Coach/Update{name} saves them. */
    static void coach(BackendServer server, String name) {
        server.route("GET", "V002/Coach/" + name, true, call -> {
            JsonObject saved = therapy(call.account).getAsJsonObject("coach").getAsJsonObject(name);
            return BackendServer.Reply.ok(saved != null ? saved : emptyAnswer(name));
        });
        server.route("POST", "V002/Coach/Update" + name, true, call -> {
            JsonObject body = call.json();
            String problem = check(name, body);
            if (problem != null) {
                return BackendServer.Reply.error(400, 400, problem);
            }
            therapy(call.account).getAsJsonObject("coach").add(name, body);
            JsonObject reply = new JsonObject();
            reply.addProperty("Success", true);
            return BackendServer.Reply.ok(reply);
        });
    }

    static JsonObject emptyAnswer(String name) {
        JsonObject o = new JsonObject();
        if (name.equals("Motivation")) {
            o.addProperty("Rating", 0);
            o.addProperty("WhyRatingNotHigher", "");
            o.addProperty("WhyRatingNotLower", "");
        } else {
            o.addProperty(name, "");
        }
        return o;
    }

    /** Null when the answer can be saved, else what is wrong with it. */
    static String check(String name, JsonObject body) {
        if (name.equals("Motivation")) {
            if (!body.has("Rating") || !body.get("Rating").isJsonPrimitive()) {
                return "Rating is missing";
            }
            int rating = body.get("Rating").getAsInt();
            return rating < 1 || rating > 10 ? "Rating must be 1 to 10" : null;
        }
        if (!body.has(name) || body.get(name).isJsonNull() || body.get(name).getAsString().isEmpty()) {
            return name + " is missing";
        }
        return null;
    }
}
