package app.config;

import com.dratarex.app.belvavia.bean.UrlsInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Server and H5 page addresses. setUrls fills the base addresses from the gateway reply and
 * recomputes every page address on the Web base, so callers read the fields at the time of use.
 */
public class HospitalUrlBuilder {
    /**
     * CoreApi base: every API except the pay requests.
     */
    public static String primaryBaseUrl;
    /**
     * Payment base: the pay requests.
     */
    public static String secondaryBaseUrl;
    /**
     * WebSocket address; empty until the gateway has answered.
     */
    public static String webSocketUrl;

    private static String webBaseUrl = "";

    public static String REGISTER_AGREEMENT_URL;
    public static String HOME_PAGE_URL;
    /**
     * Recharge page.
     */
    public static String WEB_PAGE_URL;
    public static String ONLINE_ADVISORY_NOTICE_URL;
    public static String BIND_DEVICE_REDIRECT_URL;
    public static String FEEDBACK_URL;
    public static String SERVICE_REMIND_URL;
    public static String ARTICLE_MORE_URL;
    public static String LECTURE_MORE_URL;
    public static String ADVISORY_URL;
    public static String SMART_LEADING_URL;
    public static String searchUrl;
    public static String MY_NOTICE;
    public static String HEALTH_CENTER;
    public static String FAMILY_DOCTOR;
    public static String MEDICAL_RECORDS;
    public static String CHECKUP_REPORT;
    public static String HELP_FEEDBACK;
    public static String CHECK_IN;
    public static String PERSONAL_CENTER;
    public static String SEE_DOCTOR_RECORDS;
    /**
     * Payment records page; a hospital page under this prefix goes back to the hospital home.
     */
    public static String paymentRecordsUrl;
    public static String ADVISORY_RECORDS;
    /**
     * Pages under this prefix close the web screen on back.
     */
    public static String exitUrl;

    static {
        buildPageUrls();
    }

    public static void setUrls(UrlsInfo urlsInfo) {
        primaryBaseUrl = trimEnd(urlsInfo.getCoreApi());
        secondaryBaseUrl = trimEnd(urlsInfo.getPayment());
        webSocketUrl = urlsInfo.getWebSocket().trim();
        webBaseUrl = trimEnd(urlsInfo.getWeb());
        buildPageUrls();
    }

    private static void buildPageUrls() {
        REGISTER_AGREEMENT_URL = page("/user/agreement");
        HOME_PAGE_URL = page("/home");
        WEB_PAGE_URL = page("/user/recharge");
        ONLINE_ADVISORY_NOTICE_URL = page("/advisory/notice");
        BIND_DEVICE_REDIRECT_URL = page("/health/devices");
        FEEDBACK_URL = page("/user/feedback");
        SERVICE_REMIND_URL = page("/user/reminders");
        ARTICLE_MORE_URL = page("/article/list");
        LECTURE_MORE_URL = page("/lecture/list");
        ADVISORY_URL = page("/advisory/doctors");
        SMART_LEADING_URL = page("/guide");
        searchUrl = page("/search");
        MY_NOTICE = page("/user/notices");
        HEALTH_CENTER = page("/health/center");
        FAMILY_DOCTOR = page("/health/family-doctor");
        MEDICAL_RECORDS = page("/health/medical-records");
        CHECKUP_REPORT = page("/health/checkup-reports");
        HELP_FEEDBACK = page("/user/help");
        CHECK_IN = page("/user/check-in");
        PERSONAL_CENTER = page("/user/center");
        SEE_DOCTOR_RECORDS = page("/user/visit-records");
        paymentRecordsUrl = page("/user/payment-records");
        ADVISORY_RECORDS = page("/user/advisory-records");
        exitUrl = page("/pay/result");
    }

    /**
     * Hospital home page.
     */
    public static String getHospitalUrl(int hospId) {
        return page("/hospital") + "?hospId=" + hospId;
    }

    /**
     * Hospital list of an area.
     */
    public static String getAreaUrl(String areaCode, String areaName) {
        return page("/hospital/area") + "?areaCode=" + encode(areaCode) + "&areaName=" + encode(areaName);
    }

    /**
     * Registration (appointment) page of an area.
     */
    public static String getRegisterUrl(String areaCode, String areaName) {
        return page("/register") + "?areaCode=" + encode(areaCode) + "&areaName=" + encode(areaName);
    }

    public static String getNearHospUrl(String areaCode, double lat, double lon) {
        return page("/hospital/near") + "?areaCode=" + encode(areaCode) + "&lat=" + lat + "&lon=" + lon;
    }

    /**
     * Page of the user read from a scanned QR code.
     */
    public static String buildUrl(int userId) {
        return page("/user/card") + "?userId=" + userId;
    }

    /**
     * Absolute address of a media path that the server returned.
     */
    public static String buildUrl(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return page(path.startsWith("/") ? path : "/" + path);
    }

    /**
     * Patient card page at a hospital.
     */
    public static String buildUrl(int hospId, String hospName, String noCard, int memberId, String memberName) {
        return page("/hospital/patient-card") + "?hospId=" + hospId + "&hospName=" + encode(hospName)
                + "&noCard=" + encode(noCard) + "&memberId=" + memberId + "&memberName=" + encode(memberName);
    }

    /**
     * Image address; size 1 asks for the thumbnail, 0 for the original.
     */
    public static String buildSizedUrl(String path, int size) {
        String url = buildUrl(path);
        if (url == null || url.isEmpty()) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "size=" + size;
    }

    public static String buildLectureUrl(Integer lectureId) {
        return page("/lecture") + "?lectureId=" + lectureId;
    }

    public static String buildArticleUrl(int articleId) {
        return page("/article") + "?articleId=" + articleId;
    }

    /**
     * Doctor home page.
     */
    public static String buildHospitalUrl(int doctorId) {
        return page("/doctor") + "?doctorId=" + doctorId;
    }

    /**
     * Booking page of a doctor at a hospital.
     */
    public static String buildDoctorUrl(String doctCode, int hospId) {
        return page("/register/doctor") + "?doctCode=" + encode(doctCode) + "&hospId=" + hospId;
    }

    private static String page(String path) {
        return webBaseUrl + path;
    }

    private static String trimEnd(String url) {
        String result = url.trim();
        while (result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
