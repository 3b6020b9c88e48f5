// Part of the stand-in for the app's server: river patrol (the user's rivers, start, sync, cancel,
// end, records and their detail, the users on a running patrol), problem reports (problem types,
// CreateEvent), inspection objects and defects, rivers by area and public complaints (随手拍).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Tables (shared with the statistics and events areas): patrols (one row a patrol, id
 * InspectRiverId, RiverName, DistrictCode, InspectDistance in metres, InspectDuration in minutes;
 * running until it has an InspectEndTime; with InspectRecordPointList, InspectPictureList and
 * LastLat/LastLng, the last synced point; a cancelled patrol is removed), events (one row a
 * reported problem: InspectRiverId the patrol, ProblemTypeList the event_problems ids, the fields
 * EventEntity reads and the handling fields; pictures and audio as relative paths),
 * event_problems, inspect_objects, inspect_defects, complaints (rows as PublicComplaintInfo reads
 * them); reads users, areas and rivers (RiverOwnerId is the owner's Sys_UserId). Answers give
 * stored files as full addresses.
 */
final class PatrolApi {

    private PatrolApi() {
    }

    static void register(Map<String, Endpoint> r, Store s) {
        // {UserId, PageIndex, PageSize, AreaCode?, RiverName?} -> the user (RiverDetailInfo) and
        // riverList: the water bodies the user owns whose area contains or lies in AreaCode, with
        // their complaint counts.
        r.put("QueryUserRiverList", (q, t) -> {
            JsonObject u = s.find("users", "Sys_UserId", Reply.str(q, "UserId"));
            if (u == null) {
                return Reply.fail("用户不存在");
            }
            String name = Reply.str(q, "RiverName");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject river : s.findAll("rivers", "RiverOwnerId", Reply.str(u, "Sys_UserId"))) {
                if (related(Reply.str(river, "AreaCode"), Reply.str(q, "AreaCode"))
                        && (name == null || name.isEmpty() || String.valueOf(Reply.str(river, "RiverName")).contains(name))) {
                    JsonObject v = river.deepCopy();
                    v.addProperty("ComplaintCount", s.findAll("complaints", "RiverId", Reply.str(river, "RiverId")).size());
                    rows.add(v);
                }
            }
            JsonObject a = Reply.ok(UserApi.view(s, u));
            a.add("riverList", Reply.page(rows, q));
            return a;
        });
        // {AreaCode?} -> RiverList (SnapshotEnity): the water bodies whose area contains or lies in
        // AreaCode; all of them without AreaCode.
        r.put("QueryRiverListByAreaCode", (q, t) -> {
            JsonArray list = new JsonArray();
            for (JsonObject river : s.table("rivers")) {
                if (related(Reply.str(river, "AreaCode"), Reply.str(q, "AreaCode"))) {
                    JsonObject v = new JsonObject();
                    for (String key : new String[]{"RiverId", "RiverName", "RiverCode", "AreaCode"}) {
                        v.add(key, river.get(key));
                    }
                    list.add(v);
                }
            }
            JsonObject a = Reply.ok();
            a.add("RiverList", list);
            return a;
        });
        // {RiverId, InspectUserId, InspectType, DistrictCode, PointLat, PointLng, ...} -> a new
        // running patrol: InspectRiverId.
        r.put("StartInspectRiver", (q, t) -> {
            JsonObject u = s.find("users", "Sys_UserId", Reply.str(q, "InspectUserId"));
            if (u == null) {
                return Reply.fail("用户不存在");
            }
            JsonObject river = s.find("rivers", "RiverId", Reply.str(q, "RiverId"));
            if (river == null) {
                return Reply.fail("河道不存在");
            }
            long now = System.currentTimeMillis();
            // Not the id of a cancelled patrol that events still name.
            int id = Math.max(s.nextId("patrols", "InspectRiverId"), s.nextId("events", "InspectRiverId"));
            JsonObject p = new JsonObject();
            p.addProperty("InspectRiverId", id);
            p.add("InspectUserId", u.get("Sys_UserId"));
            p.add("InspectUserName", u.get("UserName"));
            p.addProperty("InspectType", Reply.num(q, "InspectType", 1));
            p.add("RiverId", river.get("RiverId"));
            p.add("RiverName", river.get("RiverName"));
            p.add("Category", river.get("Category"));
            p.addProperty("DistrictCode", Reply.str(q, "DistrictCode"));
            p.addProperty("InspectStartTime", Reply.date(now));
            p.addProperty("InspectDistance", 0);
            sync(p, q, now);
            s.add("patrols", p);
            JsonObject a = Reply.ok();
            a.addProperty("InspectRiverId", id);
            return a;
        });
        // {InspectUserId, InspectRiverId, PointLat, PointLng} -> the patrol's last point.
        r.put("SyncInspectRiverLocation", (q, t) -> {
            JsonObject p = running(s, q);
            if (p == null) {
                return Reply.fail("巡河记录不存在或已结束");
            }
            sync(p, q, System.currentTimeMillis());
            return Reply.ok();
        });
        // {InspectUserId, InspectRiverId} -> the running patrol is cancelled: removed.
        r.put("CancelInspectRiver", (q, t) -> {
            JsonObject p = running(s, q);
            if (p == null) {
                return Reply.fail("巡河记录不存在或已结束");
            }
            s.table("patrols").remove(p);
            return Reply.ok();
        });
        // {InspectUserId, InspectRiverId, PointLat, PointLng, InspectTrackPicture, InspectDistance
        // (metres), InspectRecordPicture [{PictureURL, PointX, PointY, PictureDesc}],
        // InspectRecordPointList [{PointX, PointY}]} -> the patrol is ended with its track,
        // pictures, distance and duration.
        r.put("EndInspectRiver", (q, t) -> {
            JsonObject p = running(s, q);
            if (p == null) {
                return Reply.fail("巡河记录不存在或已结束");
            }
            long now = System.currentTimeMillis();
            sync(p, q, now);
            p.addProperty("InspectEndTime", Reply.date(now));
            p.addProperty("InspectDuration", (now - Reply.millis(Reply.str(p, "InspectStartTime"))) / 60000);
            p.addProperty("InspectDistance", number(q, "InspectDistance"));
            String track = Reply.str(q, "InspectTrackPicture");
            p.addProperty("InspectTrackPicture", track == null ? "" : track);
            p.add("InspectRecordPointList", array(q, "InspectRecordPointList"));
            p.add("InspectPictureList", array(q, "InspectRecordPicture"));
            return Reply.ok();
        });
        // {PageIndex, PageSize, InspectUserId?, InspectType?, RiverId?} -> InspectRiverList
        // (InspectListEntity): ended patrols, newest first; a missing or 0 id matches all.
        r.put("QueryInspectRiverList", (q, t) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : s.table("patrols")) {
                if (p.has("InspectEndTime") && matches(p, q, "InspectUserId") && matches(p, q, "InspectType")
                        && matches(p, q, "RiverId")) {
                    rows.add(listView(s, p));
                }
            }
            rows.sort(Comparator.comparingLong((JsonObject p) -> Reply.millis(Reply.str(p, "InspectStartTime"))).reversed());
            JsonObject a = Reply.ok();
            a.add("InspectRiverList", Reply.page(rows, q));
            a.addProperty("TotalCount", rows.size());
            return a;
        });
        // {InspectRiverId} -> InspectRiver (InspectDetailEntity): the patrol with its track,
        // pictures and reported events.
        r.put("GetInspectRiverDetail", (q, t) -> {
            JsonObject p = s.find("patrols", "InspectRiverId", Reply.str(q, "InspectRiverId"));
            if (p == null) {
                return Reply.fail("巡河记录不存在");
            }
            JsonObject d = listView(s, p);
            String track = Reply.str(p, "InspectTrackPicture");
            d.addProperty("InspectTrackPicture", track == null ? "" : url(8903, track));
            d.addProperty("InspectPeriod", Reply.num(p, "InspectDuration", 0));
            d.addProperty("InspectStatus", p.has("InspectEndTime") ? 2 : 1);
            d.add("Category", p.get("Category"));
            String code = Reply.str(p, "DistrictCode");
            JsonObject area = s.find("areas", "AreaCode", code);
            d.addProperty("InspectADCode", code);
            d.addProperty("InspectADName", area == null ? "" : Reply.str(area, "AreaName"));
            d.add("InspectRecordPointList", array(p, "InspectRecordPointList"));
            JsonArray pictures = new JsonArray();
            for (JsonElement e : array(p, "InspectPictureList")) {
                JsonObject picture = e.getAsJsonObject().deepCopy();
                picture.addProperty("PictureURL", url(8903, Reply.str(picture, "PictureURL")));
                pictures.add(picture);
            }
            d.add("InspectPictureList", pictures);
            JsonArray events = new JsonArray();
            int resolved = 0;
            for (JsonObject e : events(s, p)) {
                events.add(eventView(s, e));
                if ("true".equals(Reply.str(e, "IsProcessed")) || e.has("CloseTime")
                        || Reply.num(e, "EventHandlingStatus", 1) >= 4) {
                    resolved++;
                }
            }
            d.add("InspectEventList", events);
            d.addProperty("ResolvedEventCount", resolved);
            JsonObject a = Reply.ok();
            a.add("InspectRiver", d);
            return a;
        });
        // {} -> UserLocationList (UserLocationListEntity): each user on a running patrol, at the
        // last point synced for it.
        r.put("QueryInspectingUserLocationList", (q, t) -> {
            List<JsonObject> running = new ArrayList<>();
            for (JsonObject p : s.table("patrols")) {
                if (!p.has("InspectEndTime") && p.has("LastLat")) {
                    running.add(p);
                }
            }
            running.sort(Comparator.comparingLong((JsonObject p) -> Reply.millis(Reply.str(p, "InspectStartTime"))).reversed());
            List<String> seen = new ArrayList<>();
            JsonArray list = new JsonArray();
            for (JsonObject p : running) {
                String userId = Reply.str(p, "InspectUserId");
                JsonObject u = s.find("users", "Sys_UserId", userId);
                if (u == null || seen.contains(userId)) {
                    continue;
                }
                seen.add(userId);
                JsonObject v = new JsonObject();
                v.add("UserLocationLat", p.get("LastLat"));
                v.add("UserLocationLng", p.get("LastLng"));
                v.add("MobilePhone", u.get("UserMobile"));
                v.add("DepartmentName", UserApi.view(s, u).get("DepartmentName"));
                v.add("UserName", u.get("UserName"));
                v.add("StartInspectTime", p.get("InspectStartTime"));
                list.add(v);
            }
            JsonObject a = Reply.ok();
            a.add("UserLocationList", list);
            return a;
        });
        // {} -> EventProblemList (EventProblemEntiy).
        r.put("QueryEventProblemList", (q, t) -> {
            JsonObject a = Reply.ok();
            a.add("EventProblemList", Reply.page(s.table("event_problems"), new JsonObject()));
            return a;
        });
        // {IsProcessed, EventType, RiverId, ProblemTypeList [ids], InspectRiverId, InspectReporter,
        // EventPictureList, InspectUserId, EventAudioList, EventLocationLng, EventLocationLat,
        // Remark, AreaCode, EventAddress, Category} -> a new event to handle (status 1; its reporter
        // handles it first): EventHandlingId.
        r.put("CreateEvent", (q, t) -> {
            JsonObject u = s.find("users", "Sys_UserId", Reply.str(q, "InspectUserId"));
            if (u == null) {
                return Reply.fail("用户不存在");
            }
            JsonArray types = array(q, "ProblemTypeList");
            JsonArray problems = problems(s, types);
            if (problems.size() < types.size()) {
                return Reply.fail("问题类型不存在");
            }
            if (problems.isEmpty()) {
                return Reply.fail("请选择问题类型");
            }
            JsonObject patrol = null;
            if (Reply.num(q, "InspectRiverId", 0) > 0) {
                patrol = s.find("patrols", "InspectRiverId", Reply.str(q, "InspectRiverId"));
                if (patrol == null) {
                    return Reply.fail("巡河记录不存在");
                }
            }
            JsonObject river = s.find("rivers", "RiverId", Reply.str(q, "RiverId"));
            if (river == null && patrol != null) {
                river = s.find("rivers", "RiverId", Reply.str(patrol, "RiverId"));
            }
            long now = System.currentTimeMillis();
            int id = s.nextId("events", "EventHandlingId");
            JsonObject e = new JsonObject();
            e.addProperty("EventHandlingId", id);
            e.addProperty("InspectEventId", id);
            e.addProperty("EventCode", "SJ" + new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + String.format("%04d", id));
            e.addProperty("EventType", Reply.num(q, "EventType", 1));
            e.addProperty("InspectEventType", Reply.num(q, "EventType", 1));
            e.addProperty("InspectRiverId", patrol == null ? 0 : Reply.num(patrol, "InspectRiverId", 0));
            e.addProperty("RiverId", river == null ? 0 : Reply.num(river, "RiverId", 0));
            e.addProperty("InspectRiverName", river == null ? "" : Reply.str(river, "RiverName"));
            e.addProperty("Category", Reply.num(q, "Category", 1));
            e.addProperty("AreaCode", Reply.str(q, "AreaCode"));
            e.addProperty("EventAddress", Reply.str(q, "EventAddress"));
            e.addProperty("EventLocationLng", number(q, "EventLocationLng"));
            e.addProperty("EventLocationLat", number(q, "EventLocationLat"));
            e.addProperty("Remark", Reply.str(q, "Remark"));
            e.addProperty("IsProcessed", "true".equals(Reply.str(q, "IsProcessed")));
            e.add("InspectUserId", u.get("Sys_UserId"));
            e.add("UserId", u.get("Sys_UserId"));
            e.add("InspectReporter", u.get("UserName"));
            e.add("CreateUserName", u.get("UserName"));
            e.addProperty("InspectReportTime", Reply.date(now));
            e.addProperty("DataChange_CreateTime", Reply.date(now));
            e.add("EventPictureList", array(q, "EventPictureList"));
            e.add("EventAudioList", array(q, "EventAudioList"));
            e.add("ProblemTypeList", types);
            e.addProperty("EventHandlingStatus", 1);
            s.add("events", e);
            JsonObject a = Reply.ok();
            a.addProperty("EventHandlingId", id);
            return a;
        });
        // {} -> InsepctObejctList (TypeGroupInfo rows; ParentInsepctObejctId 0 is a root).
        r.put("QueryInsepctObejctList", (q, t) -> {
            JsonObject a = Reply.ok();
            a.add("InsepctObejctList", Reply.page(s.table("inspect_objects"), new JsonObject()));
            return a;
        });
        // {InsepctObejctId} -> InsepctObejctDefectList (DefercTypeInfo rows) of that object.
        r.put("QueryInsepctObejctDefectList", (q, t) -> {
            JsonObject a = Reply.ok();
            a.add("InsepctObejctDefectList", Reply.page(
                    s.findAll("inspect_defects", "InsepctObejctId", Reply.num(q, "InsepctObejctId", 0)), new JsonObject()));
            return a;
        });
        // {MatericalUrlList, PublicComplaintDetailDto: {CompalintType, ComplatintTitle,
        // ComplaintContent, AreaName, ComplainantName, ComplainantPhone, ComplainantEmail,
        // AreaCode, RiverId, RiverName?, PC_SOUR_LONG, PC_SOUR_LAT, PublicComplaintAddress,
        // MatericalUrlList?}} -> a new complaint waiting to be dispatched: PublicComplaintId.
        r.put("SavePublicComplaint", (q, t) -> {
            JsonElement dto = q.get("PublicComplaintDetailDto");
            if (dto == null || !dto.isJsonObject()) {
                return Reply.fail("投诉内容为空");
            }
            JsonObject d = dto.getAsJsonObject();
            long now = System.currentTimeMillis();
            int id = s.nextId("complaints", "PublicComplaintId");
            JsonObject c = new JsonObject();
            c.addProperty("PublicComplaintId", id);
            c.addProperty("ComplaintNumber", "TS" + new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + String.format("%03d", id));
            for (String key : new String[]{"CompalintType", "ComplatintTitle", "ComplaintContent", "AreaName",
                    "ComplainantName", "ComplainantPhone", "ComplainantEmail", "AreaCode", "RiverName", "PublicComplaintAddress"}) {
                c.addProperty(key, Reply.str(d, key));
            }
            c.addProperty("RiverId", Reply.num(d, "RiverId", 0));
            c.addProperty("PC_SOUR_LONG", number(d, "PC_SOUR_LONG"));
            c.addProperty("PC_SOUR_LAT", number(d, "PC_SOUR_LAT"));
            c.addProperty("CreateTime", Reply.date(now));
            c.addProperty("ProcessingStatus", 0);
            int material = 0;
            for (JsonObject old : s.table("complaints")) {
                for (JsonElement m : array(old, "queryMatericalListDto")) {
                    material = Math.max(material, Reply.num(m.getAsJsonObject(), "MaterialId", 0));
                }
            }
            JsonArray materials = new JsonArray();
            JsonArray urls = q.has("MatericalUrlList") ? array(q, "MatericalUrlList") : array(d, "MatericalUrlList");
            for (JsonElement path : urls) {
                JsonObject m = new JsonObject();
                m.addProperty("MaterialId", ++material);
                m.addProperty("MatericalUrl", path.getAsString());
                m.addProperty("MatericalType", 1);
                materials.add(m);
            }
            c.add("queryMatericalListDto", materials);
            c.add("queryBussiness_OperateLogsListDto", new JsonArray());
            s.add("complaints", c);
            JsonObject a = Reply.ok();
            a.addProperty("PublicComplaintId", id);
            return a;
        });
    }

    /** The significant digits of an area code: "430100000000" gives "4301"; null gives "". */
    static String prefix(String areaCode) {
        String p = areaCode == null ? "" : areaCode.trim();
        while (p.endsWith("00")) {
            p = p.substring(0, p.length() - 2);
        }
        return p;
    }

    /** True when one area contains the other (a missing or all-zero code contains every area). */
    static boolean related(String a, String b) {
        String pa = prefix(a);
        String pb = prefix(b);
        return pa.startsWith(pb) || pb.startsWith(pa);
    }

    /** The full address of a stored file on a port; full addresses and empty paths stay. */
    static String url(int port, String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : StubServer.url(port, path);
    }

    /** The running patrol InspectRiverId of user InspectUserId, or null. */
    private static JsonObject running(Store s, JsonObject q) {
        JsonObject p = s.find("patrols", "InspectRiverId", Reply.str(q, "InspectRiverId"));
        return p != null && !p.has("InspectEndTime")
                && String.valueOf(Reply.str(q, "InspectUserId")).equals(Reply.str(p, "InspectUserId")) ? p : null;
    }

    /** Records PointLat/PointLng as the patrol's last point when the request has them. */
    private static void sync(JsonObject p, JsonObject q, long now) {
        if (Reply.str(q, "PointLat") != null && Reply.str(q, "PointLng") != null) {
            p.addProperty("LastLat", number(q, "PointLat"));
            p.addProperty("LastLng", number(q, "PointLng"));
            p.addProperty("LastSyncTime", Reply.date(now));
        }
    }

    /** A patrol row as InspectEntity reads it: distance in km, with its event count. */
    private static JsonObject listView(Store s, JsonObject p) {
        JsonObject v = new JsonObject();
        v.add("InspectRecordId", p.get("InspectRiverId"));
        v.add("InspectType", p.get("InspectType"));
        v.add("InspectDate", p.get("InspectStartTime"));
        v.add("InspectStartTime", p.get("InspectStartTime"));
        if (p.has("InspectEndTime")) {
            v.add("InspectEndTime", p.get("InspectEndTime"));
        }
        v.add("InspectUserName", p.get("InspectUserName"));
        JsonObject u = s.find("users", "Sys_UserId", Reply.str(p, "InspectUserId"));
        v.add("InspectUserDepartment", u == null ? null : UserApi.view(s, u).get("DepartmentName"));
        v.add("InspectRiverName", p.get("RiverName"));
        v.addProperty("InspectDistance", Math.round(number(p, "InspectDistance") / 10) / 100.0);
        v.addProperty("EventCount", events(s, p).size());
        return v;
    }

    private static List<JsonObject> events(Store s, JsonObject patrol) {
        return s.findAll("events", "InspectRiverId", Reply.str(patrol, "InspectRiverId"));
    }

    /** The event_problems rows of the ids that exist. */
    private static JsonArray problems(Store s, JsonArray ids) {
        JsonArray problems = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject problem = s.find("event_problems", "EventProblemId", id.getAsString());
            if (problem != null) {
                problems.add(problem.deepCopy());
            }
        }
        return problems;
    }

    /**
     * An event row as EventEntity reads it: InspectRecordId the patrol, EventProblemList from
     * ProblemTypeList, pictures and audio as full addresses.
     */
    private static JsonObject eventView(Store s, JsonObject e) {
        JsonObject v = e.deepCopy();
        v.add("InspectRecordId", e.get("InspectRiverId"));
        v.add("EventProblemList", problems(s, array(e, "ProblemTypeList")));
        for (String key : new String[]{"EventPictureList", "EventAudioList"}) {
            JsonArray files = new JsonArray();
            for (JsonElement path : array(e, key)) {
                files.add(url(key.equals("EventAudioList") ? 8913 : 8903, path.getAsString()));
            }
            v.add(key, files);
        }
        return v;
    }

    /** True when the request leaves field out (or sends 0) or the row has the same value. */
    private static boolean matches(JsonObject row, JsonObject q, String field) {
        String want = Reply.str(q, field);
        return want == null || want.isEmpty() || Reply.num(q, field, 0) == 0
                || Reply.num(row, field, 0) == Reply.num(q, field, 0);
    }

    private static double number(JsonObject o, String key) {
        try {
            String v = Reply.str(o, key);
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The field as a JSON array, empty when absent or not an array. */
    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }
}
