/*
 * STAND-IN, NOT THE REAL SERVER. Part of the stand-in for the app's backend (stubs/backend, see
 * README.md there): the endpoints of the app's Retrofit interfaces (src/main/java/app/network/api)
 * and the gateway. Every reply is the envelope {data, succeed, msg, IsLast, Count} the app's
 * HttpResult reads, with the field names of the app's beans, computed from the request and the
 * in-memory BackendState. Calls that need a user read the "Authorization: Bearer <token>" header
 * and answer succeed=false with a message when it is missing or unknown (the app has no HTTP-401
 * path). Failed Integer/Boolean calls still carry 0/false, since the app unboxes data.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer.Part;
import backend.BackendServer.Req;
import backend.BackendState.Account;
import backend.BackendState.CardBinding;
import backend.BackendState.Doctor;
import backend.BackendState.Hospital;
import backend.BackendState.HospitalCard;
import backend.BackendState.Member;
import backend.BackendState.Order;
import backend.BackendState.Question;
import backend.BackendState.Topic;

final class Api {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
    private static final String LOGIN_NEEDED = "登录已失效，请重新登录";

    private final BackendState s;
    private final BackendServer server;

    Api(BackendState state, BackendServer server) {
        this.s = state;
        this.server = server;
    }

    /** Ends a call with succeed=false, msg and data (0/false for Integer/Boolean calls). */
    private static final class Fail extends RuntimeException {
        final Object data;

        Fail(String msg, Object data) {
            super(msg, null, false, false);
            this.data = data;
        }
    }

    static Map<String, Object> envelope(boolean succeed, String msg, Object data) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("data", data);
        e.put("succeed", succeed);
        e.put("msg", msg);
        e.put("IsLast", false);
        e.put("Count", 0);
        return e;
    }

    private static Map<String, Object> ok(Object data) {
        return envelope(true, "", data);
    }

    private static Map<String, Object> page(List<?> all, int pageIndex, int pageSize, boolean oldestFirstInPage) {
        int from = pageSize > 0 ? Math.max(pageIndex, 0) * pageSize : 0;
        int to = pageSize > 0 ? Math.min(from + pageSize, all.size()) : all.size();
        List<Object> slice = new ArrayList<>(from < to ? all.subList(from, to) : Collections.emptyList());
        if (oldestFirstInPage) Collections.reverse(slice);
        Map<String, Object> e = ok(slice);
        e.put("IsLast", to >= all.size());
        e.put("Count", all.size());
        return e;
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static Account user(Req r, Object failData) {
        if (r.user == null) throw new Fail(LOGIN_NEEDED, failData);
        return r.user;
    }

    private static String text(Req r, String name) {
        String v = r.p(name);
        return v == null ? "" : v.trim();
    }

    private Member ownMember(Account a, int memId, Object failData) {
        Member m = s.members.get(memId);
        if (m == null || m.userId != a.userId) throw new Fail("就诊人不存在", failData);
        return m;
    }

    /** Dispatches one /api/ call; null when no endpoint has that path. */
    Object handle(Req r) {
        synchronized (s) {
            try {
                return call(r, r.method + " " + r.path.toLowerCase());
            } catch (Fail f) {
                return envelope(false, f.getMessage(), f.data);
            }
        }
    }

    private Object call(Req r, String route) {
        switch (route) {
            case "GET /api/gateway": return gateway(r);
            // BaseApi
            case "GET /api/base/checkupdate": {
                BackendState.Version v = newestVersion(r.i("type", 0), r.i("version", 0));
                return envelope(true, v == null ? "已是最新版本" : "有新版本", version(v));
            }
            case "GET /api/base/getareas": {
                String code = text(r, "code");
                return ok(BackendState.filter(s.areas, a -> a.get("AreaCode").startsWith(code)));
            }
            case "POST /api/base/resolveidcard": return resolveIdCard(r);
            // UserApi
            case "POST /api/user/login": return login(r);
            case "POST /api/user/register": return register(r);
            case "POST /api/user/isregisteruser": return ok(s.accountByMobile(text(r, "mobile")) != null);
            case "GET /api/user/getuserinfo": return userInfo(user(r, null));
            case "POST /api/user/findpassword": return findPassword(r);
            case "GET /api/user/getcollectioncnumber": {
                Account a = user(r, null);
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < 4; i++) if (a.serviceNums[i] > 0) list.add(m("Number", a.serviceNums[i], "Type", i + 1));
                return ok(list);
            }
            case "POST /api/user/uploadphoto": return uploadPhoto(r);
            case "GET /api/user/getuseraccount": {
                Account a = user(r, null);
                Member def = s.members.get(a.defaultMemberId);
                return ok(m("Score", a.score, "Gold", a.gold, "UserId", a.userId, "UserName", a.userName,
                        "MemCard", def == null ? null : def.idCard, "Photo", a.photo,
                        "MemSex", def == null ? 0 : def.sex));
            }
            case "POST /api/user/certificatemembercard": {
                Account a = user(r, false);
                Member mem = ownMember(a, r.i("memberId", -1), false);
                List<Part> photos = r.files("photos");
                if (photos.isEmpty()) throw new Fail("请上传身份证照片", false);
                Part p = photos.get(0);
                mem.certPhotoUrl = uploadUrl(s.addUpload(null, p));
                mem.isCertified = 1;
                return ok(true);
            }
            case "POST /api/user/validatetoken": {
                int id = r.i("userId", -1);
                Account a = s.accountByToken(text(r, "token"));
                if (a == null || (a.sysUserId != id && a.userId != id)) throw new Fail(LOGIN_NEEDED, "");
                return ok(s.issueToken(a));
            }
            case "POST /api/user/favorite": {
                Account a = user(r, false);
                BackendState.Favorite f = new BackendState.Favorite();
                f.userId = a.userId;
                f.infoId = r.i("infoId", 0);
                f.favType = r.i("favType", 0);
                f.subType = r.i("subType", 0);
                f.type = r.i("type", 0);
                for (BackendState.Favorite x : s.favorites) {
                    if (x.userId == f.userId && x.infoId == f.infoId && x.favType == f.favType && x.type == f.type) {
                        return envelope(true, "已关注", true);
                    }
                }
                s.favorites.add(f);
                return ok(true);
            }
            case "GET /api/user/getsystemuserid": {
                user(r, -1);
                int id = r.i("userId", -1);
                if (r.i("type", 0) == 1) {
                    Doctor d = s.doctors.get(id);
                    if (d == null) throw new Fail("医生不存在", -1);
                    return ok(d.sysUserId);
                }
                Account a = s.accounts.get(id);
                if (a == null) throw new Fail("用户不存在", -1);
                return ok(a.sysUserId);
            }
            // SmsApi
            case "POST /api/sms/isvalidateimage": return ok(s.needsImageCode(text(r, "mobile")));
            case "GET /api/sms/getvalidateimage": {
                BackendState.ImageCode c = s.newImageCode();
                return ok(m("Key", c.key, "Base64", Base64.getEncoder().encodeToString(Media.captcha(c.code))));
            }
            case "POST /api/sms/regvalicode": return sendCode(r, "register");
            case "POST /api/sms/findpwdvalicode": return sendCode(r, "findpwd");
            // MemberApi
            case "GET /api/member/getdefaultmember": {
                Account a = user(r, null);
                return ok(member(s.members.get(a.defaultMemberId)));
            }
            case "GET /api/member/getmebgrouppatientnos": return cardGroups(r);
            case "POST /api/member/addmebpatientno": return addCard(r);
            case "POST /api/member/modifymember": return saveMember(r, false);
            case "POST /api/member/addmember": return saveMember(r, true);
            case "POST /api/member/deletemember": {
                Account a = user(r, false);
                Member mem = ownMember(a, r.i("memberId", -1), false);
                if (mem.memId == a.defaultMemberId) throw new Fail("默认就诊人不能删除", false);
                s.members.remove(mem.memId);
                s.cardBindings.values().removeIf(c -> c.memId == mem.memId);
                return ok(true);
            }
            case "POST /api/member/deletemebpatientno": {
                Account a = user(r, false);
                CardBinding c = ownCard(a, r.i("noId", -1));
                s.cardBindings.remove(c.noId);
                if (c.isDefault) {
                    for (CardBinding other : s.cardsOf(c.memId)) {
                        other.isDefault = true;
                        break;
                    }
                }
                return ok(true);
            }
            case "POST /api/member/setdefaultmebpatientno": {
                Account a = user(r, false);
                CardBinding c = ownCard(a, r.i("noId", -1));
                for (CardBinding other : s.cardsOf(c.memId)) other.isDefault = other == c;
                return ok(true);
            }
            case "POST /api/member/setdefaultmember": {
                Account a = user(r, false);
                a.defaultMemberId = ownMember(a, r.i("memberId", -1), false).memId;
                return ok(true);
            }
            case "GET /api/member/getmember": {
                Account a = user(r, null);
                return ok(member(ownMember(a, r.i("memberId", -1), null)));
            }
            case "GET /api/member/getmembers": {
                Account a = user(r, null);
                if (r.i("userId", -1) != a.userId) throw new Fail("用户不匹配", null);
                List<Object> list = new ArrayList<>();
                for (Member mem : s.membersOf(a.userId)) list.add(member(mem));
                return ok(list);
            }
            case "GET /api/member/getmebpatientnocount": {
                Account a = user(r, 0);
                return ok(s.cardsOf(ownMember(a, r.i("memberId", -1), 0).memId).size());
            }
            // HospitalApi
            case "GET /api/hosp/getnearhosps": return nearHospitals(r);
            case "GET /api/hosp/gettopnotice": {
                String now = BackendState.now();
                for (BackendState.Notice n : s.notices) {
                    if (n.state == 1 && n.platform == r.i("platform", 1) && n.validTime != null
                            && n.validTime.compareTo(now) > 0) {
                        return ok(m("NoticeId", n.noticeId, "Content", n.content, "Title", n.title,
                                "HospId", n.hospId, "SendTime", n.sendTime, "ValidTime", n.validTime,
                                "State", n.state, "CloseService", n.closeService));
                    }
                }
                return envelope(true, "没有公告", null);
            }
            case "GET /api/hosp/getcardno": {
                Account a = user(r, null);
                Member mem = ownMember(a, r.i("memId", -1), null);
                Hospital h = s.hospitals.get(r.i("hospId", -1));
                if (h == null) throw new Fail("医院不存在", null);
                if (mem.idCard == null || mem.idCard.isEmpty()) throw new Fail("请先完善就诊人身份证号", null);
                boolean found = false;
                for (HospitalCard c : h.cards.values()) {
                    if (!mem.idCard.equalsIgnoreCase(c.idCard)) continue;
                    found = true;
                    if (isBound(mem.memId, h.hospId, c.cardNo)) continue;
                    s.bindCard(mem.memId, h.hospId, c.cardNo);
                    return ok(c.cardNo);
                }
                throw new Fail(found ? "该医院的就诊卡已绑定" : "未在该医院建档", null);
            }
            case "GET /api/hosp/getbalance": {
                Account a = user(r, null);
                int hospId = r.i("hospId", -1);
                String cardNo = text(r, "cardNo");
                boolean mine = false;
                for (CardBinding c : s.cardBindings.values()) {
                    Member mem = s.members.get(c.memId);
                    mine |= c.hospId == hospId && c.cardNo.equals(cardNo) && mem != null && mem.userId == a.userId;
                }
                Hospital h = s.hospitals.get(hospId);
                if (!mine || h == null || !h.cards.containsKey(cardNo)) throw new Fail("就诊卡不存在", null);
                return ok(m("CardNo", cardNo, "Balance", h.cards.get(cardNo).balance));
            }
            case "GET /api/hosp/paysupport": {
                int hospId = r.i("hospId", 0);
                boolean[] p = hospId == 0 ? s.platformPay
                        : s.hospitals.containsKey(hospId) ? s.hospitals.get(hospId).pay : null;
                if (p == null) throw new Fail("医院不存在", null);
                return ok(m("Wxpay", p[0], "Credit", p[1], "CmbChina", p[2], "Yundou", p[3], "Alipay", p[4]));
            }
            // PayApi
            case "POST /api/pay/payrequest": return pay(r);
            // AdvisoryApi
            case "POST /api/ask/askasync": return ask(r);
            case "GET /api/ask/getcontent": return questionContent(r);
            case "POST /api/ask/uploadimageasync": return askUpload(r);
            case "POST /api/ask/uploadaudioasync": return askUpload(r);
            case "GET /api/ask/getquestionmessages": return questionMessages(r);
            // DoctorApi
            case "GET /api/doct/getdoctinfo": {
                Doctor d = s.doctors.get(r.i("doctId", -1));
                if (d == null) throw new Fail("医生不存在", null);
                Hospital h = s.hospitals.get(d.hospId);
                String day = BackendState.now().substring(0, 11);
                return ok(m("DoctId", d.doctId, "DoctName", d.name, "GraphicCost", d.graphicCost, "DoctTel", d.tel,
                        "DoctPhoto", d.photo, "HospId", d.hospId, "HospName", h == null ? "" : h.name,
                        "DeptName", d.dept, "DoctCode", d.code, "OnlineStartTime", day + d.onlineStart,
                        "OnlineEndTime", day + d.onlineEnd));
            }
            // HealthApi
            case "GET /api/health/gethealthchronicdiseases": {
                List<Object> list = new ArrayList<>();
                for (BackendState.Disease d : s.diseases.values()) {
                    list.add(m("Desc", d.desc, "DiseaseId", d.diseaseId, "Name", d.name));
                }
                return ok(list);
            }
            case "POST /api/health/savehealthmemdisease": {
                Account a = user(r, 0);
                Member mem = ownMember(a, r.i("MemId", -1), 0);
                if (!s.diseases.containsKey(r.i("DiseaseId", -1))) throw new Fail("慢性病类型不存在", 0);
                if (text(r, "ConfirmDate").isEmpty()) throw new Fail("请选择确诊时间", 0);
                return ok(s.addMemberDisease(mem.memId, r.i("DiseaseId", -1), text(r, "ConfirmDate"),
                        text(r, "Desc"), text(r, "Medicine")).id);
            }
            case "POST /api/health/binddevice": {
                Account a = user(r, false);
                Member mem = ownMember(a, r.i("memId", -1), false);
                int brandId = r.i("brandId", -1);
                String bindNo = text(r, "bindNo");
                if (!s.deviceBrands.containsKey(brandId)) throw new Fail("设备类型不存在", false);
                if (bindNo.isEmpty()) throw new Fail("请输入设备编号", false);
                for (BackendState.DeviceBinding b : s.deviceBindings.values()) {
                    if (b.brandId == brandId && b.bindNo.equalsIgnoreCase(bindNo)) throw new Fail("该设备已被绑定", false);
                }
                s.addDeviceBinding(a.userId, mem.memId, brandId, bindNo);
                return ok(true);
            }
            case "POST /api/health/unbinddevice": {
                Account a = user(r, false);
                BackendState.DeviceBinding b = s.deviceBindings.get(r.i("bindId", -1));
                if (b == null || b.userId != a.userId) throw new Fail("绑定记录不存在", false);
                s.deviceBindings.remove(b.bindId);
                return ok(true);
            }
            // LectureApi + ContentApi
            case "GET /api/lecture/gettopicinfo": {
                Topic t = s.topics.get(r.i("topicId", -1));
                if (t == null) throw new Fail("讲堂不存在", null);
                t.lookTime++;
                return ok(topic(t, r.user));
            }
            case "GET /api/lecture/getcmslecturediscuss": {
                int topicId = r.i("topicId", -1);
                List<Object> list = new ArrayList<>();
                for (int i = s.comments.size() - 1; i >= 0; i--) {
                    BackendState.Comment c = s.comments.get(i);
                    if (c.topicId != topicId) continue;
                    list.add(m("AddTime", c.addTime, "Content", c.content, "DiscussId", c.discussId,
                            "TopicId", c.topicId, "UserId", c.userId, "UserName", c.userName));
                }
                return page(list, r.i("pageIndex", 0), r.i("pageSize", 10), false);
            }
            case "POST /api/lecture/addtopicdiscuss": {
                Account a = user(r, false);
                Topic t = s.topics.get(r.i("topicId", -1));
                String content = text(r, "content");
                if (t == null) throw new Fail("讲堂不存在", false);
                if (content.isEmpty()) throw new Fail("评论内容不能为空", false);
                if (content.length() > 500) throw new Fail("评论内容过长", false);
                s.addComment(t.topicId, a, content);
                return ok(true);
            }
            case "GET /api/lecture/gettrylooktime": {
                Topic t = s.topics.get(r.i("topicId", -1));
                if (t == null) throw new Fail("讲堂不存在", 0);
                return ok(fullAccess(t, r.user) ? 0 : t.trylookTime);
            }
            case "POST /api/lecture/buytopic": return buyTopic(r);
            case "GET /api/article/gettoparticles": {
                List<BackendState.Article> sorted = new ArrayList<>(s.articles);
                sorted.sort(Comparator.comparing((BackendState.Article x) -> x.updateTime).reversed());
                List<Object> list = new ArrayList<>();
                for (BackendState.Article x : sorted) {
                    list.add(m("AddTime", x.addTime, "ArticleId", x.articleId, "Content", x.content,
                            "ImgUrl", x.imgUrl, "Summary", x.summary, "Title", x.title, "UpdateTime", x.updateTime));
                }
                return page(list, r.i("pageIndex", 0), r.i("pageCount", 0), false);
            }
            case "GET /api/lecture/getrecommendlecturetopices": {
                int classId = r.i("classId", 0), type = r.i("type", 0), size = r.i("pageSize", 0);
                List<Object> list = new ArrayList<>();
                for (Topic t : s.topics.values()) {
                    if (t.isRecommend != 1 || (classId > 0 && t.lectureId != classId) || (type > 0 && t.type != type)) continue;
                    if (size > 0 && list.size() >= size) break;
                    list.add(topic(t, r.user));
                }
                return ok(list);
            }
            case "GET /api/article/getadverts": {
                List<Object> list = new ArrayList<>();
                for (BackendState.Advert ad : s.adverts) list.add(m("AdContent", ad.content, "AdImg", ad.img, "AdUrl", ad.url));
                return ok(list);
            }
            // MessageApi
            case "GET /api/message/getnewsystemmessagecount": {
                Account a = user(r, 0);
                return ok(BackendState.filter(s.sysMessages, msg -> (msg.userId == 0 || msg.userId == a.userId)
                        && !msg.readBy.contains(a.userId)).size());
            }
            case "GET /api/message/getallsystemmessages": return systemMessages(r);
            // ReportApi
            case "POST /api/report/starttest": {
                Account a = user(r, false);
                BackendState.Report rep = ownReport(a, r.i("reportId", -1), false);
                BackendState.CheckDevice d = s.checkDevices.get(text(r, "deviceId"));
                if (d == null) throw new Fail("设备不存在", false);
                if (rep.state == 2) throw new Fail("该体检已完成", false);
                if (d.busyWithReport != 0 && d.busyWithReport != rep.reportId) throw new Fail("设备正在使用中", false);
                d.busyWithReport = rep.reportId;
                rep.state = 1;
                rep.deviceId = d.deviceId;
                rep.startTime = BackendState.now();
                return ok(true);
            }
            case "GET /api/report/resolvedevice": {
                String scan = text(r, "deviceId");
                // The app URL-encodes the scan text once more before sending.
                if (scan.contains("%")) scan = BackendServer.decode(scan);
                for (BackendState.CheckDevice d : s.checkDevices.values()) {
                    if (scan.equals(d.deviceId) || scan.equals(d.qrText) || scan.endsWith("sn=" + d.deviceId)
                            || scan.endsWith("/" + d.deviceId)) {
                        return ok(d.deviceId);
                    }
                }
                throw new Fail("无法识别的设备", null);
            }
            case "POST /api/report/completetest": {
                Account a = user(r, 0);
                BackendState.Report rep = ownReport(a, r.i("reportId", -1), 0);
                String deviceId = text(r, "deviceId");
                if (rep.state != 1 || !deviceId.equals(rep.deviceId)) throw new Fail("体检未开始", 0);
                rep.state = 2;
                rep.completeTime = BackendState.now();
                BackendState.CheckDevice d = s.checkDevices.get(deviceId);
                if (d != null) d.busyWithReport = 0;
                return ok(rep.reportId);
            }
            default:
                return null;
        }
    }

    // ---- gateway, version ----

    private Object gateway(Req r) {
        String base = server.url();
        Map<String, Object> urls = m("WebSocket", server.webSocketUrl(), "Shop", base + "/shop",
                "Web", base + "/web", "Payment", base, "CoreApi", base);
        BackendState.Version v = newestVersion(r.i("type", 0), r.i("version", 0));
        return ok(m("Status", s.gatewayStatus, "Message", s.gatewayMessage, "Urls", urls,
                "Version", version(v), "WebVersion", s.webVersion));
    }

    /** The newest version record of the client type that is newer than versionCode, or null. */
    private BackendState.Version newestVersion(int type, int versionCode) {
        BackendState.Version best = null;
        for (BackendState.Version v : s.versions) {
            if (v.type == type && v.versionInc > versionCode && (best == null || v.versionInc > best.versionInc)) best = v;
        }
        if (best != null) best.updateCount++;
        return best;
    }

    private static Object version(BackendState.Version v) {
        if (v == null) return null;
        return m("VerId", v.verId, "Type", v.type, "VersionInc", v.versionInc, "VersionNo", v.versionNo,
                "UpdateTime", v.updateTime, "UpdateDesc", v.updateDesc, "DownUrl", v.downUrl,
                "FileSize", v.fileSize, "Force", v.force, "downCount", v.downCount, "updateCount", v.updateCount);
    }

    // ---- accounts ----

    private Object login(Req r) {
        Account a = s.accountByMobile(text(r, "Mobile"));
        String pwd = text(r, "password");
        if (a == null) throw new Fail("该手机号未注册", null);
        boolean ok = !pwd.isEmpty() && (pwd.equalsIgnoreCase(a.passwordMd5) || (a.plainPassword != null
                && pwd.equalsIgnoreCase(BackendState.md5(BackendState.PASSWORD_SALT_PREFIX + a.plainPassword
                + BackendState.PASSWORD_SALT_SUFFIX))));
        if (!ok) throw new Fail("账号或密码错误", null);
        return ok(m("UserId", a.userId, "SysUserId", a.sysUserId, "MemberId", a.defaultMemberId,
                "UserName", a.userName, "Token", s.issueToken(a)));
    }

    private Object register(Req r) {
        String mobile = text(r, "mobile"), password = text(r, "password"), code = text(r, "vCode");
        if (!MOBILE.matcher(mobile).matches()) throw new Fail("手机号格式不正确", false);
        if (s.accountByMobile(mobile) != null) throw new Fail("该手机号已注册", false);
        if (password.isEmpty()) throw new Fail("请输入密码", false);
        String expected = BackendState.md5(BackendState.REGISTER_SIGN_PREFIX + "Mobile=" + mobile + "&Password="
                + password + "&VCode=" + code + BackendState.REGISTER_SIGN_SUFFIX);
        if (!expected.equalsIgnoreCase(text(r, "sign"))) throw new Fail("签名错误", false);
        if (!s.useSmsCode(mobile, "register", code)) throw new Fail("验证码错误或已过期", false);
        Account a = s.register(mobile, password);
        s.addSystemMessage(a.userId, 0, "注册成功", "欢迎使用，您的账号已注册成功。", null);
        return ok(true);
    }

    private Object findPassword(Req r) {
        String mobile = text(r, "mobile"), newPwd = text(r, "newPwd"), code = text(r, "code");
        Account a = s.accountByMobile(mobile);
        if (a == null) throw new Fail("该手机号未注册", false);
        if (!newPwd.matches("[0-9a-fA-F]{32}")) throw new Fail("密码格式不正确", false);
        String expected = BackendState.md5(BackendState.FIND_SIGN_PREFIX + "Mobile=" + mobile + "&Password="
                + newPwd + "&VCode=" + code + BackendState.FIND_SIGN_SUFFIX);
        if (!expected.equalsIgnoreCase(text(r, "sign"))) throw new Fail("签名错误", false);
        if (!s.useSmsCode(mobile, "findpwd", code)) throw new Fail("验证码错误或已过期", false);
        a.passwordMd5 = newPwd.toLowerCase();
        a.plainPassword = null;
        s.expireTokens(a.userId);
        return ok(true);
    }

    private Object sendCode(Req r, String purpose) {
        String mobile = text(r, "mobile");
        if (!MOBILE.matcher(mobile).matches()) throw new Fail("手机号格式不正确", false);
        boolean registered = s.accountByMobile(mobile) != null;
        if (purpose.equals("register") && registered) throw new Fail("该手机号已注册", false);
        if (purpose.equals("findpwd") && !registered) throw new Fail("该手机号未注册", false);
        if (s.needsImageCode(mobile) && !s.useImageCode(r.p("key"), r.p("valcode"))) {
            throw new Fail("图片验证码错误", false);
        }
        s.sendSms(mobile, purpose);
        return envelope(true, "验证码已发送", true);
    }

    private Object userInfo(Account a) {
        Member def = s.members.get(a.defaultMemberId);
        return ok(m("UserProvince", a.province, "UserCity", a.city, "MemTel", def == null ? a.mobile : def.tel,
                "MemId", a.defaultMemberId, "MemCheckCard", def == null ? null : def.checkCard,
                "Address", def == null ? null : def.address, "UserName", a.userName,
                "MemCard", def == null ? null : def.idCard, "Photo", a.photo, "UserId", a.userId,
                "MemSex", def == null ? 0 : def.sex));
    }

    private Object uploadPhoto(Req r) {
        Account a = user(r, null);
        List<Part> photos = r.files("photos");
        if (photos.isEmpty()) throw new Fail("请选择图片", null);
        Part p = photos.get(0);
        String memberId = r.p("memberId");
        Member mem = memberId == null ? null : ownMember(a, r.i("memberId", -1), null);
        String url = uploadUrl(s.addUpload(r.p("path"), p));
        if (mem == null) {
            a.photo = url;
        } else {
            mem.certPhotoUrl = url;
        }
        return ok(url);
    }

    private Object resolveIdCard(Req r) {
        user(r, null);
        List<Part> photos = r.files("photos");
        if (photos.isEmpty()) throw new Fail("请上传身份证照片", null);
        s.addUpload(r.p("path"), photos.get(0));
        // The stand-in reads no pictures: an ID number written into the file's bytes, or the card
        // the test put in front of the camera (state.idCardInView), is what it "recognises".
        Matcher id = Pattern.compile("(?<!\\d)\\d{17}[\\dX](?!\\d)")
                .matcher(new String(photos.get(0).bytes, StandardCharsets.ISO_8859_1));
        String idCard = id.find() ? id.group() : s.idCardInView == null ? null : s.idCardInView[1];
        if (idCard == null) throw new Fail("未能识别身份证，请重新拍摄", null);
        String name = null, nation = "汉";
        if (s.idCardInView != null && idCard.equals(s.idCardInView[1])) {
            name = s.idCardInView[0];
            nation = s.idCardInView.length > 2 ? s.idCardInView[2] : nation;
        } else {
            for (Member mem : s.members.values()) {
                if (idCard.equalsIgnoreCase(mem.idCard)) name = mem.name;
            }
        }
        String birthday = birthdayOf(idCard);
        String sex = (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女";
        return ok(m("Name", name, "Sex", sex, "Birthday", birthday, "Nation", nation, "IDCard", idCard));
    }

    private String uploadUrl(BackendState.Upload u) {
        return server.url() + "/upload/" + u.name;
    }

    // ---- members and cards ----

    private Object member(Member mem) {
        if (mem == null) return null;
        Account a = s.accounts.get(mem.userId);
        List<CardBinding> cards = s.cardsOf(mem.memId);
        String noCard = null;
        for (CardBinding c : cards) {
            if (c.isDefault) noCard = c.cardNo;
        }
        return m("MemId", mem.memId, "UserId", mem.userId, "MemName", mem.name, "MemSex", mem.sex,
                "MemTel", mem.tel, "MemCheckCard", mem.checkCard,
                "Birthday", mem.birthday == null ? null : mem.birthday + " 00:00:00", "BirthdayNew", mem.birthday,
                "CardQuantity", cards.size(), "NoCard", noCard, "Height", mem.height, "Weight", mem.weight,
                "Blood", mem.blood, "IsDefault", a != null && a.defaultMemberId == mem.memId,
                "GuardianName", mem.guardianName, "IsCertified", mem.isCertified, "MemRelation", mem.relation,
                "MemCard", mem.idCard, "Address", mem.address);
    }

    private Object saveMember(Req r, boolean add) {
        Account a = user(r, 0);
        if (r.i("UserId", a.userId) != a.userId) throw new Fail("用户不匹配", 0);
        Member mem = add ? null : ownMember(a, r.i("MemId", -1), 0);
        String name = text(r, "MemName"), idCard = text(r, "MemCard").toUpperCase(), tel = text(r, "MemTel");
        if (name.isEmpty()) throw new Fail("请输入就诊人姓名", 0);
        if (!idCard.isEmpty() && !ID_CARD.matcher(idCard).matches()) throw new Fail("身份证号格式不正确", 0);
        if (!tel.isEmpty() && !MOBILE.matcher(tel).matches()) throw new Fail("手机号格式不正确", 0);
        for (Member other : s.membersOf(a.userId)) {
            if (other != mem && !idCard.isEmpty() && idCard.equalsIgnoreCase(other.idCard)) throw new Fail("该就诊人已存在", 0);
        }
        String birthday = normalizeDate(text(r, "Birthday"));
        if (birthday == null && !idCard.isEmpty()) {
            birthday = birthdayOf(idCard);
        }
        if (add) mem = s.newMember(a.userId);
        mem.name = name;
        mem.relation = r.i("MemRelation", 0);
        mem.idCard = idCard.isEmpty() ? null : idCard;
        mem.sex = r.i("MemSex", 0);
        mem.tel = tel.isEmpty() ? null : tel;
        mem.birthday = birthday;
        mem.address = text(r, "Address");
        mem.guardianName = text(r, "GuardianName").isEmpty() ? null : text(r, "GuardianName");
        return ok(mem.memId);
    }

    /** "1990-1-5", "1990-01-05 00:00:00" or "1990/1/5" to "1990-01-05"; null if none. */
    private static String normalizeDate(String s) {
        Matcher d = Pattern.compile("^(\\d{4})[-/.](\\d{1,2})[-/.](\\d{1,2})").matcher(s);
        if (!d.find()) return null;
        return String.format("%s-%02d-%02d", d.group(1), Integer.parseInt(d.group(2)), Integer.parseInt(d.group(3)));
    }

    /** The birth date an 18-digit ID number carries, as "1990-01-05". */
    private static String birthdayOf(String idCard) {
        return idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);
    }

    private CardBinding ownCard(Account a, int noId) {
        CardBinding c = s.cardBindings.get(noId);
        Member mem = c == null ? null : s.members.get(c.memId);
        if (mem == null || mem.userId != a.userId) throw new Fail("就诊卡不存在", false);
        return c;
    }

    private boolean isBound(int memId, int hospId, String cardNo) {
        for (CardBinding c : s.cardsOf(memId)) {
            if (c.hospId == hospId && c.cardNo.equals(cardNo)) return true;
        }
        return false;
    }

    private Object cardGroups(Req r) {
        Account a = user(r, null);
        Member mem = ownMember(a, r.i("memId", -1), null);
        Map<Integer, List<Object>> byHosp = new LinkedHashMap<>();
        for (CardBinding c : s.cardsOf(mem.memId)) {
            Hospital h = s.hospitals.get(c.hospId);
            HospitalCard hc = h.cards.get(c.cardNo);
            byHosp.computeIfAbsent(c.hospId, k -> new ArrayList<>()).add(m("Balance", hc == null ? 0f : hc.balance,
                    "CardType", hc == null ? 0 : hc.cardType, "HospId", h.hospId, "HospLogo", h.logo,
                    "HospName", h.name, "IsDefault", c.isDefault ? 1 : 0, "NoCard", c.cardNo, "NoId", c.noId,
                    "showBalance", false));
        }
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<Integer, List<Object>> e : byHosp.entrySet()) {
            Hospital h = s.hospitals.get(e.getKey());
            groups.add(m("HospId", h.hospId, "HospName", h.name, "HospLogo", h.logo, "UserMebPatientno", e.getValue()));
        }
        return ok(groups);
    }

    private Object addCard(Req r) {
        Account a = user(r, false);
        Member mem = ownMember(a, r.i("MemId", -1), false);
        Hospital h = s.hospitals.get(r.i("HospId", -1));
        String cardNo = text(r, "NoCard");
        if (h == null) throw new Fail("医院不存在", false);
        HospitalCard hc = h.cards.get(cardNo);
        if (hc == null) throw new Fail("就诊卡号不存在", false);
        if (mem.idCard == null || !mem.idCard.equalsIgnoreCase(hc.idCard)) throw new Fail("就诊卡与就诊人身份不符", false);
        if (isBound(mem.memId, h.hospId, cardNo)) throw new Fail("该就诊卡已绑定", false);
        s.bindCard(mem.memId, h.hospId, cardNo);
        return ok(true);
    }

    // ---- hospitals ----

    private Object nearHospitals(Req r) {
        String areaCode = r.p("areaCode"), keyword = text(r, "keyword");
        double lat = r.d("lat", 0), lon = r.d("lon", 0);
        boolean located = lat != 0 || lon != 0;
        List<Hospital> found = new ArrayList<>();
        for (Hospital h : s.hospitals.values()) {
            if (areaCode != null && !areaCode.isEmpty() && !h.areaCode.startsWith(areaCode)) continue;
            if (!keyword.isEmpty() && !h.name.contains(keyword)) continue;
            if (r.i("netHosp", 0) == 1 && !h.netHosp) continue;
            found.add(h);
        }
        if (located) found.sort(Comparator.comparingDouble(h -> distanceKm(lat, lon, h.lat, h.lon)));
        List<Object> list = new ArrayList<>();
        for (Hospital h : found) {
            boolean[] sv = h.services;
            list.add(m("HospId", h.hospId, "HospName", h.name, "HospLogo", h.logo, "HospAddress", h.address,
                    "HospType", h.type, "Distance", located ? String.format("%.1fkm", distanceKm(lat, lon, h.lat, h.lon)) : "",
                    "ServiceResult", m("InHospital", sv[0], "InBefore", sv[1], "Prescription", sv[2], "Reg", sv[3],
                            "Ask", sv[4], "Report", sv[5], "Wait", sv[6], "HideNumber", sv[7], "RegRefund", sv[8])));
        }
        return page(list, r.i("pageIndex", 0), r.i("pageSize", 0), false);
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    // ---- payment ----

    private Object pay(Req r) {
        int payType = r.i("PayType", -1);
        Object failData = payType == 9 ? (Object) false : null;
        Account a = user(r, failData);
        String tradeNo = text(r, "TradeNo");
        double price = r.d("Price", -1);
        if (tradeNo.isEmpty()) throw new Fail("订单号不能为空", failData);
        if (price < 0) throw new Fail("金额不正确", failData);
        Order o = s.orders.get(tradeNo);
        if (o == null) {
            // An order made by one of the web pages (which the stand-in does not run).
            o = s.newOrder(tradeNo, a.userId, text(r, "Subject"), price, r.i("HospId", 0));
        }
        if (o.userId != a.userId) throw new Fail("订单不存在", failData);
        if (o.paid) throw new Fail("订单已支付", failData);
        if (Math.abs(o.price - price) > 0.005) throw new Fail("支付金额与订单不符", failData);
        switch (payType) {
            case 9:
                if (a.gold + 1e-9 < price) throw new Fail("云豆余额不足", false);
                a.gold -= price;
                o.paid = true;
                o.payType = 9;
                o.paidTime = BackendState.now();
                Question q = s.questions.get(o.questionId);
                if (q != null && q.askState == 0) q.askState = 1;
                return envelope(true, "支付成功", true);
            case 0: {
                o.payType = 0;
                String content = "app_id=standin&method=alipay.trade.app.pay&charset=utf-8&out_trade_no="
                        + o.tradeNo + "&total_amount=" + String.format("%.2f", o.price) + "&subject="
                        + (o.subject == null ? "" : o.subject) + "&timestamp=" + BackendState.now();
                String order = content + "&sign=" + BackendState.md5(content);
                o.handedOut.add(order);
                return ok(order);
            }
            case 1: {
                o.payType = 1;
                String prepayId = "wx" + BackendState.md5(o.tradeNo + System.nanoTime()).substring(0, 24);
                o.handedOut.add(prepayId);
                return ok(m("appid", "wxstandin0000000", "mch_id", "1900000000", "prepay_id", prepayId,
                        "nonce_str", BackendState.md5(prepayId).substring(0, 16), "key", "standinpaykey00000000000000000000"));
            }
            default:
                throw new Fail("不支持的支付方式", failData);
        }
    }

    // ---- consultations ----

    private Question ownQuestion(Account a, int questionId, Object failData) {
        Question q = s.questions.get(questionId);
        if (q == null || q.userId != a.userId) throw new Fail("咨询不存在", failData);
        return q;
    }

    private Object ask(Req r) {
        Account a = user(r, null);
        Member mem = ownMember(a, r.i("memId", -1), null);
        Doctor d = s.doctors.get(r.i("doctId", -1));
        String content = text(r, "AskContent");
        if (d == null) throw new Fail("医生不存在", null);
        if (content.isEmpty()) throw new Fail("请描述您的问题", null);
        Question q = s.newQuestion();
        q.userId = a.userId;
        q.memId = mem.memId;
        q.doctId = d.doctId;
        q.askType = r.i("AskType", 0);
        q.content = content;
        for (Part p : r.files("photos")) {
            q.images.add("/upload/" + s.addUpload(null, p).name);
        }
        Order o = s.newOrder(null, a.userId, "在线咨询", d.graphicCost, d.hospId);
        o.questionId = q.questionId;
        q.tradeNo = o.tradeNo;
        if (d.graphicCost <= 0) {
            o.paid = true;
            o.paidTime = BackendState.now();
            q.askState = 1;
        }
        return ok(m("TradeNo", o.tradeNo, "QuestionId", q.questionId));
    }

    private Object questionContent(Req r) {
        Account a = user(r, null);
        Question q = ownQuestion(a, r.i("QuestionId", -1), null);
        Doctor d = s.doctors.get(q.doctId);
        Member mem = s.members.get(q.memId);
        List<Object> list = new ArrayList<>();
        List<String> images = q.images.isEmpty() ? Collections.singletonList((String) null) : q.images;
        for (String image : images) {
            list.add(m("DoctId", d.doctId, "DoctName", d.name, "ImageUrl", image, "AskContent", q.content,
                    "AskTime", q.askTime, "QuestionId", q.questionId, "AskState", q.askState,
                    "MemId", q.memId, "MemName", mem == null ? null : mem.name));
        }
        return ok(list);
    }

    private Object askUpload(Req r) {
        user(r, null);
        String key = text(r, "key");
        List<Part> files = r.files("photos");
        if (files.isEmpty()) throw new Fail("请选择文件", null);
        return ok(key + ",/upload/" + s.addUpload(key, files.get(0)).name);
    }

    private Object questionMessages(Req r) {
        Account a = user(r, null);
        Question q = ownQuestion(a, r.i("questionId", -1), null);
        boolean doctorAsks = r.i("doctUser", 0) == 1;
        List<Object> list = new ArrayList<>();
        for (BackendState.ChatMessage cm : s.messagesOf(q.questionId)) {
            boolean self = cm.fromDoctor == doctorAsks;
            list.add(m("MsgId", cm.msgId, "msgTag", cm.tag, "QuestionId", cm.questionId, "DoctUser", self ? 1 : 0,
                    "Content", cm.content, "MsgTime", cm.time, "MsgType", cm.msgType, "size", 0,
                    "ImageUrl", cm.msgType == 1 ? cm.content : null, "MsgState", cm.state, "RegState", 0));
        }
        return ok(list);
    }

    // ---- lectures ----

    private static boolean fullAccess(Topic t, Account a) {
        return (t.gold <= 0 && t.needScore <= 0) || (a != null && a.boughtTopics.contains(t.topicId));
    }

    private static Object topic(Topic t, Account a) {
        boolean bought = a != null && a.boughtTopics.contains(t.topicId);
        return m("LectureId", t.lectureId, "TopicId", t.topicId, "AddTime", t.addTime, "DoctId", t.doctId,
                "Gold", t.gold, "HeadUrl", t.headUrl, "HospId", t.hospId, "Intro", t.intro, "IsBuyed", bought,
                "IsRecommend", t.isRecommend, "LectureDesc", t.lectureDesc, "LectureName", t.lectureName,
                "Logo", t.logo, "LookTime", t.lookTime, "NeedScore", t.needScore, "State", t.state,
                "Timers", t.timers, "Title", t.title, "TrylookTime", fullAccess(t, a) ? 0 : t.trylookTime,
                "Type", t.type, "Url", t.url);
    }

    /** 1 bought (or already owned), -1 not enough score, -2 not enough gold. */
    private Object buyTopic(Req r) {
        Account a = user(r, 0);
        Topic t = s.topics.get(r.i("topicId", -1));
        if (t == null) throw new Fail("讲堂不存在", 0);
        if (a.boughtTopics.contains(t.topicId)) return envelope(true, "已购买", 1);
        if (t.gold > 0) {
            if (a.gold + 1e-9 < t.gold) return envelope(true, "云豆不足", -2);
            a.gold -= t.gold;
        } else if (t.needScore > 0) {
            if (a.score < t.needScore) return envelope(true, "积分不足", -1);
            a.score -= t.needScore;
        }
        a.boughtTopics.add(t.topicId);
        return envelope(true, "购买成功", 1);
    }

    // ---- messages, reports ----

    private Object systemMessages(Req r) {
        Account a = user(r, null);
        List<BackendState.SysMessage> mine = BackendState.filter(s.sysMessages,
                msg -> msg.userId == 0 || msg.userId == a.userId);
        mine.sort(Comparator.comparing((BackendState.SysMessage x) -> x.dateTime).thenComparing(x -> x.messageId).reversed());
        List<Object> list = new ArrayList<>();
        for (BackendState.SysMessage msg : mine) {
            list.add(m("MessageId", msg.messageId, "Type", msg.type, "Content", msg.content, "Title", msg.title,
                    "Image", msg.image, "Url", msg.url, "DateTime", msg.dateTime,
                    "MsgState", msg.readBy.contains(a.userId) ? 2 : 0));
        }
        int pageIndex = r.i("pageIndex", 0), pageSize = r.i("pageSize", 10);
        Map<String, Object> reply = page(list, pageIndex, pageSize, true);
        // What one page showed counts as read.
        int from = Math.max(pageIndex, 0) * Math.max(pageSize, 1);
        for (int i = from; i < Math.min(from + Math.max(pageSize, 1), mine.size()); i++) {
            mine.get(i).readBy.add(a.userId);
        }
        return reply;
    }

    private BackendState.Report ownReport(Account a, int reportId, Object failData) {
        BackendState.Report rep = s.reports.get(reportId);
        if (rep == null || rep.userId != a.userId) throw new Fail("体检记录不存在", failData);
        return rep;
    }
}
