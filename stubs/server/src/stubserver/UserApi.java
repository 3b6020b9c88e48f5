// Part of the stand-in for the app's server: login, user details, app version and messages.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class UserApi {
    private UserApi() {
    }

    static void register(Map<String, Endpoint> r, Store s) {
        // {UserId, Password, LoginType} -> the user's fields (UserEntity) plus a new Token.
        r.put("Login", (q, t) -> {
            JsonObject u = s.find("users", "UserId", Reply.str(q, "UserId"));
            if (u == null || !String.valueOf(Reply.str(q, "Password")).equals(Reply.str(u, "Password"))) {
                return Reply.fail("用户名或密码错误");
            }
            JsonObject token = new JsonObject();
            token.addProperty("Token", UUID.randomUUID().toString().replace("-", ""));
            token.add("Sys_UserId", u.get("Sys_UserId"));
            s.add("tokens", token);
            JsonObject a = Reply.ok(view(s, u));
            a.add("Token", token.get("Token"));
            return a;
        });
        // {Sys_UserId} -> {"UserEntity": {...}} (UserInfoEntity).
        r.put("GetUserDetail", (q, t) -> {
            JsonObject u = s.user(q, t);
            if (u == null) {
                return Reply.fail("用户不存在");
            }
            JsonObject a = Reply.ok();
            a.add("UserEntity", view(s, u));
            return a;
        });
        // {Sys_UserId} -> records the login time.
        r.put("UpdateDataLoginLastTime", (q, t) -> {
            JsonObject u = s.user(q, t);
            if (u == null) {
                return Reply.fail("用户不存在");
            }
            u.addProperty("LastLoginTime", Reply.date(System.currentTimeMillis()));
            return Reply.ok();
        });
        // {PackageName, ApkVersion} -> the newest app_version row of that package above ApkVersion
        // (VersionEntity), or no VersionPath when the app is up to date.
        r.put("GetAppVersion", (q, t) -> {
            JsonObject best = null;
            for (JsonObject v : s.table("app_version")) {
                String pkg = Reply.str(q, "PackageName");
                int version = Reply.num(v, "ApkVersion", 0);
                if ((pkg == null || pkg.equals(Reply.str(v, "PackageName")))
                        && version > Reply.num(q, "ApkVersion", 0)
                        && (best == null || version > Reply.num(best, "ApkVersion", 0))) {
                    best = v;
                }
            }
            if (best == null) {
                return Reply.ok();
            }
            JsonObject a = Reply.ok(best);
            String path = Reply.str(best, "VersionPath");
            if (path != null && !path.isEmpty() && !path.startsWith("http")) {
                a.addProperty("VersionPath", StubServer.url(8903, path));
            }
            return a;
        });
        // {PageIndex, PageSize, Sys_UserId} -> the user's messages, newest first, with counts
        // (MessageNoticeEntiy, MessagerNumberEntiy).
        r.put("QueryMessageNoticeList", (q, t) -> {
            JsonObject u = s.user(q, t);
            if (u == null) {
                return Reply.fail("用户不存在");
            }
            List<JsonObject> rows = s.findAll("messages", "Sys_UserId", Reply.str(u, "Sys_UserId"));
            rows.sort(Comparator.comparingLong((JsonObject m) -> Reply.millis(Reply.str(m, "CreateTime"))).reversed());
            JsonObject a = Reply.ok();
            a.add("MessageNoticeList", Reply.page(rows, q));
            a.addProperty("TotalCount", rows.size());
            a.addProperty("UnReadCount", rows.stream().filter(m -> !"true".equals(Reply.str(m, "IsRead"))).count());
            return a;
        });
        // {MessageNoticeID} -> marks the message read.
        r.put("ReadMessageNoticeList", (q, t) -> {
            JsonObject m = s.find("messages", "MessageNoticeID", Reply.str(q, "MessageNoticeID"));
            if (m == null) {
                return Reply.fail("消息不存在");
            }
            m.addProperty("IsRead", true);
            return Reply.ok();
        });
    }

    /**
     * A user row as UserEntity reads it, without the password: AreaName, AD_Name, AD_Level and
     * UserDistrictLevel come from its area, DepartmentName and Department from its department,
     * Role from its role.
     */
    static JsonObject view(Store s, JsonObject user) {
        JsonObject v = user.deepCopy();
        v.remove("Password");
        JsonObject area = s.find("areas", "AreaCode", Reply.str(user, "AreaCode"));
        if (area != null) {
            v.add("AreaName", area.get("AreaName"));
            v.add("AD_Name", area.get("AreaName"));
            v.add("AD_Level", area.get("AD_Level"));
            v.add("UserDistrictLevel", area.get("AD_Level"));
        }
        JsonObject department = s.find("departments", "Sys_DepartmentId", Reply.str(user, "Sys_DepartmentId"));
        if (department != null) {
            v.add("DepartmentName", department.get("DepartmentName"));
            v.add("Department", department.deepCopy());
        }
        JsonObject role = s.find("roles", "Sys_RoleId", Reply.str(user, "Sys_RoleId"));
        if (role != null) {
            v.add("Role", role.deepCopy());
        }
        return v;
    }
}
