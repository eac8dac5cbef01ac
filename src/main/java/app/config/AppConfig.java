package app.config;

public class AppConfig {
    /**
     * WeChat app id; the pay reply sets it before the WeChat pay screen reads it.
     */
    public static String wxAppId;
}
