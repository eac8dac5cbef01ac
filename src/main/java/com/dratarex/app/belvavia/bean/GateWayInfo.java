/*
 * Holds a gateway response: a status flag with a message, nested URL and version objects, and an
 * int web version. The getters return the same nested instances that are stored, so edits made
 * through them change this object.
 */
package com.dratarex.app.belvavia.bean;

public class GateWayInfo {

    private boolean Status;
    private String Message;
    private UrlsInfo Urls;
    private VersionInfo Version;
    private int WebVersion;

    public String getMessage() {
        return Message;
    }

    public UrlsInfo getUrls() {
        return Urls;
    }

    public VersionInfo getVersion() {
        return Version;
    }

    public int getWebVersion() {
        return WebVersion;
    }

    public boolean isStatus() {
        return Status;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setStatus(boolean Status) {
        this.Status = Status;
    }

    public void setUrls(UrlsInfo Urls) {
        this.Urls = Urls;
    }

    public void setVersion(VersionInfo Version) {
        this.Version = Version;
    }

    public void setWebVersion(int WebVersion) {
        this.WebVersion = WebVersion;
    }
}
