// Part of the stand-in for the app's server: news and notices (content categories, items, slides,
// the news feed and the detail page) and SaveUser.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Table "news" holds the content items (NRGLML_XX): SYH (also the publish time in seconds),
 * FENLID (category, a row of "news_types"), BIAOT, FBSJ, FBDW, UserName, BTTP (picture path),
 * IsSlide, NRNR (text); rows with a ClassID (and ClassCn, tnum) are also in the news feed.
 */
final class HomeApi {
    private HomeApi() {
    }

    static void register(Map<String, Endpoint> r, Store s) {
        // {} -> the content categories (NewClassEnity: NRGLMLList of MLID, MLName).
        r.put("QueryNRGLMLTypeList", (q, t) -> {
            JsonObject a = Reply.ok();
            a.add("NRGLMLList", Reply.page(s.table("news_types"), q));
            return a;
        });
        // {FENLID, PageIndex, PageSize} -> the category's items, newest first (NoticeListEnity).
        r.put("QueryNRGLML_XXList", (q, t) -> {
            String category = Reply.str(q, "FENLID");
            return items(category == null ? new ArrayList<>(s.table("news")) : s.findAll("news", "FENLID", category), q);
        });
        // {PageIndex, PageSize} -> the items shown as slides (IsSlide, with a picture), newest first.
        r.put("QueryNRGLML_XXBySlidesList", (q, t) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : s.findAll("news", "IsSlide", true)) {
                if (!String.valueOf(Reply.str(n, "BTTP")).isEmpty()) {
                    rows.add(n);
                }
            }
            return items(rows, q);
        });
        // {Sys_UserId, saveUserDetail: {PassWord | UserEmail | UserTel}} -> changes the user; a new
        // PassWord is what the next Login checks.
        r.put("SaveUser", (q, t) -> {
            JsonObject u = s.user(q, t);
            JsonElement d = q.get("saveUserDetail");
            if (u == null) {
                return Reply.fail("用户不存在");
            }
            if (d == null || !d.isJsonObject()) {
                return Reply.fail("没有要保存的信息");
            }
            JsonObject detail = d.getAsJsonObject();
            String pass = Reply.str(detail, "PassWord");
            if (pass != null && pass.isEmpty()) {
                return Reply.fail("密码不能为空");
            }
            if (pass != null) {
                u.addProperty("Password", pass);
            }
            for (String field : new String[]{"UserEmail", "UserTel"}) {
                if (Reply.str(detail, field) != null) {
                    u.addProperty(field, Reply.str(detail, field));
                }
            }
            return Reply.ok();
        });
        // The news feed, asked with a form {classid, action=get_news_list, version}: the feed rows
        // of that classid, newest first (NewListdetailstInfo: data.value of ValueInfo).
        StubServer.PAGES.put("/app/mobile/wxhnpush.php", q -> feed(s, q));
        // The detail page of an item, ?SYH=<n> (Urls.h5; also each feed item's Url).
        StubServer.PAGES.put("/App/NRGL/NRGLDetail.html", q -> detail(s, q));
    }

    private static JsonObject items(List<JsonObject> rows, JsonObject q) {
        rows.sort(Comparator.comparingInt((JsonObject n) -> Reply.num(n, "SYH", 0)).reversed());
        JsonArray list = Reply.page(rows, q);
        for (JsonElement e : list) {
            JsonObject n = e.getAsJsonObject();
            n.addProperty("BTTP", picture(n));
            n.remove("NRNR");
        }
        JsonObject a = Reply.ok();
        a.add("NRGLML_XXList", list);
        a.addProperty("TotalCount", rows.size());
        return a;
    }

    /** The full address of an item's picture, "" when it has none. */
    private static String picture(JsonObject n) {
        String path = Reply.str(n, "BTTP");
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path == null ? "" : path;
        }
        return StubServer.url(8903, path);
    }

    private static String feed(Store s, JsonObject q) {
        JsonObject a = new JsonObject();
        if (!"get_news_list".equals(Reply.str(q, "action"))) {
            a.addProperty("statecode", 0);
            a.addProperty("message", "unknown action");
            return a.toString();
        }
        List<JsonObject> rows = s.findAll("news", "ClassID", Reply.str(q, "classid"));
        rows.sort(Comparator.comparingInt((JsonObject n) -> Reply.num(n, "SYH", 0)).reversed());
        JsonArray value = new JsonArray();
        for (JsonObject n : rows) {
            JsonObject v = new JsonObject();
            v.add("ID", n.get("SYH"));
            v.add("DID", n.get("FBDW"));
            v.add("ClassID", n.get("ClassID"));
            v.add("ClassCn", n.get("ClassCn"));
            v.add("title", n.get("BIAOT"));
            v.addProperty("Url", StubServer.url(8913, "App/NRGL/NRGLDetail.html?SYH=" + Reply.str(n, "SYH")));
            v.addProperty("IsPic", picture(n).isEmpty() ? "0" : "1");
            v.addProperty("pic", picture(n));
            v.addProperty("ypic", picture(n));
            v.add("tnum", n.get("tnum"));
            v.add("PublishTime", n.get("SYH"));
            value.add(v);
        }
        JsonObject data = new JsonObject();
        data.add("value", value);
        a.addProperty("statecode", 1);
        a.addProperty("message", "");
        a.add("data", data);
        return a.toString();
    }

    /** An HTML page with the item's title, time, unit and text; null (404) for an unknown SYH. */
    private static String detail(Store s, JsonObject q) {
        JsonObject n = s.find("news", "SYH", Reply.str(q, "SYH"));
        if (n == null) {
            return null;
        }
        String title = html(Reply.str(n, "BIAOT"));
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h3>" + title + "</h3><p>" + html(Reply.str(n, "FBDW")) + "</p><p>" + html(Reply.str(n, "NRNR"))
                + "</p></body></html>";
    }

    private static String html(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
