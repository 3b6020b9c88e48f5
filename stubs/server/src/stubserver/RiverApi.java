// Part of the stand-in for the app's server: the river and lake directory, water-body details,
// areas and water quality.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Tables: rivers (every water body with its owner; Category 1 river, 2 lake, 3 reservoir, 4 reach),
 * lakes, reservoirs, reaches, wq_stations, wq_readings; reads areas, users and complaints.
 * Level filter: RiverLevel -1 (or absent) is every level, otherwise RiverLevel n keeps the rows
 * with RES_LEVEL n+1 (1 省级 .. 5 村级), so a river's RES_LEVEL asks for the level below it.
 */
final class RiverApi {
    private RiverApi() {
    }

    private static final String[] SALINITY = {"未知", "淡水湖", "微(半)咸水湖", "咸水湖", "盐湖", "干盐湖", "砂盐湖"};
    private static final String[] RES_TYPES = {"未知", "山丘水库", "平原水库", "地下水库"};

    static void register(Map<String, Endpoint> r, Store s) {
        // {Category (0 all), RiverLevel, RiverName, ParentRiverId, AreaCode, PageIndex, PageSize}
        // -> {TotalCount, riverList} (RiverListEntity), each row with its complaint count.
        r.put("QueryRiverList", (q, t) -> {
            List<JsonObject> rows = new ArrayList<>();
            int category = Reply.num(q, "Category", 0);
            String parent = Reply.str(q, "ParentRiverId");
            for (JsonObject v : s.table("rivers")) {
                if ((category <= 0 || Reply.num(v, "Category", 0) == category)
                        && (parent == null || Reply.num(v, "ParentRiverId", 0) == Reply.num(q, "ParentRiverId", 0))
                        && matches(s, q, v, "RiverName", "AreaCode")) {
                    rows.add(v);
                }
            }
            JsonArray page = Reply.page(rows, q);
            for (int i = 0; i < page.size(); i++) {
                JsonObject v = page.get(i).getAsJsonObject();
                v.addProperty("ComplaintCount", s.findAll("complaints", "RiverId", Reply.str(v, "RiverId")).size());
            }
            JsonObject a = Reply.ok();
            a.addProperty("TotalCount", rows.size());
            a.add("riverList", page);
            return a;
        });
        // Same filters (RiverName, RiverLevel, AreaCode) -> {TotalCount, LakeList} (WaterlakerEnity).
        r.put("QueryATT_LK_BASEList", (q, t) -> list(s, q, "lakes", "LK_NAME", "LakeList"));
        // -> {TotalCount, ResList} (WaterResEnity).
        r.put("QueryATT_RES_BASEList", (q, t) -> list(s, q, "reservoirs", "RES_NAME", "ResList"));
        // -> {TotalCount, RvpList} (RiverListDetailsEnity).
        r.put("QueryATT_RVP_BASEList", (q, t) -> list(s, q, "reaches", "RV_NAME", "RvpList"));

        // {RiverId} -> the river as RiverListDetailsInfo, with its parent's name and its owner.
        r.put("GetRiverUserDetail", (q, t) -> {
            JsonObject v = s.find("rivers", "RiverId", Reply.str(q, "RiverId"));
            if (v == null) {
                return Reply.fail("河流不存在");
            }
            JsonObject d = new JsonObject();
            d.add("RV_NAME", v.get("RiverName"));
            d.add("RV_CODE", v.get("RiverCode"));
            d.add("RES_LEVEL", v.get("RES_LEVEL"));
            d.add("RES_TYPE", v.get("RES_TYPE"));
            d.add("FLOW_AREA", v.get("FlowsThrough"));
            d.add("RV_LEN", v.get("RiverLength"));
            d.add("RV_BAS_AREA", v.get("RV_BAS_AREA"));
            d.add("RV_SOUR_LOC", v.get("StartPositionName"));
            d.add("RV_MOU_LOC", v.get("EndPositiomName"));
            d.add("ADName", v.get("AreaName"));
            d.add("DistrictCode", v.get("AreaCode"));
            d.add("PARENTID", v.get("ParentRiverId"));
            JsonObject p = s.find("rivers", "RiverId", Reply.str(v, "ParentRiverId"));
            d.addProperty("RES_PARENTNAME", p == null ? "" : Reply.str(p, "RiverName"));
            owner(s, d, Reply.str(v, "RiverOwnerId"));
            return Reply.ok(d);
        });
        // {LK_Id} -> the lake (WaterlakerInfo) with its chief.
        r.put("GetATT_LK_BASEDetail", (q, t) -> {
            JsonObject v = s.find("lakes", "ATT_LK_BASE_ID", Reply.str(q, "LK_Id"));
            if (v == null) {
                return Reply.fail("湖泊不存在");
            }
            JsonObject d = named(v, "lakes");
            owner(s, d, Reply.str(v, "RiverOwnerId"));
            return Reply.ok(d);
        });
        // {ATT_RES_BASE_ID} -> the reservoir (WaterResInfo) with its chief (Sys_UserName, RiverOwnerTel).
        r.put("GetATT_RES_BASE", (q, t) -> {
            JsonObject v = s.find("reservoirs", "ATT_RES_BASE_ID", Reply.str(q, "ATT_RES_BASE_ID"));
            if (v == null) {
                return Reply.fail("水库不存在");
            }
            JsonObject d = named(v, "reservoirs");
            JsonObject u = s.find("users", "Sys_UserId", Reply.str(v, "Sys_UserId"));
            if (u != null) {
                d.add("Sys_UserName", u.get("UserName"));
                d.add("RiverOwnerTel", u.get("UserMobile"));
            }
            return Reply.ok(d);
        });
        // {RVP_Id} -> the reach (RiverListDetailsInfo) with its river's name and its chief.
        r.put("GetATT_RVP_BASEDetail", (q, t) -> {
            JsonObject v = s.find("reaches", "ATT_RVP_BASE_ID", Reply.str(q, "RVP_Id"));
            if (v == null) {
                return Reply.fail("河段不存在");
            }
            JsonObject d = v.deepCopy();
            JsonObject p = s.find("rivers", "RiverId", Reply.str(v, "PARENTID"));
            d.addProperty("RES_PARENTNAME", p == null ? "" : Reply.str(p, "RiverName"));
            owner(s, d, Reply.str(v, "RiverOwnerId"));
            return Reply.ok(d);
        });

        // {} -> {AreaNode}: the province with its cities and their districts, each node
        // {AreaCode, AreaName, AreaNodeId, Children}.
        r.put("QueryAreaList", (q, t) -> {
            JsonObject root = s.find("areas", "ParentCode", "");
            if (root == null) {
                return Reply.fail("没有地区");
            }
            JsonObject a = Reply.ok();
            a.add("AreaNode", node(s, root));
            return a;
        });

        // {PageIndex, PageSize} -> {TotalCount, WQ_WQSINF_BList} (WQListEntity): the stations.
        r.put("QueryWQ_WQSINF_BList", (q, t) -> {
            List<JsonObject> rows = s.table("wq_stations");
            JsonObject a = Reply.ok();
            a.addProperty("TotalCount", rows.size());
            a.add("WQ_WQSINF_BList", Reply.page(rows, q));
            return a;
        });
        // {STCD, PageIndex, PageSize} -> {TotalCount, WQ_WQSINF_BList} (WQIndexList): the station's
        // readings, newest first.
        r.put("QueryWQ_NMISP_DList", (q, t) -> {
            List<JsonObject> rows = s.findAll("wq_readings", "STCD", Reply.str(q, "STCD"));
            rows.sort(Comparator.comparingLong((JsonObject v) -> Reply.millis(Reply.str(v, "SPT"))).reversed());
            JsonObject a = Reply.ok();
            a.addProperty("TotalCount", rows.size());
            a.add("WQ_WQSINF_BList", Reply.page(rows, q));
            return a;
        });
    }

    /** One page of a lake, reservoir or reach table filtered by name, level and area. */
    private static JsonObject list(Store s, JsonObject q, String table, String nameField, String listField) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : s.table(table)) {
            if (matches(s, q, v, nameField, "DistrictCode")) {
                rows.add(named(v, table));
            }
        }
        JsonObject a = Reply.ok();
        a.addProperty("TotalCount", rows.size());
        a.add(listField, Reply.page(rows, q));
        return a;
    }

    /** The request's RiverName (part of the name), RiverLevel and AreaCode (the area or below). */
    private static boolean matches(Store s, JsonObject q, JsonObject v, String nameField, String areaField) {
        String name = Reply.str(q, "RiverName");
        int level = Reply.num(q, "RiverLevel", -1);
        String area = Reply.str(q, "AreaCode");
        return (name == null || String.valueOf(Reply.str(v, nameField)).contains(name))
                && (level < 0 || Reply.num(v, "RES_LEVEL", 0) == level + 1)
                && (area == null || area.isEmpty() || within(s, Reply.str(v, areaField), area));
    }

    /** Whether area code is the area ancestor or lies below it (through areas.ParentCode). */
    private static boolean within(Store s, String code, String ancestor) {
        while (code != null && !code.isEmpty()) {
            if (code.equals(ancestor)) {
                return true;
            }
            JsonObject a = s.find("areas", "AreaCode", code);
            code = a == null ? null : Reply.str(a, "ParentCode");
        }
        return false;
    }

    /** A copy of a lake or reservoir row with the name of its salinity class or type. */
    private static JsonObject named(JsonObject v, String table) {
        JsonObject d = v.deepCopy();
        if (table.equals("lakes")) {
            d.addProperty("SAL_FRE_WATName", SALINITY[Math.floorMod(Reply.num(v, "SAL_FRE_WAT", 0), SALINITY.length)]);
        } else if (table.equals("reservoirs")) {
            d.addProperty("RES_TYPEName", RES_TYPES[Math.floorMod(Reply.num(v, "RES_TYPE", 0), RES_TYPES.length)]);
        }
        return d;
    }

    /** Adds the owner's name, phone and duty (RiverOwnerName, RiverOwnerTel, RiverOwnerDuty). */
    private static void owner(Store s, JsonObject d, String sysUserId) {
        JsonObject u = s.find("users", "Sys_UserId", sysUserId);
        if (u != null) {
            d.add("RiverOwnerId", u.get("Sys_UserId"));
            d.add("RiverOwnerName", u.get("UserName"));
            d.add("RiverOwnerTel", u.get("UserMobile"));
            d.add("RiverOwnerDuty", u.get("UserDuty"));
        }
    }

    /** An area and the areas under it. */
    private static JsonObject node(Store s, JsonObject area) {
        JsonObject n = new JsonObject();
        n.add("AreaCode", area.get("AreaCode"));
        n.add("AreaName", area.get("AreaName"));
        n.addProperty("AreaNodeId", s.table("areas").indexOf(area) + 1);
        JsonArray children = new JsonArray();
        for (JsonObject c : s.findAll("areas", "ParentCode", Reply.str(area, "AreaCode"))) {
            children.add(node(s, c));
        }
        n.add("Children", children);
        return n;
    }
}
