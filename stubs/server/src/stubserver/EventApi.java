// Part of the stand-in for the app's server: events and their handling flow, the people and
// departments they are handed to, supervision matters and public complaints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tables:
 * - events: one row per event, keyed by EventHandlingId (CreateEvent adds them). A row holds the
 *   fields EventEntity and TaskEntity read: EventCode, EventType (1 when absent),
 *   InspectRiverName (or RiverId), InspectUserId, InspectReporter, InspectReportTime,
 *   DataChange_CreateTime, EventAddress, AreaCode, EventLocationLng, EventLocationLat, Remark, EventPictureList (relative paths),
 *   EventAudioList, EventProblemList ([{EventProblemId, EventProblemName}]) or ProblemTypeList
 *   (ids of table event_problems), EventHandlingStatus (1 when absent) and the pending handler
 *   PendingProcessSysUserId / PendingDepartmentId / PendingProcessSysUserName (the reporter when
 *   absent). ProcessEventHandling fills in the Dispatch*, Handling*, Handle*, Audit* and Close*
 *   fields.
 * - event_steps: one row per handling step (StepId, EventHandlingId, Type, SourceUserId,
 *   SourceUserName, TargetUserId, TargetUserName, TargetUserType, DispatchDesc, PicList,
 *   AudioList, DataChange_CreateTime). Step types as the app's timeline reads them: 3 交办,
 *   4 转派, 5 处置, 6 核查通过, 7 核查不通过, 8 结案, 10 上报; the report itself (1 发现问题)
 *   comes from the event row.
 * - departments: a department is a river chief office (河长办) unless it is a MemberUnit.
 * - supervise_matters, complaints (SavePublicComplaint adds complaints).
 *
 * Statuses: 1 to handle, 2 assigned (to dispose), 3 disposed (to audit), 4 audited, 5 closed;
 * 4 and 5 count as closed. Actions (EventHandlingAction): 1 assign, 2 dispose, 3 audit, 4 close,
 * 10 report up.
 */
final class EventApi {
    private EventApi() {
    }

    static void register(Map<String, Endpoint> r, Store s) {
        // {PageIndex, PageSize, UserId, EventType, RequestType (1 to handle, 2 handed on,
        // 3 closed), ReportStatus (0 not reported, 1 reported by me, 2 reported to me),
        // EventHandlingStatus [..]} -> EventHandlingList (TaskListEntity), newest first.
        r.put("QueryEventHandlingList", (q, t) -> {
            JsonObject u = s.find("users", "Sys_UserId", Reply.str(q, "UserId"));
            if (u == null) {
                return Reply.fail("用户不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : s.table("events")) {
                if (matches(s, e, u, q)) {
                    rows.add(e);
                }
            }
            return list(s, rows, q);
        });
        // {PageIndex, PageSize, EventType, UserId} -> the events assigned, transferred or
        // reported to the user, newest first.
        r.put("QueryEventHandlingByRedispatchList", (q, t) -> {
            JsonObject u = s.find("users", "Sys_UserId", Reply.str(q, "UserId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : s.table("events")) {
                if (sameType(q, e)) {
                    for (JsonObject step : steps(s, e)) {
                        int type = Reply.num(step, "Type", 0);
                        if ((type == 3 || type == 4 || type == 10) && u != null && isTarget(step, u)) {
                            rows.add(e);
                            break;
                        }
                    }
                }
            }
            return list(s, rows, q);
        });
        // {EventHandlingId} -> EventInfo (EventEntity) and EventHandlingResultList (one entry per
        // disposal: its opinion, photos and audio).
        r.put("GetEventDetail", (q, t) -> {
            JsonObject e = s.find("events", "EventHandlingId", Reply.str(q, "EventHandlingId"));
            if (e == null) {
                return Reply.fail("事件不存在");
            }
            JsonArray results = new JsonArray();
            for (JsonObject step : steps(s, e)) {
                if (Reply.num(step, "Type", 0) == 5) {
                    JsonObject result = new JsonObject();
                    result.add("DispatchId", step.get("StepId"));
                    result.add("Desc", step.get("DispatchDesc"));
                    result.add("PicList", urls(step.get("PicList")));
                    result.add("AudioList", urls(step.get("AudioList")));
                    results.add(result);
                }
            }
            JsonObject a = Reply.ok();
            a.add("EventInfo", view(s, e));
            a.add("EventHandlingResultList", results);
            return a;
        });
        // {EventHandlingId} -> EventHandling (TaskEntity).
        r.put("GetEventHandlingDetail", (q, t) -> {
            JsonObject e = s.find("events", "EventHandlingId", Reply.str(q, "EventHandlingId"));
            if (e == null) {
                return Reply.fail("事件不存在");
            }
            JsonObject a = Reply.ok();
            a.add("EventHandling", view(s, e));
            return a;
        });
        // {EventHandlingId, PageIndex, PageSize} -> EventHandlingRedispatchList (DesignateInfo),
        // oldest first: the report, then every handling step.
        r.put("QueryEventRedispatchList", (q, t) -> {
            JsonObject e = s.find("events", "EventHandlingId", Reply.str(q, "EventHandlingId"));
            if (e == null) {
                return Reply.fail("事件不存在");
            }
            List<JsonObject> flow = new ArrayList<>();
            JsonObject found = new JsonObject();
            found.addProperty("Type", 1);
            found.add("SourceUserId", e.get("InspectUserId"));
            found.add("SourceUserName", e.get("InspectReporter"));
            found.add("DataChange_CreateTime", e.has("InspectReportTime") ? e.get("InspectReportTime") : e.get("DataChange_CreateTime"));
            flow.add(found);
            flow.addAll(steps(s, e));
            for (JsonObject step : flow) {
                step.add("EventHandlingId", e.get("EventHandlingId"));
                JsonObject source = s.find("users", "Sys_UserId", Reply.str(step, "SourceUserId"));
                if (source != null) {
                    JsonObject role = s.find("roles", "Sys_RoleId", Reply.str(source, "Sys_RoleId"));
                    JsonObject area = s.find("areas", "AreaCode", Reply.str(source, "AreaCode"));
                    step.add("SourceUserType", role == null ? null : role.get("RoleName"));
                    step.add("SourceUserAreaName", area == null ? null : area.get("AreaName"));
                }
            }
            JsonObject a = Reply.ok();
            a.add("EventHandlingRedispatchList", Reply.page(flow, q));
            return a;
        });
        // {EventHandlingAction, EventHandlingId, OperateUserId, OperateUserName, ...} -> moves
        // the event on and records the step; only its current handler may act.
        r.put("ProcessEventHandling", (q, t) -> process(s, q));
        // {SysUserPkId, IsRiverChiefOffice, IsSubLevel} -> DepartmentList: the river chief
        // offices (or, with IsRiverChiefOffice false, the member units) of the user's area, or
        // with IsSubLevel of its sub-areas.
        r.put("QueryDepartmentByRiverOwnerList", (q, t) -> {
            JsonObject u = s.find("users", "Sys_UserId", Reply.str(q, "SysUserPkId"));
            if (u == null) {
                return Reply.fail("用户不存在");
            }
            String code = Reply.str(u, "AreaCode");
            String office = Reply.str(q, "IsRiverChiefOffice");
            boolean sub = "true".equals(Reply.str(q, "IsSubLevel"));
            JsonArray list = new JsonArray();
            for (JsonObject d : s.table("departments")) {
                String area = Reply.str(d, "AreaCode");
                boolean inArea = sub ? code.equals(parentCode(s, area)) : code.equals(area);
                if (inArea && (office == null || office.equals(String.valueOf(isOffice(d))))) {
                    JsonObject o = new JsonObject();
                    o.add("Sys_DepartmentId", d.get("Sys_DepartmentId"));
                    o.add("Sys_DepartmentName", d.get("DepartmentName"));
                    list.add(o);
                }
            }
            JsonObject a = Reply.ok();
            a.add("DepartmentList", list);
            return a;
        });
        // {SysUserPkId, RequestType} -> UserList (every user of the user's area and its sub-areas)
        // and AreaList: RequestType 1 the user's own area with its river chiefs (UserType 3),
        // otherwise its sub-areas with theirs.
        r.put("QueryUserListByAdCode", (q, t) -> {
            JsonObject u = s.find("users", "Sys_UserId", Reply.str(q, "SysUserPkId"));
            if (u == null) {
                return Reply.fail("用户不存在");
            }
            String code = Reply.str(u, "AreaCode");
            JsonArray users = new JsonArray();
            for (JsonObject o : s.table("users")) {
                if (o != u && within(s, Reply.str(o, "AreaCode"), code)) {
                    users.add(person(s, o));
                }
            }
            JsonArray areas = new JsonArray();
            for (JsonObject area : s.table("areas")) {
                String c = Reply.str(area, "AreaCode");
                if (Reply.num(q, "RequestType", 0) == 1 ? c.equals(code) : code.equals(Reply.str(area, "ParentCode"))) {
                    JsonArray chiefs = new JsonArray();
                    for (JsonObject o : s.findAll("users", "AreaCode", c)) {
                        if (o != u && Reply.num(o, "UserType", 0) == 3) {
                            chiefs.add(person(s, o));
                        }
                    }
                    JsonObject a = new JsonObject();
                    a.add("AreaCode", area.get("AreaCode"));
                    a.add("AreaName", area.get("AreaName"));
                    a.add("UserList", chiefs);
                    areas.add(a);
                }
            }
            JsonObject a = Reply.ok();
            a.add("UserList", users);
            a.add("AreaList", areas);
            return a;
        });
        // {Sys_UserId} -> DepartmentNode: the user's department with, under a river chief office,
        // the member units of its area and the offices of the sub-areas.
        r.put("QueryDepartmentList", (q, t) -> {
            JsonObject u = s.user(q, t);
            JsonObject d = u == null ? null : s.find("departments", "Sys_DepartmentId", Reply.str(u, "Sys_DepartmentId"));
            if (d == null) {
                return Reply.fail("部门不存在");
            }
            JsonObject a = Reply.ok();
            a.add("DepartmentNode", node(s, d));
            return a;
        });
        // {PageIndex, PageSize, SuperviseMatterType, OperateUserPKId} -> UserSuperviseMatterList:
        // the matters of that type dispatched to the user, newest first.
        r.put("QueryUserSuperviseMatterList", (q, t) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : s.findAll("supervise_matters", "UserPKId", Reply.str(q, "OperateUserPKId"))) {
                if (sameOrAbsent(q, m, "SuperviseMatterType")) {
                    rows.add(m);
                }
            }
            rows.sort(newestFirst("DispatchTime"));
            JsonObject a = Reply.ok();
            a.add("UserSuperviseMatterList", Reply.page(rows, q));
            return a;
        });
        // {PageIndex, PageSize, PublicComplaintSel?: {RiverId}} -> PublicComplaintList
        // (PublicComplaintInfo), newest first; with a RiverId only that river's complaints.
        r.put("QueryPublicComplaintList", (q, t) -> {
            String river = q.get("PublicComplaintSel") instanceof JsonObject ? Reply.str(q.getAsJsonObject("PublicComplaintSel"), "RiverId") : null;
            List<JsonObject> rows = new ArrayList<>(river == null ? s.table("complaints") : s.findAll("complaints", "RiverId", river));
            rows.sort(newestFirst("CreateTime"));
            JsonArray page = Reply.page(rows, q);
            for (JsonElement c : page) {
                JsonObject o = c.getAsJsonObject();
                o.remove("queryBussiness_OperateLogsListDto");
                if (o.get("queryMatericalListDto") instanceof JsonArray) {
                    for (JsonElement m : o.getAsJsonArray("queryMatericalListDto")) {
                        JsonObject material = m.getAsJsonObject();
                        material.add("MatericalUrl", urls(material.get("MatericalUrl")));
                    }
                }
            }
            JsonObject a = Reply.ok();
            a.add("PublicComplaintList", page);
            return a;
        });
        // {PublicComplaintId} -> PublicComplaintSheetDetailDto with the complaint's handling log.
        r.put("PublicComplaintSheetDetail", (q, t) -> {
            JsonObject c = s.find("complaints", "PublicComplaintId", Reply.str(q, "PublicComplaintId"));
            if (c == null) {
                return Reply.fail("投诉不存在");
            }
            JsonObject detail = new JsonObject();
            detail.add("queryBussiness_OperateLogsListDto",
                    c.has("queryBussiness_OperateLogsListDto") ? c.get("queryBussiness_OperateLogsListDto").deepCopy() : new JsonArray());
            JsonObject a = Reply.ok();
            a.add("PublicComplaintSheetDetailDto", detail);
            return a;
        });
    }

    private static JsonObject process(Store s, JsonObject q) {
        JsonObject e = s.find("events", "EventHandlingId", Reply.str(q, "EventHandlingId"));
        JsonObject op = s.find("users", "Sys_UserId", Reply.str(q, "OperateUserId"));
        if (e == null) {
            return Reply.fail("事件不存在");
        }
        if (op == null) {
            return Reply.fail("操作人不存在");
        }
        int status = status(e);
        int action = Reply.num(q, "EventHandlingAction", 0);
        boolean handler = status == 4 ? Reply.str(op, "Sys_UserId").equals(Reply.str(e, "AuditUserId")) : isPending(e, op);
        if (!handler) {
            return Reply.fail("您不是该事件的当前处理人");
        }
        String now = Reply.date(System.currentTimeMillis());
        JsonObject step = new JsonObject();
        step.addProperty("StepId", s.nextId("event_steps", "StepId"));
        step.add("EventHandlingId", e.get("EventHandlingId"));
        step.add("SourceUserId", op.get("Sys_UserId"));
        step.add("SourceUserName", op.get("UserName"));
        step.addProperty("DataChange_CreateTime", now);
        if (action == 1 && status <= 2) {
            boolean department = Reply.num(q, "TargetUserType", 1) == 2;
            JsonObject target = department
                    ? s.find("departments", "Sys_DepartmentId", Reply.str(q, "TargetUserId"))
                    : s.find("users", "Sys_UserId", Reply.str(q, "TargetUserId"));
            if (target == null) {
                return Reply.fail("交办对象不存在");
            }
            JsonObject dept = department ? target : s.find("departments", "Sys_DepartmentId", Reply.str(target, "Sys_DepartmentId"));
            boolean again = false;
            for (JsonObject old : steps(s, e)) {
                again |= Reply.num(old, "Type", 0) == 3 || Reply.num(old, "Type", 0) == 4;
            }
            step.addProperty("Type", again ? 4 : 3);
            setPending(e, department ? null : target, department ? target : null);
            step.add("TargetUserId", department ? target.get("Sys_DepartmentId") : target.get("Sys_UserId"));
            step.add("TargetUserName", e.get("PendingProcessSysUserName"));
            step.addProperty("TargetUserType", department ? 2 : 1);
            step.add("DispatchDesc", q.get("DispatchSuggestion"));
            e.addProperty("EventHandlingStatus", 2);
            e.add("DispatchUserId", op.get("Sys_UserId"));
            e.add("DispatchUserName", op.get("UserName"));
            e.addProperty("DispatchTime", now);
            e.add("DispatchSuggestion", q.get("DispatchSuggestion"));
            e.addProperty("IsSpecialAudit", "true".equals(Reply.str(q, "IsSpecialAudit")));
            e.add("HandlingDepartmentId", dept == null ? null : dept.get("Sys_DepartmentId"));
            e.add("HandlingDepartmentName", dept == null ? null : dept.get("DepartmentName"));
        } else if (action == 2 && status <= 2) {
            JsonObject auditor = auditor(s, e, op);
            if (auditor == null) {
                return Reply.fail("没有可核查的河长办");
            }
            JsonArray pictures = new JsonArray();
            if (q.get("HandlePictureList") instanceof JsonArray) {
                for (JsonElement p : q.getAsJsonArray("HandlePictureList")) {
                    pictures.add(p.isJsonObject() ? p.getAsJsonObject().get("PictureURL") : p);
                }
            }
            String audio = Reply.str(q, "HandleAudio");
            JsonArray audios = new JsonArray();
            if (audio != null && !audio.isEmpty()) {
                audios.add(audio);
            }
            e.add("HandingUserId", op.get("Sys_UserId"));
            e.add("HandlingUserName", op.get("UserName"));
            e.addProperty("HandlingTime", now);
            e.add("HandleSuggestion", q.get("HandleSuggestion"));
            e.add("HandlePicture", pictures);
            e.addProperty("HandleAudio", audio);
            setPending(e, auditor, null);
            step.addProperty("Type", 5);
            step.add("DispatchDesc", q.get("HandleSuggestion"));
            step.add("PicList", pictures.deepCopy());
            step.add("AudioList", audios);
            e.addProperty("EventHandlingStatus", 3);
        } else if (action == 3 && status == 3) {
            boolean pass = "true".equals(Reply.str(q, "AuditResult"));
            JsonElement opinion = q.has("AuditSuggestion") ? q.get("AuditSuggestion") : q.get("HandleSuggestion");
            e.add("AuditUserId", op.get("Sys_UserId"));
            e.add("AuditUserName", op.get("UserName"));
            e.addProperty("AuditTime", now);
            e.addProperty("AuditResult", pass);
            e.add("AuditSuggestion", opinion);
            step.addProperty("Type", pass ? 6 : 7);
            step.add("DispatchDesc", opinion);
            if (pass) {
                setPending(e, null, null);
                e.addProperty("EventHandlingStatus", 4);
            } else {
                setPending(e, s.find("users", "Sys_UserId", Reply.str(e, "HandingUserId")), null);
                step.add("TargetUserId", e.get("HandingUserId"));
                step.add("TargetUserName", e.get("HandlingUserName"));
                e.addProperty("EventHandlingStatus", 2);
            }
        } else if (action == 4 && (status == 3 || status == 4)) {
            e.add("CloseUserId", op.get("Sys_UserId"));
            e.add("CloseUserName", op.get("UserName"));
            e.addProperty("CloseTime", now);
            e.add("CloseSuggestion", q.get("CloseSuggestion"));
            step.addProperty("Type", 8);
            step.add("DispatchDesc", q.get("CloseSuggestion"));
            setPending(e, null, null);
            e.addProperty("EventHandlingStatus", 5);
        } else if (action == 10 && status <= 2) {
            Set<Integer> types = upperTypes(s, op);
            if (types == null) {
                return Reply.fail("账号有误");
            }
            JsonObject target = nearest(s, Reply.str(op, "AreaCode"), false, types, op);
            if (target == null) {
                return Reply.fail("没有可上报的上级");
            }
            setPending(e, target, null);
            step.addProperty("Type", 10);
            step.add("TargetUserId", target.get("Sys_UserId"));
            step.add("TargetUserName", target.get("UserName"));
            step.addProperty("TargetUserType", 1);
            e.addProperty("EventHandlingStatus", Math.max(status, 1));
        } else {
            return Reply.fail("事件当前状态不能进行此操作");
        }
        e.addProperty("DataChange_LastTime", now);
        s.add("event_steps", step);
        return Reply.ok();
    }

    /** Whether the event belongs to the user's list that the request asks for. */
    private static boolean matches(Store s, JsonObject e, JsonObject u, JsonObject q) {
        if (!sameType(q, e)) {
            return false;
        }
        int status = status(e);
        if (q.get("EventHandlingStatus") instanceof JsonArray) {
            boolean in = false;
            for (JsonElement st : q.getAsJsonArray("EventHandlingStatus")) {
                in |= st.getAsInt() == status;
            }
            if (!in) {
                return false;
            }
        }
        String id = Reply.str(u, "Sys_UserId");
        boolean handedOn = false;
        boolean involved = id.equals(Reply.str(e, "InspectUserId")) || isPending(e, u);
        boolean reportedBy = false;
        boolean reportedTo = false;
        for (JsonObject step : steps(s, e)) {
            int type = Reply.num(step, "Type", 0);
            boolean source = id.equals(Reply.str(step, "SourceUserId"));
            boolean target = isTarget(step, u);
            handedOn |= source && (type == 3 || type == 4 || type == 10);
            involved |= source || target;
            reportedBy |= source && type == 10;
            reportedTo |= target && type == 10;
        }
        String report = Reply.str(q, "ReportStatus");
        if ("0".equals(report) && (reportedBy || reportedTo) || "1".equals(report) && !reportedBy
                || "2".equals(report) && !reportedTo) {
            return false;
        }
        switch (Reply.num(q, "RequestType", 0)) {
            case 1:
                return status < 4 && isPending(e, u);
            case 2:
                return status < 4 && handedOn && !isPending(e, u);
            case 3:
                return status >= 4 && involved;
            default:
                return involved;
        }
    }

    private static JsonObject list(Store s, List<JsonObject> rows, JsonObject q) {
        rows.sort(Comparator.comparingLong((JsonObject e) -> Reply.millis(Reply.str(e, e.has("DataChange_CreateTime")
                ? "DataChange_CreateTime" : "InspectReportTime"))).reversed());
        JsonArray page = new JsonArray();
        for (JsonElement e : Reply.page(rows, q)) {
            page.add(view(s, e.getAsJsonObject()));
        }
        JsonObject a = Reply.ok();
        a.add("EventHandlingList", page);
        return a;
    }

    /**
     * An event row as EventEntity and TaskEntity read it: pictures and audio as full addresses
     * (HandleAudio stays relative: the app puts the server address before it), the problem names,
     * the status, the pending handler, the reporter as creator.
     */
    private static JsonObject view(Store s, JsonObject e) {
        JsonObject v = e.deepCopy();
        int status = status(e);
        v.addProperty("EventHandlingStatus", status);
        v.addProperty("Status", status);
        v.addProperty("StatusName", status == 0 ? "待处理" : status <= 2 ? "待处置" : status == 3 ? "待核查" : "已结案");
        v.add("InspectEventId", e.get("EventHandlingId"));
        v.add("CreateUserName", e.get("InspectReporter"));
        if (!e.has("PendingProcessSysUserName") && status < 4) {
            JsonObject reporter = s.find("users", "Sys_UserId", Reply.str(e, "InspectUserId"));
            v.add("UserId", e.get("InspectUserId"));
            v.add("PendingProcessSysUserName", reporter == null ? null : reporter.get("UserName"));
        } else {
            v.add("UserId", e.get("PendingProcessSysUserId"));
        }
        if (!e.has("InspectRiverName")) {
            JsonObject river = s.find("rivers", "RiverId", Reply.str(e, "RiverId"));
            v.add("InspectRiverName", river == null ? null : river.get("RiverName"));
        }
        v.add("EventHandlingName", v.get("InspectRiverName"));
        if (!e.has("EventProblemList")) {
            JsonArray problems = new JsonArray();
            if (e.get("ProblemTypeList") instanceof JsonArray) {
                for (JsonElement id : e.getAsJsonArray("ProblemTypeList")) {
                    JsonObject p = s.find("event_problems", "EventProblemId", id.getAsString());
                    if (p != null) {
                        JsonObject o = new JsonObject();
                        o.add("EventProblemId", p.get("EventProblemId"));
                        o.add("EventProblemName", p.get("EventProblemName"));
                        problems.add(o);
                    }
                }
            }
            v.add("EventProblemList", problems);
        }
        v.add("EventPictureList", urls(e.has("EventPictureList") ? e.get("EventPictureList") : new JsonArray()));
        v.add("EventAudioList", urls(e.has("EventAudioList") ? e.get("EventAudioList") : new JsonArray()));
        v.add("HandlePicture", urls(e.get("HandlePicture")));
        return v;
    }

    private static int status(JsonObject e) {
        return Reply.num(e, "EventHandlingStatus", 1);
    }

    /**
     * The pending handler is a user (by id, or by name when a row names no id), a department (any
     * of its users), or else the reporter.
     */
    private static boolean isPending(JsonObject e, JsonObject u) {
        if (status(e) >= 4) {
            return false;
        }
        if (e.has("PendingDepartmentId")) {
            return Reply.str(e, "PendingDepartmentId").equals(Reply.str(u, "Sys_DepartmentId"));
        }
        if (e.has("PendingProcessSysUserId")) {
            return Reply.str(u, "Sys_UserId").equals(Reply.str(e, "PendingProcessSysUserId"));
        }
        String name = Reply.str(e, "PendingProcessSysUserName");
        return name == null || name.isEmpty() ? Reply.str(u, "Sys_UserId").equals(Reply.str(e, "InspectUserId"))
                : name.equals(Reply.str(u, "UserName"));
    }

    /** Whether a step went to the user, or to a department the user belongs to. */
    private static boolean isTarget(JsonObject step, JsonObject u) {
        String field = Reply.num(step, "TargetUserType", 1) == 2 ? "Sys_DepartmentId" : "Sys_UserId";
        return Reply.str(u, field) != null && Reply.str(u, field).equals(Reply.str(step, "TargetUserId"));
    }

    private static void setPending(JsonObject e, JsonObject user, JsonObject department) {
        e.remove("PendingDepartmentId");
        e.addProperty("PendingProcessSysUserId", 0);
        e.addProperty("PendingProcessSysUserName", "");
        if (user != null) {
            e.add("PendingProcessSysUserId", user.get("Sys_UserId"));
            e.add("PendingProcessSysUserName", user.get("UserName"));
        } else if (department != null) {
            e.add("PendingDepartmentId", department.get("Sys_DepartmentId"));
            e.add("PendingProcessSysUserName", department.get("DepartmentName"));
        }
    }

    /**
     * Who checks a disposal: whoever assigned the event, else its reporter, else the nearest
     * river chief office user (UserType 1, 2 or 4) of the handler's area or the areas above;
     * never the handler.
     */
    private static JsonObject auditor(Store s, JsonObject e, JsonObject handler) {
        for (String field : new String[]{"DispatchUserId", "InspectUserId"}) {
            JsonObject u = s.find("users", "Sys_UserId", Reply.str(e, field));
            if (u != null && u != handler) {
                return u;
            }
        }
        return nearest(s, Reply.str(handler, "AreaCode"), true, Set.of(1, 2, 4), handler);
    }

    /**
     * The user types a report goes up to, as the app names them: 乡级河长 (AD_Level 5) and
     * 总河长 (UserType 3) river chiefs, 上级河长办 (UserType 1, 2), 河长办主任 (UserType 4);
     * null for any other type.
     */
    private static Set<Integer> upperTypes(Store s, JsonObject u) {
        JsonObject area = s.find("areas", "AreaCode", Reply.str(u, "AreaCode"));
        int type = Reply.num(u, "UserType", 0);
        if (area != null && Reply.num(area, "AD_Level", 0) == 5 || type == 3) {
            return Set.of(3);
        }
        if (type == 1 || type == 2) {
            return Set.of(1, 2);
        }
        return type == 4 ? Set.of(4) : null;
    }

    /** The first user of one of the types in the area (when withSelf) or in the areas above it. */
    private static JsonObject nearest(Store s, String code, boolean withSelf, Set<Integer> types, JsonObject not) {
        String c = withSelf ? code : parentCode(s, code);
        while (c != null && !c.isEmpty()) {
            for (JsonObject u : s.findAll("users", "AreaCode", c)) {
                if (u != not && types.contains(Reply.num(u, "UserType", 0))) {
                    return u;
                }
            }
            c = parentCode(s, c);
        }
        return null;
    }

    private static String parentCode(Store s, String code) {
        JsonObject area = s.find("areas", "AreaCode", code);
        return area == null ? null : Reply.str(area, "ParentCode");
    }

    /** Whether area code lies in area top or below it. */
    private static boolean within(Store s, String code, String top) {
        for (String c = code; c != null && !c.isEmpty(); c = parentCode(s, c)) {
            if (c.equals(top)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isOffice(JsonObject department) {
        return !"true".equals(Reply.str(department, "MemberUnit"));
    }

    private static JsonObject node(Store s, JsonObject d) {
        JsonArray children = new JsonArray();
        if (isOffice(d)) {
            String code = Reply.str(d, "AreaCode");
            for (JsonObject o : s.table("departments")) {
                String area = Reply.str(o, "AreaCode");
                if (!isOffice(o) && code.equals(area) || isOffice(o) && code.equals(parentCode(s, area))) {
                    children.add(node(s, o));
                }
            }
        }
        JsonObject n = new JsonObject();
        n.add("DepartmentNodeId", d.get("Sys_DepartmentId"));
        n.add("DepartmentName", d.get("DepartmentName"));
        n.add("Children", children);
        n.addProperty("IsLeaf", children.size() == 0);
        return n;
    }

    /** A user as SelectUserListInfo and UserofficListInfo read it. */
    private static JsonObject person(Store s, JsonObject u) {
        JsonObject p = new JsonObject();
        for (String f : new String[]{"Sys_UserId", "UserName", "UserType", "UserTel", "UserDuty"}) {
            p.add(f, u.get(f));
        }
        JsonObject role = s.find("roles", "Sys_RoleId", Reply.str(u, "Sys_RoleId"));
        JsonObject dept = s.find("departments", "Sys_DepartmentId", Reply.str(u, "Sys_DepartmentId"));
        p.add("UserTypeName", role == null ? null : role.get("RoleName"));
        p.add("UserDeptId", u.get("Sys_DepartmentId"));
        p.add("UserDeptName", dept == null ? null : dept.get("DepartmentName"));
        return p;
    }

    private static List<JsonObject> steps(Store s, JsonObject e) {
        List<JsonObject> steps = new ArrayList<>();
        for (JsonObject step : s.findAll("event_steps", "EventHandlingId", Reply.str(e, "EventHandlingId"))) {
            steps.add(step.deepCopy());
        }
        steps.sort(Comparator.comparingInt(step -> Reply.num(step, "StepId", 0)));
        return steps;
    }

    /** Whether the event has the requested EventType (a row without one is a patrol problem, 1). */
    private static boolean sameType(JsonObject q, JsonObject e) {
        return !q.has("EventType") || Reply.num(q, "EventType", 0) == Reply.num(e, "EventType", 1);
    }

    private static boolean sameOrAbsent(JsonObject q, JsonObject row, String field) {
        String want = Reply.str(q, field);
        return want == null || want.equals(Reply.str(row, field));
    }

    private static Comparator<JsonObject> newestFirst(String field) {
        return Comparator.comparingLong((JsonObject o) -> Reply.millis(Reply.str(o, field))).reversed();
    }

    /** Relative file paths (one or an array) as full addresses on the server; null stays null. */
    private static JsonElement urls(JsonElement paths) {
        if (paths == null || paths.isJsonNull()) {
            return null;
        }
        if (paths.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement p : paths.getAsJsonArray()) {
                a.add(urls(p));
            }
            return a;
        }
        String p = paths.getAsString();
        return new com.google.gson.JsonPrimitive(p.isEmpty() || p.startsWith("http") ? p : StubServer.url(8903, p));
    }
}
