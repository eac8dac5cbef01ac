/*
 * Parses "Key: value" header lines and looks up a header's value by name within a block of header
 * text. The findValue overloads funnel byte arrays and strings into a LineNumberReader. That
 * reader is scanned line by line, with each line parsed into an HttpHeader and its key compared
 * without regard to case.
 */
package app.http.util;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;

import app.debug.Debug;

public class HttpHeader {
    private static int bufferSize = 1024;
    private String key;
    private String value;

    /**
     * Splits at the first colon only, so "Host: a:80" gives key "Host" and value "a:80"; a line
     * with no colon, or null, leaves both empty and the header invalid.
     */
    public HttpHeader(String header) {
        this.setKey("");
        this.setValue("");
        if (header != null) {
            int idx = header.indexOf(':');
            if (idx >= 0) {
                String k = header.substring(0, idx);
                idx += 1;
                String v = header.substring(idx);
                this.setKey(k.trim());
                this.setValue(v.trim());
            }
        }

    }

    public HttpHeader(String key, String value) {
        this.setKey(key);
        this.setValue(value);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isValid() {
        return this.key != null && this.key.length() > 0;
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Returns the value of the first matching header, or an empty string when none matches before
     * a blank line or end of input, or when reading fails; lines with no colon are skipped.
     */
    public static final String findValue(LineNumberReader rdr, String field) {
        String find = field.toUpperCase();
        try {
            String header = rdr.readLine();
            // Reads header lines until the first empty line or end of input
            while (header != null && header.length() > 0) {
                HttpHeader hdr = new HttpHeader(header);
                if (hdr.isValid() && hdr.getKey().toUpperCase().equals(find)) {
                    return hdr.getValue();
                }
                header = rdr.readLine();
            }
            return "";
        } catch (IOException e) {
            Debug.logException(e);
            return "";
        }
    }

    public static final String findValue(String header, String field) {
        StringReader r = new StringReader(header);
        // The buffer is sized to the text but kept between 1 and 1024 characters, since a reader
        // buffer must be at least 1 long; an empty header string thus gets size 1.
        LineNumberReader lnr = new LineNumberReader(r, Math.max(1, Math.min(header.length(), bufferSize)));
        return findValue(lnr, field);
    }

    public static final String findValue(byte[] header, String field) {
        // Decodes the bytes with the platform default charset before searching.
        return findValue(new String(header), field);
    }
}
