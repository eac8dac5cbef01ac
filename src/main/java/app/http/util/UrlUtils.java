/*
 * Pulls host, port and path pieces out of URL strings with java.net.URL and rebuilds URLs from
 * them. Parse failures never throw out of these methods; each falls back to an empty string, port
 * 80, false, or the input text.
 */
package app.http.util;

import java.net.URL;

public class UrlUtils {
    private static int maxSize = 524288;

    public static final String getHost(String url) {
        try {
            return (new URL(url)).getHost();
        } catch (Exception e) {
            return "";
        }
    }

    public static final int getPort(String url) {
        try {
            int port = (new URL(url)).getPort();
            return port <= 0 ? 80 : port;
        } catch (Exception e) {
            return 80;
        }
    }

    public static final boolean isValidUrl(String url) {
        try {
            new URL(url);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static final String getPathWithQuery(String url) {
        return extractPath(url, true);
    }

    public static final String buildBaseUrl(String ip, int port) {
        return "http://" + ip + ":" + port;
    }

    public static final String extractPath(String url, boolean includeQuery) {
        String p = url;
        if (!isValidUrl(url)) {
            if (url.length() > 0 && url.charAt(0) != '/') {
                p = "/" + url;
            }
        } else {
            try {
                URL u = new URL(url);
                p = u.getPath();
                if (includeQuery) {
                    String q = u.getQuery();
                    if (q != null && !q.equals("")) {
                        p = p + "?" + q;
                    }
                }

                if (p.endsWith("/")) {
                    p = p.substring(0, p.length() - 1);
                }
            } catch (Exception e) {
            }
        }

        return p;
    }

    public static final String joinUrl(String baseUrl, String path) {
        try {
            URL u = new URL(baseUrl);
            return u.getProtocol() + "://" + u.getHost() + (u.getPort() == -1 ? "" : ":" + u.getPort()) + getPathWithQuery(path);
        } catch (Exception e) {
            return "";
        }
    }

    public static final int getMaxSize() {
        return maxSize;
    }
}
