// Stand-in for the app's REST backend (data/api/ApiService.kt, repository/AppWebService.kt): what it
// does, in memory. Accounts with tokens, profiles and pictures, queries with credit and purchase
// tokens, feedback, birthday pujas, subscriptions and in-app message answers are kept here; the
// content (SKU list, horoscopes, transits, hot questions, quotes, messages, country lookup) comes
// from the seed files in stubs/server-seed/ (on the class path as server-seed/*.json).
package com.ralberia.stubserver;

import com.android.billingclient.api.BillingStandIn;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralberia.stubserver.StubServer.Call;
import com.ralberia.stubserver.StubServer.Reply;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class StubBackend {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** The sign-up form sends the hour unpadded ("7:05:00"). */
    private static final DateTimeFormatter DATE_TIME_IN = DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm[:ss]");
    private static final DateTimeFormatter PUJA_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final int PAGE_SIZE = 10;
    /** A new account's free query: the app offers it when query_credit is 1 and query_count 0. */
    private static final int FREE_CREDIT = 1;

    /** One account and all that is stored for it. */
    public static final class Account {
        public final int id;
        /** first_name, last_name, gender, date_time_of_birth, place_of_birth */
        public final JsonObject profile = new JsonObject();
        public String email;
        public String password;
        public String deviceId;
        public String notificationToken;
        public String region;
        public String advertisingId;
        public int queryCredit;
        public int queryCount;
        public String customerType = "free";
        public String duplicationFlag;
        public String avatarUrl;
        public byte[] avatar;
        public String avatarType;
        /** Placed queries, oldest first (QueryDetail fields). */
        public final List<JsonObject> queries = new ArrayList<>();
        /** Purchase tokens sent in: {purchase_token, sku, query_id, kind, ...}. */
        public final List<JsonObject> purchases = new ArrayList<>();
        public final List<String> feedback = new ArrayList<>();
        /** {status, puja_for, payment_transaction_code, ...} or null. */
        public JsonObject birthdayPuja;
        /** In-app message id -> "accepted" / "rejected". */
        public final Map<Integer, String> inAppAnswers = new LinkedHashMap<>();

        Account(int id) {
            this.id = id;
        }
    }

    private final StubServer server;
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Set<String> usedPurchaseTokens = new HashSet<>();
    private int nextQueryId = 1;

    private final JsonArray skus;
    private final JsonObject horoscopes;
    private final JsonObject transits;
    private final JsonObject hotQuestions;
    private final JsonArray quotes;
    private final JsonArray messages;
    private final JsonArray inAppMessages;
    private final JsonObject countries;

    StubBackend(StubServer server) {
        this.server = server;
        skus = seed("skus.json").getAsJsonObject().getAsJsonArray("data");
        horoscopes = seed("horoscopes.json").getAsJsonObject();
        transits = seed("transits.json").getAsJsonObject();
        hotQuestions = seed("hot-questions.json").getAsJsonObject();
        quotes = seed("quotes.json").getAsJsonArray();
        messages = seed("messages.json").getAsJsonArray();
        inAppMessages = seed("in-app-messages.json").getAsJsonArray();
        countries = seed("countries.json").getAsJsonObject();
    }

    private static JsonElement seed(String name) {
        try (InputStream in = StubBackend.class.getResourceAsStream("/server-seed/" + name)) {
            if (in == null) throw new IllegalStateException("seed file server-seed/" + name + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts);
    }

    /** The account a token was issued to, or null. */
    public synchronized Account account(String token) {
        return tokens.get(token);
    }

    /** The guru's side: answers a placed query. */
    public synchronized boolean answerQuery(int queryId, String answer) {
        for (Account account : accounts) {
            JsonObject query = findQuery(account, queryId);
            if (query != null) {
                query.addProperty("answer", answer);
                query.addProperty("status", "answered");
                return true;
            }
        }
        return false;
    }

    Reply handle(Call call) {
        String route = call.method + " " + call.path;
        // no token: sign-up, login, the SKU list (the app asks for it before it has a token), and
        // the other hosts the app reaches (country lookup, weekly horoscope, the picture URLs it
        // hands out)
        switch (route) {
            case "POST v3/signup": return signup(call);
            case "POST login": return login(call);
            case "GET sku/list": return skuList();
            case "GET json": return country(call);
            case "GET api/horoscopes/weekly": return weeklyHoroscope();
        }
        if (call.method.equals("GET") && call.path.startsWith("avatars/")) {
            for (Account account : accounts) {
                if ((server.baseUrl() + call.path).equals(account.avatarUrl)) return new Reply(200, account.avatar, account.avatarType);
            }
            return Reply.error(404, "Not found", null, null);
        }

        Account me = caller(call);
        if (me == null) return Reply.error(401, "Unauthenticated.", null, null);
        switch (route) {
            case "POST v3/link-email": return linkEmail(me, call);
            case "GET profile": return profile(me, call);
            case "PATCH profile": return updateProfile(me, call);
            case "POST profile/picture": return picture(me, call);
            case "GET daily-quote": return quote();
            case "GET messages": return messages();
            case "GET hot-questions": return Reply.ok(hotQuestions);
            case "GET queries": return listQueries(me, call);
            case "POST queries":
            case "POST queries/v2/ask-with-credit": return askWithCredit(me, call);
            case "POST queries/pay-and-ask": return payAndAsk(me, call);
            case "POST queries/v2/ask": return place(me, call);
            case "GET in-app-messages": return inAppMessages(me);
            case "POST android-transaction": return transaction(me, call);
            case "POST android-subscription": return subscription(me, call);
            case "POST pujas/birthday": return bookPuja(me, call);
            case "GET pujas/birthday": return puja(me);
            case "POST feedback": return feedback(me, call);
            case "POST daily-horoscope": return dailyHoroscope(me, call);
            case "GET transits": return Reply.ok(transits);
            case "PATCH notification-token": return notificationToken(me, call);
        }
        String[] parts = call.path.split("/");
        if (parts.length == 3 && parts[0].equals("queries") && parts[2].equals("rating") && call.method.equals("PATCH")) {
            return rate(me, number(parts[1]), call);
        }
        if (parts.length == 2 && parts[0].equals("queries") && call.method.equals("DELETE")) {
            return deleteQuery(me, number(parts[1]));
        }
        if (parts.length == 2 && parts[0].equals("sku-by-query") && call.method.equals("GET")) {
            return skuByQuery(me, number(parts[1]));
        }
        if (parts.length == 2 && parts[0].equals("in-app-messages") && call.method.equals("POST")) {
            return answerInAppMessage(me, number(parts[1]), call);
        }
        return Reply.error(404, "Not found: " + route, null, null);
    }

    private Account caller(Call call) {
        String authorization = call.header("Authorization");
        // the older client sends "Bearer" + token without the space
        if (authorization == null || !authorization.startsWith("Bearer")) return null;
        return tokens.get(authorization.substring(6).trim());
    }

    private String issueToken(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    // ---- accounts

    private Reply signup(Call call) {
        JsonObject body = call.json();
        String[] required = {"first_name", "gender", "date_time_of_birth", "place_of_birth", "device_id"};
        for (String field : required) {
            if (isBlank(text(body, field))) return invalid(field, "The " + field.replace('_', ' ') + " field is required.");
        }
        String birth = birthTime(text(body, "date_time_of_birth"));
        if (birth == null) return invalid("date_time_of_birth", "The date time of birth is not a valid date.");

        Account account = new Account(accounts.size() + 1);
        for (String field : new String[] {"first_name", "last_name", "gender", "place_of_birth"}) {
            account.profile.addProperty(field, text(body, field));
        }
        account.profile.addProperty("date_time_of_birth", birth);
        account.deviceId = text(body, "device_id");
        account.notificationToken = text(body, "notification_token");
        account.region = call.header("Region");
        // the free query goes once per device: a device that signed up before is flagged
        boolean seenDevice = false;
        for (Account other : accounts) seenDevice |= account.deviceId.equals(other.deviceId);
        if (seenDevice) {
            account.duplicationFlag = "critical";
        } else {
            account.queryCredit = FREE_CREDIT;
        }
        accounts.add(account);
        return Reply.ok(loginResponse(account, issueToken(account)));
    }

    private Reply login(Call call) {
        JsonObject body = call.json();
        String email = text(body, "email");
        String password = text(body, "password");
        if (isBlank(email)) return invalid("email", "The email field is required.");
        if (isBlank(password)) return invalid("password", "The password field is required.");
        Account account = byEmail(email);
        if (account == null) return invalid("email", "No account has this email.");
        if (!password.equals(account.password)) return invalid("password", "The password is incorrect.");
        if (text(body, "device_id") != null) account.deviceId = text(body, "device_id");
        if (text(body, "notification_token") != null) account.notificationToken = text(body, "notification_token");
        return Reply.ok(loginResponse(account, issueToken(account)));
    }

    private Reply linkEmail(Account me, Call call) {
        JsonObject body = call.json();
        String email = text(body, "email");
        String password = text(body, "password");
        if (isBlank(email) || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return invalid("email", "The email must be a valid email address.");
        }
        if (password == null || password.length() < 6) return invalid("password", "The password must be at least 6 characters.");
        Account owner = byEmail(email);
        if (owner != null && owner != me) return invalid("email", "The email has already been taken.");
        me.email = email.trim().toLowerCase();
        me.password = password;
        return Reply.ok(loginResponse(me, tokenOf(call)));
    }

    private static String tokenOf(Call call) {
        return call.header("Authorization").substring(6).trim();
    }

    private Account byEmail(String email) {
        for (Account account : accounts) {
            if (email.trim().equalsIgnoreCase(account.email)) return account;
        }
        return null;
    }

    /** LogInResponse: the profile with meta {"access-token"}. */
    private JsonObject loginResponse(Account account, String token) {
        JsonObject response = profileJson(account);
        JsonObject meta = new JsonObject();
        meta.addProperty("access-token", token);
        response.add("meta", meta);
        return response;
    }

    // ---- profile

    private JsonObject profileJson(Account account) {
        JsonObject profile = account.profile.deepCopy();
        profile.addProperty("id", account.id);
        profile.addProperty("email", account.email);
        profile.addProperty("avatar", account.avatarUrl);
        profile.addProperty("query_credit", account.queryCredit);
        profile.addProperty("query_count", account.queryCount);
        profile.addProperty("active", true);
        profile.addProperty("customer_type", account.customerType);
        profile.addProperty("duplication_flag", account.duplicationFlag);
        JsonObject zodiac = new JsonObject();
        int sign = zodiacId(account);
        zodiac.addProperty("id", sign);
        zodiac.addProperty("name", horoscopes.getAsJsonArray("signs").get(sign - 1).getAsString());
        profile.add("zodiac", zodiac);
        return profile;
    }

    private Reply profile(Account me, Call call) {
        if (call.header("advertisement-id") != null) me.advertisingId = call.header("advertisement-id");
        return Reply.ok(profileJson(me));
    }

    private Reply updateProfile(Account me, Call call) {
        JsonObject body = call.json();
        if (body.has("date_time_of_birth")) {
            String birth = birthTime(text(body, "date_time_of_birth"));
            if (birth == null) return invalid("date_time_of_birth", "The date time of birth is not a valid date.");
            me.profile.addProperty("date_time_of_birth", birth);
        }
        for (String field : new String[] {"first_name", "last_name", "gender", "place_of_birth"}) {
            if (body.has(field)) me.profile.addProperty(field, text(body, field));
        }
        return Reply.ok(profileJson(me));
    }

    private Reply picture(Account me, Call call) {
        Object[] part = call.part("profile_picture");
        if (part == null || ((byte[]) part[1]).length == 0) return invalid("profile_picture", "The profile picture field is required.");
        if (!((String) part[0]).startsWith("image/")) return invalid("profile_picture", "The profile picture must be an image.");
        // a new name for each upload, so a cached old picture is not shown
        String path = "avatars/" + me.id + "-" + System.currentTimeMillis() + ".jpg";
        me.avatar = (byte[]) part[1];
        me.avatarType = (String) part[0];
        me.avatarUrl = server.baseUrl() + path;
        return Reply.ok(profileJson(me));
    }

    private Reply notificationToken(Account me, Call call) {
        JsonObject body = call.json();
        String token = text(body, "notification_token");
        if (isBlank(token)) return invalid("notification_token", "The notification token field is required.");
        me.notificationToken = token;
        if (text(body, "device_id") != null) me.deviceId = text(body, "device_id");
        return Reply.ok(message("Notification token updated."));
    }

    private Reply feedback(Account me, Call call) {
        String text = text(call.json(), "feedback");
        if (isBlank(text)) return invalid("feedback", "The feedback field is required.");
        me.feedback.add(text);
        return Reply.ok(message("Thank you for your feedback."));
    }

    // ---- queries

    /** queries/v2/ask (also the hot-question place): an unpaid query, paid later by android-transaction. */
    private Reply place(Account me, Call call) {
        JsonObject body = call.json();
        JsonObject query = newQuery(me, body);
        if (query == null) return invalid("query", "The query field is required.");
        query.addProperty("query_purchase_status", "initiated");
        if (body.has("hot_question_id")) query.add("hot_question_id", body.get("hot_question_id"));
        return placed(me, query);
    }

    /** queries and queries/v2/ask-with-credit: spends one credit. */
    private Reply askWithCredit(Account me, Call call) {
        if (me.queryCredit < 1) return invalid("query_credit", "You have no query credit left.");
        JsonObject query = newQuery(me, call.json());
        if (query == null) return invalid("query", "The query field is required.");
        me.queryCredit--;
        return placed(me, query);
    }

    /** queries/pay-and-ask: a query paid with the purchase token it carries. */
    private Reply payAndAsk(Account me, Call call) {
        JsonObject body = call.json();
        String token = text(body, "payment_transaction_code");
        if (isBlank(token)) return invalid("payment_transaction_code", "The payment transaction code field is required.");
        if (usedPurchaseTokens.contains(token)) return invalid("payment_transaction_code", "This payment has already been used.");
        JsonObject query = newQuery(me, body);
        if (query == null) return invalid("query", "The query field is required.");
        query.addProperty("query_purchase_status", "completed");
        usedPurchaseTokens.add(token);
        JsonObject purchase = new JsonObject();
        purchase.addProperty("kind", "pay-and-ask");
        purchase.addProperty("purchase_token", token);
        purchase.addProperty("sku", skuOf(query));
        purchase.addProperty("query_id", query.get("id").getAsInt());
        for (String field : new String[] {"payment_method", "currency", "paid_amount", "discount_amount"}) {
            if (body.has(field)) purchase.add(field, body.get(field));
        }
        me.purchases.add(purchase);
        return placed(me, query);
    }

    /** A QueryDetail from the request body, or null without query text. Not yet stored. */
    private JsonObject newQuery(Account me, JsonObject body) {
        String text = text(body, "query");
        if (isBlank(text)) return null;
        String senior = "yes".equals(text(body, "for_senior_astrologer")) ? "yes" : "no";
        String extension = "yes".equals(text(body, "is_extension")) ? "yes" : "no";
        String category = text(body, "category");
        if (isBlank(category)) {
            category = senior.equals("yes") ? "regular-senior-query"
                    : extension.equals("yes") ? "regular-extended-query" : "regular-query";
        }
        JsonObject query = new JsonObject();
        query.addProperty("id", nextQueryId++);
        query.addProperty("query", text);
        query.add("answer", null);
        query.addProperty("status", "inprogress");
        query.addProperty("asked_at", LocalDateTime.now().format(DATE_TIME));
        query.addProperty("rating", 0);
        query.addProperty("for_senior_astrologer", senior);
        query.addProperty("is_extension", extension);
        query.addProperty("category", category);
        query.add("query_purchase_status", null);
        query.addProperty("is_special_query", category.startsWith("regular-") ? "no" : "yes");
        return query;
    }

    /** Stores a placed query and answers it with meta.query_credit. */
    private Reply placed(Account me, JsonObject query) {
        me.queries.add(query);
        me.queryCount++;
        JsonObject response = query.deepCopy();
        JsonObject meta = new JsonObject();
        meta.addProperty("query_credit", me.queryCredit);
        response.add("meta", meta);
        return Reply.ok(response);
    }

    private Reply listQueries(Account me, Call call) {
        int page = Math.max(1, call.query.containsKey("page") ? number(call.query.get("page")) : 1);
        JsonArray items = new JsonArray();
        int total = me.queries.size();
        // newest first
        for (int i = total - 1 - (page - 1) * PAGE_SIZE, n = 0; i >= 0 && n < PAGE_SIZE; i--, n++) {
            items.add(me.queries.get(i).deepCopy());
        }
        JsonObject response = new JsonObject();
        response.add("queries", items);
        response.add("meta", paginationMeta(page, total, items.size()));
        return Reply.ok(response);
    }

    private Reply rate(Account me, int id, Call call) {
        JsonObject query = findQuery(me, id);
        if (query == null) return Reply.error(404, "Query not found.", null, null);
        JsonObject body = call.json();
        if (!body.has("rating") || body.get("rating").isJsonNull()) return invalid("rating", "The rating field is required.");
        double rating = body.get("rating").getAsDouble();
        if (rating < 1 || rating > 5) return invalid("rating", "The rating must be between 1 and 5.");
        if (rating == Math.rint(rating)) {
            query.addProperty("rating", (int) rating);
        } else {
            query.addProperty("rating", rating);
        }
        return Reply.ok(query);
    }

    private Reply deleteQuery(Account me, int id) {
        JsonObject query = findQuery(me, id);
        if (query == null) return Reply.error(404, "Query not found.", null, null);
        me.queries.remove(query);
        return Reply.ok(message("Query deleted."));
    }

    private static JsonObject findQuery(Account account, int id) {
        for (JsonObject query : account.queries) {
            if (query.get("id").getAsInt() == id) return query;
        }
        return null;
    }

    // ---- purchases

    private Reply skuList() {
        JsonObject response = new JsonObject();
        response.add("data", skus.deepCopy());
        return Reply.ok(response);
    }

    /** The product a query is paid with: the SKU list entry of its category. */
    private String skuOf(JsonObject query) {
        JsonObject entry = skuEntry(query.get("category").getAsString());
        return entry == null ? null : entry.get("sku").getAsString();
    }

    private JsonObject skuEntry(String type) {
        for (JsonElement element : skus) {
            if (element.getAsJsonObject().get("type").getAsString().equals(type)) return element.getAsJsonObject();
        }
        return null;
    }

    private Reply skuByQuery(Account me, int id) {
        JsonObject query = findQuery(me, id);
        if (query == null) return Reply.error(404, "Query not found.", null, null);
        JsonObject entry = skuEntry(query.get("category").getAsString());
        if (entry == null) return Reply.error(404, "No product for this query.", null, null);
        JsonArray data = new JsonArray();
        data.add(entry.deepCopy());
        JsonObject response = new JsonObject();
        response.add("data", data);
        return Reply.ok(response);
    }

    /** android-transaction: a consumable's purchase token, against a query or a non-query product. */
    private Reply transaction(Account me, Call call) {
        JsonObject body = call.json();
        String token = text(body, "purchase_token");
        String sku = text(body, "sku");
        if (isBlank(token)) return invalid("purchase_token", "The purchase token field is required.");
        if (usedPurchaseTokens.contains(token)) return invalid("purchase_token", "This purchase has already been used.");
        JsonObject query = null;
        if (body.has("query_id") && !body.get("query_id").isJsonNull()) {
            query = findQuery(me, body.get("query_id").getAsInt());
            if (query == null) return Reply.error(404, "Query not found.", null, null);
        } else if (isBlank(sku) || skuEntry(sku) == null) {
            return invalid("sku", "The sku is not a product.");
        }
        usedPurchaseTokens.add(token);
        JsonObject purchase = new JsonObject();
        purchase.addProperty("kind", "consumable");
        purchase.addProperty("purchase_token", token);
        purchase.addProperty("sku", sku != null ? sku : query == null ? null : skuOf(query));
        purchase.add("query_id", query == null ? null : query.get("id"));
        if (body.has("extra_data")) purchase.add("extra_data", body.get("extra_data"));
        purchase.addProperty("app_package_name", text(body, "app_package_name"));
        me.purchases.add(purchase);
        // The backend consumes what it records (Play's server side), so the product can be bought again.
        BillingStandIn.consume(token);
        if ("birthday-puja".equals(sku)) newPuja(me).addProperty("payment_transaction_code", token);
        if (query == null) return Reply.ok(purchase);
        query.addProperty("query_purchase_status", "completed");
        return Reply.ok(query);
    }

    /** android-subscription: the account becomes "subscribed". */
    private Reply subscription(Account me, Call call) {
        JsonObject body = call.json();
        String token = text(body, "purchase_token");
        if (isBlank(token)) return invalid("purchase_token", "The purchase token field is required.");
        if (usedPurchaseTokens.contains(token)) return invalid("purchase_token", "This purchase has already been used.");
        JsonObject query = null;
        if (body.has("query_id") && !body.get("query_id").isJsonNull()) {
            query = findQuery(me, body.get("query_id").getAsInt());
            if (query == null) return Reply.error(404, "Query not found.", null, null);
        }
        usedPurchaseTokens.add(token);
        JsonObject purchase = new JsonObject();
        purchase.addProperty("kind", "subscription");
        purchase.addProperty("purchase_token", token);
        purchase.addProperty("sku", text(body, "sku"));
        purchase.add("query_id", query == null ? null : query.get("id"));
        purchase.addProperty("app_package_name", text(body, "app_package_name"));
        me.purchases.add(purchase);
        me.customerType = "subscribed";
        if (query != null) query.addProperty("query_purchase_status", "completed");
        JsonObject response = message("Subscribed.");
        response.addProperty("customer_type", me.customerType);
        return Reply.ok(response);
    }

    // ---- birthday puja

    private Reply bookPuja(Account me, Call call) {
        JsonObject body = call.json();
        String token = text(body, "payment_transaction_code");
        if (isBlank(token)) return invalid("payment_transaction_code", "The payment transaction code field is required.");
        if (usedPurchaseTokens.contains(token)) return invalid("payment_transaction_code", "This payment has already been used.");
        if (me.birthdayPuja != null && "pending".equals(pujaStatus(me.birthdayPuja))) {
            return invalid("payment_transaction_code", "A birthday puja is already booked.");
        }
        usedPurchaseTokens.add(token);
        JsonObject puja = newPuja(me);
        for (String field : new String[] {"payment_transaction_code", "paid_amount", "payment_method", "currency"}) {
            puja.addProperty(field, text(body, field));
        }
        JsonObject response = message("Birthday puja booked.");
        response.addProperty("status", pujaStatus(puja));
        response.addProperty("puja_for", puja.get("puja_for").getAsString());
        return Reply.ok(response);
    }

    /** Books the account's birthday puja: on the next birthday, at the birth time. */
    private JsonObject newPuja(Account me) {
        LocalDateTime birth = LocalDateTime.parse(me.profile.get("date_time_of_birth").getAsString(), DATE_TIME);
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime pujaFor = birth.withYear(now.getYear());
        if (pujaFor.toLocalDate().isBefore(now.toLocalDate())) pujaFor = birth.withYear(now.getYear() + 1);
        JsonObject puja = new JsonObject();
        puja.addProperty("puja_for", pujaFor.format(PUJA_TIME));
        me.birthdayPuja = puja;
        return puja;
    }

    private Reply puja(Account me) {
        if (me.birthdayPuja == null) return Reply.error(404, "No birthday puja booked.", null, null);
        JsonObject response = new JsonObject();
        response.addProperty("status", pujaStatus(me.birthdayPuja));
        response.addProperty("puja_for", me.birthdayPuja.get("puja_for").getAsString());
        return Reply.ok(response);
    }

    /** "pending" until the puja's time, then "completed". */
    private static String pujaStatus(JsonObject puja) {
        LocalDateTime at = LocalDateTime.parse(puja.get("puja_for").getAsString(), PUJA_TIME);
        return at.isAfter(LocalDateTime.now()) ? "pending" : "completed";
    }

    // ---- in-app messages

    private Reply inAppMessages(Account me) {
        JsonArray data = new JsonArray();
        for (JsonElement element : inAppMessages) {
            if (!me.inAppAnswers.containsKey(element.getAsJsonObject().get("id").getAsInt())) data.add(element.deepCopy());
        }
        JsonObject response = new JsonObject();
        response.add("data", data);
        response.add("meta", paginationMeta(1, data.size(), data.size()));
        return Reply.ok(response);
    }

    private Reply answerInAppMessage(Account me, int id, Call call) {
        String action = call.query.get("action");
        if (!"accepted".equals(action) && !"rejected".equals(action)) {
            return invalid("action", "The action must be accepted or rejected.");
        }
        boolean known = false;
        for (JsonElement element : inAppMessages) known |= element.getAsJsonObject().get("id").getAsInt() == id;
        if (!known) return Reply.error(404, "In-app message not found.", null, null);
        me.inAppAnswers.put(id, action);
        JsonObject response = message("Response recorded.");
        response.addProperty("id", id);
        response.addProperty("action", action);
        return Reply.ok(response);
    }

    // ---- content from the seed

    private Reply quote() {
        LocalDate today = LocalDate.now();
        JsonObject quote = quotes.get((int) (today.toEpochDay() % quotes.size())).getAsJsonObject().deepCopy();
        quote.addProperty("quote_for", today.format(DATE));
        return Reply.ok(quote);
    }

    private Reply messages() {
        JsonObject response = new JsonObject();
        response.add("messages", messages.deepCopy());
        response.add("meta", paginationMeta(1, messages.size(), messages.size()));
        return Reply.ok(response);
    }

    /** Today's and tomorrow's texts for the caller's sign, dated in the caller's time zone. */
    private Reply dailyHoroscope(Account me, Call call) {
        ZoneId zone = ZoneId.systemDefault();
        try {
            if (call.query.get("timezone") != null) zone = ZoneId.of(call.query.get("timezone"));
        } catch (RuntimeException ignored) {
            // an unknown zone keeps the server's
        }
        LocalDate today = LocalDate.now(zone);
        int sign = zodiacId(me);
        JsonObject response = new JsonObject();
        response.add("today", dayHoroscope(sign, today));
        response.add("tomorrow", dayHoroscope(sign, today.plusDays(1)));
        return Reply.ok(response);
    }

    private JsonObject dayHoroscope(int sign, LocalDate day) {
        JsonObject horoscope = new JsonObject();
        horoscope.addProperty("horoscope", seedText("daily", sign, day.toEpochDay()));
        horoscope.addProperty("horoscope_date", day.format(DATE));
        return horoscope;
    }

    private Reply weeklyHoroscope() {
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        JsonObject signs = new JsonObject();
        for (int sign = 1; sign <= 12; sign++) {
            JsonObject horoscope = new JsonObject();
            horoscope.addProperty("zodiac", horoscopes.getAsJsonArray("signs").get(sign - 1).getAsString());
            horoscope.addProperty("prediction", seedText("weekly", sign, monday.toEpochDay() / 7));
            signs.add(String.valueOf(sign), horoscope);
        }
        JsonObject data = new JsonObject();
        data.addProperty("horoscope_week", monday.format(DATE));
        data.add("horoscope", signs);
        JsonObject response = new JsonObject();
        response.add("data", data);
        return Reply.ok(response);
    }

    /** The seed text for a sign and a day (or week): the pool rotates through the signs and days. */
    private String seedText(String pool, int sign, long period) {
        JsonArray texts = horoscopes.getAsJsonArray(pool);
        String text = texts.get((int) ((sign + period) % texts.size())).getAsString();
        return text.replace("{sign}", horoscopes.getAsJsonArray("signs").get(sign - 1).getAsString());
    }

    /** The country lookup: the seed maps address prefixes to countries. */
    private Reply country(Call call) {
        String address = call.remoteAddress();
        String country = null;
        int longest = -1;
        for (Map.Entry<String, JsonElement> entry : countries.entrySet()) {
            if (address.startsWith(entry.getKey()) && entry.getKey().length() > longest) {
                country = entry.getValue().getAsString();
                longest = entry.getKey().length();
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("status", country == null ? "fail" : "success");
        response.addProperty("country", country);
        response.addProperty("query", address);
        return Reply.ok(response);
    }

    // ---- helpers

    /** Sun sign from the date of birth: 1 Aries ... 12 Pisces (the weekly horoscope's keys). */
    private static int zodiacId(Account account) {
        LocalDate birth = LocalDateTime.parse(account.profile.get("date_time_of_birth").getAsString(), DATE_TIME).toLocalDate();
        int[] firstDay = {20, 19, 21, 20, 21, 21, 23, 23, 23, 23, 22, 22}; // the sign that starts in each month
        int[] sign = {11, 12, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        int m = birth.getMonthValue() - 1;
        return birth.getDayOfMonth() >= firstDay[m] ? sign[m] : sign[(m + 11) % 12];
    }

    /** "yyyy-MM-dd H:mm[:ss]" -> "yyyy-MM-dd HH:mm:ss", or null. */
    private static String birthTime(String value) {
        if (value == null) return null;
        try {
            return LocalDateTime.parse(value.trim(), DATE_TIME_IN).format(DATE_TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static JsonObject paginationMeta(int page, int total, int count) {
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", total);
        pagination.addProperty("count", count);
        pagination.addProperty("per_page", PAGE_SIZE);
        pagination.addProperty("current_page", page);
        pagination.addProperty("total_pages", Math.max(1, (total + PAGE_SIZE - 1) / PAGE_SIZE));
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination);
        return meta;
    }

    private static String text(JsonObject body, String field) {
        JsonElement value = body.get(field);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Reply invalid(String field, String text) {
        return Reply.error(422, text, field, text);
    }

    /** A plain {"message"} body (for calls whose answer the app does not read). */
    private static JsonObject message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return body;
    }
}
