// Stand-in for the app's GraphQL server (part of the backend stand-in, see BackendServer): parses the posted document
// with graphql-java's parser and answers it from the store by walking the selection set (aliases, __typename, fragment
// spreads and inline fragments with type conditions, arguments that pick by id, filter by a field or page a list into
// edges / pageInfo). The seed's "query" section names the collection behind each root field; the values the server
// derives (counts, totals, statistics, days left) are computed from the store. Mutations create, update or delete
// store objects by their name (createX / updateX / deleteX, others update the object their input names; one that names
// no stored object is refused, and a field sent as null keeps its value), the seed's "mutations" section giving the
// type or the operation where the name does not.
package com.obviro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import graphql.language.Argument;
import graphql.language.ArrayValue;
import graphql.language.BooleanValue;
import graphql.language.Definition;
import graphql.language.Document;
import graphql.language.EnumValue;
import graphql.language.Field;
import graphql.language.FloatValue;
import graphql.language.FragmentDefinition;
import graphql.language.FragmentSpread;
import graphql.language.InlineFragment;
import graphql.language.IntValue;
import graphql.language.ObjectField;
import graphql.language.ObjectValue;
import graphql.language.OperationDefinition;
import graphql.language.Selection;
import graphql.language.SelectionSet;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.language.VariableDefinition;
import graphql.language.VariableReference;
import graphql.parser.Parser;

final class GraphQL {
    /** A refusal the real server would give: answered in GraphQL's errors form. */
    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final String[] PAGING = {"first", "after", "last", "before"};
    private static final TimeZone CHINA = TimeZone.getTimeZone("GMT+08:00");

    private final Store store;
    private final JsonObject viewer;
    private final String kindId;
    private final Map<String, FragmentDefinition> fragments = new HashMap<>();
    private final Map<String, JsonElement> variables = new HashMap<>();

    GraphQL(Store store, JsonObject viewer, String kindId) {
        this.store = store;
        this.viewer = viewer;
        this.kindId = kindId;
    }

    /** Answers one request body {query, variables, operationName}. */
    JsonObject execute(JsonObject request) {
        JsonObject response = new JsonObject();
        try {
            // Apollo's documents may hold an empty argument list "()", which the grammar does not allow.
            String text = request.get("query").getAsString().replaceAll("\\(\\s*\\)", "");
            Document doc = Parser.parse(text);
            OperationDefinition op = null;
            String name = request.has("operationName") && !request.get("operationName").isJsonNull()
                    ? request.get("operationName").getAsString() : null;
            for (Definition<?> d : doc.getDefinitions()) {
                if (d instanceof FragmentDefinition) fragments.put(((FragmentDefinition) d).getName(), (FragmentDefinition) d);
                if (d instanceof OperationDefinition && (op == null || ((OperationDefinition) d).getName().equals(name)))
                    op = (OperationDefinition) d;
            }
            JsonObject vars = request.has("variables") && request.get("variables").isJsonObject()
                    ? request.getAsJsonObject("variables") : new JsonObject();
            for (VariableDefinition v : op.getVariableDefinitions()) {
                JsonElement given = vars.get(v.getName());
                variables.put(v.getName(), given != null ? given
                        : v.getDefaultValue() != null ? value(v.getDefaultValue()) : JsonNull.INSTANCE);
            }
            boolean mutation = op.getOperation() == OperationDefinition.Operation.MUTATION;
            synchronized (store) {
                response.add("data", mutation ? mutate(op.getSelectionSet()) : rootQuery(op.getSelectionSet()));
            }
        } catch (Refusal r) {
            response.add("data", JsonNull.INSTANCE);
            response.add("errors", error(r.code, r.getMessage()));
        } catch (RuntimeException e) {
            // A fault of the stand-in (or of its seed) is the server's internal error; its trace goes to the log, not to the app.
            e.printStackTrace();
            response.add("data", JsonNull.INSTANCE);
            response.add("errors", error(50000, "Internal server error"));
        }
        return response;
    }

    private static JsonArray error(int code, String message) {
        JsonObject err = new JsonObject();
        err.addProperty("message", message);
        JsonObject ext = new JsonObject();
        ext.addProperty("code", code);
        err.add("extensions", ext);
        JsonArray errors = new JsonArray();
        errors.add(err);
        return errors;
    }

    // ---- queries

    private JsonObject rootQuery(SelectionSet set) {
        JsonObject out = new JsonObject();
        for (Field f : fields(set, "Query")) {
            String key = f.getAlias() != null ? f.getAlias() : f.getName();
            if (f.getName().equals("__typename")) {
                out.addProperty(key, "Query");
                continue;
            }
            out.add(key, select(listed(f.getName(), rootValue(f)), f));
        }
        return out;
    }

    /** A root field's value: the collection the seed's "query" section names, picked or filtered by the arguments. */
    private JsonElement rootValue(Field f) {
        Map<String, JsonElement> args = args(f);
        JsonElement derived = derived(f.getName(), args);
        if (derived != null) return derived;
        JsonElement spec = store.section("query").get(f.getName());
        if (spec != null && spec.isJsonObject() && spec.getAsJsonObject().has("where")) {
            // {"type": "[X]", "where": {…}}: the list keeps only the objects whose fields hold those values too.
            for (Map.Entry<String, JsonElement> w : spec.getAsJsonObject().getAsJsonObject("where").entrySet()) args.put(w.getKey(), w.getValue());
            spec = spec.getAsJsonObject().get("type");
        }
        if (spec == null) {
            String cap = Character.toUpperCase(f.getName().charAt(0)) + f.getName().substring(1);
            if (store.hasType(cap)) spec = new JsonPrimitive(cap);
        }
        String type = spec != null && spec.isJsonPrimitive() && spec.getAsJsonPrimitive().isString() ? spec.getAsString().replace("[", "").replace("]", "") : null;
        if (type != null && (store.hasType(type) || type.equals("viewer"))) {
            if (type.equals("viewer")) return viewer;
            JsonArray items = store.collection(type);
            if (spec.getAsString().startsWith("[")) return filter(items, args);
            String id = idArgument(args, type);
            if (id != null) {
                // Ids are unique in the store: one kept under another type (a parent's post opened as a feed) is found too.
                JsonObject o = store.get(id);
                if (o == null) throw new Refusal(40400, type + " " + id + " not found");
                if (type.equals("Teacher") && viewer != null && o != viewer)
                    throw new Refusal(40300, "no permission");
                String own = o.get("__typename").getAsString();
                if (!own.equals(type) && f.getSelectionSet() != null && fields(f.getSelectionSet(), type).size() > fields(f.getSelectionSet(), own).size()) {
                    // One record the server shows as the type its fragment asks for (a guardian's work listed as a
                    // GuardianTask, opened as a GuardianTaskFeed; a library example opened as an Inspiration), with
                    // that type's defaults for the fields it lacks.
                    JsonObject seen = defaults(type).deepCopy();
                    for (Map.Entry<String, JsonElement> e : o.entrySet()) seen.add(e.getKey(), e.getValue());
                    seen.addProperty("__typename", type);
                    return seen;
                }
                return o;
            }
            JsonArray filtered = filter(items, args);
            return filtered.size() > 0 ? filtered.get(0) : JsonNull.INSTANCE;
        }
        return fieldValue(store.section("query"), f);
    }

    // ---- values the server derives from the store

    /**
     * A root field whose value the server computes from the store (over the seed's "query" value of that name, which
     * keeps the rest: levels, terms, expiry settings); null for the others.
     */
    private JsonElement derived(String name, Map<String, JsonElement> args) {
        JsonElement base = store.section("query").get(name);
        JsonObject out = base != null && base.isJsonObject() ? base.getAsJsonObject().deepCopy() : new JsonObject();
        String clazzId = present(args, "clazzId") ? args.get("clazzId").getAsString() : null;
        switch (name) {
            case "publishedTasksCount": {
                // The class's tasks published this week.
                int n = 0;
                for (JsonElement t : list("TeacherTask", args)) if (time(t.getAsJsonObject().get("createdAt")) >= since(Calendar.WEEK_OF_YEAR)) n++;
                return new JsonPrimitive(n);
            }
            case "homepageApplications": {
                // The home page's apps leave out those hidden in the app center; its settings (isSettings) list them all.
                JsonArray apps = new JsonArray();
                boolean settings = present(args, "isSettings") && args.get("isSettings").getAsBoolean();
                for (JsonElement a : list(name, args)) if (settings || !flag(a, "isHidden")) apps.add(a);
                // An app's count: what the list it shows ("lists") holds of the class that the asking teacher has not listed yet,
                // leaving out what she made herself (its creator).
                for (int i = 0; i < apps.size(); i++) if (apps.get(i).getAsJsonObject().has("lists")) {
                    int n = 0;
                    if (clazzId != null && viewer != null) for (JsonElement e : shown(apps.get(i).getAsJsonObject().get("lists").getAsString(), clazzId))
                        if ((!e.getAsJsonObject().has("listedBy") || !sameValue(e.getAsJsonObject().get("listedBy"), viewer.get("id")))
                                && store.deref(e.getAsJsonObject().get("creator")) != viewer) n++;
                    JsonObject app = apps.get(i).getAsJsonObject().deepCopy();
                    app.addProperty("redDotCount", n);
                    apps.set(i, app);
                }
                return apps;
            }
            case "inspirationTopics": {
                // The seed's course themes, then those made since (createTopicCollections keeps them as InspirationTopic):
                // those of the asked grade's level (the seed's libraryGrades) and semester.
                JsonArray all = new JsonArray(), topics = new JsonArray();
                if (base != null && base.isJsonArray()) all.addAll(base.getAsJsonArray());
                for (JsonElement t : store.collection("InspirationTopic")) all.add(t);
                JsonElement level = null;
                for (JsonElement g : list("libraryGrades", new HashMap<>()))
                    if (present(args, "gradeId") && sameValue(g.getAsJsonObject().get("id"), args.get("gradeId"))) level = g.getAsJsonObject().get("level");
                for (JsonElement t : all) {
                    JsonObject o = t.getAsJsonObject();
                    if (level != null && o.has("gradeLevel") && !sameValue(o.get("gradeLevel"), level)) continue;
                    if (present(args, "semesterStatus") && o.has("semesterStatus") && !sameValue(o.get("semesterStatus"), args.get("semesterStatus"))) continue;
                    topics.add(t);
                }
                return topics;
            }
            case "inspirationWeeklyPlans": {
                // A course theme made here lists the weeks and plans it was made with, a seed theme the seed's weeks of
                // its own ("topic"); a plan counts the posts, tasks and notices published from it.
                String topicId = present(args, "topicId") ? args.get("topicId").getAsString() : null;
                JsonObject topic = store.get(topicId);
                JsonArray weeks = new JsonArray();
                if (topic == null || !topic.has("weeklyPlans")) {
                    if (base != null && base.isJsonArray()) for (JsonElement w : base.getAsJsonArray()) {
                        if (topicId != null && !Store.refersTo(w.getAsJsonObject(), "topic", topicId)) continue;
                        JsonObject week = w.getAsJsonObject().deepCopy();
                        for (JsonElement p : week.getAsJsonArray("inspirationCollections"))
                            p.getAsJsonObject().addProperty("publishNum", publishedFrom("inspirationCollection", p.getAsJsonObject().get("id").getAsString()));
                        weeks.add(week);
                    }
                    return weeks;
                }
                for (JsonElement w : topic.getAsJsonArray("weeklyPlans")) {
                    JsonObject week = new JsonObject();
                    week.addProperty("__typename", "InspirationWeeklyPlans");
                    week.addProperty("id", topic.get("id").getAsString() + "-" + w.getAsJsonObject().get("week").getAsInt());
                    week.add("title", topic.get("title"));
                    week.add("week", w.getAsJsonObject().get("week"));
                    JsonArray plans = new JsonArray();
                    int n = 0;
                    for (JsonElement c : w.getAsJsonObject().getAsJsonArray("collections")) {
                        // A plan taken from a stored collection (kept as a reference to it) keeps its id and inspirations;
                        // a new one is the theme's own.
                        JsonElement d = store.deref(c);
                        if (d == null || !d.isJsonObject()) continue;
                        JsonObject plan = d.getAsJsonObject().deepCopy();
                        JsonObject named = c.isJsonPrimitive() && plan.get("__typename").getAsString().equals("InspirationCollection") ? d.getAsJsonObject() : null;
                        plan.addProperty("__typename", "InspirationCollections");
                        if (named == null) plan.addProperty("id", week.get("id").getAsString() + "-" + n);
                        n++;
                        plan.addProperty("isCustom", named == null);
                        plan.addProperty("publishNum", publishedFrom("inspirationCollection", plan.get("id").getAsString()));
                        plan.add("inspirations", named != null && named.has("inspirations") ? named.get("inspirations") : new JsonArray());
                        plans.add(plan);
                    }
                    week.add("inspirationCollections", plans);
                    weeks.add(week);
                }
                return weeks;
            }
            case "newMessages": {
                // The likes and comments not read yet (of the asked class, else the teacher's): once served, they are read.
                if (clazzId == null && viewer != null && store.deref(viewer.get("currentClazz")) instanceof JsonObject)
                    args.put("clazzId", store.deref(viewer.get("currentClazz")).getAsJsonObject().get("id"));
                JsonArray fresh = new JsonArray();
                for (JsonElement m : list("Message", args)) if (!flag(m, "isRead") && !flag(m, "isDeleted")) fresh.add(m);
                for (JsonElement m : fresh) m.getAsJsonObject().addProperty("isRead", true);
                return fresh;
            }
            case "boards": {
                // The class's notices and shares, newest first, as the class feed lists its posts.
                JsonArray boards = list(name, args), newest = new JsonArray();
                for (int i = boards.size() - 1; i >= 0; i--) newest.add(boards.get(i));
                return newest;
            }
            case "labelValues": {
                // The words of the label group the class's kindergarten uses (updateSelectedLabel), else those of no group.
                JsonElement kindergarten = clazzId == null || store.get(clazzId) == null ? null : store.deref(store.get(clazzId).get("kindergarten"));
                JsonElement used = kindergarten instanceof JsonObject ? usedLabel(kindergarten.getAsJsonObject()) : null;
                JsonArray values = new JsonArray();
                for (JsonElement v : store.collection("LabelValues"))
                    if (used == null ? !v.getAsJsonObject().has("label") : Store.refersTo(v.getAsJsonObject(), "label", used.getAsString().substring(1))) values.add(v);
                return values;
            }
            case "mailboxUnreadCount": {
                int n = 0;
                for (JsonElement m : list("mailboxes", args)) if (!flag(m, "isRead")) n++;
                return new JsonPrimitive(n);
            }
            case "teacherCoinTotal":
            case "teacherCoinHistory": {
                // The teacher's coins: the coin records received, newest first in the history.
                JsonArray history = new JsonArray();
                List<JsonObject> received = new ArrayList<>();
                for (JsonElement e : store.collection("TeacherAvailableCoinRecords"))
                    if (flag(e, "isReceived") && viewer != null && Store.refersTo(e.getAsJsonObject(), "teacher", viewer.get("id").getAsString()))
                        received.add(e.getAsJsonObject());
                received.sort((x, y) -> Long.compare(time(x.get("receivedAt")), time(y.get("receivedAt"))));
                int total = 0;
                for (JsonObject r : received) {
                    total += r.get("bonusCoins").getAsInt();
                    JsonObject h = new JsonObject();
                    h.addProperty("__typename", "HistoryRecords");
                    JsonElement clazz = store.deref(r.get("clazz"));
                    h.add("clazzId", clazz != null && clazz.isJsonObject() ? clazz.getAsJsonObject().get("id") : JsonNull.INSTANCE);
                    h.add("clazzName", clazz != null && clazz.isJsonObject() ? clazz.getAsJsonObject().get("name") : JsonNull.INSTANCE);
                    h.add("coinChange", r.get("bonusCoins"));
                    h.addProperty("coinBalance", total);
                    h.add("createdAt", r.get("receivedAt"));
                    h.add("title", r.get("title"));
                    history.add(h);
                }
                out.addProperty(name.equals("teacherCoinTotal") ? "coinTotal" : "coinBalance", total);
                JsonArray newest = new JsonArray();
                for (int i = history.size() - 1; i >= 0; i--) newest.add(history.get(i));
                if (name.equals("teacherCoinHistory")) out.add("historyRecords", newest);
                return out;
            }
            case "clazzPointStatistics": {
                // The class's points in the term: in all, this week, and by category.
                int total = 0, week = 0;
                Map<String, Integer> byCategory = new LinkedHashMap<>();
                for (JsonElement e : list("clazzPointRecords", args)) {
                    JsonObject r = e.getAsJsonObject();
                    int points = r.get("bonusPoints").getAsInt();
                    total += points;
                    if (time(r.get("createdAt")) >= since(Calendar.WEEK_OF_YEAR)) week += points;
                    String category = r.has("category") ? r.get("category").getAsString() : "";
                    byCategory.put(category, byCategory.getOrDefault(category, 0) + points);
                }
                JsonArray categories = new JsonArray();
                for (Map.Entry<String, Integer> c : byCategory.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("__typename", "CategoryPointStatistics");
                    o.addProperty("category", c.getKey());
                    o.addProperty("pointCount", c.getValue());
                    categories.add(o);
                }
                // The level the points reach, the next one's points and coins, and the class's place in this week's ranking.
                JsonObject level = level(total), next = level(nextLevelPoints(total));
                out.add("currentLevel", level.get("level"));
                out.add("pointsOfCurrentLevel", level.get("points"));
                out.add("pointsOfNextLevel", next.get("points"));
                out.add("awardCoinsOfNextLevel", next.get("coins"));
                if (clazzId != null) {
                    Map<String, JsonElement> rankArgs = new HashMap<>();
                    rankArgs.put("clazzId", new JsonPrimitive(clazzId));
                    JsonElement ranks = derived("pointRankList", rankArgs).getAsJsonObject().get("ranks");
                    for (JsonElement r : ranks.getAsJsonArray())
                        if (r.getAsJsonObject().get("clazz").getAsJsonObject().get("id").getAsString().equals(clazzId)) out.add("rankOfCurrentWeek", r.getAsJsonObject().get("rank"));
                }
                // The coins of the class's rank rewards (isRankReward) that the teacher has not received yet.
                int rewards = 0;
                for (JsonElement e : store.collection("TeacherAvailableCoinRecords"))
                    if (flag(e, "isRankReward") && !flag(e, "isReceived") && viewer != null && Store.refersTo(e.getAsJsonObject(), "teacher", viewer.get("id").getAsString())
                            && (clazzId == null || Store.refersTo(e.getAsJsonObject(), "clazz", clazzId))) rewards += e.getAsJsonObject().get("bonusCoins").getAsInt();
                out.addProperty("availableRankRewardCoins", rewards);
                out.addProperty("pointTotal", total);
                out.addProperty("weekPointCount", week);
                out.add("categoryPointStatistics", categories);
                return out;
            }
            case "clazzAlbumStatistics": {
                // The class album: each student's feeds (the teachers' posts naming the student, the guardians'
                // posts about the student), the class's posts, and the students who reach the target (the weekly target
                // the class's data reports give its rows, else the asked studentTarget); of the asked term, those made
                // within its dates.
                JsonObject clazz = clazzId == null ? null : store.get(clazzId);
                if (clazz == null) throw new Refusal(40400, "Clazz " + clazzId + " not found");
                JsonArray students = new JsonArray(), stats = new JsonArray();
                JsonElement all = clazz.get("students");
                if (all != null && all.isJsonArray()) for (JsonElement s : all.getAsJsonArray()) if (store.deref(s) instanceof JsonObject) students.add(store.deref(s));
                JsonObject term = present(args, "termId") ? store.get(args.get("termId").getAsString()) : null;
                JsonArray activities = new JsonArray(), tasks = new JsonArray();
                for (JsonElement a : list("TeacherActivity", args)) if (inTerm(a, term)) activities.add(a);
                for (JsonElement t : list("TeacherTask", args)) if (inTerm(t, term)) tasks.add(t);
                int target = present(args, "studentTarget") ? args.get("studentTarget").getAsInt() : weeklyTarget(clazzId), achieved = 0, feeds = 0;
                int collected = 0, guardianFeeds = 0, taskFeeds = 0, inited = 0, selected = 0;
                for (JsonElement a : activities) if (collected(a.getAsJsonObject()).size() > 0) selected++;
                for (JsonElement se : students) {
                    JsonObject s = se.getAsJsonObject();
                    String sid = s.get("id").getAsString();
                    int teacher = 0, guardian = 0;
                    if (flag(s, "isInit")) inited++;
                    for (JsonElement a : activities) {
                        if (Store.refersTo(a.getAsJsonObject(), "student", sid)) teacher++;
                        for (JsonObject c : collected(a.getAsJsonObject())) if (c.get("id").getAsString().equals(sid)) collected++;
                    }
                    for (JsonElement g : store.collection("GuardianFeed")) {
                        JsonElement meta = g.getAsJsonObject().get("metadata");
                        if (meta != null && meta.isJsonObject() && Store.refersTo(meta.getAsJsonObject(), "student", sid) && inTerm(g, term)) guardian++;
                    }
                    for (JsonElement g : store.collection("GuardianTaskFeed")) if (Store.refersTo(g.getAsJsonObject(), "student", sid) && inTerm(g, term)) taskFeeds++;
                    guardianFeeds += guardian;
                    JsonObject st = new JsonObject();
                    st.addProperty("__typename", "StudentStatistics");
                    st.add("childId", s.get("childId"));
                    st.addProperty("clazzId", clazzId);
                    st.addProperty("guardianFeedsCount", guardian);
                    st.addProperty("studentFeedsCount", teacher + guardian);
                    st.addProperty("studentId", sid);
                    st.add("studentName", s.get("name"));
                    st.addProperty("teacherFeedsCount", teacher);
                    stats.add(st);
                    feeds += teacher + guardian;
                    if (teacher + guardian >= target) achieved++;
                }
                int n = students.size();
                term(args, out);
                out.addProperty("clazzId", clazzId);
                out.add("clazzName", clazz.get("name"));
                out.addProperty("clazzInitedStudentsAmount", n);
                out.addProperty("clazzTeachersPublishedActivityFeedsAmount", activities.size());
                out.addProperty("clazzTeachersPublishedNormalTaskFeedsAmount", tasks.size());
                out.addProperty("clazzAchievedTargetStudentsAmount", achieved);
                out.addProperty("clazzUnderachievedTargetStudentsAmount", n - achieved);
                out.addProperty("clazzAchievedTargetStudentsRate", n == 0 ? 0.0 : (double) achieved / n);
                out.addProperty("clazzAvgStudentsAllFeedsAmount", n == 0 ? 0.0 : (double) feeds / n);
                out.add("studentStatistics", stats);
                // The album's contents: the class's posts and the guardians' posts and work; those naming a child trigger its pages.
                int triggering = 0;
                for (JsonElement a : activities) if (objects(a.getAsJsonObject().get("students")).size() > 0) triggering++;
                out.addProperty("albumContentsTotalCount", activities.size() + guardianFeeds + taskFeeds);
                out.addProperty("albumContentsTriggerCount", triggering + guardianFeeds + taskFeeds);
                out.addProperty("guardianFeedsAmount", guardianFeeds);
                out.addProperty("clazzRegisteredStudentsAmount", n);
                out.addProperty("clazzInitedStudentsRate", n == 0 ? 0.0 : (double) inited / n);
                out.addProperty("clazzAvgStudentsCollectedFeedsAmount", n == 0 ? 0.0 : (double) collected / n);
                out.addProperty("clazzAvgFeedsCollectedRate", feeds == 0 ? 0.0 : (double) collected / feeds);
                out.addProperty("clazzAvgStudentsPublishedFeedsAmount", n == 0 ? 0.0 : (double) guardianFeeds / n);
                out.addProperty("clazzAvgStudentsFinishedNormalTaskFeedsAmount", n == 0 ? 0.0 : (double) taskFeeds / n);
                // The companion feeds its children finished (the stored COMPANION_FEED feeds, as clazzFinishedListCompanions
                // lists them), and the tasks its sent growth plans published with the guardians' work for them.
                int companions = 0, planFeeds = 0;
                for (JsonObject c : objects(store.collection("Feed"))) {
                    JsonElement meta = c.get("metadata");
                    if (c.has("type") && c.get("type").getAsString().equals("COMPANION_FEED") && meta != null && meta.isJsonObject() && objects(clazz.get("students")).contains(store.deref(meta.getAsJsonObject().get("student"))) && inTerm(c, term)) companions++;
                }
                List<JsonObject> planTasks = new ArrayList<>();
                for (JsonElement r : list("GrowthPlanRelease", args)) {
                    if (!flag(r, "isReleased")) continue;
                    for (JsonObject t : objects(r.getAsJsonObject().get("growthPlanReleaseTasks"))) {
                        JsonObject task = store.get(t.has("teacherTaskId") ? t.get("teacherTaskId").getAsString() : t.get("id").getAsString());
                        if (task != null && task.get("__typename").getAsString().equals("TeacherTask") && inTerm(task, term)) addOnce(planTasks, task);
                    }
                }
                for (JsonElement g : store.collection("GuardianTaskFeed"))
                    for (JsonObject t : planTasks) if (Store.refersTo(g.getAsJsonObject(), "teacherTask", t.get("id").getAsString()) && inTerm(g, term)) planFeeds++;
                out.addProperty("clazzAvgStudentsFinishedCompanionFeedsAmount", n == 0 ? 0.0 : (double) companions / n);
                out.addProperty("clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount", n == 0 ? 0.0 : (double) planFeeds / n);
                out.addProperty("clazzTeachersAllPublishedActivityFeedsAmount", activities.size());
                out.addProperty("clazzTeachersSelectPublishedActivityFeedsAmount", selected);
                out.addProperty("clazzTeachersPublishedGrowPlanTaskFeedsAmount", planTasks.size());
                return out;
            }
            case "personalEvaluation": {
                // A child's evaluation: the evaluation, the child and the ratings saved for the child.
                JsonObject evaluation = store.get(args.get("evaluationId").getAsString()), student = store.get(args.get("studentId").getAsString());
                if (evaluation == null || student == null) throw new Refusal(40400, "PersonalEvaluation not found");
                out.addProperty("__typename", "PersonalEvaluation");
                out.add("evaluation", evaluation);
                out.add("student", student);
                out.add("evaluationValues", array(studentValues(evaluation.get("id").getAsString(), student.get("id").getAsString())));
                return out;
            }
            case "evaluationInfo": {
                // An evaluation item with each child of the class and the star saved for them (none yet: null).
                JsonObject attribute = store.get(args.get("attributeId").getAsString());
                if (attribute == null) throw new Refusal(40400, "EvaluationAttribute " + args.get("attributeId") + " not found");
                JsonElement evaluation = store.deref(attribute.get("evaluation"));
                String evaluationId = evaluation.getAsJsonObject().get("id").getAsString(), attributeId = attribute.get("id").getAsString();
                JsonArray values = new JsonArray();
                for (JsonObject s : recipients(evaluation.getAsJsonObject())) {
                    JsonObject value = null;
                    for (JsonObject v : evaluationValues(evaluationId, attributeId)) if (Store.refersTo(v, "student", s.get("id").getAsString())) value = v;
                    if (value == null) {
                        value = new JsonObject();
                        value.addProperty("__typename", "EvaluationValue");
                        value.addProperty("id", attributeId + "-" + s.get("id").getAsString());
                        value.add("star", JsonNull.INSTANCE);
                        value.add("student", s);
                    }
                    values.add(value);
                }
                out.addProperty("__typename", "EvaluationInfo");
                out.add("evaluationAttribute", attribute);
                out.add("evaluationValues", values);
                return out;
            }
            case "habitClockStatistics": {
                // A habit's days from its first to its last, the children who checked in on each, and one day in detail.
                String id = idArgument(args, "HabitClock");
                JsonObject habit = id == null ? null : store.get(id);
                if (habit == null) throw new Refusal(40400, "HabitClock " + id + " not found");
                long begin = time(habit.get("rawBeginDate")), end = time(habit.get("rawEndDate"));
                JsonArray days = new JsonArray();
                int index = 1;
                for (long d = begin; d <= end && index <= 366; d += 86400000L, index++) days.add(dailyData(habit, d, index, false));
                long day = present(args, "date") && time(args.get("date")) > 0 ? time(args.get("date")) : since(Calendar.DAY_OF_MONTH);
                out.addProperty("__typename", "HabitClockStatistics");
                out.addProperty("id", id);
                out.add("dailyDataList", days);
                out.add("dailyDataOfSpecificDay", dailyData(habit, day, (int) ((day - begin) / 86400000L) + 1, true));
                return out;
            }
            case "messageRemind": {
                // The class's unread messages: how many, and the newest.
                JsonObject newest = null;
                int n = 0;
                for (JsonElement m : list("Message", args)) {
                    if (flag(m, "isRead") || flag(m, "isDeleted")) continue;
                    n++;
                    if (newest == null || time(m.getAsJsonObject().get("createdAt")) > time(newest.get("createdAt"))) newest = m.getAsJsonObject();
                }
                out.addProperty("__typename", "MessageRemind");
                out.addProperty("count", n);
                out.add("message", newest == null ? JsonNull.INSTANCE : newest);
                return out;
            }
            case "clazzPointPopup":
            case "clazzPointUpgradePopup": {
                // The class's level from its points; the popup's new points are the records since it was last answered
                // to the asking teacher for the class (kept on the teacher, per class), this week's before that.
                int total = 0, fresh = 0;
                JsonArray records = new JsonArray();
                JsonObject answered = viewer == null ? new JsonObject() : viewer.has("pointPopupAnsweredAt") ? viewer.getAsJsonObject("pointPopupAnsweredAt") : new JsonObject();
                long from = clazzId != null && answered.has(clazzId) ? answered.get(clazzId).getAsLong() : since(Calendar.WEEK_OF_YEAR);
                for (JsonElement e : list("clazzPointRecords", args)) {
                    int points = e.getAsJsonObject().get("bonusPoints").getAsInt();
                    total += points;
                    if (time(e.getAsJsonObject().get("createdAt")) >= from) {
                        fresh += points;
                        records.add(e);
                    }
                }
                JsonObject level = level(total), next = level(nextLevelPoints(total));
                out.add("currentLevel", level.get("level"));
                out.addProperty("nextLevel", Math.min(level.get("level").getAsInt() + 1, next.get("level").getAsInt()));
                if (name.equals("clazzPointUpgradePopup")) {
                    // The level the class had when its teacher last confirmed a rise (confirmClazzPointUpgrade), the seed's
                    // lastLevel before any; no popup unless the class rose above it.
                    JsonObject clazz = clazzId == null ? null : store.get(clazzId);
                    if (clazz != null && clazz.has("pointUpgradeConfirmedAt"))
                        out.add("lastLevel", level(clazzPoints(clazzId, 0, time(clazz.get("pointUpgradeConfirmedAt")) + 1000)).get("level"));
                    if (!out.has("lastLevel")) out.add("lastLevel", level.get("level"));
                    if (level.get("level").getAsInt() <= out.get("lastLevel").getAsInt()) return JsonNull.INSTANCE;
                    out.add("awardCoins", level.get("coins"));
                    return out;
                }
                if (viewer != null && clazzId != null) {
                    answered.addProperty(clazzId, System.currentTimeMillis());
                    viewer.add("pointPopupAnsweredAt", answered);
                }
                out.addProperty("currentPoints", total);
                out.addProperty("newPoints", fresh);
                out.add("pointsOfCurrentLevel", level.get("points"));
                out.add("pointsOfNextLevel", next.get("points"));
                out.add("coinsOfNextLevel", next.get("coins"));
                out.add("records", records);
                return out;
            }
            case "pointRankList": {
                // The kindergarten's classes ranked by their points of this (or last) week; each with its places up or
                // down since the week before, the weeks it ranked in the top 3 (since its kindergarten's first points,
                // this one included) and the seed's rankCoins for a top-3 place.
                JsonObject clazz = clazzId == null ? null : store.get(clazzId);
                if (clazz == null) throw new Refusal(40400, "Clazz " + clazzId + " not found");
                boolean lastWeek = present(args, "isLastWeek") && args.get("isLastWeek").getAsBoolean();
                long from = lastWeek ? since(Calendar.WEEK_OF_YEAR) - 7 * 86400000L : since(Calendar.WEEK_OF_YEAR);
                String kindergartenId = store.deref(clazz.get("kindergarten")).getAsJsonObject().get("id").getAsString();
                List<JsonObject> ranks = weekRanks(kindergartenId, from);
                Map<String, Integer> before = new HashMap<>(), top3 = new HashMap<>();
                for (JsonObject r : weekRanks(kindergartenId, from - 7 * 86400000L)) before.put(r.get("clazz").getAsJsonObject().get("id").getAsString(), r.get("rank").getAsInt());
                long first = from;
                for (JsonObject c : clazzsOf(kindergartenId)) for (JsonElement e : list("clazzPointRecords", new HashMap<>()))
                    if (Store.refersTo(e.getAsJsonObject(), "clazz", c.get("id").getAsString())) first = Math.min(first, time(e.getAsJsonObject().get("createdAt")));
                for (long week = from; week >= first - 7 * 86400000L; week -= 7 * 86400000L)
                    for (JsonObject r : weekRanks(kindergartenId, week))
                        if (r.get("rank").getAsInt() <= 3 && r.get("pointTotal").getAsInt() > 0) top3.merge(r.get("clazz").getAsJsonObject().get("id").getAsString(), 1, Integer::sum);
                JsonArray coins = out.has("rankCoins") ? out.getAsJsonArray("rankCoins") : new JsonArray();
                for (JsonObject r : ranks) {
                    String id = r.get("clazz").getAsJsonObject().get("id").getAsString();
                    int rank = r.get("rank").getAsInt();
                    r.addProperty("rankChange", before.getOrDefault(id, rank) - rank);
                    r.addProperty("timesOfTop3", top3.getOrDefault(id, 0));
                    r.addProperty("bonusCoins", rank <= coins.size() && r.get("pointTotal").getAsInt() > 0 ? coins.get(rank - 1).getAsInt() : 0);
                }
                out.remove("rankCoins");
                out.add("ranks", array(ranks));
                return out;
            }
            case "clazzPointTasks":
            case "luckyBagSummary": {
                // A point task is done as often as the class published its kind of object in the task's cycle.
                JsonArray tasks = new JsonArray();
                int done = 0;
                JsonElement all = store.section("query").get("clazzPointTasks");
                if (all != null && all.isJsonArray()) for (JsonElement e : all.getAsJsonArray()) {
                    JsonObject task = e.getAsJsonObject().deepCopy();
                    if (task.has("counts")) {
                        long from = since("DAILY".equals(task.get("cycle").getAsString()) ? Calendar.DAY_OF_MONTH : Calendar.WEEK_OF_YEAR);
                        int n = 0;
                        for (JsonElement o : list(task.get("counts").getAsString(), args)) if (time(o.getAsJsonObject().get("createdAt")) >= from) n++;
                        task.addProperty("finishedTaskCount", Math.min(n, task.get("maxTaskCount").getAsInt()));
                    }
                    if (task.get("finishedTaskCount").getAsInt() >= task.get("maxTaskCount").getAsInt()) done++;
                    tasks.add(task);
                }
                if (name.equals("clazzPointTasks")) return tasks;
                // The bag's time left runs till next Monday (its tasks count in the seed's week, moved); its level (1 small,
                // 2 medium, 3 large, 0 none) the share of the tasks done: all done wins the large one.
                out.addProperty("allTaskCount", tasks.size());
                out.addProperty("finishedTaskCount", done);
                out.addProperty("taskReservedSeconds", (since(Calendar.WEEK_OF_YEAR, 0) + 7 * 86400000L - System.currentTimeMillis()) / 1000);
                out.addProperty("receivableItemLevel", tasks.size() == 0 ? 0 : done * 3 / tasks.size());
                return out;
            }
            case "coinPeriod":
                // Days in a row since the period began, today included.
                out.addProperty("continuedDays", (since(Calendar.DAY_OF_MONTH) - dayStart(time(out.get("createdAt")))) / 86400000L + 1);
                return out;
            case "kindergartenAlbumStatistics":
            case "clazzDataReports": {
                // The kindergarten's classes, each with its album statistics, and their sums.
                String kindergartenId = args.get("kindergartenId").getAsString();
                JsonObject kindergarten = store.get(kindergartenId);
                if (kindergarten == null) throw new Refusal(40400, "Kindergarten " + kindergartenId + " not found");
                JsonArray reports = new JsonArray(), clazzStatistics = new JsonArray();
                int total = 0, trigger = 0, students = 0, achieved = 0, feeds = 0, activityClazzs = 0, guardianClazzs = 0, taskClazzs = 0, evaluationClazzs = 0;
                for (JsonObject c : clazzsOf(kindergartenId)) {
                    Map<String, JsonElement> one = new HashMap<>(args);
                    one.remove("kindergartenId");
                    one.put("clazzId", c.get("id"));
                    // The kindergarten counts its children on target with its own studentTarget.
                    if (out.has("studentTarget")) one.put("studentTarget", out.get("studentTarget"));
                    JsonObject s = derived("clazzAlbumStatistics", one).getAsJsonObject();
                    int n = s.get("clazzInitedStudentsAmount").getAsInt();
                    total += s.get("albumContentsTotalCount").getAsInt();
                    trigger += s.get("albumContentsTriggerCount").getAsInt();
                    students += n;
                    achieved += s.get("clazzAchievedTargetStudentsAmount").getAsInt();
                    feeds += Math.round(s.get("clazzAvgStudentsAllFeedsAmount").getAsDouble() * n);
                    if (s.get("clazzTeachersPublishedActivityFeedsAmount").getAsInt() > 0) activityClazzs++;
                    if (s.get("guardianFeedsAmount").getAsInt() > 0) guardianClazzs++;
                    if (s.get("clazzTeachersPublishedNormalTaskFeedsAmount").getAsInt() > 0) taskClazzs++;
                    if (list("Evaluation", one).size() > 0) evaluationClazzs++;
                    JsonObject cs = new JsonObject();
                    cs.addProperty("__typename", "ClazzStatistics");
                    for (String f : new String[]{"clazzId", "clazzName", "clazzAchievedTargetStudentsAmount", "clazzAchievedTargetStudentsRate", "clazzInitedStudentsAmount"}) cs.add(f, s.get(f));
                    clazzStatistics.add(cs);
                    JsonObject r = s.deepCopy();
                    r.addProperty("__typename", "ClazzDataReports");
                    JsonElement grade = store.deref(c.get("grade"));
                    r.add("gradeName", grade != null && grade.isJsonObject() ? grade.getAsJsonObject().get("name") : JsonNull.INSTANCE);
                    r.addProperty("kindergartenId", kindergartenId);
                    r.add("kindergartenName", kindergarten.get("name"));
                    r.add("distributorName", out.has("distributorName") ? out.get("distributorName") : JsonNull.INSTANCE);
                    reports.add(r);
                }
                if (name.equals("clazzDataReports")) return reports;
                term(args, out);
                out.addProperty("kindergartenId", kindergartenId);
                out.add("kindergartenName", kindergarten.get("name"));
                out.addProperty("albumContentsTotalCount", total);
                out.addProperty("albumContentsTriggerCount", trigger);
                out.addProperty("kindergartenInitedStudentsAmount", students);
                out.addProperty("kindergartenStudentsAchievedTargetAmount", achieved);
                out.addProperty("kindergartenAvgStudentsAllFeedsAmount", students == 0 ? 0.0 : (double) feeds / students);
                out.addProperty("kindergartenActivityFeedsClazzsAmount", activityClazzs);
                out.addProperty("kindergartenGuardianFeedsClazzsAmount", guardianClazzs);
                out.addProperty("kindergartenNormalTaskFeedsClazzsAmount", taskClazzs);
                out.addProperty("kindergartenEvaluationClazzsAmount", evaluationClazzs);
                out.add("clazzStatistics", clazzStatistics);
                return out;
            }
            case "clazzFinishedListCompanions": {
                // The stored companion feeds of the class and companion asked, and their children among the class's.
                JsonObject clazz = clazzId == null ? null : store.get(clazzId);
                List<JsonObject> finished = new ArrayList<>(), students = objects(clazz == null ? null : clazz.get("students"));
                JsonArray feeds = new JsonArray();
                for (JsonObject e : objects(store.collection("Feed"))) {
                    JsonElement meta = e.get("metadata");
                    if (clazz == null || !Store.refersTo(e, "clazz", clazzId) || meta == null || !meta.isJsonObject() || !present(args, "companionId")
                            || !Store.refersTo(meta.getAsJsonObject(), "companion", args.get("companionId").getAsString())) continue;
                    feeds.add(Store.ref(e));
                    JsonElement student = store.deref(meta.getAsJsonObject().get("student"));
                    if (students.contains(student)) addOnce(finished, student);
                }
                out.add("finishedFeeds", feeds);
                out.addProperty("visibleFinishedStudentsNum", finished.size());
                out.addProperty("activeStudentsNum", students.size());
                return out;
            }
            default:
                return null;
        }
    }

    /** One day of a habit: the children who checked in that day and the others; in detail, who they are and their check-ins. */
    private JsonObject dailyData(JsonObject habit, long dayMs, int index, boolean detail) {
        String d = day(dayMs), habitId = habit.get("id").getAsString();
        List<JsonObject> done = new ArrayList<>(), kids = recipients(habit);
        JsonArray feeds = new JsonArray();
        // A health-code habit's check-ins each carry the code shown ("healthCode"; none: unidentified); the day's
        // status is its worst code.
        Map<String, Integer> codes = new LinkedHashMap<>();
        for (String c : new String[]{"GREEN", "YELLOW", "RED", "UNIDENTIFIED"}) codes.put(c, 0);
        for (JsonObject f : checkIns(habitId, null)) {
            if (!day(time(f.get("createdAt"))).equals(d)) continue;
            addOnce(done, store.deref(f.get("student")));
            String code = f.has("healthCode") && codes.containsKey(f.get("healthCode").getAsString()) ? f.get("healthCode").getAsString() : "UNIDENTIFIED";
            if (flag(habit, "isHealthCodeClock")) codes.put(code, codes.get(code) + 1);
            feeds.add(checkInFeed(f));
        }
        JsonObject o = new JsonObject();
        o.addProperty("__typename", detail ? "DailyDataOfSpecificDay" : "DailyDataList");
        o.addProperty("date", d.substring(5));
        o.addProperty("rawDate", d);
        o.addProperty("index", index);
        o.addProperty("isToday", d.equals(day(System.currentTimeMillis())));
        o.addProperty("status", dayMs > System.currentTimeMillis() ? "NOT_BEGUN" : "HAS_BEGUN");
        o.addProperty("finishedCount", done.size());
        o.addProperty("unfinishedCount", minus(kids, done).size());
        o.addProperty("numOfGreenCode", codes.get("GREEN"));
        o.addProperty("numOfYellowCode", codes.get("YELLOW"));
        o.addProperty("numOfRedCode", codes.get("RED"));
        o.addProperty("numOfUnidentifiedCode", codes.get("UNIDENTIFIED"));
        o.addProperty("healthCodeStatus", codes.get("RED") > 0 ? "RED" : codes.get("YELLOW") > 0 ? "YELLOW" : "GREEN");
        o.addProperty("isHealthCodeClock", flag(habit, "isHealthCodeClock"));
        if (!detail) return o;
        JsonArray finishedStudents = new JsonArray();
        for (JsonObject s : done) {
            JsonObject copy = s.deepCopy();
            // Their check-ins up to that day.
            int n = 0;
            for (JsonObject f : checkIns(habitId, s.get("id").getAsString())) if (day(time(f.get("createdAt"))).compareTo(d) <= 0) n++;
            copy.addProperty("finishCount", n);
            finishedStudents.add(copy);
        }
        o.add("finishedStudents", finishedStudents);
        o.add("unfinishedStudents", array(minus(kids, done)));
        o.add("guardianFeeds", feeds);
        return o;
    }

    /** A check-in as the feed that holds it (the Feed whose metadata it is: its id opens the check-in's detail). */
    private JsonObject checkInFeed(JsonObject f) {
        JsonObject feed = new JsonObject(), holder = f;
        for (JsonElement e : store.collection("Feed")) if (Store.refersTo(e.getAsJsonObject(), "metadata", f.get("id").getAsString())) holder = e.getAsJsonObject();
        feed.addProperty("__typename", "GuardianFeeds");
        feed.add("id", holder.get("id"));
        feed.add("createdAt", f.get("createdAt"));
        // The likes given to the feed (createLike names it), and whether the asking teacher's is one.
        JsonObject likes = store.section("links").getAsJsonObject("GuardianFeed.likeList"), mine = store.section("links").getAsJsonObject("GuardianFeed.personalLike");
        feed.add("likeList", store.linked(holder, likes));
        feed.add("personalLike", personal(store.linked(holder, mine), mine));
        feed.add("metadata", f);
        feed.add("sensitiveWords", sensitiveWords(f));
        return feed;
    }

    /** The kindergarten's classes ranked by their points of the week from a Monday, the most first. */
    private List<JsonObject> weekRanks(String kindergartenId, long from) {
        List<JsonObject> ranks = new ArrayList<>();
        for (JsonObject c : clazzsOf(kindergartenId)) {
            JsonObject r = new JsonObject();
            r.addProperty("__typename", "Ranks");
            r.add("clazz", c);
            r.addProperty("pointTotal", clazzPoints(c.get("id").getAsString(), from, from + 7 * 86400000L));
            ranks.add(r);
        }
        ranks.sort((a, b) -> b.get("pointTotal").getAsInt() - a.get("pointTotal").getAsInt());
        for (int i = 0; i < ranks.size(); i++) ranks.get(i).addProperty("rank", i + 1);
        return ranks;
    }

    /** A class's points from its records between two times. */
    private int clazzPoints(String clazzId, long from, long to) {
        Map<String, JsonElement> args = new HashMap<>();
        args.put("clazzId", new JsonPrimitive(clazzId));
        int n = 0;
        for (JsonElement e : list("clazzPointRecords", args)) {
            long at = time(e.getAsJsonObject().get("createdAt"));
            if (at >= from && at < to) n += e.getAsJsonObject().get("bonusPoints").getAsInt();
        }
        return n;
    }

    /** The highest level (of the seed's clazzPointStatistics.levels: level, points, coins) that the points reach. */
    private JsonObject level(int points) {
        JsonObject reached = null;
        for (JsonElement l : levels()) if (l.getAsJsonObject().get("points").getAsInt() <= points) reached = l.getAsJsonObject();
        return reached;
    }

    /** The points of the level above the one the points reach (the top level's own, at the top). */
    private int nextLevelPoints(int points) {
        for (JsonElement l : levels()) if (l.getAsJsonObject().get("points").getAsInt() > points) return l.getAsJsonObject().get("points").getAsInt();
        return level(points).get("points").getAsInt();
    }

    private JsonArray levels() {
        return store.section("query").getAsJsonObject("clazzPointStatistics").getAsJsonArray("levels");
    }

    /** The list a root field of the seed's "query" section gives for the arguments (a type's objects, filtered). */
    private JsonArray list(String field, Map<String, JsonElement> args) {
        JsonElement spec = store.section("query").get(field);
        if (spec == null && store.hasType(field)) return filter(store.collection(field), args);
        JsonArray items = new JsonArray();
        if (spec != null && spec.isJsonPrimitive()) items = store.collection(spec.getAsString().replace("[", "").replace("]", ""));
        else if (spec != null && spec.isJsonArray()) for (JsonElement e : spec.getAsJsonArray()) if (store.deref(e) != null) items.add(store.deref(e));
        return filter(items, args);
    }

    /**
     * What an app shows of a class, as its "lists" names it: a REST list's articles ("GET /path"), a class's field
     * ("Clazz.teacherActivities") or a root field's objects of the class ("guardianFeeds").
     */
    private JsonArray shown(String lists, String clazzId) {
        if (lists.startsWith("GET ")) return store.section("rest").getAsJsonObject(lists).getAsJsonObject("data").getAsJsonArray("assistantArticles");
        Map<String, JsonElement> args = new HashMap<>();
        args.put("clazzId", new JsonPrimitive(clazzId));
        if (!lists.startsWith("Clazz.")) return list(lists, args);
        JsonElement v = store.get(clazzId) == null ? JsonNull.INSTANCE : fieldValue(store.get(clazzId), new Field(lists.substring(6)));
        return v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    /** A value served as the list an app shows (its "lists"): its objects are listed to the asking teacher (listedBy keeps who did). */
    private JsonElement listed(String name, JsonElement v) {
        if (viewer != null && v.isJsonArray()) for (JsonElement app : store.collection("HomepageApplication"))
            if (app.getAsJsonObject().has("lists") && app.getAsJsonObject().get("lists").getAsString().equals(name)) for (JsonElement e : v.getAsJsonArray()) {
                // One seen as another type (a task as a CoEducation) is its original's copy.
                JsonObject o = store.get(e.getAsJsonObject().get(e.getAsJsonObject().has("originId") ? "originId" : "id").getAsString());
                if (o != null) Store.listed(o, viewer.get("id").getAsString());
            }
        return v;
    }

    private static boolean flag(JsonElement o, String field) {
        JsonElement v = o.getAsJsonObject().get(field);
        return v != null && v.isJsonPrimitive() && v.getAsBoolean();
    }

    /** A time the store keeps ("2026-12-16T09:00:00+08:00", "2026-12-16 09:00:00 +0800", "2026-12-16"), in ms; 0 for none. */
    static long time(JsonElement v) {
        if (v == null || !v.isJsonPrimitive()) return 0;
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd HH:mm:ss Z", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
                format.setTimeZone(CHINA);
                return format.parse(v.getAsString()).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    /** The start of the day of a time, in the server's time zone. */
    private static long dayStart(long ms) {
        Calendar c = Calendar.getInstance(CHINA, Locale.ROOT);
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The start of the current week (the seed's, moved: see Store.days) or day, in the server's time zone. */
    private static long since(int unit) {
        return since(unit, unit == Calendar.WEEK_OF_YEAR ? Store.days : 0);
    }

    /** The start of the week (from a Monday) or day of the time the given days back, moved forward as many days. */
    private static long since(int unit, long days) {
        Calendar c = Calendar.getInstance(CHINA, Locale.ROOT);
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, (int) -days);
        if (unit == Calendar.WEEK_OF_YEAR) c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.add(Calendar.DAY_OF_MONTH, (int) days);
        return c.getTimeInMillis();
    }

    /** The id a field's arguments pick: "id", or "<type>Id" for the type. */
    private static String idArgument(Map<String, JsonElement> args, String type) {
        String[] names = {"id", Character.toLowerCase(type.charAt(0)) + type.substring(1) + "Id"};
        for (String n : names) {
            JsonElement v = args.get(n);
            if (v != null && !v.isJsonNull()) return v.getAsString();
        }
        return null;
    }

    /** The value of field f on object o, before its selection is applied; the store may keep one per argument: "name(arg:value,…)". */
    private JsonElement fieldValue(JsonObject o, Field f) {
        Map<String, JsonElement> args = args(f);
        String name = f.getName();
        if (name.equals("distanceEndTime") && o.has("expiredAt")) {
            // Whole days from today to the product version's end (0 once it has passed).
            return new JsonPrimitive(Math.max(0, (time(o.get("expiredAt")) - since(Calendar.DAY_OF_MONTH)) / 86400000L));
        }
        JsonElement v = o.has("__typename") ? computed(o, name, args) : null;
        if (v == null && !args.isEmpty()) {
            StringBuilder k = new StringBuilder(name).append('(');
            boolean first = true;
            for (Map.Entry<String, JsonElement> a : new TreeMap<>(args).entrySet()) {
                if (a.getValue().isJsonNull()) continue;
                if (!first) k.append(',');
                k.append(a.getKey()).append(':').append(a.getValue().isJsonPrimitive() ? a.getValue().getAsString() : a.getValue().toString());
                first = false;
            }
            v = o.get(k.append(')').toString());
        }
        if (v == null) v = o.get(name);
        if (v == null && o.has("__typename")) {
            JsonElement link = store.section("links").get(o.get("__typename").getAsString() + "." + name);
            if (link != null && o.has("id")) v = personal(store.linked(o, link.getAsJsonObject()), link.getAsJsonObject());
        }
        if (v == null) return JsonNull.INSTANCE;
        v = store.deref(v);
        if (v != null && v.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement e : v.getAsJsonArray()) {
                JsonElement d = store.deref(e);
                if (d != null) a.add(d);
            }
            v = filter(a, args);
        }
        return v == null ? JsonNull.INSTANCE : v;
    }

    /**
     * A link with "viewer" keeps the objects whose field of that name is the asking teacher's id; with "personal", it
     * becomes one object of that type saying whether there is one ("flag") and its id ("idAs"): the teacher's own like.
     */
    private JsonElement personal(JsonArray linked, JsonObject link) {
        if (!link.has("viewer")) return linked;
        String field = link.get("viewer").getAsString();
        JsonArray mine = new JsonArray();
        for (JsonElement e : linked) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (viewer != null && v != null && v.isJsonPrimitive() && sameValue(v, viewer.get("id"))) mine.add(e);
        }
        if (!link.has("personal")) return mine;
        JsonObject p = new JsonObject();
        p.addProperty("__typename", link.get("personal").getAsString());
        p.addProperty(link.get("flag").getAsString(), mine.size() > 0);
        p.add(link.get("idAs").getAsString(), mine.size() > 0 ? mine.get(0).getAsJsonObject().get("id") : JsonNull.INSTANCE);
        return p;
    }

    /**
     * The listed sensitive words (the query's "sensitiveWords") that an item's title or content holds, or its
     * metadata's; none once a teacher recovered it.
     */
    private JsonArray sensitiveWords(JsonObject o) {
        StringBuilder text = new StringBuilder();
        for (JsonElement e : new JsonElement[]{o, store.deref(o.get("metadata"))})
            if (e != null && e.isJsonObject()) for (String f : new String[]{"title", "content"}) {
                JsonElement v = e.getAsJsonObject().get(f);
                if (v != null && v.isJsonPrimitive()) text.append(v.getAsString()).append('\n');
            }
        JsonArray words = new JsonArray();
        JsonElement listed = store.section("query").get("sensitiveWords");
        if (listed != null && listed.isJsonArray() && !flag(o, "recovered")) for (JsonElement w : listed.getAsJsonArray()) {
            String word = w.getAsJsonObject().get("content").getAsString();
            if (text.indexOf(word) >= 0) words.add(word);
        }
        return words;
    }

    /** Keeps the objects whose fields equal the arguments that name one of their fields. */
    private JsonArray filter(JsonArray items, Map<String, JsonElement> args) {
        JsonArray out = new JsonArray();
        outer:
        for (JsonElement e : items) {
            if (e.isJsonObject()) {
                JsonObject o = e.getAsJsonObject();
                // A flagged post whose feed a teacher showed again (recoverSensitiveFeed) is flagged no more.
                JsonElement feed = store.deref(o.get("feed"));
                if (new JsonPrimitive("SensitiveFeed").equals(o.get("__typename")) && feed != null && flag(feed, "recovered")) continue;
                for (Map.Entry<String, JsonElement> a : args.entrySet()) {
                    if (a.getValue().isJsonNull() || isPaging(a.getKey())) continue;
                    String k = a.getKey();
                    // A search key (or keyword) keeps the objects whose title or content (or their metadata's) holds it,
                    // spaces left out of both (the app sends its search key without them).
                    JsonElement meta = store.deref(o.get("metadata"));
                    String text = String.valueOf(o.get("title")) + o.get("content")
                            + (meta != null && meta.isJsonObject() ? String.valueOf(meta.getAsJsonObject().get("title")) + meta.getAsJsonObject().get("content") : "");
                    if ((k.equals("searchKey") || k.equals("keyword")) && !text.replaceAll("\\s", "").toLowerCase()
                            .contains(a.getValue().getAsString().replaceAll("\\s", "").toLowerCase())) continue outer;
                    JsonElement have = o.get(k);
                    if (have != null && !have.isJsonNull()) {
                        if (!sameValue(have, a.getValue())) continue outer;
                    } else if (k.endsWith("Id") && a.getValue().isJsonPrimitive()) {
                        String base = k.substring(0, k.length() - 2);
                        if ((o.has(base) || o.has(base + "s") || o.has(base + "Ids"))
                                && !Store.refersTo(o, base, a.getValue().getAsString())) continue outer;
                    }
                }
            }
            out.add(e);
        }
        return out;
    }

    private static boolean sameValue(JsonElement have, JsonElement want) {
        if (want.isJsonArray()) {
            for (JsonElement w : want.getAsJsonArray()) if (sameValue(have, w)) return true;
            return false;
        }
        if (have.isJsonArray()) {
            for (JsonElement h : have.getAsJsonArray()) if (sameValue(h, want)) return true;
            return false;
        }
        if (!have.isJsonPrimitive() || !want.isJsonPrimitive()) return have.equals(want);
        String h = have.getAsString(), w = want.getAsString();
        return h.equals(w) || h.equals("@" + w);
    }

    private static boolean isPaging(String name) {
        for (String p : PAGING) if (p.equals(name)) return true;
        return false;
    }

    /** Applies field f's selection set to a value. */
    private JsonElement select(JsonElement v, Field f) {
        if (v == null || v.isJsonNull()) return JsonNull.INSTANCE;
        SelectionSet set = f.getSelectionSet();
        if (set == null) return v.isJsonObject() || v.isJsonArray() && !scalars(v.getAsJsonArray()) ? JsonNull.INSTANCE : v;
        if (v.isJsonArray()) {
            if (isConnection(set)) return connection(v.getAsJsonArray(), set, args(f));
            JsonArray out = new JsonArray();
            for (JsonElement e : v.getAsJsonArray()) out.add(e.isJsonObject() ? object(e.getAsJsonObject(), set, f.getName()) : JsonNull.INSTANCE);
            return out;
        }
        if (!v.isJsonObject()) return JsonNull.INSTANCE;
        return object(v.getAsJsonObject(), set, f.getName());
    }

    private static boolean scalars(JsonArray a) {
        for (JsonElement e : a) if (!e.isJsonPrimitive() && !e.isJsonNull()) return false;
        return true;
    }

    private JsonObject object(JsonObject o, SelectionSet set, String fieldName) {
        String type = o.has("__typename") ? o.get("__typename").getAsString() : condition(set);
        if (type == null) type = Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
        JsonObject out = new JsonObject();
        for (Field f : merged(fields(set, type))) {
            String key = f.getAlias() != null ? f.getAlias() : f.getName();
            if (f.getName().equals("__typename")) out.addProperty(key, type);
            else out.add(key, select(listed(type + "." + f.getName(), fieldValue(o, f)), f));
        }
        return out;
    }

    /** Fields of one response key merged into one, their selection sets joined (as GraphQL merges them). */
    private static List<Field> merged(List<Field> fields) {
        Map<String, Field> byKey = new LinkedHashMap<>();
        for (Field f : fields) {
            String key = f.getAlias() != null ? f.getAlias() : f.getName();
            Field prev = byKey.get(key);
            if (prev == null) byKey.put(key, f);
            else if (prev.getSelectionSet() != null && f.getSelectionSet() != null) {
                List<Selection> all = new ArrayList<>(prev.getSelectionSet().getSelections());
                all.addAll(f.getSelectionSet().getSelections());
                byKey.put(key, prev.transform(b -> b.selectionSet(SelectionSet.newSelectionSet(all).build())));
            }
        }
        return new ArrayList<>(byKey.values());
    }

    /** The type an object without a stored type has: the condition of the first fragment its selection spreads. */
    private String condition(SelectionSet set) {
        for (Selection<?> s : set.getSelections()) {
            if (s instanceof FragmentSpread) return fragments.get(((FragmentSpread) s).getName()).getTypeCondition().getName();
            if (s instanceof InlineFragment && ((InlineFragment) s).getTypeCondition() != null)
                return ((InlineFragment) s).getTypeCondition().getName();
        }
        return null;
    }

    private boolean isConnection(SelectionSet set) {
        for (Field f : fields(set, null)) {
            String n = f.getName();
            if (n.equals("edges") || n.equals("pageInfo") || n.equals("nodes") || n.equals("totalCount")) return true;
        }
        return false;
    }

    /** A list as a connection: the page that first/after (or last/before) pick, with edges, pageInfo and totalCount. */
    private JsonObject connection(JsonArray all, SelectionSet set, Map<String, JsonElement> args) {
        int from = 0, to = all.size();
        if (present(args, "after")) from = Math.min(to, cursorIndex(args.get("after").getAsString()) + 1);
        if (present(args, "before")) to = Math.max(from, cursorIndex(args.get("before").getAsString()));
        if (present(args, "first")) to = Math.min(to, from + args.get("first").getAsInt());
        if (present(args, "last")) from = Math.max(from, to - args.get("last").getAsInt());
        JsonObject conn = new JsonObject();
        JsonArray edges = new JsonArray(), nodes = new JsonArray();
        for (int i = from; i < to; i++) {
            JsonObject edge = new JsonObject();
            edge.addProperty("cursor", cursor(i));
            edge.add("node", all.get(i));
            edges.add(edge);
            nodes.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("hasNextPage", to < all.size());
        page.addProperty("hasPreviousPage", from > 0);
        page.addProperty("startCursor", from < to ? cursor(from) : null);
        page.addProperty("endCursor", from < to ? cursor(to - 1) : null);
        conn.add("edges", edges);
        conn.add("nodes", nodes);
        conn.add("pageInfo", page);
        conn.addProperty("totalCount", all.size());
        return object(conn, set, "connection");
    }

    private static boolean present(Map<String, JsonElement> args, String name) {
        return args.containsKey(name) && !args.get(name).isJsonNull();
    }

    private static String cursor(int index) {
        return Base64.getEncoder().encodeToString(("cursor:" + index).getBytes(StandardCharsets.UTF_8));
    }

    private static int cursorIndex(String cursor) {
        try {
            return Integer.parseInt(new String(Base64.getDecoder().decode(cursor), StandardCharsets.UTF_8).substring(7));
        } catch (RuntimeException e) {
            throw new Refusal(40000, "bad cursor " + cursor);
        }
    }

    /** The fields of a selection set that apply to an object of the type (null: any), fragments expanded. */
    private List<Field> fields(SelectionSet set, String type) {
        List<Field> out = new ArrayList<>();
        for (Selection<?> s : set.getSelections()) {
            if (s instanceof Field) out.add((Field) s);
            else if (s instanceof FragmentSpread) {
                FragmentDefinition d = fragments.get(((FragmentSpread) s).getName());
                if (applies(d.getTypeCondition().getName(), type)) out.addAll(fields(d.getSelectionSet(), type));
            } else if (s instanceof InlineFragment) {
                InlineFragment i = (InlineFragment) s;
                if (i.getTypeCondition() == null || applies(i.getTypeCondition().getName(), type))
                    out.addAll(fields(i.getSelectionSet(), type));
            }
        }
        return out;
    }

    /** A type condition holds for the object's own type, and for an abstract type (one that holds no objects). */
    private boolean applies(String condition, String type) {
        if (type == null || condition.equals(type)) return true;
        JsonElement implemented = store.section("implements").get(type);
        if (implemented != null) for (JsonElement e : implemented.getAsJsonArray()) if (e.getAsString().equals(condition)) return true;
        return !store.hasType(condition) && !condition.equals("Query") && !condition.equals("Mutation");
    }

    // ---- fields of stored objects that the server derives from the store

    /** A field of a stored object whose value the server computes from the store; null for the others. */
    private JsonElement computed(JsonObject o, String name, Map<String, JsonElement> args) {
        String id = o.has("id") ? o.get("id").getAsString() : null;
        // A feed's, a task work's or a check-in's sensitive words (a flagged feed of the monitor keeps its own).
        if (name.equals("sensitiveWords") && !o.has(name)) return sensitiveWords(o);
        switch (o.get("__typename").getAsString() + "." + name) {
            // A notice or share: the children of its classes, those whose guardians confirmed it, and the others.
            case "Board.totalNumber":
                return new JsonPrimitive(recipients(o).size());
            case "Board.confirmedNumber":
                return new JsonPrimitive(objects(o.get("confirmedStudents")).size());
            case "Board.confirmDetail": {
                JsonObject d = new JsonObject();
                d.addProperty("__typename", "BoardConfirmDetail");
                List<JsonObject> confirmed = objects(o.get("confirmedStudents"));
                d.add("confirmedStudents", array(confirmed));
                d.add("unconfirmedStudents", array(minus(recipients(o), confirmed)));
                return d;
            }
            // A task or habit: the children it goes to, and those who finished it (a habit: joined it by checking in).
            case "TeacherTask.finishedText":
            case "HabitClock.finishedText":
                return new JsonPrimitive(finished(o).size() + "/" + recipients(o).size());
            case "HabitClock.visibleStudentsCount":
                return new JsonPrimitive(recipients(o).size());
            case "TeacherTask.students":
            case "HabitClock.students": {
                JsonElement want = present(args, "finished") ? args.get("finished") : args.get("status");
                if (want == null || want.isJsonNull()) return null;
                List<JsonObject> done = finished(o);
                if (want.getAsString().equals("true") || want.getAsString().equals("FINISHED")) {
                    if (o.get("__typename").getAsString().equals("TeacherTask")) return array(done);
                    // A habit's child who checked in, with how often they did.
                    JsonArray out = new JsonArray();
                    for (JsonObject s : done) {
                        JsonObject copy = s.deepCopy();
                        copy.addProperty("finishCount", checkIns(id, s.get("id").getAsString()).size());
                        out.add(copy);
                    }
                    return out;
                }
                return want.getAsString().equals("false") || want.getAsString().equals("UNFINISHED") ? array(minus(recipients(o), done)) : null;
            }
            // A post's children put it into their albums once a guardian or teacher collects it; the others it goes to have
            // not. Its readers are those whose guardians opened it (none on a new post).
            case "TeacherActivity.students": {
                if (!present(args, "status")) return null;
                if (args.get("status").getAsString().equals("READED")) return array(objects(o.get("students(status:READED)")));
                List<JsonObject> collected = collected(o);
                if (args.get("status").getAsString().equals("COLLECTED")) return array(collected);
                return args.get("status").getAsString().equals("UNCOLLECTED") ? array(minus(recipients(o), collected)) : null;
            }
            // A habit's check-ins, newest first, each as the feed that holds it.
            case "HabitClock.finishedFeeds": {
                List<JsonObject> checkIns = checkIns(id, null);
                checkIns.sort((a, b) -> Long.compare(time(b.get("createdAt")), time(a.get("createdAt"))));
                JsonArray feeds = new JsonArray();
                for (JsonObject c : checkIns) feeds.add(checkInFeed(c));
                return feeds;
            }
            // A reminder's message: when the parents who have not responded are reminded, autoRemindAt seconds after
            // publishing; none without one (a message the store keeps stays).
            case "Board.autoRemindMsg":
            case "TeacherTask.autoRemindMsg":
            case "TeacherActivity.autoRemindMsg":
            case "HabitClock.autoRemindMsg": {
                JsonElement at = o.get("autoRemindAt"), kept = o.get(name);
                if (at == null || !at.isJsonPrimitive() || at.getAsLong() <= 0)
                    return kept == null || !kept.isJsonPrimitive() || kept.getAsString().isEmpty() ? JsonNull.INSTANCE : kept;
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.ROOT);
                format.setTimeZone(CHINA);
                long from = time(o.has("publishedAt") ? o.get("publishedAt") : o.get("createdAt"));
                return new JsonPrimitive("Parents who have not responded are reminded at " + format.format(new Date(from + at.getAsLong() * 1000)) + ".");
            }
            // A reminder can be sent again once the window its last one opened has passed (seconds left).
            case "Board.remindExpiration":
            case "TeacherTask.remindExpiration":
            case "TeacherActivity.remindExpiration":
            case "HabitClock.remindExpiration": {
                if (!o.has("remindedAt")) return null;
                long left = o.get("remindExpiration").getAsLong() - (System.currentTimeMillis() - time(o.get("remindedAt"))) / 1000;
                return new JsonPrimitive(Math.max(0, left));
            }
            // A check-in: the how-manieth of the child's check-ins to the habit it is.
            case "HabitClockGuardianFeed.finishedNumber": {
                int n = 0;
                for (JsonObject f : checkIns(store.deref(o.get("habitClock")).getAsJsonObject().get("id").getAsString(), store.deref(o.get("student")).getAsJsonObject().get("id").getAsString()))
                    if (time(f.get("createdAt")) <= time(o.get("createdAt"))) n++;
                return new JsonPrimitive(n);
            }
            // A label group is in use by the kindergarten that selected it last.
            case "Label.isSelected": {
                JsonObject kindergarten = store.get(present(args, "kindergartenId") ? args.get("kindergartenId").getAsString() : kindId);
                JsonElement used = kindergarten == null ? null : usedLabel(kindergarten);
                return new JsonPrimitive(used != null && sameValue(used, o.get("id")));
            }
            // An evaluation: the children rated, and for each the items rated below the top star.
            case "Evaluation.evaluatedAmount": {
                List<JsonObject> rated = new ArrayList<>();
                for (JsonObject v : evaluationValues(id, null)) addOnce(rated, store.deref(v.get("student")));
                return new JsonPrimitive(rated.size());
            }
            case "Evaluation.evaluationStatistics": {
                JsonArray stats = new JsonArray();
                for (JsonObject s : recipients(o)) {
                    List<JsonObject> values = studentValues(id, s.get("id").getAsString()), unreached = new ArrayList<>();
                    if (values.isEmpty()) continue;
                    for (JsonObject v : values) if (v.get("star").getAsInt() < TOP_STAR) unreached.add(v);
                    JsonObject st = new JsonObject();
                    st.addProperty("__typename", "EvaluationStatistics");
                    st.add("student", s);
                    st.add("unreachedEvaluations", array(unreached));
                    st.addProperty("unreachedCount", unreached.size());
                    stats.add(st);
                }
                return stats;
            }
            case "EvaluationAttribute.isFinished": {
                JsonElement evaluation = store.deref(o.get("evaluation"));
                if (evaluation == null || !evaluation.isJsonObject()) return null;
                List<JsonObject> rated = new ArrayList<>();
                for (JsonObject v : evaluationValues(evaluation.getAsJsonObject().get("id").getAsString(), id)) addOnce(rated, store.deref(v.get("student")));
                return new JsonPrimitive(!rated.isEmpty() && minus(recipients(evaluation.getAsJsonObject()), rated).isEmpty());
            }
            // An inspiration (or a collection of them): how often it was published from.
            case "Inspiration.selectedCount":
            case "Inspiration.selectionCounts":
                return new JsonPrimitive(publishedFrom("inspiration", id));
            case "InspirationCollection.publishNum":
                return new JsonPrimitive(publishedFrom("inspirationCollection", id));
            // An inspiration (of a plan too) is selected once something was published from it (in the asked class).
            case "Inspiration.hasSelect":
            case "Inspirations.hasSelect":
                for (String type : new String[]{"TeacherActivity", "TeacherTask", "HabitClock", "Board"})
                    for (JsonElement e : store.collection(type))
                        if (Store.refersTo(e.getAsJsonObject(), "inspiration", id) && (!present(args, "clazzId") || Store.refersTo(e.getAsJsonObject(), "clazz", args.get("clazzId").getAsString())))
                            return new JsonPrimitive(true);
                return new JsonPrimitive(false);
            // A kindergarten: its classes (not graduated) and their children.
            case "Kindergarten.clazzCount":
            case "Kindergarten.currentClazzsCount":
                return new JsonPrimitive(clazzsOf(id).size());
            case "Kindergarten.studentCount": {
                int n = 0;
                for (JsonObject c : clazzsOf(id)) n += objects(c.get("students")).size();
                return new JsonPrimitive(n);
            }
            // The posts of its classes, newest first (as a class's activitiesWithKeyword; the keyword filters them).
            case "Kindergarten.activitiesWithKeyword": {
                List<JsonObject> posts = new ArrayList<>();
                for (JsonElement a : store.collection("TeacherActivity")) {
                    JsonElement clazz = store.deref(a.getAsJsonObject().get("clazz"));
                    if (clazz != null && clazz.isJsonObject() && Store.refersTo(clazz.getAsJsonObject(), "kindergarten", id)) posts.add(0, a.getAsJsonObject());
                }
                return array(posts);
            }
            // A class's posts that happened in the asked month (China time), in the order the class lists them.
            case "Clazz.activitiesOfAMonth": {
                String month = String.format(Locale.ROOT, "%d-%02d-", args.get("year").getAsInt(), args.get("month").getAsInt());
                JsonArray posts = new JsonArray();
                for (JsonElement a : store.linked(o, store.section("links").getAsJsonObject("Clazz.teacherActivities")))
                    if (day(time(a.getAsJsonObject().get("happenedAt"))).startsWith(month)) posts.add(a);
                return posts;
            }
            // A child's AI face search: the photos the face was found in, and those of them collected into the album;
            // a class's, its children's together; a post's photos of the child, counted.
            case "Student.studentActivityAiInfo":
            case "Clazz.teacherActivityAiInfo": {
                JsonObject info = o.has(name) && o.get(name).isJsonObject() ? o.getAsJsonObject(name).deepCopy() : new JsonObject();
                int found = 0, collected = 0;
                for (JsonObject s : name.startsWith("student") ? objects(o) : objects(o.get("students")))
                    for (JsonObject a : objects(s.get("studentAiTeacherActivities")))
                        for (JsonObject image : objects(a.get("studentAiImages"))) {
                            found++;
                            if (flag(image, "aiImageIsCollected")) collected++;
                        }
                info.addProperty("searchFaceRpCount", found);
                info.addProperty("feedCollectionCount", collected);
                return info;
            }
            // A child's posts the face was found in; asked for those uncollected, each with its photos not in a book.
            case "Student.studentAiTeacherActivities": {
                if (!present(args, "uncollected") || !args.get("uncollected").getAsBoolean()) return null;
                JsonArray out = new JsonArray();
                for (JsonObject a : objects(o.get(name))) {
                    JsonArray images = new JsonArray();
                    for (JsonObject image : objects(a.get("studentAiImages"))) if (!flag(image, "aiImageIsCollected")) images.add(image);
                    if (images.size() == 0) continue;
                    JsonObject copy = a.deepCopy();
                    copy.add("studentAiImages", images);
                    out.add(copy);
                }
                return out;
            }
            case "Student.teacherActivityStudentAiImages":
            case "Student.teacherActivityStudentAiImagesCount": {
                List<JsonObject> images = new ArrayList<>();
                for (JsonObject a : objects(o.get("studentAiTeacherActivities")))
                    if (present(args, "activityId") && sameValue(a.get("feedId"), args.get("activityId"))) images.addAll(objects(a.get("studentAiImages")));
                return name.endsWith("Count") ? new JsonPrimitive(images.size()) : array(images);
            }
            // loginOnly: the classes the asking teacher teaches (a grade keeps only those).
            case "Kindergarten.clazzs":
            case "Kindergarten.grades": {
                if (!present(args, "loginOnly") || !args.get("loginOnly").getAsBoolean() || viewer == null) return null;
                JsonArray out = new JsonArray();
                for (JsonObject e : objects(o.get(name))) {
                    if (name.equals("clazzs")) {
                        if (teaches(e)) out.add(e);
                        continue;
                    }
                    List<JsonObject> mine = new ArrayList<>();
                    for (JsonObject c : objects(e.get("clazzs"))) if (teaches(c)) mine.add(c);
                    if (mine.isEmpty()) continue;
                    JsonObject grade = e.deepCopy();
                    grade.add("clazzs", array(mine));
                    out.add(grade);
                }
                return out;
            }
            default:
                return null;
        }
    }

    /** The label group a kindergarten uses: the one its last updateSelectedLabel selected ("@id"), null when none. */
    private static JsonElement usedLabel(JsonObject kindergarten) {
        JsonElement action = kindergarten.get("selectedLabelAction");
        return action != null && action.getAsString().equals("SELECT") ? kindergarten.get("selectedLabel") : null;
    }

    private static final int TOP_STAR = 3;

    /** The weekly target of records a child that the class's data reports (kept for the class, else for any) give. */
    private int weeklyTarget(String clazzId) {
        JsonObject rest = store.section("rest");
        String call = "GET /rest/analysis/data_reports?clazz_id";
        JsonElement reports = rest.has(call + "=" + clazzId) ? rest.get(call + "=" + clazzId) : rest.get(call);
        JsonElement target = reports == null ? null : reports.getAsJsonObject().getAsJsonObject("data").getAsJsonObject("banner_info").get("weekly_target");
        return target == null || target.isJsonNull() ? 0 : target.getAsInt();
    }

    /** The term asked for (termId), with its dates, as the statistics' term. */
    private void term(Map<String, JsonElement> args, JsonObject out) {
        JsonObject term = present(args, "termId") ? store.get(args.get("termId").getAsString()) : null;
        if (term != null) out.add("term", term.deepCopy());
    }

    /** Whether an object was made (createdAt, else happenedAt) within the term's dates; any is, without a term. */
    private static boolean inTerm(JsonElement o, JsonObject term) {
        if (term == null) return true;
        JsonElement at = o.getAsJsonObject().has("createdAt") ? o.getAsJsonObject().get("createdAt") : o.getAsJsonObject().get("happenedAt");
        return time(at) >= time(term.get("startDate")) && time(at) <= time(term.get("endDate"));
    }

    /** The objects a field holds (a reference or a list of them), each once. */
    private List<JsonObject> objects(JsonElement v) {
        List<JsonObject> out = new ArrayList<>();
        if (v == null || v.isJsonNull()) return out;
        if (v.isJsonArray()) for (JsonElement e : v.getAsJsonArray()) addOnce(out, store.deref(e));
        else addOnce(out, store.deref(v));
        return out;
    }

    private static void addOnce(List<JsonObject> list, JsonElement e) {
        if (e == null || !e.isJsonObject()) return;
        for (JsonObject o : list) if (o == e) return;
        list.add(e.getAsJsonObject());
    }

    private static List<JsonObject> minus(List<JsonObject> all, List<JsonObject> some) {
        List<JsonObject> out = new ArrayList<>();
        outer:
        for (JsonObject o : all) {
            for (JsonObject s : some) if (s == o || s.get("id").equals(o.get("id"))) continue outer;
            out.add(o);
        }
        return out;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    /** The children an object goes to: those it names, or else all of its classes' (its class's). */
    private List<JsonObject> recipients(JsonObject o) {
        List<JsonObject> own = objects(o.get("students"));
        if (!own.isEmpty()) return own;
        List<JsonObject> clazzs = objects(o.get("clazzs"));
        if (clazzs.isEmpty()) clazzs = objects(o.get("clazz"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : clazzs) for (JsonObject s : objects(c.get("students"))) addOnce(out, s);
        return out;
    }

    /** A post's children put into albums: those kept, and those its photos and videos were given as it was published. */
    private List<JsonObject> collected(JsonObject post) {
        List<JsonObject> out = objects(post.get("students(status:COLLECTED)"));
        for (JsonObject m : objects(post.get("medias"))) {
            JsonElement ids = m.get("studentIds");
            if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) addOnce(out, store.get(id.getAsString()));
        }
        return out;
    }

    /** The children who finished a task (a guardian's work for it) or joined a habit (checked in to it). */
    private List<JsonObject> finished(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        String id = o.get("id").getAsString();
        boolean habit = o.get("__typename").getAsString().equals("HabitClock");
        for (JsonElement e : store.collection(habit ? "HabitClockGuardianFeed" : "GuardianTaskFeed")) {
            JsonObject f = e.getAsJsonObject();
            if (!Store.refersTo(f, habit ? "habitClock" : "teacherTask", id)) continue;
            addOnce(out, store.deref(f.get("student")));
        }
        return out;
    }

    /** A habit's check-ins, optionally of one child. */
    private List<JsonObject> checkIns(String habitId, String studentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.collection("HabitClockGuardianFeed")) {
            JsonObject f = e.getAsJsonObject();
            if (Store.refersTo(f, "habitClock", habitId) && (studentId == null || Store.refersTo(f, "student", studentId))) out.add(f);
        }
        return out;
    }

    /** The saved ratings of an evaluation, optionally of one of its items. */
    private List<JsonObject> evaluationValues(String evaluationId, String attributeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.collection("EvaluationValue")) {
            JsonObject v = e.getAsJsonObject();
            JsonElement attribute = store.deref(v.get("evaluationAttribute"));
            boolean of = Store.refersTo(v, "evaluation", evaluationId)
                    || attribute != null && attribute.isJsonObject() && Store.refersTo(attribute.getAsJsonObject(), "evaluation", evaluationId);
            if (of && (attributeId == null || Store.refersTo(v, "evaluationAttribute", attributeId))) out.add(v);
        }
        return out;
    }

    /** A child's ratings in an evaluation. */
    private List<JsonObject> studentValues(String evaluationId, String studentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : evaluationValues(evaluationId, null)) if (Store.refersTo(v, "student", studentId)) out.add(v);
        return out;
    }

    /** How many posts, tasks, habits and notices name the object in the field (their inspiration). */
    private int publishedFrom(String field, String id) {
        int n = 0;
        for (String type : new String[]{"TeacherActivity", "TeacherTask", "HabitClock", "Board"})
            for (JsonElement e : store.collection(type)) if (Store.refersTo(e.getAsJsonObject(), field, id)) n++;
        return n;
    }

    /** A kindergarten's classes that have not graduated. */
    private List<JsonObject> clazzsOf(String kindergartenId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.collection("Clazz"))
            if (Store.refersTo(e.getAsJsonObject(), "kindergarten", kindergartenId) && !flag(e, "isGraduated")) out.add(e.getAsJsonObject());
        return out;
    }

    private boolean teaches(JsonObject clazz) {
        return viewer != null && Store.refersTo(clazz, "teacher", viewer.get("id").getAsString());
    }

    /** A day in the server's time zone ("2026-12-16"). */
    static String day(long ms) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setTimeZone(CHINA);
        return format.format(new Date(ms));
    }

    // ---- arguments

    private Map<String, JsonElement> args(Field f) {
        Map<String, JsonElement> out = new HashMap<>();
        for (Argument a : f.getArguments()) out.put(a.getName(), value(a.getValue()));
        return out;
    }

    private JsonElement value(Value<?> v) {
        if (v instanceof VariableReference) {
            JsonElement e = variables.get(((VariableReference) v).getName());
            return e == null ? JsonNull.INSTANCE : e;
        }
        if (v instanceof StringValue) return new JsonPrimitive(((StringValue) v).getValue());
        if (v instanceof IntValue) return new JsonPrimitive(((IntValue) v).getValue());
        if (v instanceof FloatValue) return new JsonPrimitive(((FloatValue) v).getValue());
        if (v instanceof BooleanValue) return new JsonPrimitive(((BooleanValue) v).isValue());
        if (v instanceof EnumValue) return new JsonPrimitive(((EnumValue) v).getName());
        if (v instanceof ArrayValue) {
            JsonArray a = new JsonArray();
            for (Value<?> e : ((ArrayValue) v).getValues()) a.add(value(e));
            return a;
        }
        if (v instanceof ObjectValue) {
            JsonObject o = new JsonObject();
            for (ObjectField of : ((ObjectValue) v).getObjectFields()) o.add(of.getName(), value(of.getValue()));
            return o;
        }
        return JsonNull.INSTANCE;
    }

    // ---- mutations

    private JsonObject mutate(SelectionSet set) {
        JsonObject out = new JsonObject();
        for (Field f : fields(set, "Mutation")) {
            String key = f.getAlias() != null ? f.getAlias() : f.getName();
            if (f.getName().equals("__typename")) {
                out.addProperty(key, "Mutation");
                continue;
            }
            out.add(key, mutation(f));
        }
        return out;
    }

    private JsonElement mutation(Field f) {
        Map<String, JsonElement> args = args(f);
        JsonObject input = args.containsKey("input") && args.get("input").isJsonObject()
                ? args.get("input").getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, JsonElement> a : args.entrySet()) if (!a.getKey().equals("input")) input.add(a.getKey(), a.getValue());
        String name = f.getName();
        if (name.equals("modifyImagesCollections")) return collect(input, f);
        if (name.equals("deleteStudentAiSearchFaceRp")) return unfind(input, f);
        JsonObject spec = store.section("mutations").has(name) ? store.section("mutations").getAsJsonObject(name) : new JsonObject();
        String op = spec.has("op") ? spec.get("op").getAsString()
                : name.startsWith("create") ? "create" : name.startsWith("delete") ? "delete" : "update";
        String type = spec.has("type") ? spec.get("type").getAsString() : typeOf(name);
        JsonObject target = null;
        if (spec.has("target")) {
            // "viewer" or "viewer.<field>": the asking teacher, or the object one of its fields names.
            String[] path = spec.get("target").getAsString().split("\\.");
            target = viewer;
            if (path.length > 1 && target != null) {
                JsonElement v = store.deref(target.get(path[1]));
                target = v != null && v.isJsonObject() ? v.getAsJsonObject() : null;
            }
            if (target == null) throw new Refusal(40400, name + ": nothing to change");
        } else if (!op.equals("create") && !op.equals("upsert") && !op.equals("sort")) {
            // (A sort orders the type's objects as the input lists them: it names no one object, and the whole
            // kindergarten's app center sends no class.)
            String id = targetId(input, type, spec);
            // A change must name a stored object, as the server's would: only a create makes a new one.
            if (id == null) throw new Refusal(40400, name + ": nothing to change");
            if (spec.has("none") && id.equals(spec.get("none").getAsString())) {
                // "none": the id that names no object (switchLoggedInClazz "0": the whole kindergarten); the viewer's field is cleared.
                viewer.add(spec.get("viewerField").getAsString(), JsonNull.INSTANCE);
                JsonObject out = new JsonObject();
                if (f.getSelectionSet() != null) for (Field pf : fields(f.getSelectionSet(), "Payload"))
                    out.add(pf.getAlias() != null ? pf.getAlias() : pf.getName(), pf.getName().equals("__typename")
                            ? new JsonPrimitive(Character.toUpperCase(name.charAt(0)) + name.substring(1) + "Payload") : JsonNull.INSTANCE);
                return out;
            }
            target = store.get(id);
            if (target == null) throw new Refusal(40400, name + ": " + id + " not found");
            if (!owned(target)) throw new Refusal(40300, "no permission");
        }
        JsonObject changes = input.deepCopy();
        changes.remove("id");
        // "rename": input fields the store keeps under another name (createTopicCollections's topicTitle is its title).
        if (spec.has("rename")) for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("rename").entrySet())
            if (changes.has(e.getKey())) changes.add(e.getValue().getAsString(), changes.remove(e.getKey()));
        // "also": input fields the store keeps under another name too (a task's description is the content its detail shows).
        if (spec.has("also")) for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("also").entrySet())
            if (changes.has(e.getKey())) changes.add(e.getValue().getAsString(), changes.get(e.getKey()));
        // "oss": input fields naming an uploaded picture by its OSS key, kept as the address its upload's callback
        // recorded (updateTeacher's avatar is the teacher's avatarUrl).
        if (spec.has("oss")) for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("oss").entrySet())
            if (changes.has(e.getKey()) && changes.get(e.getKey()).isJsonPrimitive()) {
                String key = changes.remove(e.getKey()).getAsString();
                for (JsonElement image : store.collection("Image"))
                    if (image.getAsJsonObject().has("uri") && image.getAsJsonObject().get("uri").getAsString().equals(key))
                        changes.add(e.getValue().getAsString(), image.getAsJsonObject().get("url"));
            }
        if (op.equals("sort")) {
            sort(type, changes, spec);
        } else if (op.equals("upsert")) {
            upsert(type, changes, spec);
        } else if (target == null) {
            // A create: the store keeps it as a new object of the type.
            target = new JsonObject();
            target.addProperty("id", store.newId());
            merge(target, changes);
            // The object an input id names (a feed reminded of) is kept as the new object's subject.
            if (input.has("id") && input.get("id").isJsonPrimitive() && store.get(input.get("id").getAsString()) != null)
                target.addProperty("subject", "@" + input.get("id").getAsString());
            context(target, type);
            // "progress": a field that starts as "0/<students the object goes to>" (a task's finishedText).
            if (spec.has("progress")) target.addProperty(spec.get("progress").getAsString(), "0/" + studentsOf(target));
            target = store.add(type, target);
        } else if (op.equals("delete")) {
            store.remove(target.get("id").getAsString());
        } else if (spec.has("each")) {
            // "each": the change applies to every object the target's field of that name holds (banClazz: its students).
            JsonElement all = target.get(spec.get("each").getAsString());
            changes.remove(spec.has("idField") ? spec.get("idField").getAsString() : Character.toLowerCase(type.charAt(0)) + type.substring(1) + "Id");
            if (all != null && all.isJsonArray()) for (JsonElement e : all.getAsJsonArray()) {
                JsonElement o = store.deref(e);
                if (o != null && o.isJsonObject()) merge(o.getAsJsonObject(), changes);
            }
        } else if (!spec.has("viewerField")) {
            if (spec.has("append")) {
                // Lists the input adds to (appendImage: images): the old items stay.
                for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
                    JsonElement old = target.get(e.getKey());
                    if (old != null && old.isJsonArray() && e.getValue().isJsonArray()) {
                        JsonArray both = old.getAsJsonArray().deepCopy();
                        both.addAll(refs(e.getValue()).getAsJsonArray());
                        e.setValue(both);
                    }
                }
            }
            merge(target, changes);
            // "span": a number of days the input sets, and the fields that end that many days after the start field
            // (updateHabitClock's durationDays moves its end date).
            if (spec.has("span")) for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("span").entrySet()) {
                JsonElement days = changes.get(e.getKey());
                if (days == null || days.isJsonNull()) continue;
                JsonArray fields = e.getValue().getAsJsonArray();
                String end = day(time(target.get(fields.get(0).getAsString())) + days.getAsInt() * 86400000L);
                for (int i = 1; i < fields.size(); i++) target.addProperty(fields.get(i).getAsString(), end);
            }
        }
        // "toggle": a flag the operation flips (banStudent bans a guardian, or lifts the ban).
        if (spec.has("toggle")) target.addProperty(spec.get("toggle").getAsString(), !(target.has(spec.get("toggle").getAsString()) && target.get(spec.get("toggle").getAsString()).getAsBoolean()));
        if (spec.has("set")) for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("set").entrySet())
            target.add(e.getKey(), e.getValue().isJsonPrimitive() && e.getValue().getAsString().equals("$now") ? new JsonPrimitive(now()) : e.getValue().deepCopy());
        if (spec.has("viewerField")) viewer.add(spec.get("viewerField").getAsString(), Store.ref(target));
        // "back": fields set on the object the changed one names ("$new": the changed one; replyKindergartenMail: the mail gets its reply).
        if (spec.has("back")) for (Map.Entry<String, JsonElement> b : spec.getAsJsonObject("back").entrySet()) {
            JsonElement o = store.deref(target.get(b.getKey()));
            if (o != null && o.isJsonObject()) for (Map.Entry<String, JsonElement> e : b.getValue().getAsJsonObject().entrySet())
                o.getAsJsonObject().add(e.getKey(), special(e.getValue(), target));
        }
        if (f.getSelectionSet() == null) return new JsonPrimitive(true);
        String ttype = target == null ? type : target.get("__typename").getAsString();
        JsonObject out = new JsonObject();
        for (Field pf : fields(f.getSelectionSet(), "Payload")) {
            String key = pf.getAlias() != null ? pf.getAlias() : pf.getName();
            String n = pf.getName();
            JsonElement v;
            if (n.equals("__typename")) v = new JsonPrimitive(Character.toUpperCase(name.charAt(0)) + name.substring(1) + "Payload");
            // A success has no errors, unless the payload says so in its own way (spec "errors": a notice's is []).
            else if (n.equals("errors")) v = spec.has("errors") ? spec.get("errors").deepCopy() : JsonNull.INSTANCE;
            else if (spec.has("answers") && spec.getAsJsonObject("answers").has(n)) {
                // A payload field that a query answers, its argument taken from the input (createEvaluationValue: the next item).
                JsonObject q = spec.getAsJsonObject("answers").getAsJsonObject(n);
                JsonElement arg = input.get(q.get("from").getAsString());
                Map<String, JsonElement> qa = new HashMap<>();
                if (arg != null && !arg.isJsonNull()) qa.put(q.get("arg").getAsString(), arg);
                v = qa.isEmpty() ? JsonNull.INSTANCE : select(derived(q.get("query").getAsString(), qa), pf);
            }
            else if (pf.getSelectionSet() != null && names(n, ttype)) v = select(target, pf);
            else if (n.equals("success") || n.equals("res") || n.equals("result") || n.equals("ok")) v = new JsonPrimitive(true);
            else v = target == null ? JsonNull.INSTANCE : select(fieldValue(target, pf), pf);
            out.add(key, v);
        }
        return out;
    }

    /**
     * A child's photos of a post put into the child's book or taken out (modifyImagesCollections): each photo the AI
     * found of the child in the post is collected as the input selects it.
     */
    private JsonObject collect(JsonObject input, Field f) {
        for (JsonObject d : objects(input.get("data"))) {
            JsonObject student = store.get(d.get("studentId").getAsString());
            if (student == null) throw new Refusal(40400, "modifyImagesCollections: " + d.get("studentId").getAsString() + " not found");
            for (JsonObject a : objects(student.get("studentAiTeacherActivities")))
                if (sameValue(a.get("feedId"), input.get("feedId")))
                    for (JsonObject image : objects(a.get("studentAiImages")))
                        for (JsonObject i : objects(d.get("imageData")))
                            if (sameValue(image.get("id"), i.get("imageId"))) image.add("aiImageIsCollected", i.get("isSelected"));
        }
        return succeeded(f, "ModifyImagesCollectionsPayload");
    }

    /**
     * A photo taken out of those the AI found of a child (deleteStudentAiSearchFaceRp): it leaves the child's photos of
     * the post, and a post with none left leaves the child's posts; the child stays.
     */
    private JsonObject unfind(JsonObject input, Field f) {
        JsonObject student = store.get(input.get("studentId").getAsString());
        if (student == null) throw new Refusal(40400, "deleteStudentAiSearchFaceRp: " + input.get("studentId").getAsString() + " not found");
        for (JsonObject a : objects(student.get("studentAiTeacherActivities")))
            if (sameValue(a.get("feedId"), input.get("feedId"))) {
                for (JsonObject image : objects(a.get("studentAiImages")))
                    if (sameValue(image.get("id"), input.get("imageId"))) a.getAsJsonArray("studentAiImages").remove(image);
                if (a.getAsJsonArray("studentAiImages").size() == 0) student.getAsJsonArray("studentAiTeacherActivities").remove(a);
            }
        return succeeded(f, "DeleteStudentAiSearchFaceRpPayload");
    }

    /** The payload of a change done: its type name, success true, other fields null. */
    private JsonObject succeeded(Field f, String typename) {
        JsonObject out = new JsonObject();
        if (f.getSelectionSet() != null) for (Field pf : fields(f.getSelectionSet(), "Payload"))
            out.add(pf.getAlias() != null ? pf.getAlias() : pf.getName(), pf.getName().equals("__typename")
                    ? new JsonPrimitive(typename) : pf.getName().equals("success") ? new JsonPrimitive(true) : JsonNull.INSTANCE);
        return out;
    }

    /** A value a "back" sets: "$new" the changed object, "$new.<field>" its field, "$now" the time, else itself. */
    private JsonElement special(JsonElement v, JsonObject target) {
        if (!v.isJsonPrimitive()) return v.deepCopy();
        String s = v.getAsString();
        if (s.equals("$new")) return Store.ref(target);
        if (s.startsWith("$new.")) return target.has(s.substring(5)) ? target.get(s.substring(5)) : JsonNull.INSTANCE;
        return s.equals("$now") ? new JsonPrimitive(now()) : v.deepCopy();
    }

    /**
     * "upsert": each item of the input's list (spec "list") is kept as one object of the type, the one whose "key" fields
     * (with the input's other fields) name the same objects, made when there is none (createEvaluationValue: a child's
     * star for an evaluation item).
     */
    private void upsert(String type, JsonObject input, JsonObject spec) {
        JsonElement items = input.remove(spec.get("list").getAsString());
        if (items == null || !items.isJsonArray()) return;
        for (JsonElement item : items.getAsJsonArray()) {
            JsonObject fields = input.deepCopy();
            for (Map.Entry<String, JsonElement> e : item.getAsJsonObject().entrySet()) if (!e.getValue().isJsonNull()) fields.add(e.getKey(), e.getValue());
            JsonObject found = null;
            outer:
            for (JsonElement e : store.collection(type)) {
                for (JsonElement k : spec.getAsJsonArray("key")) {
                    String key = k.getAsString();
                    if (!fields.has(key) || !Store.refersTo(e.getAsJsonObject(), key.substring(0, key.length() - 2), fields.get(key).getAsString())) continue outer;
                }
                found = e.getAsJsonObject();
            }
            if (found == null) {
                found = new JsonObject();
                found.addProperty("id", store.newId());
                merge(found, fields);
                context(found, type);
                store.add(type, found);
            } else merge(found, fields);
        }
    }

    /** Whether a payload field names the changed object: "result", its type, or its type's end (updatedActivity: TeacherActivity). */
    private static boolean names(String field, String type) {
        String f = field.toLowerCase(Locale.ROOT), t = type.toLowerCase(Locale.ROOT);
        String bare = f.replaceFirst("^(created|updated|deleted|switched|new)", "");
        return f.equals("result") || f.endsWith(t) || !bare.isEmpty() && t.endsWith(bare);
    }

    /** The type a mutation's name gives: createTeacherActivity → TeacherActivity. */
    private String typeOf(String name) {
        String rest = name.replaceFirst("^[a-z]+", "");
        if (store.hasType(rest)) return rest;
        String noVersion = rest.replaceFirst("V\\d+$", "");
        return noVersion.isEmpty() ? "Object" : noVersion;
    }

    /** The id of the object a mutation's input names: id, <type>Id, or the one *Id field. */
    private String targetId(JsonObject input, String type, JsonObject spec) {
        if (spec.has("idField")) return input.has(spec.get("idField").getAsString()) ? input.get(spec.get("idField").getAsString()).getAsString() : null;
        String lower = Character.toLowerCase(type.charAt(0)) + type.substring(1);
        for (String k : new String[]{"id", lower + "Id"}) if (input.has(k) && !input.get(k).isJsonNull()) return input.get(k).getAsString();
        for (Map.Entry<String, JsonElement> e : input.entrySet()) {
            if (e.getKey().endsWith("Id") && e.getValue().isJsonPrimitive() && store.get(e.getValue().getAsString()) != null)
                return e.getValue().getAsString();
        }
        return null;
    }

    /** An object that names a teacher (its teacher or creator) may be changed by that teacher alone. */
    private boolean owned(JsonObject o) {
        if (viewer == null || o.get("__typename").getAsString().equals("Teacher")) return viewer == null || o == viewer;
        for (String f : new String[]{"teacher", "creator"}) {
            JsonElement v = store.deref(o.get(f));
            if (v != null && v.isJsonObject() && "Teacher".equals(v.getAsJsonObject().get("__typename").getAsString()))
                return v == viewer;
        }
        return true;
    }

    /** Copies input fields: "xId" also as a reference "x", "xIds" also as references "xs", objects naming a stored id as references. */
    private void merge(JsonObject target, JsonObject input) {
        for (Map.Entry<String, JsonElement> e : input.entrySet()) {
            String k = e.getKey();
            JsonElement v = e.getValue();
            // A field sent as null (one the app does not change) keeps its value.
            if (k.equals("clientMutationId") || v.isJsonNull()) continue;
            target.add(k, refs(v));
            // A list of inputs is kept as the list it makes too (a notice's imageInputs are its images).
            if (k.endsWith("Inputs") && v.isJsonArray()) target.add(k.substring(0, k.length() - 6) + "s", refs(v));
            if (k.endsWith("Ids") && v.isJsonArray()) {
                JsonArray named = new JsonArray();
                for (JsonElement id : v.getAsJsonArray()) if (id.isJsonPrimitive() && store.get(id.getAsString()) != null) named.add("@" + id.getAsString());
                target.add(k.substring(0, k.length() - 3) + "s", named);
            } else if (k.endsWith("Id") && k.length() > 2 && v.isJsonPrimitive() && store.get(v.getAsString()) != null) {
                target.add(k.substring(0, k.length() - 2), new JsonPrimitive("@" + v.getAsString()));
            }
        }
    }

    private JsonElement refs(JsonElement v) {
        if (v.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement e : v.getAsJsonArray()) a.add(refs(e));
            return a;
        }
        if (v.isJsonObject() && v.getAsJsonObject().has("id") && !v.getAsJsonObject().get("id").isJsonNull()) {
            JsonObject stored = store.get(v.getAsJsonObject().get("id").getAsString());
            if (stored != null) {
                // The address of a stored file stays the one its upload gave (the app sends the photo's path on the device);
                // its other fields are kept as merge keeps them (a photo's studentIds also as its students).
                JsonObject fields = new JsonObject();
                for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet())
                    if (!e.getKey().equals("id") && !e.getKey().equals("type") && !e.getKey().equals("url")) fields.add(e.getKey(), e.getValue());
                merge(stored, fields);
                // A video's cover, uploaded as an image of its own, is the video's image.
                JsonElement cover = v.getAsJsonObject().get("coverImageId");
                if (cover != null && cover.isJsonPrimitive() && store.get(cover.getAsString()) != null) stored.addProperty("image", "@" + cover.getAsString());
                return Store.ref(stored);
            }
        }
        if (v.isJsonObject() && v.getAsJsonObject().has("type") && v.getAsJsonObject().get("type").isJsonPrimitive()) {
            // A media wrapper ({type: IMAGE, image: {id…}}) whose picture or video the store does not hold yet (one of
            // the task library's) keeps it as a stored Image or Video, so that the media keeps its type.
            String kind = v.getAsJsonObject().get("type").getAsString().toLowerCase(Locale.ROOT);
            JsonElement media = v.getAsJsonObject().get(kind);
            if ((kind.equals("image") || kind.equals("video")) && media != null && media.isJsonObject() && media.getAsJsonObject().has("id")
                    && !media.getAsJsonObject().get("id").isJsonNull() && store.get(media.getAsJsonObject().get("id").getAsString()) == null) {
                JsonObject kept = new JsonObject();
                kept.add("id", media.getAsJsonObject().get("id"));
                if (media.getAsJsonObject().has("url")) kept.add("url", media.getAsJsonObject().get("url"));
                store.add(kind.equals("image") ? "Image" : "Video", kept);
            }
        }
        if (v.isJsonObject()) {
            // A wrapper ({type, image: {id…}}) that names one stored object stands for it.
            JsonObject out = new JsonObject();
            JsonElement named = null;
            int refsFound = 0;
            for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) {
                JsonElement r = refs(e.getValue());
                out.add(e.getKey(), r);
                if (e.getValue().isJsonObject() && r.isJsonPrimitive()) {
                    named = r;
                    refsFound++;
                }
            }
            return refsFound == 1 ? named : out;
        }
        return v;
    }

    /** What a new object gets from who asks: its teacher (and creator), class, kindergarten and times. */
    private void context(JsonObject o, String type) {
        String now = now();
        if (viewer != null) {
            if (!o.has("teacher")) o.add("teacher", Store.ref(viewer));
            if (!o.has("creator")) o.add("creator", Store.ref(viewer));
            JsonElement clazz = viewer.get("currentClazz");
            if (!o.has("clazz") && !o.has("clazzId") && clazz != null) o.add("clazz", clazz);
        }
        if (!o.has("kindergarten") && kindId != null && store.get(kindId) != null) o.addProperty("kindergarten", "@" + kindId);
        if (!o.has("createdAt")) o.addProperty("createdAt", now);
        if (!o.has("happenedAt")) o.addProperty("happenedAt", now);
        for (Map.Entry<String, JsonElement> d : defaults(type).entrySet()) {
            if (o.has(d.getKey())) continue;
            JsonElement v = d.getValue().deepCopy();
            // "$viewer.<field>" takes the asking teacher's field, "$now" the time, "$id" the new object's id, "$field.<f>"
            // another of its fields, "$date" today and "$date+<f>" the day <f> days after today (a habit's end, as the app counts it).
            if (v.isJsonPrimitive() && v.getAsString().equals("$now")) v = new JsonPrimitive(now);
            else if (v.isJsonPrimitive() && v.getAsString().startsWith("$viewer.") && viewer != null) {
                JsonElement w = viewer.get(v.getAsString().substring(8));
                v = w == null ? JsonNull.INSTANCE : w;
            } else if (v.isJsonPrimitive() && v.getAsString().startsWith("$field.")) {
                JsonElement w = o.get(v.getAsString().substring(7));
                v = w == null ? JsonNull.INSTANCE : w;
            } else if (v.isJsonPrimitive() && v.getAsString().startsWith("$date")) {
                String[] span = v.getAsString().split("\\+");
                int days = span.length > 1 && o.has(span[1]) ? o.get(span[1]).getAsInt() : 0;
                v = new JsonPrimitive(day(System.currentTimeMillis() + Math.max(0, days) * 86400000L));
            } else if (v.isJsonPrimitive() && v.getAsString().contains("$id")) {
                v = new JsonPrimitive(v.getAsString().replace("$id", o.get("id").getAsString()));
            }
            o.add(d.getKey(), v);
        }
    }

    /** The time now as the store keeps times, the form the app parses ("2026-12-16 09:00:00 +0800"). */
    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.ROOT);
        format.setTimeZone(CHINA);
        return format.format(new Date());
    }

    /** The number of students an object goes to: its students, or else all of its class's. */
    private int studentsOf(JsonObject o) {
        JsonElement own = o.get("students");
        if (own != null && own.isJsonArray() && own.getAsJsonArray().size() > 0) return own.getAsJsonArray().size();
        JsonElement clazz = store.deref(o.get("clazz"));
        JsonElement all = clazz != null && clazz.isJsonObject() ? clazz.getAsJsonObject().get("students") : null;
        return all != null && all.isJsonArray() ? all.getAsJsonArray().size() : 0;
    }

    /**
     * "sort": the objects of the type in the order the input's "order" list of ids gives, those its "hidden" list names
     * flagged hidden and put last, their "sortBy" field numbered so (sortHomepageApplications).
     */
    private void sort(String type, JsonObject input, JsonObject spec) {
        JsonElement order = input.get(spec.get("order").getAsString()), hidden = input.get(spec.get("hidden").getAsString());
        // The named ones first, then the others as they stood, then the hidden ones.
        List<JsonElement> items = new ArrayList<>(), rest = new ArrayList<>(), hid = new ArrayList<>();
        for (JsonElement list : new JsonElement[]{order, hidden}) {
            if (list == null || !list.isJsonArray()) continue;
            for (JsonElement id : list.getAsJsonArray()) {
                JsonObject o = store.get(id.getAsString());
                if (o == null || !type.equals(o.get("__typename").getAsString())) throw new Refusal(40400, type + " " + id + " not found");
                o.addProperty(spec.get("flag").getAsString(), list == hidden);
                (list == hidden ? hid : items).add(o);
            }
        }
        for (JsonElement o : store.collection(type)) if (!items.contains(o) && !hid.contains(o)) rest.add(o);
        items.addAll(rest);
        items.addAll(hid);
        JsonArray kept = store.collection(type);
        for (int i = 0; i < items.size(); i++) {
            items.get(i).getAsJsonObject().addProperty(spec.get("sortBy").getAsString(), i);
            kept.set(i, items.get(i));
        }
    }

    /** Field values a new object of the type starts with, from the seed's "defaults" section. */
    private JsonObject defaults(String type) {
        JsonElement d = store.section("defaults").get(type);
        return d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
    }
}
