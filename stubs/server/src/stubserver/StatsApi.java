// Part of the stand-in for the app's server: the statistics screens. Every figure is
// counted from the stored patrols, events, complaints, users (their logins) and rivers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The records and the fields read from them:
 * - patrols: InspectUserId, InspectStartTime, InspectEndTime, InspectDistance (m), InspectDuration
 *   (minutes, used when there is no end time); its area is its inspector's, else DistrictCode.
 * - events: InspectReportTime, AreaCode (else the reporter InspectUserId's area), ProblemTypeList
 *   (ids of event_problems), solved when IsProcessed is true or CloseTime is set; the handling
 *   fields of TaskEntity (EventHandlingId, EventHandlingStatus, PendingProcessSysUserName...).
 * - complaints: CreateTime, AreaCode, CompalintType, ProcessingStatus (0 untreated, 1 handling,
 *   2 and above solved).
 * - users: AreaCode, ContactUserType (1 and 2 are no river chiefs), LastLoginTime; each Login
 *   leaves a row in tokens.
 * - rivers: AreaCode, Category (2 lake, 3 reservoir, others river or river section).
 * A screen's areas are the children of the user's area (the area itself when it has none); a record
 * counts for an area when its area code is that area or lies below it. Dates are read in the
 * server's time zone; a 6-digit area code is read as the 12-digit one.
 */
final class StatsApi {
    private static final ZoneId ZONE = ZoneId.systemDefault();
    /** A river chief is expected to patrol once a month. */
    private static final int PATROLS_PER_MONTH = 1;
    private static final String[] RANKINGS = {"", "完成率最高", "巡河次数最多", "巡河里程最长", "巡河时长最长", "上报问题最多"};

    private StatsApi() {
    }

    /** [from, to) in epoch millis. */
    private static final class Span {
        final long from;
        final long to;

        Span(long from, long to) {
            this.from = from;
            this.to = to;
        }

        boolean has(long t) {
            return t >= 0 && t >= from && t < to;
        }
    }

    /** The user's answer, or a failure when the request names no user. */
    private interface UserEndpoint {
        JsonObject handle(JsonObject request, JsonObject user);
    }

    private static Endpoint withUser(Store s, UserEndpoint e) {
        return (q, t) -> {
            JsonObject u = s.user(q, t);
            return u == null ? Reply.fail("用户不存在") : e.handle(q, u);
        };
    }

    static void register(Map<String, Endpoint> r, Store s) {
        // RiverStatisticsFragment {Year, StatisticMethod (1 month, 2 quarter), StatisticNumber}:
        // InspectRecordStatisticEntiy. CountActivity / ICOverviewFragment {StartTime, EndTime}:
        // PatrolCountListEntity and RiverInspectCensusOverviewEntity (Mileage in metres there).
        r.put("QueryInspectRecordStatisticList", withUser(s, (q, u) -> {
            Span span = period(q);
            boolean byQuarter = q.has("Year");
            JsonArray list = new JsonArray();
            int actual = 0;
            int should = 0;
            List<Long> times = new ArrayList<>();
            for (JsonObject area : subAreas(s, Reply.str(u, "AreaCode"))) {
                String code = Reply.str(area, "AreaCode");
                List<JsonObject> patrols = patrols(s, code, span);
                int due = chiefs(s, code).size() * PATROLS_PER_MONTH * months(span);
                double metres = 0;
                for (JsonObject p : patrols) {
                    metres += Reply.num(p, "InspectDistance", 0);
                    times.add(time(p, "InspectStartTime"));
                }
                JsonObject row = areaRow(area);
                row.addProperty("InspectRecordCount", patrols.size());
                if (byQuarter) {
                    row.addProperty("ShouldInspectRecordCount", due);
                    row.addProperty("Mileage", round(metres / 1000));
                    row.addProperty("InspectRate", rate(Math.min(patrols.size(), due), due));
                } else {
                    row.addProperty("Mileage", (int) metres);
                }
                list.add(row);
                actual += patrols.size();
                should += due;
            }
            JsonObject a = Reply.ok();
            a.addProperty("UserDistrictLevel", level(s, u));
            if (byQuarter) {
                a.addProperty("ActualInspectCount", actual);
                a.addProperty("ShouldInspectCount", should);
                a.addProperty("Rate", rate(Math.min(actual, should), should));
            } else {
                recent(a, allPatrolTimes(s, Reply.str(u, "AreaCode")));
            }
            a.add("StatisticInspectRecordList", list);
            return a;
        }));
        // The best river chief of the period for each ranking type (InspectRankingSummaryEnity).
        r.put("QueryInspectRecordRankingOverView", withUser(s, (q, u) -> {
            Span span = period(q);
            JsonArray list = new JsonArray();
            for (int type = 1; type < RANKINGS.length; type++) {
                List<JsonObject> ranked = ranking(s, Reply.str(u, "AreaCode"), span, type);
                if (!ranked.isEmpty() && value(ranked.get(0), type) > 0) {
                    JsonObject row = new JsonObject();
                    row.addProperty("RankingType", type);
                    row.addProperty("RankingTypeName", RANKINGS[type]);
                    row.add("SysUserName", ranked.get(0).get("SysUserName"));
                    list.add(row);
                }
            }
            JsonObject a = Reply.ok();
            a.add("InspectRankingSummaryList", list);
            return a;
        }));
        // The river chiefs of the user's area, best first by RankingType (InspectRankingROEnity).
        r.put("QueryInspectRecordRankingList", withUser(s, (q, u) -> {
            JsonObject a = Reply.ok();
            a.add("InspectRankingROList", Reply.page(ranking(s, Reply.str(u, "AreaCode"), period(q),
                    Reply.num(q, "RankingType", 2)), q));
            return a;
        }));
        // The river chiefs of AreaCode with their patrols of the period (StatisticInspectEventInfo).
        r.put("QueryRiverOwnerInspectRiverByAreaCodeList", withUser(s, (q, u) -> {
            String code = norm(Reply.str(q, "AreaCode"));
            Span span = period(q);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject chief : chiefs(s, code == null ? Reply.str(u, "AreaCode") : code)) {
                List<JsonObject> patrols = chiefPatrols(s, chief, span);
                double metres = 0;
                for (JsonObject p : patrols) {
                    metres += Reply.num(p, "InspectDistance", 0);
                }
                JsonObject row = new JsonObject();
                row.add("RiverOwnerPkId", chief.get("Sys_UserId"));
                row.add("RiverOwnerName", chief.get("UserName"));
                row.addProperty("TotalInspectCount", PATROLS_PER_MONTH * months(span));
                row.addProperty("InspectedCount", patrols.size());
                row.addProperty("InspectedDistance", round(metres / 1000));
                row.addProperty("UserType", ownerType(chief));
                rows.add(row);
            }
            rows.sort(Comparator.comparingInt((JsonObject o) -> -Reply.num(o, "InspectedCount", 0)));
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).addProperty("UserOrderBy", i + 1);
            }
            JsonObject a = Reply.ok();
            a.add("StatisticInspectEventList", Reply.page(rows, q));
            return a;
        }));
        // IssueRvierFragment {Year, Month (0 whole year), AreaCode}: InspectEventStatisEntiy.
        // ECOverviewFargment, PatrolEventCountFragment {StartTime, EndTime}: ECOverViewEntity and
        // PatrolEventListEntity (the same area list, with this month/day/week figures).
        r.put("QueryInspectEventStatisticList", withUser(s, (q, u) -> {
            String scope = scope(q, u);
            Span span = period(q);
            JsonArray list = new JsonArray();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject area : subAreas(s, scope)) {
                List<JsonObject> events = events(s, Reply.str(area, "AreaCode"), span);
                all.addAll(events);
                int solved = count(events, StatsApi::solved);
                JsonObject row = areaRow(area);
                row.addProperty("InspectEventCount", events.size());
                row.addProperty("SolveInspectEventCount", solved);
                row.addProperty("InspectEventPercentage", rate(solved, events.size()));
                list.add(row);
            }
            JsonArray types = new JsonArray();
            // Per type, the events QueryInspectEventProblemAread lists (also those on scope itself).
            List<JsonObject> inScope = events(s, scope, span);
            for (JsonObject problem : s.table("event_problems")) {
                int id = Reply.num(problem, "EventProblemId", 0);
                List<JsonObject> of = new ArrayList<>();
                for (JsonObject e : inScope) {
                    if (problems(e).contains(id)) {
                        of.add(e);
                    }
                }
                int solved = count(of, StatsApi::solved);
                JsonObject row = new JsonObject();
                row.addProperty("EventProblemId", id);
                row.add("EventProblemName", problem.get("EventProblemName"));
                row.addProperty("EventCount", of.size());
                row.addProperty("SolveEventCount", solved);
                row.addProperty("InspectEventPercentage", rate(solved, of.size()));
                types.add(row);
            }
            int solved = count(all, StatsApi::solved);
            JsonObject a = Reply.ok();
            a.addProperty("UserDistrictLevel", level(s, u));
            a.addProperty("TotalCount", all.size());
            a.addProperty("ProcessedCount", solved);
            a.addProperty("Rate", rate(solved, all.size()));
            recent(a, times(events(s, scope, null), "InspectReportTime"));
            a.add("InspectEventStatisticList", list);
            a.add("InspectEventTypeStatisticList", types);
            return a;
        }));
        // StatisticsProblemActivity {Year, Month, AreaCode, problemID (0 any)}: the events as
        // handling items, newest first (TaskListEntity).
        // The request names no user; AreaCode gives the area (else the Token's user).
        r.put("QueryInspectEventProblemAread", (q, t) -> {
            JsonObject u = s.user(q, t);
            String scope = norm(Reply.str(q, "AreaCode"));
            if ((scope == null || scope.isEmpty()) && u == null) {
                return Reply.fail("地区不存在");
            }
            int problem = Reply.num(q, "problemID", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : events(s, scope == null || scope.isEmpty() ? Reply.str(u, "AreaCode") : scope, period(q))) {
                if (problem == 0 || problems(e).contains(problem)) {
                    rows.add(e);
                }
            }
            rows.sort(Comparator.comparingLong((JsonObject e) -> time(e, "InspectReportTime")).reversed());
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonObject e : rows) {
                JsonObject task = e.deepCopy();
                task.add("EventHandlingId", e.has("EventHandlingId") ? e.get("EventHandlingId") : e.get("InspectEventId"));
                task.add("CreateUserName", e.has("CreateUserName") ? e.get("CreateUserName") : e.get("InspectReporter"));
                task.add("DataChange_CreateTime", e.has("DataChange_CreateTime") ? e.get("DataChange_CreateTime") : e.get("InspectReportTime"));
                // TaskEntity has no problem list; its other fields go out as stored.
                task.remove("ProblemTypeList");
                tasks.add(task);
            }
            JsonObject a = Reply.ok();
            a.add("EventHandlingList", Reply.page(tasks, q));
            return a;
        });
        // ICTrendFragment: patrols per area over the last 12 months (ICTrendEntity).
        r.put("QueryInspectRecordByMonthStasticList", withUser(s, (q, u) -> {
            JsonObject a = Reply.ok();
            a.addProperty("UserDistrictLevel", level(s, u));
            a.add("StatisticInspectRecordList", trend(s, u, "InspectTimePerMonthList", (code, span) -> {
                JsonObject m = new JsonObject();
                m.addProperty("InspectRecordCount", patrols(s, code, span).size());
                return m;
            }));
            return a;
        }));
        // ECTrendFragment: events per area over the last 12 months, with the share solved (ECTrendEntity).
        r.put("QueryInspectEventByMonthStasticList", withUser(s, (q, u) -> {
            JsonObject a = Reply.ok();
            a.add("StatisticInspectEventList", trend(s, u, "InspectEventTimePerMonthList", (code, span) -> {
                List<JsonObject> events = events(s, code, span);
                JsonObject m = new JsonObject();
                m.addProperty("InspectEventCount", events.size());
                m.addProperty("InspectEventPercentage", rate(count(events, StatsApi::solved), events.size()));
                return m;
            }));
            return a;
        }));
        // ECTypeEventNewFragment {StartTime, EndTime}: per area, its events by problem type (ECEventTypeEntity).
        r.put("QueryInspectEventStatisticByTypeList", withUser(s, (q, u) -> {
            Span span = period(q);
            JsonArray list = new JsonArray();
            for (JsonObject area : subAreas(s, Reply.str(u, "AreaCode"))) {
                Map<String, Integer> byType = new LinkedHashMap<>();
                for (JsonObject e : events(s, Reply.str(area, "AreaCode"), span)) {
                    for (int id : problems(e)) {
                        byType.merge(problemName(s, id), 1, Integer::sum);
                    }
                }
                JsonObject row = areaRow(area);
                row.add("StatisticInspectEventByTypeList", shares(byType, "ProblemName", "ProblemCount", "ProblemPercentage"));
                list.add(row);
            }
            JsonObject a = Reply.ok();
            a.add("StatisticInspectEventList", list);
            return a;
        }));
        // LCOverviewFragment, LodgeStateFragment {StartTime, EndTime}: complaints per area with
        // their state (LCOverviewEntity, LodgeListEntity), and this month/day/week figures.
        r.put("QueryPublicComplaintStatisticByAreaCodeList", withUser(s, (q, u) -> {
            Span span = period(q);
            JsonArray list = new JsonArray();
            for (JsonObject area : subAreas(s, Reply.str(u, "AreaCode"))) {
                List<JsonObject> complaints = complaints(s, Reply.str(area, "AreaCode"), span);
                int solved = count(complaints, c -> Reply.num(c, "ProcessingStatus", 0) >= 2);
                JsonObject row = areaRow(area);
                row.addProperty("PublicComplaintCount", complaints.size());
                row.addProperty("SolvedPublicComplaintCount", solved);
                row.addProperty("PublicComplaintPercentage", rate(solved, complaints.size()));
                row.addProperty("UntreatedEventCount", count(complaints, c -> Reply.num(c, "ProcessingStatus", 0) == 0));
                row.addProperty("HandlingEventCount", count(complaints, c -> Reply.num(c, "ProcessingStatus", 0) == 1));
                row.addProperty("SolvedEventCount", solved);
                list.add(row);
            }
            JsonObject a = Reply.ok();
            a.addProperty("UserDistrictLevel", level(s, u));
            recent(a, times(complaints(s, Reply.str(u, "AreaCode"), null), "CreateTime"));
            a.add("StatisticPubComplaintList", list);
            return a;
        }));
        // LCTrendFragment: complaints per area over the last 12 months, with the share solved (LCTrendEntity).
        r.put("QueryPublicComplaintsByMonthStasticList", withUser(s, (q, u) -> {
            JsonObject a = Reply.ok();
            a.add("StatisticPublicComplaintsList", trend(s, u, "PublicComplaintsTimePerMonthList", (code, span) -> {
                List<JsonObject> complaints = complaints(s, code, span);
                JsonObject m = new JsonObject();
                m.addProperty("PublicComplaintsCount", complaints.size());
                m.addProperty("PublicComplaintsPercentage",
                        rate(count(complaints, c -> Reply.num(c, "ProcessingStatus", 0) >= 2), complaints.size()));
                return m;
            }));
            return a;
        }));
        // LCSourceLodgeFragment {StartTime, EndTime}: per area, its complaints by source (CensusLodgeTypeEntity).
        r.put("QueryPublicComplaintStatisticByCompalintTypeList", withUser(s, (q, u) -> {
            Span span = period(q);
            JsonArray list = new JsonArray();
            for (JsonObject area : subAreas(s, Reply.str(u, "AreaCode"))) {
                Map<String, Integer> byType = new LinkedHashMap<>();
                for (JsonObject c : complaints(s, Reply.str(area, "AreaCode"), span)) {
                    String type = Reply.str(c, "CompalintType");
                    byType.merge(type == null || type.isEmpty() ? "其他" : type, 1, Integer::sum);
                }
                JsonObject row = areaRow(area);
                row.add("StatisticPubComplaintTypeList", shares(byType, "PubComplaintType", "PubComplaintCount", "PubComplaintPercentage"));
                list.add(row);
            }
            JsonObject a = Reply.ok();
            a.add("StatisticPubComplaintList", list);
            return a;
        }));
        // UIUsageRateFragment: who has used the app in the last year, per area (UsageRateCensusEntity).
        r.put("QueryUserStatisticList", withUser(s, (q, u) -> {
            LocalDate today = LocalDate.now(ZONE);
            Span year = days(today.minusYears(1), today);
            Span thisWeek = days(monday(today), today);
            Span lastWeek = days(monday(today).minusWeeks(1), monday(today).minusDays(1));
            JsonArray list = new JsonArray();
            int all = 0;
            int used = 0;
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject area : subAreas(s, Reply.str(u, "AreaCode"))) {
                List<JsonObject> chiefs = chiefs(s, Reply.str(area, "AreaCode"));
                int areaUsed = count(chiefs, c -> year.has(time(c, "LastLoginTime")));
                JsonObject row = areaRow(area);
                row.addProperty("AllCount", chiefs.size());
                row.addProperty("UseCount", areaUsed);
                row.addProperty("UsePercentage", rate(areaUsed, chiefs.size()));
                list.add(row);
                all += chiefs.size();
                used += areaUsed;
                users.addAll(chiefs);
            }
            int thisCount = count(users, c -> thisWeek.has(time(c, "LastLoginTime")));
            int lastCount = count(users, c -> lastWeek.has(time(c, "LastLoginTime")));
            JsonObject a = Reply.ok();
            a.addProperty("UserDistrictLevel", level(s, u));
            a.addProperty("UsePercentage", rate(used, all));
            a.addProperty("SubordinateRvOwnerCount", all);
            a.addProperty("UseCount", used);
            a.addProperty("ThisWeekCount", thisCount);
            a.addProperty("LastWeekCount", lastCount);
            a.addProperty("LastWeekPercentage", change(thisCount, lastCount));
            a.add("UserStatisticList", list);
            return a;
        }));
        // UISubordibateROFargment: the river chiefs of each area and their logins (CensusUserInfoSubordibateEntity).
        r.put("QueryUserStatisticByAreaList", withUser(s, (q, u) -> {
            JsonArray list = new JsonArray();
            for (JsonObject area : subAreas(s, Reply.str(u, "AreaCode"))) {
                JsonArray owners = new JsonArray();
                for (JsonObject chief : chiefs(s, Reply.str(area, "AreaCode"))) {
                    int logins = s.findAll("tokens", "Sys_UserId", Reply.str(chief, "Sys_UserId")).size();
                    JsonObject row = new JsonObject();
                    row.add("RvOwnerId", chief.get("Sys_UserId"));
                    row.add("RvOwnerName", chief.get("UserName"));
                    row.addProperty("IsRegistActive", logins > 0 || time(chief, "LastLoginTime") >= 0 ? "是" : "否");
                    row.addProperty("UseCount", logins);
                    owners.add(row);
                }
                JsonObject row = areaRow(area);
                row.add("RvOwnerStatisticList", owners);
                list.add(row);
            }
            JsonObject a = Reply.ok();
            a.addProperty("UserDistrictLevel", level(s, u));
            a.add("UserStatisticByAreaList", list);
            return a;
        }));
        // CensusActivity: the totals of the user's area (CountInfoEntity).
        r.put("QueryAPPBussinessCount", withUser(s, (q, u) -> {
            String scope = Reply.str(u, "AreaCode");
            List<JsonObject> rivers = rivers(s, scope);
            List<JsonObject> events = events(s, scope, null);
            List<JsonObject> complaints = complaints(s, scope, null);
            Set<String> sources = new HashSet<>();
            for (JsonObject c : complaints) {
                sources.add(String.valueOf(Reply.str(c, "CompalintType")));
            }
            JsonObject a = Reply.ok();
            a.addProperty("RiverTotalCount", count(rivers, v -> !isLake(v) && !isReservoir(v)));
            a.addProperty("LakeTotalCount", count(rivers, StatsApi::isLake));
            a.addProperty("ReservoirTotalCount", count(rivers, StatsApi::isReservoir));
            a.addProperty("InspectRiverTotalCount", patrols(s, scope, null).size());
            a.addProperty("EventTotalCount", events.size());
            a.addProperty("InspectEventRatio", rate(count(events, StatsApi::solved), events.size()));
            a.addProperty("ComplainTotalCount", complaints.size());
            a.addProperty("ComplainTypeCount", sources.size());
            a.addProperty("ComplainRatio", rate(count(complaints, c -> Reply.num(c, "ProcessingStatus", 0) >= 2), complaints.size()));
            return a;
        }));
        // RiverCountFragment: rivers, lakes and reservoirs per area (RiverCountListEntity).
        r.put("QueryRiverStatisticList", withUser(s, (q, u) -> {
            JsonArray list = new JsonArray();
            for (JsonObject area : subAreas(s, Reply.str(u, "AreaCode"))) {
                List<JsonObject> rivers = rivers(s, Reply.str(area, "AreaCode"));
                JsonObject row = areaRow(area);
                row.addProperty("RiverCount", count(rivers, v -> !isLake(v) && !isReservoir(v)));
                row.addProperty("LakeCount", count(rivers, StatsApi::isLake));
                row.addProperty("ReservoirCount", count(rivers, StatsApi::isReservoir));
                list.add(row);
            }
            JsonObject a = Reply.ok();
            a.add("StatisticRiverList", list);
            return a;
        }));
    }

    // ---------------------------------------------------------------- areas

    /** A 6-digit area code (as a map's geocoder gives it) as the 12-digit code of the areas table. */
    static String norm(String code) {
        return code != null && code.matches("\\d{6}") ? code + "000000" : code;
    }

    /** Whether code is scope or lies below it. */
    static boolean within(Store s, String code, String scope) {
        code = norm(code);
        Set<String> seen = new HashSet<>();
        while (code != null && !code.isEmpty() && seen.add(code)) {
            if (code.equals(scope)) {
                return true;
            }
            JsonObject area = s.find("areas", "AreaCode", code);
            code = area == null ? null : Reply.str(area, "ParentCode");
        }
        return false;
    }

    /** The areas a screen lists: the children of scope, or scope itself when it has none. */
    static List<JsonObject> subAreas(Store s, String scope) {
        List<JsonObject> children = s.findAll("areas", "ParentCode", scope);
        if (children.isEmpty()) {
            JsonObject self = s.find("areas", "AreaCode", scope);
            if (self != null) {
                children.add(self);
            }
        }
        return children;
    }

    /** The request's AreaCode when it names one, else the user's area. */
    private static String scope(JsonObject q, JsonObject u) {
        String code = norm(Reply.str(q, "AreaCode"));
        return code == null || code.isEmpty() ? Reply.str(u, "AreaCode") : code;
    }

    private static JsonObject areaRow(JsonObject area) {
        JsonObject row = new JsonObject();
        row.add("AreaCode", area.get("AreaCode"));
        row.add("AreaName", area.get("AreaName"));
        return row;
    }

    private static String level(Store s, JsonObject user) {
        JsonObject area = s.find("areas", "AreaCode", Reply.str(user, "AreaCode"));
        return area == null ? "" : Reply.str(area, "AD_Level");
    }

    /**
     * The river chiefs of an area and the areas below it, in id order: its users but the
     * member-unit contacts and river-chief offices (ContactUserType 1 and 2).
     */
    static List<JsonObject> chiefs(Store s, String scope) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : s.table("users")) {
            int kind = Reply.num(user, "ContactUserType", 0);
            if (kind != 1 && kind != 2 && within(s, Reply.str(user, "AreaCode"), scope)) {
                found.add(user);
            }
        }
        return found;
    }

    /** StatisticInspectEventInfo.UserType: 1 总河长 (a user of type 3), else 3 河长. */
    private static int ownerType(JsonObject user) {
        return Reply.num(user, "UserType", 0) == 3 ? 1 : 3;
    }

    // ---------------------------------------------------------------- records

    private static String userArea(Store s, JsonObject row, String userField) {
        JsonObject user = s.find("users", "Sys_UserId", Reply.str(row, userField));
        return user == null ? null : Reply.str(user, "AreaCode");
    }

    private static List<JsonObject> select(Store s, String table, String timeField, Span span,
                                           Function<JsonObject, String> areaOf, String scope) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : s.table(table)) {
            if ((span == null || span.has(time(row, timeField))) && within(s, areaOf.apply(row), scope)) {
                found.add(row);
            }
        }
        return found;
    }

    static List<JsonObject> patrols(Store s, String scope, Span span) {
        return select(s, "patrols", "InspectStartTime", span, p -> {
            String area = userArea(s, p, "InspectUserId");
            return area != null ? area : Reply.str(p, "DistrictCode");
        }, scope);
    }

    private static List<JsonObject> chiefPatrols(Store s, JsonObject chief, Span span) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : s.findAll("patrols", "InspectUserId", Reply.str(chief, "Sys_UserId"))) {
            if (span == null || span.has(time(p, "InspectStartTime"))) {
                found.add(p);
            }
        }
        return found;
    }

    private static List<Long> allPatrolTimes(Store s, String scope) {
        return times(patrols(s, scope, null), "InspectStartTime");
    }

    static List<JsonObject> events(Store s, String scope, Span span) {
        return select(s, "events", "InspectReportTime", span, e -> {
            String area = norm(Reply.str(e, "AreaCode"));
            return area != null && s.find("areas", "AreaCode", area) != null ? area : userArea(s, e, "InspectUserId");
        }, scope);
    }

    static List<JsonObject> complaints(Store s, String scope, Span span) {
        return select(s, "complaints", "CreateTime", span, c -> Reply.str(c, "AreaCode"), scope);
    }

    private static List<JsonObject> rivers(Store s, String scope) {
        return select(s, "rivers", null, null, v -> Reply.str(v, "AreaCode"), scope);
    }

    private static boolean isLake(JsonObject river) {
        return Reply.num(river, "Category", 0) == 2;
    }

    private static boolean isReservoir(JsonObject river) {
        return Reply.num(river, "Category", 0) == 3;
    }

    static boolean solved(JsonObject event) {
        String closed = Reply.str(event, "CloseTime");
        return "true".equals(Reply.str(event, "IsProcessed")) || (closed != null && !closed.isEmpty());
    }

    /** The event's problem ids: ProblemTypeList as numbers, objects with EventProblemId, or "1,2". */
    static List<Integer> problems(JsonObject event) {
        List<Integer> ids = new ArrayList<>();
        JsonElement list = event.get("ProblemTypeList");
        if (list == null || list.isJsonNull()) {
            return ids;
        }
        if (list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                int id = e.isJsonObject() ? Reply.num(e.getAsJsonObject(), "EventProblemId", 0)
                        : e.isJsonPrimitive() ? (int) Double.parseDouble(e.getAsString()) : 0;
                if (id != 0) {
                    ids.add(id);
                }
            }
        } else if (list.isJsonPrimitive()) {
            for (String part : list.getAsString().split(",")) {
                if (part.trim().matches("\\d+")) {
                    ids.add(Integer.parseInt(part.trim()));
                }
            }
        }
        return ids;
    }

    private static String problemName(Store s, int id) {
        JsonObject problem = s.find("event_problems", "EventProblemId", id);
        return problem == null ? "问题" + id : Reply.str(problem, "EventProblemName");
    }

    // ---------------------------------------------------------------- rankings

    /**
     * The river chiefs of scope with their figures of the span, as InspectRankingROInfo, best
     * first by type: 1 completion rate, 2 patrols, 3 kilometres, 4 minutes, 5 events reported.
     */
    private static List<JsonObject> ranking(Store s, String scope, Span span, int type) {
        List<JsonObject> rows = new ArrayList<>();
        int due = PATROLS_PER_MONTH * months(span);
        for (JsonObject chief : chiefs(s, scope)) {
            List<JsonObject> patrols = chiefPatrols(s, chief, span);
            double metres = 0;
            double minutes = 0;
            for (JsonObject p : patrols) {
                metres += Reply.num(p, "InspectDistance", 0);
                long start = time(p, "InspectStartTime");
                long end = time(p, "InspectEndTime");
                minutes += end > start && start >= 0 ? (end - start) / 60000.0 : Reply.num(p, "InspectDuration", 0);
            }
            int events = 0;
            for (JsonObject e : s.findAll("events", "InspectUserId", Reply.str(chief, "Sys_UserId"))) {
                if (span == null || span.has(time(e, "InspectReportTime"))) {
                    events++;
                }
            }
            JsonObject area = s.find("areas", "AreaCode", Reply.str(chief, "AreaCode"));
            JsonObject row = new JsonObject();
            row.addProperty("RankingType", type);
            row.addProperty("RankingTypeName", RANKINGS[type]);
            row.add("SysUserId", chief.get("Sys_UserId"));
            row.add("SysUserName", chief.get("UserName"));
            row.addProperty("InspectCount", patrols.size());
            row.addProperty("InspectDistance", round(metres / 1000));
            row.addProperty("InspectPeriod", round(minutes));
            row.addProperty("EventCount", events);
            row.addProperty("InspectRate", (int) Math.round(rate(Math.min(patrols.size(), due), due)));
            row.addProperty("UserType", ownerType(chief));
            row.add("AreaName", area == null ? null : area.get("AreaName"));
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble((JsonObject o) -> -value(o, type)));
        return rows;
    }

    private static double value(JsonObject row, int type) {
        String field = type == 1 ? "InspectRate" : type == 3 ? "InspectDistance" : type == 4 ? "InspectPeriod"
                : type == 5 ? "EventCount" : "InspectCount";
        return row.get(field).getAsDouble();
    }

    // ---------------------------------------------------------------- periods and figures

    /**
     * The request's period: Year with StatisticMethod (1 month, 2 quarter) and StatisticNumber, or
     * Year with Month (0 the whole year), or StartTime to EndTime (days, both included, either may
     * be missing); everything when the request gives none.
     */
    static Span period(JsonObject q) {
        String year = Reply.str(q, "Year");
        if (year != null && !year.isEmpty()) {
            int y = Reply.num(q, "Year", 0);
            LocalDate from = LocalDate.of(y, 1, 1);
            LocalDate to = from.plusYears(1);
            int n = Reply.num(q, q.has("StatisticMethod") ? "StatisticNumber" : "Month", 0);
            boolean byMonth = q.has("StatisticMethod") ? Reply.num(q, "StatisticMethod", 2) == 1 : n != 0;
            if (byMonth && n >= 1 && n <= 12) {
                from = LocalDate.of(y, n, 1);
                to = from.plusMonths(1);
            } else if (!byMonth && n >= 1 && n <= 4) {
                from = LocalDate.of(y, 3 * n - 2, 1);
                to = from.plusMonths(3);
            }
            return new Span(millis(from), millis(to));
        }
        LocalDate from = day(Reply.str(q, "StartTime"));
        LocalDate to = day(Reply.str(q, "EndTime"));
        return new Span(from == null ? Long.MIN_VALUE : millis(from), to == null ? Long.MAX_VALUE : millis(to.plusDays(1)));
    }

    /** Whole calendar months the span touches (1 when it is unbounded). */
    private static int months(Span span) {
        if (span == null || span.from == Long.MIN_VALUE || span.to == Long.MAX_VALUE) {
            return 1;
        }
        YearMonth from = YearMonth.from(date(span.from));
        YearMonth last = YearMonth.from(date(span.to - 1));
        return (int) (from.until(last, ChronoUnit.MONTHS) + 1);
    }

    private static Span days(LocalDate from, LocalDate toIncluded) {
        return new Span(millis(from), millis(toIncluded.plusDays(1)));
    }

    private static LocalDate monday(LocalDate d) {
        return d.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
    }

    /** This month, today, yesterday, this week and last week, with the day and week changes in %. */
    private static void recent(JsonObject a, List<Long> times) {
        LocalDate today = LocalDate.now(ZONE);
        int day = count(times, days(today, today));
        int yesterday = count(times, days(today.minusDays(1), today.minusDays(1)));
        int week = count(times, days(monday(today), today));
        int lastWeek = count(times, days(monday(today).minusWeeks(1), monday(today).minusDays(1)));
        a.addProperty("MonthCount", count(times, days(today.withDayOfMonth(1), today)));
        a.addProperty("DayCount", day);
        a.addProperty("YesterdayCount", yesterday);
        a.addProperty("ThisWeekCount", week);
        a.addProperty("LastWeekCount", lastWeek);
        a.addProperty("YesterdayPercentage", change(day, yesterday));
        a.addProperty("LastWeekPercentage", change(week, lastWeek));
    }

    private interface MonthFigures {
        JsonObject of(String areaCode, Span month);
    }

    /** Per area of the user's, one entry per month of the last 12 (oldest first) under listName. */
    private static JsonArray trend(Store s, JsonObject u, String listName, MonthFigures figures) {
        YearMonth now = YearMonth.now(ZONE);
        JsonArray list = new JsonArray();
        for (JsonObject area : subAreas(s, Reply.str(u, "AreaCode"))) {
            JsonArray months = new JsonArray();
            for (int i = 11; i >= 0; i--) {
                YearMonth m = now.minusMonths(i);
                JsonObject row = figures.of(Reply.str(area, "AreaCode"),
                        new Span(millis(m.atDay(1)), millis(m.plusMonths(1).atDay(1))));
                row.addProperty("Year", m.getYear());
                row.addProperty("Month", m.getMonthValue());
                months.add(row);
            }
            JsonObject row = areaRow(area);
            row.add(listName, months);
            list.add(row);
        }
        return list;
    }

    /** name -> count as rows {nameField, countField, percentField (share of all, %)}. */
    private static JsonArray shares(Map<String, Integer> counts, String nameField, String countField, String percentField) {
        int total = 0;
        for (int c : counts.values()) {
            total += c;
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty(nameField, e.getKey());
            row.addProperty(countField, e.getValue());
            row.addProperty(percentField, rate(e.getValue(), total));
            rows.add(row);
        }
        return rows;
    }

    private static int count(List<JsonObject> rows, Predicate<JsonObject> p) {
        int n = 0;
        for (JsonObject row : rows) {
            if (p.test(row)) {
                n++;
            }
        }
        return n;
    }

    private static int count(List<Long> times, Span span) {
        int n = 0;
        for (long t : times) {
            if (span.has(t)) {
                n++;
            }
        }
        return n;
    }

    private static List<Long> times(List<JsonObject> rows, String field) {
        List<Long> times = new ArrayList<>();
        for (JsonObject row : rows) {
            times.add(time(row, field));
        }
        return times;
    }

    /** part of whole in %, two decimals; 0 when whole is 0. */
    private static double rate(int part, int whole) {
        return whole == 0 ? 0 : round(part * 100.0 / whole);
    }

    /** The change from before to now in whole %; 100 when it rises from nothing. */
    private static int change(int now, int before) {
        return before == 0 ? (now > 0 ? 100 : 0) : (int) Math.round((now - before) * 100.0 / before);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---------------------------------------------------------------- dates

    /** A row's date field in millis: "/Date(millis-0000)/", millis, or "yyyy-MM-dd[ HH:mm[:ss]]"; -1 if none. */
    static long time(JsonObject row, String field) {
        String v = field == null ? null : Reply.str(row, field);
        if (v == null || v.isEmpty()) {
            return -1;
        }
        if (v.startsWith("/Date(")) {
            return Reply.millis(v);
        }
        if (v.matches("-?\\d{9,}")) {
            return Long.parseLong(v);
        }
        try {
            String t = v.replace(' ', 'T').replace('/', '-');
            return t.length() > 10 ? LocalDateTime.parse(t.length() == 16 ? t + ":00" : t).atZone(ZONE).toInstant().toEpochMilli()
                    : millis(LocalDate.parse(t));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static LocalDate day(String v) {
        if (v == null || v.length() < 10) {
            return null;
        }
        try {
            return LocalDate.parse(v.substring(0, 10).replace('/', '-'));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static long millis(LocalDate d) {
        return d.atStartOfDay(ZONE).toInstant().toEpochMilli();
    }

    private static LocalDate date(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate();
    }
}
