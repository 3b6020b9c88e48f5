// Part of the stand-in for the app's server: the address book (contacts, sub-areas, river-chief
// offices, member units, the one lake and four rivers, news media).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Registers six address-book endpoints into the name-to-Endpoint map. Each handler reads rows from
 * Store tables (areas, users, departments, lake_water, lake_water_contacts, news_media) and
 * answers with a Reply.ok object holding one list, or a Reply.fail message. Department cards are
 * built by card, and the numeric DepartmentDistrictLevel is turned into a level name by
 * districtLevel. byId sorts rows by a numeric id so that replies keep a fixed order. The only
 * state the class keeps is the constant level-name table.
 */
final class AddressApi {
    /** Department levels as the app names them, by DepartmentDistrictLevel. */
    private static final String[] DISTRICT_LEVELS = {"", "省级", "市级", "县级"};

    private AddressApi() {
    }

    /**
     * Each endpoint goes in under its name with Map.put, so a later registration with the same
     * name replaces this one.
     */
    static void register(Map<String, Endpoint> r, Store s) {
        // {PageIndex, PageSize, AreaCode, ContactUserType} -> {"UserList": [UserEntity...]}: the
        // users of that area with that contact kind (users.ContactUserType: 0 river chief,
        // 1 member-unit contact, 2 river-chief office), by Sys_UserId (UserAddresseEnity).
        r.put("QueryUserListByAreaCode", (q, t) -> {
            String code = Reply.str(q, "AreaCode");
            // An unknown or missing area code fails here, before any user is read, so the caller
            // gets an error rather than an empty list.
            if (s.find("areas", "AreaCode", code) == null) {
                return Reply.fail("地区不存在");
            }
            // A missing ContactUserType means no filter, so every user of the area is listed;
            // otherwise the two values are compared as the strings Reply.str gives.
            String kind = Reply.str(q, "ContactUserType");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : byId(s.findAll("users", "AreaCode", code), "Sys_UserId")) {
                if (kind == null || kind.equals(Reply.str(u, "ContactUserType"))) {
                    rows.add(UserApi.view(s, u));
                }
            }
            JsonObject a = Reply.ok();
            // Paging runs after filtering, so a page counts only the users that matched.
            a.add("UserList", Reply.page(rows, q));
            return a;
        });
        // {AreaCode} -> {"AreaList": [{AreaCode, AreaName, AD_Level}...]}: the areas whose
        // ParentCode is AreaCode (CityEnity).
        r.put("QuerySubAreaList", (q, t) -> {
            String code = Reply.str(q, "AreaCode");
            if (s.find("areas", "AreaCode", code) == null) {
                return Reply.fail("地区不存在");
            }
            JsonArray list = new JsonArray();
            // Only direct children are listed, in store order; an area with none gives an empty
            // AreaList and still succeeds.
            for (JsonObject area : s.findAll("areas", "ParentCode", code)) {
                JsonObject row = new JsonObject();
                row.add("AreaCode", area.get("AreaCode"));
                row.add("AreaName", area.get("AreaName"));
                row.add("AD_Level", area.get("AD_Level"));
                list.add(row);
            }
            JsonObject a = Reply.ok();
            a.add("AreaList", list);
            return a;
        });
        // {RiverOwnerChiefAreaCode} -> {"UserByDepartmentIdList": {the area's river-chief office
        // card, "UserList": [its staff]}} (UserByDepartmentEnity).
        r.put("QueryUserByDepartmentIdList", (q, t) -> {
            JsonObject office = null;
            // The first department in the area whose MemberUnit is not "true" counts as the
            // office, including one with no MemberUnit at all. When several qualify, the order
            // findAll returns decides.
            for (JsonObject d : s.findAll("departments", "AreaCode", Reply.str(q, "RiverOwnerChiefAreaCode"))) {
                if (!"true".equals(Reply.str(d, "MemberUnit"))) {
                    office = d;
                    break;
                }
            }
            if (office == null) {
                return Reply.fail("该地区没有河长办");
            }
            JsonObject card = card(s, office);
            // For this reply the stored FaxTel goes out under the key Fax, while member-unit cards
            // keep FaxTel.
            card.add("Fax", office.get("FaxTel"));
            card.add("Email", office.get("Email"));
            JsonArray staff = new JsonArray();
            for (JsonObject u : byId(s.findAll("users", "Sys_DepartmentId", Reply.str(office, "Sys_DepartmentId")), "Sys_UserId")) {
                staff.add(UserApi.view(s, u));
            }
            card.add("UserList", staff);
            JsonObject a = Reply.ok();
            a.add("UserByDepartmentIdList", card);
            return a;
        });
        // {DistrictLevel} -> {"DepartmentList": [member units of that level, each with its
        // "DepartmentMemberList"]} (AddressMemberEnity).
        r.put("QueryMemberDepartmentList", (q, t) -> {
            String level = Reply.str(q, "DistrictLevel");
            // The level is matched as a name, not a number. A unit with DepartmentDistrictLevel 2
            // becomes "市级", so DistrictLevel "市级" selects it and "2" selects nothing.
            if (level == null || level.isEmpty()) {
                return Reply.fail("请指定单位级别");
            }
            JsonArray list = new JsonArray();
            for (JsonObject d : byId(s.findAll("departments", "MemberUnit", true), "Sys_DepartmentId")) {
                if (!level.equals(districtLevel(d))) {
                    continue;
                }
                JsonObject card = card(s, d);
                card.add("FaxTel", d.get("FaxTel"));
                JsonObject area = s.find("areas", "AreaCode", Reply.str(d, "AreaCode"));
                // When the area or parent row is missing, Gson stores the null as JsonNull, so the
                // key is still present with a null value.
                card.add("AreaName", area == null ? null : area.get("AreaName"));
                JsonObject parent = s.find("departments", "Sys_DepartmentId", Reply.str(d, "ParentDepartmentId"));
                card.add("ParentDepartmentId", d.get("ParentDepartmentId"));
                card.add("ParentDepartmentName", parent == null ? null : parent.get("DepartmentName"));
                JsonArray members = new JsonArray();
                for (JsonObject u : byId(s.findAll("users", "Sys_DepartmentId", Reply.str(d, "Sys_DepartmentId")), "Sys_UserId")) {
                    JsonObject m = new JsonObject();
                    // Members carry only these six user fields; the rest of the user row is left
                    // out.
                    for (String f : new String[]{"Sys_UserId", "MemberType", "UserName", "UserMobile", "UserTel", "UserDuty"}) {
                        m.add(f, u.get(f));
                    }
                    members.add(m);
                }
                card.add("DepartmentMemberList", members);
                list.add(card);
            }
            JsonObject a = Reply.ok();
            a.add("DepartmentList", list);
            return a;
        });
        // {AreaCode} -> {"OneLakeAndFourWaterDtoList": [{RiverName, "OneLakeAndFourWaterMemBerList":
        // [its contacts]}...]}: the area's main water bodies (LakeWaterEnity).
        r.put("QueryOneLakeAndFourWater", (q, t) -> {
            String code = Reply.str(q, "AreaCode");
            if (s.find("areas", "AreaCode", code) == null) {
                return Reply.fail("地区不存在");
            }
            JsonArray list = new JsonArray();
            // Water bodies are sorted by RiverId, and each one's contacts stay in store order.
            for (JsonObject body : byId(s.findAll("lake_water", "AreaCode", code), "RiverId")) {
                JsonArray contacts = new JsonArray();
                for (JsonObject c : s.findAll("lake_water_contacts", "RiverId", Reply.str(body, "RiverId"))) {
                    // Deep copies keep later changes to the reply from reaching the stored contact
                    // rows.
                    contacts.add(c.deepCopy());
                }
                JsonObject row = new JsonObject();
                row.add("RiverName", body.get("RiverName"));
                row.add("OneLakeAndFourWaterMemBerList", contacts);
                list.add(row);
            }
            JsonObject a = Reply.ok();
            a.add("OneLakeAndFourWaterDtoList", list);
            return a;
        });
        // {PageIndex?, PageSize?} -> {"NewsMediaList": [media contacts]} (JurnalismDepartmentEnity).
        r.put("QueryNewsMediaList", (q, t) -> {
            JsonObject a = Reply.ok();
            // The whole table is sorted by NewsMediaId and then paged.
            a.add("NewsMediaList", Reply.page(byId(s.table("news_media"), "NewsMediaId"), q));
            return a;
        });
    }

    /** The fields both department cards share. */
    private static JsonObject card(Store s, JsonObject d) {
        JsonObject c = new JsonObject();
        for (String f : new String[]{"Sys_DepartmentId", "AreaCode", "DepartmentName", "DepartmentTel", "OfficeTel",
                "ZipCode", "TelCode", "DepartmentAddress"}) {
            // A field the department lacks is added as JsonNull, so every card has the same keys.
            c.add(f, d.get(f));
        }
        c.addProperty("DistrictLevel", districtLevel(d));
        return c;
    }

    private static String districtLevel(JsonObject d) {
        // A missing level takes the default 0. Any value outside 1 to 3 gives "": for example 3
        // gives "县级", while 0 and 4 both give "".
        int level = Reply.num(d, "DepartmentDistrictLevel", 0);
        return level > 0 && level < DISTRICT_LEVELS.length ? DISTRICT_LEVELS[level] : "";
    }

    private static List<JsonObject> byId(List<JsonObject> rows, String idField) {
        // Sorting a copy leaves the list findAll returned in its own order. List.sort is stable,
        // so rows with equal ids, or with no id (counted as 0 and placed first), keep their input
        // order.
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingInt(row -> Reply.num(row, idField, 0)));
        return sorted;
    }
}
