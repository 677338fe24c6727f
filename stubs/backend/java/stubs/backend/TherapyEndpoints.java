/*
 * Stand-in backend (not the real service): the endpoints of the app's therapy part. Each account keeps
 * its nightly therapy records (seeded from stubs/backend/data/therapy-nights.tsv, dated back from the
 * day the account is first asked for them), its dismissed greeting cards and its coaching answers;
 * the patient summary, its categories and best values are computed over the range the app asks for.
 * The therapy report page (web base URL + "TherapyReport?days=N") sends the app on to host "nodata"
 * when the period holds no night, else to host "pdf" with the report PDF's URL as the query
 * ("app://pdf?<URL>"), the hosts the app's report client routes; the PDF lists the
 * period's nights, computed from the records.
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
        server.route("GET", "TherapyReport", true, TherapyEndpoints::reportPage);
        server.route("GET", "TherapyReport/Pdf", true, TherapyEndpoints::reportPdf);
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

    // ---- therapy report -----------------------------------------------------------------------

    static final int NIGHTS_PER_PAGE = 10;

    /** The period's day count from the query, or -1 when it is not a positive number. */
    static int reportDays(BackendServer.Call call) {
        try {
            int days = Integer.parseInt(call.query.getOrDefault("days", ""));
            return days < 1 ? -1 : days;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The report page: it navigates the app's web view to the report PDF or to "no data". */
    static BackendServer.Reply reportPage(BackendServer.Call call) {
        int days = reportDays(call);
        if (days < 0) {
            return BackendServer.Reply.error(400, 400, "days must be a positive number");
        }
        LocalDate end = LocalDate.now();
        List<JsonObject> nights = nightsIn(therapy(call.account), end.minusDays(days - 1L), end);
        String target = nights.isEmpty() ? "app://nodata"
                : "app://pdf?http://" + call.header("Host") + "/TherapyReport/Pdf?days=" + days + "&end=" + end;
        BackendServer.Reply page = new BackendServer.Reply(200, "<html><body><script>window.location.href = \"" + target + "\";</script>"
                + "<a id=\"report\" href=\"" + target + "\">Therapy report</a></body></html>");
        page.contentType = "text/html; charset=utf-8";
        return page;
    }

    /** The report PDF: a summary page, then the nights, newest first, NIGHTS_PER_PAGE a page. */
    static BackendServer.Reply reportPdf(BackendServer.Call call) {
        int days = reportDays(call);
        LocalDate end;
        try {
            end = LocalDate.parse(call.query.getOrDefault("end", ""));
        } catch (DateTimeParseException e) {
            return BackendServer.Reply.error(400, 400, "end is not a date");
        }
        if (days < 0) {
            return BackendServer.Reply.error(400, 400, "days must be a positive number");
        }
        LocalDate start = end.minusDays(days - 1L);
        List<JsonObject> nights = nightsIn(therapy(call.account), start, end);
        if (nights.isEmpty()) {
            return BackendServer.Reply.error(404, 404, "No therapy data from " + start + " to " + end);
        }
        List<List<String>> pages = new ArrayList<>();
        int usage = 0;
        int used4h = 0;
        double ahi = 0;
        int maskFit = 0;
        for (JsonObject n : nights) {
            usage += n.get("usage").getAsInt();
            used4h += n.get("usage").getAsInt() >= 240 ? 1 : 0;
            ahi += n.get("ahi").getAsDouble();
            maskFit += n.get("maskFit").getAsInt();
        }
        List<String> summary = new ArrayList<>();
        summary.add("Therapy report " + start + " to " + end + " (" + days + " days)");
        summary.add("Nights with therapy: " + nights.size() + " of " + days);
        summary.add("Nights of 4 hours or more: " + used4h);
        summary.add("Average usage: " + usageText(usage / nights.size()));
        summary.add("Average AHI: " + String.format(java.util.Locale.ROOT, "%.1f", ahi / nights.size()));
        summary.add("Average mask fit: " + maskFit / nights.size() + " %");
        pages.add(summary);
        for (int i = 0; i < nights.size(); i += NIGHTS_PER_PAGE) {
            List<String> page = new ArrayList<>();
            page.add("Date  Usage  AHI  Mask fit");
            for (JsonObject n : nights.subList(i, Math.min(nights.size(), i + NIGHTS_PER_PAGE))) {
                page.add(n.get("date").getAsString() + "  " + usageText(n.get("usage").getAsInt()) + "  " + ahiText(n) + "  " + n.get("maskFit").getAsString() + " %");
            }
            pages.add(page);
        }
        BackendServer.Reply document = new BackendServer.Reply(200, pdf(pages));
        document.contentType = "application/pdf";
        return document;
    }

    /** A plain PDF (all ASCII) with one page of text lines for each list. */
    static String pdf(List<List<String>> pages) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        int first = 4;
        for (int i = 0; i < pages.size(); i++) {
            kids.append(first + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages.size(); i++) {
            StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL");
            for (String line : pages.get(i)) {
                text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
            }
            text.append(" ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (first + 2 * i + 1) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString();
    }
}
