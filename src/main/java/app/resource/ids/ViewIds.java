/*
 * Holds int ids for views as static final constants. Fields with an inline value sit alongside
 * blank finals that the static initializer fills in. Read in declaration order, all values rise
 * strictly whichever way they are set, so each id here is distinct. Nothing in the class computes
 * anything, and once the class has initialised it is read-only data.
 */
package app.resource.ids;

/**
 * Final and made only of static fields. Since no constructor is written, Java adds a public
 * default one.
 */
public final class ViewIds {
    /**
     * From action_bar to alertTitle the values step by one, 2131230730 through 2131230750. async
     * then jumps to 2131230757, so neighbours in this list are not always one apart.
     */
    public static final int action_bar = 2131230730;
    public static final int action_bar_activity_content = 2131230731;
    public static final int action_bar_container = 2131230732;
    public static final int action_bar_root = 2131230733;
    public static final int action_bar_spinner = 2131230734;
    public static final int action_bar_subtitle = 2131230735;
    public static final int action_bar_title = 2131230736;
    public static final int action_container = 2131230737;
    public static final int action_context_bar = 2131230738;
    public static final int action_divider = 2131230739;
    public static final int action_image = 2131230740;
    public static final int action_menu_divider = 2131230741;
    public static final int action_menu_presenter = 2131230742;
    public static final int action_mode_bar = 2131230743;
    public static final int action_mode_bar_stub = 2131230744;
    public static final int action_mode_close_button = 2131230745;
    public static final int action_text = 2131230746;
    public static final int actions = 2131230747;
    public static final int activity_chooser_view_content = 2131230748;
    public static final int add = 2131230749;
    public static final int alertTitle = 2131230750;

    public static final int async = 2131230757;

    /**
     * Blank final: its value, 2131230761, is set in the static block, yet it still falls between
     * async and blocking in the rising order.
     */
    public static final int av_vedio_title;
    public static final int blocking = 2131230771;

    /**
     * Assigned 2131230787 in the static block, between blocking at 2131230771 and buttonPanel at
     * 2131230823.
     */
    public static final int btn_close_tips;
    public static final int buttonPanel = 2131230823;
    public static final int checkbox = 2131230835;
    public static final int chronometer = 2131230837;

    public static final int click_layout = 2131230853;

    public static final int contentPanel = 2131230861;

    /**
     * Set to 2131230864 below. Like the other blank finals here it is not a compile-time constant,
     * so classes that use it read the field when they run instead of copying the number in.
     */
    public static final int controller;
    public static final int custom = 2131230873;
    public static final int customPanel = 2131230874;
    public static final int decor_content_parent = 2131230880;
    public static final int default_activity_button = 2131230882;

    public static final int edit_query = 2131230902;

    public static final int expand;
    public static final int expand_activities_button = 2131230931;
    public static final int expanded_menu = 2131230932;
    public static final int forever = 2131230949;

    public static final int home = 2131230956;

    public static final int icon = 2131230967;
    public static final int icon_group = 2131230968;

    public static final int image = 2131230970;

    public static final int info = 2131230972;

    public static final int italic = 2131230977;

    public static final int line1 = 2131231064;

    public static final int line3 = 2131231066;
    public static final int listMode = 2131231068;
    public static final int list_item = 2131231069;

    public static final int ll_control_bottom;
    public static final int ll_control_top;

    public static final int ll_seek_tips;
    /**
     * Set to 2131231141 below, one less than message, which is inline at 2131231142. Inline and
     * static-block ids interleave in a single sequence.
     */
    public static final int media_controller_progress;

    public static final int message = 2131231142;

    public static final int multiply = 2131231149;

    public static final int none = 2131231154;

    public static final int normal = 2131231155;


    /**
     * notification_background, notification_main_column and notification_main_column_container run
     * from 2131231157 to 2131231159 in steps of one.
     */
    public static final int notification_background = 2131231157;
    public static final int notification_main_column = 2131231158;
    public static final int notification_main_column_container = 2131231159;

    public static final int parentPanel = 2131231175;

    public static final int pause;
    public static final int progress_circular = 2131231185;

    public static final int progress_horizontal = 2131231186;


    public static final int progressbar;
    public static final int radio = 2131231196;

    public static final int rel_dlna_root_layout;
    public static final int right_icon = 2131231210;
    public static final int right_side = 2131231211;

    public static final int screen = 2131231247;

    public static final int scrollIndicatorDown = 2131231249;

    public static final int scrollIndicatorUp = 2131231250;
    public static final int scrollView = 2131231251;

    public static final int search_badge = 2131231253;

    public static final int search_bar = 2131231254;
    /**
     * search_bar is 2131231254 and search_button is 2131231257, so ids within one named group
     * still skip values and none can be derived by offset from another.
     */
    public static final int search_button = 2131231257;
    public static final int search_close_btn = 2131231258;
    public static final int search_edit_frame = 2131231259;
    public static final int search_go_btn = 2131231260;
    public static final int search_mag_icon = 2131231261;
    public static final int search_plate = 2131231262;
    public static final int search_src_text = 2131231263;
    public static final int search_voice_btn = 2131231264;
    public static final int select_dialog_listview = 2131231267;
    public static final int shortcut = 2131231276;

    public static final int shrink;
    public static final int spacer = 2131231290;
    public static final int split_action_bar = 2131231292;
    public static final int src_atop = 2131231295;
    public static final int src_in = 2131231296;
    public static final int src_over = 2131231297;
    /**
     * start_preload, start_preload_imagepreview and start_preload_play take 2131231300, 2131231301
     * and 2131231302 in the static block.
     */
    public static final int start_preload;

    public static final int start_preload_imagepreview;

    public static final int start_preload_play;
    public static final int stop;

    public static final int submenuarrow = 2131231308;
    public static final int submit_area = 2131231309;

    public static final int switcher_item_container;
    public static final int switcher_select;
    public static final int tabMode = 2131231315;

    public static final int text = 2131231319;
    public static final int text2 = 2131231320;

    public static final int textSpacerNoButtons = 2131231321;
    public static final int textSpacerNoTitle = 2131231322;
    public static final int time;
    public static final int title = 2131231333;

    public static final int titleDividerNoCustom = 2131231335;
    public static final int title_template = 2131231338;
    public static final int topPanel = 2131231342;

    public static final int tv_cache_message;

    public static final int tv_name_item = 2131231421;

    public static final int tv_seek_tips;
    public static final int txt_dlna_exit;

    public static final int txt_dlna_title;
    public static final int uniform = 2131231484;
    public static final int up = 2131231486;

    /**
     * Gets 2131231492 below, just under video_inner_container, which is set inline to 2131231493.
     */
    public static final int video_format_switcher;

    public static final int video_inner_container = 2131231493;
    public static final int video_share_tv_view;
    public static final int video_view;
    public static final int view_audio_preview;

    public static final int view_audio_preview_image;
    public static final int view_menu;

    public static final int view_menu_placeholder;
    /**
     * At 2131231511 this is the largest id in the class.
     */
    public static final int wrap_content = 2131231511;

    static {
        // Gives every blank final declared above its one value. Java rejects the class if any is
        // left unset or set twice. Assignments run in the same order as the declarations, from
        // av_vedio_title at 2131230761 to view_menu_placeholder at 2131231502.
        av_vedio_title = 2131230761;
        btn_close_tips = 2131230787;
        controller = 2131230864;
        expand = 2131230930;
        ll_control_bottom = 2131231089;
        ll_control_top = 2131231090;
        ll_seek_tips = 2131231118;
        media_controller_progress = 2131231141;
        pause = 2131231177;
        progressbar = 2131231187;
        rel_dlna_root_layout = 2131231204;
        shrink = 2131231280;
        start_preload = 2131231300;
        start_preload_imagepreview = 2131231301;
        start_preload_play = 2131231302;
        stop = 2131231305;
        switcher_item_container = 2131231313;
        switcher_select = 2131231314;
        time = 2131231329;
        tv_cache_message = 2131231369;
        tv_seek_tips = 2131231455;
        txt_dlna_exit = 2131231481;
        txt_dlna_title = 2131231482;
        video_format_switcher = 2131231492;
        video_share_tv_view = 2131231494;
        video_view = 2131231495;
        view_audio_preview = 2131231498;
        view_audio_preview_image = 2131231499;
        view_menu = 2131231501;
        view_menu_placeholder = 2131231502;
    }

}
