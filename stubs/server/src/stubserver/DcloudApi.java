// Part of the stand-in for the app's server: the endpoints only the io.dcloud screens call
// (supervision matters, dictionary values, the patrol river picker by area, the push client id).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class DcloudApi {
    private DcloudApi() {
    }

    static void register(Map<String, Endpoint> r, Store s) {
        // {Sys_DicItemEnName} -> the item's Sys_DictionaryItemValue1 (LocationInterval in seconds,
        // LowestInspectPeriod in metres, LowestInspectTime in seconds, TwoPointDistance in metres).
        r.put("GetDictionaryItemDetail", (q, t) -> {
            JsonObject item = s.find("dictionary_items", "Sys_DicItemEnName", Reply.str(q, "Sys_DicItemEnName"));
            return item == null ? Reply.fail("没有该字典项") : Reply.ok(item);
        });
        // {UserId} -> AreaList: the user's area and the areas below it that have rivers, each with
        // its rivers as AreaCodeRiverList.
        r.put("QueryZHZRiverList", (q, t) -> {
            JsonObject u = s.find("users", "Sys_UserId", Reply.str(q, "UserId"));
            if (u == null) {
                return Reply.fail("用户不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject area : below(s, Reply.str(u, "AreaCode"))) {
                List<JsonObject> rivers = s.findAll("rivers", "AreaCode", Reply.str(area, "AreaCode"));
                if (rivers.isEmpty()) {
                    continue;
                }
                JsonObject a = new JsonObject();
                a.add("AreaCode", area.get("AreaCode"));
                a.add("AreaName", area.get("AreaName"));
                JsonArray rs = new JsonArray();
                rivers.forEach(river -> rs.add(river.deepCopy()));
                a.add("AreaCodeRiverList", rs);
                list.add(a);
            }
            JsonObject a = Reply.ok();
            a.add("AreaList", list);
            return a;
        });
        // {Sys_UserId, IMSI} -> keeps the push client id on the user.
        r.put("UpdateUserIMSI", (q, t) -> {
            JsonObject u = s.user(q, t);
            if (u == null) {
                return Reply.fail("用户不存在");
            }
            u.add("IMSI", q.get("IMSI"));
            return Reply.ok();
        });
        // CreateSuperviseActivity's form -> a new supervision matter, kept with every field sent
        // plus SuperviseMatterId, MatterTitle, DispatchTime (PublishTime, y-M-d, as a date the app
        // reads), ExpireDate, SuperviseMatterType 1 (日常督办, as row 6) and UserPKId (the target,
        // when it names a user); answers its id.
        r.put("CreateSuperviseMatterNew", (q, t) -> {
            if (s.find("users", "Sys_UserId", Reply.str(q, "CreateUserPKId")) == null) {
                return Reply.fail("用户不存在");
            }
            String name = Reply.str(q, "SuperviseMatterName");
            if (name == null || name.isEmpty()) {
                return Reply.fail("请输入督办名称");
            }
            JsonElement targets = q.get("DipatchUserPKIdList");
            if (targets == null || !targets.isJsonArray() || targets.getAsJsonArray().isEmpty()) {
                return Reply.fail("请选择交办对象");
            }
            JsonObject m = q.deepCopy();
            int id = s.nextId("supervise_matters", "SuperviseMatterId");
            m.addProperty("SuperviseMatterId", id);
            m.addProperty("MatterTitle", name);
            m.addProperty("DispatchTime", Reply.date(LocalDate.parse(Reply.str(q, "PublishTime"), DateTimeFormatter.ofPattern("y-M-d"))
                    .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
            m.addProperty("SuperviseMatterType", 1);
            JsonObject target = targets.getAsJsonArray().get(0).getAsJsonObject();
            JsonObject user = s.find("users", "Sys_UserId", Reply.str(target, "DispatchUserPkId"));
            if (user != null && Reply.str(user, "UserName").equals(Reply.str(target, "DispatchUserName"))) {
                m.add("UserPKId", user.get("Sys_UserId"));
            }
            m.add("ExpireDate", q.get("CloseTime"));
            m.add("Replies", new JsonArray());
            s.add("supervise_matters", m);
            JsonObject a = Reply.ok();
            a.addProperty("SuperviseMatterId", id);
            return a;
        });
        // DispositionActivity's reply {CzUserID, SuperviseMatterId, Remark, ZP1, ZP2, HFwj,
        // AttachmentList, AttachmentListCZ, ydszList} -> added to the matter's Replies.
        r.put("UpdateSuperviseMatter", (q, t) -> {
            JsonObject m = s.find("supervise_matters", "SuperviseMatterId", Reply.str(q, "SuperviseMatterId"));
            if (m == null) {
                return Reply.fail("督办事项不存在");
            }
            if (s.find("users", "Sys_UserId", Reply.str(q, "CzUserID")) == null) {
                return Reply.fail("用户不存在");
            }
            JsonObject reply = q.deepCopy();
            reply.remove("SuperviseMatterId");
            reply.addProperty("ReplyTime", Reply.date(System.currentTimeMillis()));
            if (!m.has("Replies") || !m.get("Replies").isJsonArray()) {
                m.add("Replies", new JsonArray());
            }
            m.getAsJsonArray("Replies").add(reply);
            return Reply.ok();
        });
    }

    /** The area with this code and every area below it, parents first. */
    private static List<JsonObject> below(Store s, String code) {
        List<JsonObject> found = new ArrayList<>();
        JsonObject top = s.find("areas", "AreaCode", code);
        if (top != null) {
            found.add(top);
        }
        for (int i = 0; i < found.size(); i++) {
            found.addAll(s.findAll("areas", "ParentCode", Reply.str(found.get(i), "AreaCode")));
        }
        return found;
    }
}
