/*
 * Holds int ids for string resources as static final constants, so other code can refer to a
 * string by a named field rather than a raw number. Most constants get their value inline, and the
 * rest are declared blank and assigned once in the static initializer. Both kinds form one
 * sequence that rises strictly in declaration order, so no two constants share a value.
 */
package app.resource.ids;

/**
 * Final, so it cannot be subclassed. It declares only static fields, and since no constructor is
 * written, Java supplies a public default one.
 */
public final class StringIds {
    /**
     * The first twenty constants step by one, from 2131689472 up to 2131689491. The next one,
     * abc_search_hint, jumps to 2131689502, so an id cannot be worked out from its neighbour.
     */
    public static final int abc_action_bar_home_description = 2131689472;
    public static final int abc_action_bar_up_description = 2131689473;
    public static final int abc_action_menu_overflow_description = 2131689474;
    public static final int abc_action_mode_done = 2131689475;
    public static final int abc_activity_chooser_view_see_all = 2131689476;
    public static final int abc_activitychooserview_choose_application = 2131689477;
    public static final int abc_capital_off = 2131689478;
    public static final int abc_capital_on = 2131689479;
    public static final int abc_font_family_body_1_material = 2131689480;
    public static final int abc_font_family_body_2_material = 2131689481;
    public static final int abc_font_family_button_material = 2131689482;
    public static final int abc_font_family_caption_material = 2131689483;
    public static final int abc_font_family_display_1_material = 2131689484;
    public static final int abc_font_family_display_2_material = 2131689485;
    public static final int abc_font_family_display_3_material = 2131689486;
    public static final int abc_font_family_display_4_material = 2131689487;
    public static final int abc_font_family_headline_material = 2131689488;
    public static final int abc_font_family_menu_material = 2131689489;
    public static final int abc_font_family_subhead_material = 2131689490;
    public static final int abc_font_family_title_material = 2131689491;
    public static final int abc_search_hint = 2131689502;
    public static final int abc_searchview_description_clear = 2131689503;
    public static final int abc_searchview_description_query = 2131689504;
    public static final int abc_searchview_description_search = 2131689505;
    public static final int abc_searchview_description_submit = 2131689506;
    public static final int abc_searchview_description_voice = 2131689507;
    public static final int abc_shareactionprovider_share_with = 2131689508;
    public static final int abc_shareactionprovider_share_with_application = 2131689509;
    public static final int abc_toolbar_collapse_description = 2131689510;
    public static final int app_name = 2131689523;
    /**
     * Declared without a value. The static block below gives it 2131689608, which keeps it between
     * app_name and search_menu_title in the rising order.
     */
    public static final int dlna_device_title;

    public static final int search_menu_title = 2131689772;

    public static final int status_bar_notification_info_overflow = 2131689795;
    public static final int tips_can_seek01;
    public static final int tips_can_seek02;
    public static final int vp_cancle;
    public static final int vp_changed_networkstate = 2131689855;
    public static final int vp_getvediofile_failed;
    public static final int vp_local_vedio = 2131689857;
    public static final int vp_not_wifi_tips;
    public static final int vp_play_view;

    public static final int vp_unable_network;
    public static final int vp_unable_network_tip;
    public static final int vp_video_listen;
    public static final int vp_video_look;

    static {
        // Each blank final above must be assigned exactly once here, or the class will not
        // compile. Because these values are set in an initializer rather than by constant
        // expressions, they are not compile-time constants, so other classes read them at run time
        // instead of inlining them.
        dlna_device_title = 2131689608;
        tips_can_seek01 = 2131689844;
        tips_can_seek02 = 2131689845;
        vp_cancle = 2131689854;
        vp_getvediofile_failed = 2131689856;
        vp_not_wifi_tips = 2131689858;
        vp_play_view = 2131689859;
        vp_unable_network = 2131689860;
        vp_unable_network_tip = 2131689861;
        vp_video_listen = 2131689862;
        vp_video_look = 2131689863;
    }

}
