/*
 * STAND-IN, NOT THE REAL SERVER. Part of the stand-in for the app's backend (stubs/backend, see
 * README.md there): the in-memory state every endpoint and the chat websocket read and change,
 * seeded at start with a little plain, made-up data. Tests reach it through
 * BackendServer.state() to read what the app did (codes sent, members, cards, orders, messages)
 * and to play the other side (a doctor signing, a new system message, a newer app version).
 * Every method that reads or changes it holds the lock on this object.
 */
package backend;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class BackendState {

    // Salts exactly as the app's code writes them (redacted placeholders there); the stand-in
    // checks the signs and the salted password the same way the app computes them.
    public static final String REGISTER_SIGN_PREFIX = "YOUR_SIGN_SALT_PREFIX";
    public static final String REGISTER_SIGN_SUFFIX = "YOUR_SIGN_SALT_SUFFIX";
    public static final String PASSWORD_SALT_PREFIX = "YOUR_PASSWORD_SALT_PREFIX";
    public static final String PASSWORD_SALT_SUFFIX = "YOUR_PASSWORD_SALT_SUFFIX";
    public static final String FIND_SIGN_PREFIX = "<SIGN_SALT_PREFIX>";
    public static final String FIND_SIGN_SUFFIX = "<SIGN_SALT_SUFFIX>";

    /** Seeded account with members, cards, gold and score. */
    public static final String SEED_MOBILE = "13800000001";
    public static final String SEED_PASSWORD = "123456";
    /** Second seeded account, with no gold and no score. */
    public static final String SEED_MOBILE_2 = "13800000002";
    public static final String SEED_PASSWORD_2 = "654321";

    public static class Account {
        public int userId, sysUserId, defaultMemberId;
        public String mobile, userName, photo, province = "云南省", city = "昆明市";
        /** What register sent (null after a password reset, which sends only its MD5). */
        public String plainPassword;
        /** Lower-case hex MD5 of the password, as the login screen sends it. */
        public String passwordMd5;
        public double gold;
        public int score;
        public final Set<Integer> boughtTopics = new HashSet<>();
        /** Service reminder counts, Type 1..4 = register, queue, recipe, comment. */
        public final int[] serviceNums = new int[4];
    }

    public static class Token {
        public String value;
        public int userId;
        public long expiresAt;
    }

    public static class Member {
        public int memId, userId, sex, relation, blood, isCertified;
        public String name, tel, idCard, checkCard, birthday, address, guardianName, certPhotoUrl;
        public float height, weight;
    }

    public static class Hospital {
        public int hospId;
        public String name, logo, address, type, areaCode;
        public double lat, lon;
        public boolean netHosp;
        /** InHospital, InBefore, Prescription, Reg, Ask, Report, Wait, HideNumber, RegRefund. */
        public boolean[] services = new boolean[9];
        /** Wxpay, Credit, CmbChina, Yundou, Alipay. */
        public boolean[] pay = new boolean[5];
        /** The hospital's own patient-card register: card number to card. */
        public final Map<String, HospitalCard> cards = new LinkedHashMap<>();
    }

    public static class HospitalCard {
        public String cardNo, idCard, name;
        public int cardType;
        public float balance;
    }

    /** A hospital card bound to a member in the app. */
    public static class CardBinding {
        public int noId, memId, hospId;
        public String cardNo;
        public boolean isDefault;
    }

    public static class Doctor {
        public int doctId, sysUserId, hospId;
        public String name, tel, photo, dept, code, onlineStart, onlineEnd;
        public float graphicCost;
    }

    public static class Topic {
        public int topicId, lectureId, doctId, hospId, type, gold, needScore, trylookTime, lookTime,
                timers, isRecommend, state = 1;
        public String title, lectureName, lectureDesc, intro, headUrl, logo, url, addTime;
    }

    public static class Comment {
        public int discussId, topicId, userId;
        public String userName, content, addTime;
    }

    public static class Article {
        public int articleId;
        public String title, summary, content, imgUrl, addTime, updateTime;
    }

    public static class Advert {
        public String content, img, url;
    }

    public static class SysMessage {
        public int messageId, userId, type;
        public String title, content, image, url, dateTime;
        public final Set<Integer> readBy = new HashSet<>();
    }

    public static class Disease {
        public int diseaseId;
        public String name, desc;
    }

    /** A member's chronic disease record, saved before the sign QR code is shown. */
    public static class MemberDisease {
        public int id, memId, diseaseId, doctId;
        public String confirmDate, desc, medicine;
    }

    public static class Version {
        public int verId, type, versionInc, downCount, updateCount;
        public String versionNo, updateTime, updateDesc, downUrl;
        public double fileSize;
        public boolean force;
    }

    public static class Notice {
        public int noticeId, hospId, state = 1, closeService, platform = 1;
        public String title, content, sendTime, validTime;
    }

    public static class DeviceBrand {
        public int brandId;
        public String name;
    }

    public static class DeviceBinding {
        public int bindId, memId, brandId, userId;
        public String bindNo, addTime;
    }

    /** A body-check device, found by scanning its QR code. */
    public static class CheckDevice {
        public String deviceId, name, qrText;
        public int busyWithReport;
    }

    public static class Report {
        public int reportId, userId, memId;
        /** 0 waiting, 1 testing, 2 completed. */
        public int state;
        public String title, deviceId, startTime, completeTime;
    }

    public static class Question {
        public int questionId, userId, memId, doctId, askType;
        /** 0 waiting for payment, 1 open, 2 finished. */
        public int askState;
        public String content, askTime, tradeNo;
        public final List<String> images = new ArrayList<>();
    }

    public static class ChatMessage {
        public int msgId, questionId, senderSysUserId, receiverSysUserId, msgType;
        /** 0 sent, 2 arrived, 1 read. */
        public int state;
        public boolean fromDoctor;
        public String tag, content, time;
        public long timeMs;
    }

    public static class Order {
        public String tradeNo, subject, paidTime;
        public int userId, hospId, questionId, payType = -1;
        public double price;
        public boolean paid;
        /** Alipay / WeChat orders handed out and left unpaid by their stand-ins. */
        public final List<String> handedOut = new ArrayList<>();
    }

    public static class Upload {
        public String name, contentType, key;
        public byte[] bytes;
    }

    public static class SmsCode {
        public String mobile, code, purpose;
        public long sentAt;
        public boolean used;
    }

    public static class ImageCode {
        public String key, code;
        public boolean used;
    }

    public static class Favorite {
        public int userId, infoId, favType, subType, type;
    }

    // ---- the state ----
    public final Map<Integer, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Token> tokens = new HashMap<>();
    public final Map<Integer, Member> members = new LinkedHashMap<>();
    public final Map<Integer, Hospital> hospitals = new LinkedHashMap<>();
    public final Map<Integer, CardBinding> cardBindings = new LinkedHashMap<>();
    public final Map<Integer, Doctor> doctors = new LinkedHashMap<>();
    public final Map<Integer, Topic> topics = new LinkedHashMap<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Article> articles = new ArrayList<>();
    public final List<Advert> adverts = new ArrayList<>();
    public final List<SysMessage> sysMessages = new ArrayList<>();
    public final Map<Integer, Disease> diseases = new LinkedHashMap<>();
    public final Map<Integer, MemberDisease> memberDiseases = new LinkedHashMap<>();
    public final List<Version> versions = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final Map<Integer, DeviceBrand> deviceBrands = new LinkedHashMap<>();
    public final Map<Integer, DeviceBinding> deviceBindings = new LinkedHashMap<>();
    public final Map<String, CheckDevice> checkDevices = new LinkedHashMap<>();
    public final Map<Integer, Report> reports = new LinkedHashMap<>();
    public final Map<Integer, Question> questions = new LinkedHashMap<>();
    public final Map<Integer, ChatMessage> chatMessages = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, Upload> uploads = new HashMap<>();
    public final List<SmsCode> smsCodes = new ArrayList<>();
    public final Map<String, ImageCode> imageCodes = new HashMap<>();
    public final List<Favorite> favorites = new ArrayList<>();
    public final List<Map<String, String>> areas = new ArrayList<>();

    /** Gateway switch: false makes the gateway answer Status false with gatewayMessage. */
    public boolean gatewayStatus = true;
    public String gatewayMessage = "";
    public int webVersion = 1;
    /** Payment channels for payments to the platform (hospId 0): Wxpay, Credit, CmbChina, Yundou, Alipay. */
    public final boolean[] platformPay = {true, false, false, true, true};
    /**
     * The ID card standing in front of the phone's camera, for ResolveIDCard when the uploaded
     * photo carries no readable ID number (the stand-in reads no pictures): {name, idCard,
     * nation}. Null means nothing is recognised.
     */
    public String[] idCardInView;

    private static final long TOKEN_LIFETIME_MS = 7L * 24 * 3600 * 1000;
    private int nextUserId = 1001, nextSysUserId = 5001, nextMemberId = 2001, nextNoId = 3001,
            nextDiscussId = 4101, nextMessageId = 801, nextMemDiseaseId = 901, nextBindId = 951,
            nextQuestionId = 6001, nextMsgId = 7001, nextUpload = 1, nextImageKey = 1;
    private final SecureRandom random = new SecureRandom();
    final String baseUrl;
    ChatHub hub;

    BackendState(String baseUrl) {
        this.baseUrl = baseUrl;
        seed();
    }

    // ---- helpers ----

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String now() {
        return format(System.currentTimeMillis());
    }

    static String format(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    String img(String name) {
        return baseUrl + "/files/img/" + name + ".png";
    }

    static <T> List<T> filter(Collection<T> all, Predicate<T> keep) {
        List<T> list = new ArrayList<>();
        for (T x : all) {
            if (keep.test(x)) list.add(x);
        }
        return list;
    }

    // ---- accessors for tests and the start command ----

    /** The last SMS code the stand-in "sent" to mobile (register or password reset), or null. */
    public synchronized String lastSmsCode(String mobile) {
        for (int i = smsCodes.size() - 1; i >= 0; i--) {
            if (smsCodes.get(i).mobile.equals(mobile)) return smsCodes.get(i).code;
        }
        return null;
    }

    /** The code shown by the captcha image with this Key, or null. */
    public synchronized String imageCode(String key) {
        ImageCode c = imageCodes.get(key);
        return c == null ? null : c.code;
    }

    public synchronized Account accountByMobile(String mobile) {
        for (Account a : accounts.values()) {
            if (a.mobile.equals(mobile)) return a;
        }
        return null;
    }

    /**
     * Logs the account in as the login endpoint would (without a password) and returns its new
     * token; the start command stores it with account.sysUserId so the app's start validates it.
     */
    public synchronized String issueToken(Account a) {
        Token t = new Token();
        t.value = md5(a.userId + ":" + System.nanoTime() + ":" + random.nextLong());
        t.userId = a.userId;
        t.expiresAt = System.currentTimeMillis() + TOKEN_LIFETIME_MS;
        tokens.put(t.value, t);
        return t.value;
    }

    /** The account the token belongs to, or null for a missing, unknown or expired token. */
    public synchronized Account accountByToken(String token) {
        Token t = token == null ? null : tokens.get(token);
        if (t == null) return null;
        if (t.expiresAt < System.currentTimeMillis()) {
            tokens.remove(token);
            return null;
        }
        return accounts.get(t.userId);
    }

    /** Drops every token of the account (session loss). */
    public synchronized void expireTokens(int userId) {
        tokens.values().removeIf(t -> t.userId == userId);
    }

    public synchronized List<Member> membersOf(int userId) {
        return filter(members.values(), m -> m.userId == userId);
    }

    public synchronized List<CardBinding> cardsOf(int memId) {
        return filter(cardBindings.values(), c -> c.memId == memId);
    }

    public synchronized List<ChatMessage> messagesOf(int questionId) {
        return filter(chatMessages.values(), m -> m.questionId == questionId);
    }

    /** Adds a system message (userId 0 = everyone) and tells the connected users onReceiveSys. */
    public synchronized SysMessage addSystemMessage(int userId, int type, String title, String content, String url) {
        SysMessage m = new SysMessage();
        m.messageId = nextMessageId++;
        m.userId = userId;
        m.type = type;
        m.title = title;
        m.content = content;
        m.url = url;
        m.image = img("msg-" + m.messageId);
        m.dateTime = now();
        sysMessages.add(m);
        if (hub != null) {
            for (Account a : accounts.values()) {
                if (userId == 0 || a.userId == userId) hub.push(a.sysUserId, "onReceiveSys");
            }
        }
        return m;
    }

    /** Publishes a newer app version; the gateway and CheckUpdate offer it to older clients. */
    public synchronized Version addVersion(int versionInc, String versionNo, String desc, boolean force) {
        Version v = new Version();
        v.verId = versions.size() + 1;
        v.type = 0;
        v.versionInc = versionInc;
        v.versionNo = versionNo;
        v.updateDesc = desc;
        v.updateTime = now();
        v.force = force;
        v.downUrl = baseUrl + "/files/update/app-" + versionInc + ".apk";
        v.fileSize = 0.01;
        versions.add(v);
        return v;
    }

    /** Adds a platform notice shown at start while now is before validTime. */
    public synchronized Notice addNotice(String title, String content, String validTime) {
        Notice n = new Notice();
        n.noticeId = notices.size() + 1;
        n.title = title;
        n.content = content;
        n.sendTime = now();
        n.validTime = validTime;
        notices.add(n);
        return n;
    }

    /** Ends a consultation (AskState 2), as the doctor would. */
    public synchronized void finishQuestion(int questionId) {
        questions.get(questionId).askState = 2;
    }

    // ---- operations shared by several endpoints ----

    synchronized Account register(String mobile, String plainPassword) {
        Account a = new Account();
        a.userId = nextUserId++;
        a.sysUserId = nextSysUserId++;
        a.mobile = mobile;
        a.userName = mobile;
        a.plainPassword = plainPassword;
        a.passwordMd5 = md5(plainPassword);
        a.photo = img("avatar-" + a.userId);
        accounts.put(a.userId, a);
        Member self = newMember(a.userId);
        self.name = mobile;
        self.tel = mobile;
        self.relation = 0;
        a.defaultMemberId = self.memId;
        return a;
    }

    synchronized Member newMember(int userId) {
        Member m = new Member();
        m.memId = nextMemberId++;
        m.userId = userId;
        members.put(m.memId, m);
        return m;
    }

    synchronized CardBinding bindCard(int memId, int hospId, String cardNo) {
        CardBinding c = new CardBinding();
        c.noId = nextNoId++;
        c.memId = memId;
        c.hospId = hospId;
        c.cardNo = cardNo;
        c.isDefault = cardsOf(memId).isEmpty();
        cardBindings.put(c.noId, c);
        return c;
    }

    synchronized Comment addComment(int topicId, Account a, String content) {
        Comment c = new Comment();
        c.discussId = nextDiscussId++;
        c.topicId = topicId;
        c.userId = a.userId;
        c.userName = a.userName.length() == 11
                ? a.userName.substring(0, 3) + "****" + a.userName.substring(7) : a.userName;
        c.content = content;
        c.addTime = now();
        comments.add(c);
        return c;
    }

    synchronized MemberDisease addMemberDisease(int memId, int diseaseId, String date, String desc, String medicine) {
        MemberDisease d = new MemberDisease();
        d.id = nextMemDiseaseId++;
        d.memId = memId;
        d.diseaseId = diseaseId;
        d.confirmDate = date;
        d.desc = desc;
        d.medicine = medicine;
        memberDiseases.put(d.id, d);
        return d;
    }

    synchronized DeviceBinding addDeviceBinding(int userId, int memId, int brandId, String bindNo) {
        DeviceBinding b = new DeviceBinding();
        b.bindId = nextBindId++;
        b.userId = userId;
        b.memId = memId;
        b.brandId = brandId;
        b.bindNo = bindNo;
        b.addTime = now();
        deviceBindings.put(b.bindId, b);
        return b;
    }

    synchronized Question newQuestion() {
        Question q = new Question();
        q.questionId = nextQuestionId++;
        q.askTime = now();
        questions.put(q.questionId, q);
        return q;
    }

    synchronized ChatMessage newChatMessage() {
        ChatMessage m = new ChatMessage();
        m.msgId = nextMsgId++;
        m.timeMs = System.currentTimeMillis();
        m.time = format(m.timeMs);
        chatMessages.put(m.msgId, m);
        return m;
    }

    synchronized Order newOrder(String tradeNo, int userId, String subject, double price, int hospId) {
        Order o = new Order();
        o.tradeNo = tradeNo != null ? tradeNo : "T" + System.currentTimeMillis() + digits(4);
        o.userId = userId;
        o.subject = subject;
        o.price = price;
        o.hospId = hospId;
        orders.put(o.tradeNo, o);
        return o;
    }

    /** Stores a file part and returns the stored upload; it is served at /upload/NAME. */
    synchronized Upload addUpload(String key, BackendServer.Part p) {
        Upload u = new Upload();
        String ext = p.fileName != null && p.fileName.lastIndexOf('.') > 0
                ? p.fileName.substring(p.fileName.lastIndexOf('.')).toLowerCase().replaceAll("[^.a-z0-9]", "") : "";
        u.name = "u" + (nextUpload++) + ext;
        u.key = key;
        u.contentType = p.contentType != null ? p.contentType : "application/octet-stream";
        u.bytes = p.bytes;
        uploads.put(u.name, u);
        return u;
    }

    synchronized SmsCode sendSms(String mobile, String purpose) {
        SmsCode c = new SmsCode();
        c.mobile = mobile;
        c.purpose = purpose;
        c.code = digits(6);
        c.sentAt = System.currentTimeMillis();
        smsCodes.add(c);
        return c;
    }

    /** Codes count once a code was already sent to the number: resends need the image code. */
    synchronized boolean needsImageCode(String mobile) {
        for (SmsCode c : smsCodes) {
            if (c.mobile.equals(mobile)) return true;
        }
        return false;
    }

    /** Checks and uses the newest unused code for mobile and purpose (valid for 10 minutes). */
    synchronized boolean useSmsCode(String mobile, String purpose, String code) {
        for (int i = smsCodes.size() - 1; i >= 0; i--) {
            SmsCode c = smsCodes.get(i);
            if (!c.mobile.equals(mobile) || !c.purpose.equals(purpose)) continue;
            if (c.used || !c.code.equals(code) || System.currentTimeMillis() - c.sentAt > 600_000) return false;
            c.used = true;
            return true;
        }
        return false;
    }

    synchronized ImageCode newImageCode() {
        ImageCode c = new ImageCode();
        c.key = "img" + (nextImageKey++) + "-" + digits(6);
        c.code = digits(4);
        imageCodes.put(c.key, c);
        return c;
    }

    synchronized boolean useImageCode(String key, String code) {
        ImageCode c = key == null ? null : imageCodes.get(key);
        if (c == null || c.used || code == null || !c.code.equalsIgnoreCase(code.trim())) return false;
        c.used = true;
        return true;
    }

    // ---- seed ----

    private void seed() {
        String[][] areaRows = {
                {"昆明市", "5301", "云南省昆明市"}, {"曲靖市", "5303", "云南省曲靖市"},
                {"玉溪市", "5304", "云南省玉溪市"}, {"保山市", "5305", "云南省保山市"},
                {"大理白族自治州", "5329", "云南省大理白族自治州"}};
        for (String[] r : areaRows) {
            Map<String, String> area = new LinkedHashMap<>();
            area.put("AreaName", r[0]);
            area.put("AreaCode", r[1]);
            area.put("FullName", r[2]);
            areas.add(area);
        }

        Object[][] hospRows = {
                // id, name, type, address, areaCode, lat, lon, netHosp
                {101, "城东人民医院", "三级甲等,综合医院", "昆明市盘龙区东风东路1号", "530103", 25.0453, 102.7233, true},
                {102, "城西中医医院", "三级乙等,中医医院", "昆明市五华区西昌路2号", "530102", 25.0389, 102.6941, true},
                {103, "湖滨妇幼保健院", "二级甲等,妇幼保健院", "玉溪市红塔区湖滨路3号", "530402", 24.3520, 102.5430, false}};
        for (Object[] r : hospRows) {
            Hospital h = new Hospital();
            h.hospId = (Integer) r[0];
            h.name = (String) r[1];
            h.type = (String) r[2];
            h.address = (String) r[3];
            h.areaCode = (String) r[4];
            h.lat = (Double) r[5];
            h.lon = (Double) r[6];
            h.netHosp = (Boolean) r[7];
            h.logo = img("hosp-" + h.hospId);
            boolean big = h.hospId != 103;
            h.services = new boolean[] {big, true, big, true, h.netHosp, true, big, false, big};
            h.pay = new boolean[] {true, false, false, true, big};
            hospitals.put(h.hospId, h);
        }
        hospCard(101, "0010001", "530102199001010116", "张三", 268.5f);
        hospCard(102, "0020001", "530102199001010116", "张三", 36f);
        hospCard(101, "0010002", "530102201505050023", "张小宝", 50f);
        hospCard(101, "0010003", "530102198512120136", "李四", 12.8f);
        hospCard(103, "0030001", "530102198512120136", "李四", 0f);

        Account a = register(SEED_MOBILE, SEED_PASSWORD);
        a.userName = "张三";
        a.gold = 100;
        a.score = 50;
        a.serviceNums[0] = 1;
        a.serviceNums[2] = 2;
        Member self = members.get(a.defaultMemberId);
        fillMember(self, "张三", 0, 0, "530102199001010116", "1990-01-01", "昆明市五华区青年路10号", null);
        self.height = 172;
        self.weight = 65;
        Member child = newMember(a.userId);
        fillMember(child, "张小宝", 2, 1, "530102201505050023", "2015-05-05", "昆明市五华区青年路10号", "张三");
        child.tel = SEED_MOBILE;
        bindCard(self.memId, 101, "0010001");
        bindCard(child.memId, 101, "0010002");

        Account b = register(SEED_MOBILE_2, SEED_PASSWORD_2);
        b.userName = "李四";
        Member li = members.get(b.defaultMemberId);
        fillMember(li, "李四", 0, 0, "530102198512120136", "1985-12-12", "玉溪市红塔区", null);

        Object[][] doctRows = {
                // id, sysUserId, name, hosp, dept, cost, code
                {301, 9301, "王医生", 101, "心血管内科", 0f, "D301"},
                {302, 9302, "赵医生", 102, "内分泌科", 20f, "D302"}};
        for (Object[] r : doctRows) {
            Doctor d = new Doctor();
            d.doctId = (Integer) r[0];
            d.sysUserId = (Integer) r[1];
            d.name = (String) r[2];
            d.hospId = (Integer) r[3];
            d.dept = (String) r[4];
            d.graphicCost = (Float) r[5];
            d.code = (String) r[6];
            d.tel = "0871-6000" + d.doctId;
            d.photo = img("doct-" + d.doctId);
            d.onlineStart = "08:00:00";
            d.onlineEnd = "18:00:00";
            doctors.put(d.doctId, d);
        }

        Object[][] topicRows = {
                // topicId, title, type(0 audio,1 video,2 file), gold, score, trial, recommend, timers
                {401, "高血压的日常管理", 0, 0, 0, 0, 1, 1200},
                {402, "糖尿病饮食指导", 1, 30, 0, 5, 1, 1800},
                {403, "慢病用药手册", 2, 0, 20, 3, 1, 0},
                {404, "心脏康复训练", 1, 500, 0, 5, 0, 2400},
                {405, "儿童常见病护理", 0, 0, 100, 3, 0, 900}};
        for (Object[] r : topicRows) {
            Topic t = new Topic();
            t.topicId = (Integer) r[0];
            t.lectureId = 40 + t.topicId % 2;
            t.title = (String) r[1];
            t.lectureName = (String) r[1];
            t.type = (Integer) r[2];
            t.gold = (Integer) r[3];
            t.needScore = (Integer) r[4];
            t.trylookTime = (Integer) r[5];
            t.isRecommend = (Integer) r[6];
            t.timers = (Integer) r[7];
            t.doctId = t.topicId % 2 == 0 ? 302 : 301;
            t.hospId = doctors.get(t.doctId).hospId;
            t.lectureDesc = "讲座：" + t.title;
            t.intro = "本讲由" + doctors.get(t.doctId).name + "主讲，内容为" + t.title + "。";
            t.headUrl = doctors.get(t.doctId).photo;
            t.logo = img("topic-" + t.topicId);
            t.url = t.type == 2 ? baseUrl + "/files/lecture-" + t.topicId + ".pdf"
                    : baseUrl + "/files/media/lecture-" + t.topicId + (t.type == 0 ? ".mp3" : ".mp4");
            t.addTime = format(System.currentTimeMillis() - (500 - t.topicId) * 86_400_000L);
            t.lookTime = 100 * (t.topicId - 400);
            topics.put(t.topicId, t);
        }
        for (int i = 1; i <= 12; i++) {
            Comment c = addComment(402, i % 2 == 0 ? a : b, "第" + i + "条评论：讲得很清楚。");
            c.addTime = format(System.currentTimeMillis() - (13 - i) * 3_600_000L);
        }

        String[][] articleRows = {
                {"春季过敏的预防", "花粉季节如何减少过敏发作。"},
                {"体检报告怎么看", "读懂常见的体检指标。"},
                {"儿童疫苗接种时间表", "按月龄接种的常见疫苗。"},
                {"科学控糖小贴士", "饮食和运动两方面控制血糖。"},
                {"睡眠与健康", "良好睡眠的几个习惯。"},
                {"家庭常备药清单", "家中常备哪些药比较合适。"}};
        for (int i = 0; i < articleRows.length; i++) {
            Article ar = new Article();
            ar.articleId = 601 + i;
            ar.title = articleRows[i][0];
            ar.summary = articleRows[i][1];
            ar.content = "<p>" + articleRows[i][1] + "</p>";
            ar.imgUrl = img("article-" + ar.articleId);
            ar.addTime = format(System.currentTimeMillis() - (10 - i) * 86_400_000L);
            ar.updateTime = ar.addTime;
            articles.add(ar);
        }
        for (int i = 1; i <= 2; i++) {
            Advert ad = new Advert();
            ad.content = i == 1 ? "预约挂号上线" : "在线咨询名医";
            ad.img = img("ad-" + i);
            ad.url = baseUrl + "/web/ad/" + i;
            adverts.add(ad);
        }

        SysMessage m1 = addSystemMessage(a.userId, 0, "就诊提醒", "您预约的心血管内科门诊将于明天上午就诊。", null);
        m1.dateTime = format(System.currentTimeMillis() - 3 * 86_400_000L);
        m1.readBy.add(a.userId);
        SysMessage m2 = addSystemMessage(0, 1, "平台公告", "健康讲堂新增慢病课程，点击查看。", baseUrl + "/web/notice/1");
        m2.dateTime = format(System.currentTimeMillis() - 2 * 86_400_000L);
        SysMessage m3 = addSystemMessage(a.userId, 0, "缴费成功", "您在城东人民医院的缴费已完成。", null);
        m3.dateTime = format(System.currentTimeMillis() - 86_400_000L);

        String[][] diseaseRows = {{"高血压", "血压持续高于正常值"}, {"糖尿病", "血糖代谢异常"},
                {"冠心病", "冠状动脉粥样硬化性心脏病"}, {"慢性阻塞性肺疾病", "持续气流受限"}};
        for (int i = 0; i < diseaseRows.length; i++) {
            Disease d = new Disease();
            d.diseaseId = i + 1;
            d.name = diseaseRows[i][0];
            d.desc = diseaseRows[i][1];
            diseases.put(d.diseaseId, d);
        }

        Version v = addVersion(1, "1.0", "当前版本", false);
        v.updateTime = "2024-01-01 00:00:00";

        String[] brands = {"血压计", "血糖仪", "体脂秤"};
        for (int i = 0; i < brands.length; i++) {
            DeviceBrand br = new DeviceBrand();
            br.brandId = i + 1;
            br.name = brands[i];
            deviceBrands.put(br.brandId, br);
        }
        for (int i = 1; i <= 2; i++) {
            CheckDevice d = new CheckDevice();
            d.deviceId = "BC-000" + i;
            d.name = "自助体检一体机" + i;
            d.qrText = baseUrl + "/device?sn=" + d.deviceId;
            checkDevices.put(d.deviceId, d);
        }
        String[] reportTitles = {"血压检测", "身高体重检测", "血糖检测"};
        for (int i = 0; i < reportTitles.length; i++) {
            Report r = new Report();
            r.reportId = 501 + i;
            r.userId = i < 2 ? a.userId : b.userId;
            r.memId = i < 2 ? a.defaultMemberId : b.defaultMemberId;
            r.title = reportTitles[i];
            reports.put(r.reportId, r);
        }
    }

    private void hospCard(int hospId, String cardNo, String idCard, String name, float balance) {
        HospitalCard c = new HospitalCard();
        c.cardNo = cardNo;
        c.idCard = idCard;
        c.name = name;
        c.balance = balance;
        hospitals.get(hospId).cards.put(cardNo, c);
    }

    private static void fillMember(Member m, String name, int relation, int sex, String idCard,
                                   String birthday, String address, String guardian) {
        m.name = name;
        m.relation = relation;
        m.sex = sex;
        m.idCard = idCard;
        m.birthday = birthday;
        m.address = address;
        m.guardianName = guardian;
    }
}
