/*
 * Gathers named int identifiers in one class so other code can use each one by name instead of by
 * raw number. Every member is public, static and final, so it is read directly through the class.
 * Most values are literal compile-time constants. Three are declared without a value and are
 * filled in by the static initializer at the bottom, which runs once when the class is
 * initialized. Checked across the whole list, every value is distinct, and the values rise in the
 * same order as the fields are declared.
 */
package app.ids;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance would carry
 * no state, because every member is static.
 */
public final class ViewIds {
    /**
     * The numbers are not consecutive. For example, 2131296259 and 2131296261 fall between
     * FUNCTION, META and SHIFT but belong to no field, so neighbouring names do not always differ
     * by one.
     */
    public static final int ALT = 2131296256;
    public static final int CTRL = 2131296257;
    public static final int FUNCTION = 2131296258;
    public static final int META = 2131296260;
    public static final int SHIFT = 2131296262;
    public static final int SYM = 2131296263;
    /**
     * Code that matches a runtime value against these must compare for exact equality. Because of
     * the gaps, a value inside the overall range may still match no field.
     */
    public static final int action0 = 2131296297;
    public static final int action_bar = 2131296298;
    public static final int action_bar_activity_content = 2131296299;
    public static final int action_bar_container = 2131296300;
    public static final int action_bar_root = 2131296301;
    public static final int action_bar_spinner = 2131296302;
    public static final int action_bar_subtitle = 2131296303;
    public static final int action_bar_title = 2131296304;
    public static final int action_container = 2131296305;
    public static final int action_context_bar = 2131296306;
    public static final int action_divider = 2131296308;
    public static final int action_image = 2131296310;
    public static final int action_menu_divider = 2131296311;
    public static final int action_menu_presenter = 2131296312;
    public static final int action_mode_bar = 2131296313;
    public static final int action_mode_bar_stub = 2131296314;
    public static final int action_mode_close_button = 2131296315;
    public static final int action_text = 2131296321;
    public static final int actions = 2131296323;
    public static final int activity_chooser_view_content = 2131296324;
    public static final int add = 2131296327;
    public static final int alertTitle = 2131296333;
    public static final int always = 2131296336;
    public static final int async = 2131296337;
    public static final int beginning = 2131296343;
    public static final int blocking = 2131296344;
    public static final int bottom = 2131296345;
    public static final int buttonPanel = 2131296347;
    public static final int cancel_action = 2131296348;
    public static final int card_view = 2131296350;
    public static final int checkbox = 2131296357;
    public static final int chronometer = 2131296359;
    public static final int collapseActionView = 2131296362;
    public static final int contentPanel = 2131296366;
    public static final int custom = 2131296370;
    public static final int customPanel = 2131296371;
    public static final int decor_content_parent = 2131296373;
    public static final int default_activity_button = 2131296374;
    public static final int disableHome = 2131296383;
    public static final int dotView = 2131296385;
    public static final int edit_query = 2131296388;
    public static final int end = 2131296389;
    public static final int end_padder = 2131296390;
    public static final int expand_activities_button = 2131296395;
    public static final int expanded_menu = 2131296396;
    public static final int forever = 2131296408;
    public static final int home = 2131296413;
    public static final int homeAsUp = 2131296414;
    public static final int icon = 2131296416;
    public static final int icon_group = 2131296417;
    public static final int ifRoom = 2131296419;
    public static final int image = 2131296420;
    /**
     * This is a blank final, so Java requires exactly one assignment, made in the static
     * initializer. Unlike the fields given a literal, it is not a constant variable: it cannot be
     * a switch case label, and callers read it at run time instead of having the number inlined.
     */
    public static final int imageview_icon;
    public static final int info = 2131296422;
    /**
     * This field uses the same blank-final pattern as imageview_icon. Its assigned value,
     * 2131296423, lies between info and italic, so the ascending order is kept.
     */
    public static final int info_layout;
    public static final int italic = 2131296425;
    public static final int layout_info_main = 2131296429;
    public static final int line1 = 2131296432;
    public static final int line3 = 2131296433;
    public static final int listMode = 2131296434;
    public static final int list_item = 2131296435;
    public static final int media_actions = 2131296438;
    public static final int message = 2131296439;
    public static final int middle = 2131296440;
    public static final int multiply = 2131296444;
    public static final int never = 2131296446;
    public static final int none = 2131296449;
    public static final int normal = 2131296450;
    public static final int notification_background = 2131296451;
    public static final int notification_main_column = 2131296452;
    public static final int notification_main_column_container = 2131296453;
    public static final int parentPanel = 2131296462;
    public static final int progress_circular = 2131296467;
    public static final int progress_horizontal = 2131296468;
    public static final int radio = 2131296469;
    public static final int right_icon = 2131296471;
    public static final int right_side = 2131296472;
    public static final int screen = 2131296480;
    public static final int scrollIndicatorDown = 2131296482;
    public static final int scrollIndicatorUp = 2131296483;
    public static final int scrollView = 2131296484;
    public static final int search_badge = 2131296486;
    public static final int search_bar = 2131296487;
    public static final int search_button = 2131296488;
    public static final int search_close_btn = 2131296489;
    public static final int search_edit_frame = 2131296490;
    public static final int search_go_btn = 2131296491;
    public static final int search_mag_icon = 2131296492;
    public static final int search_plate = 2131296493;
    public static final int search_src_text = 2131296494;
    public static final int search_voice_btn = 2131296495;
    public static final int select_dialog_listview = 2131296496;
    public static final int shortcut = 2131296498;
    public static final int showCustom = 2131296499;
    public static final int showHome = 2131296500;
    public static final int showTitle = 2131296501;
    public static final int spacer = 2131296507;
    public static final int split_action_bar = 2131296508;
    public static final int src_atop = 2131296511;
    public static final int src_in = 2131296512;
    public static final int src_over = 2131296513;
    public static final int status_bar_latest_event_content = 2131296516;
    public static final int submenuarrow = 2131296531;
    public static final int submit_area = 2131296532;
    public static final int tabMode = 2131296534;
    public static final int text = 2131296545;
    public static final int text2 = 2131296546;
    public static final int textSpacerNoButtons = 2131296547;
    public static final int textSpacerNoTitle = 2131296548;
    /**
     * This field is also assigned in the static block. Its value, 2131296555, sits just below
     * time, so the ordering across the class still holds.
     */
    public static final int textview_info;
    public static final int time = 2131296556;
    public static final int title = 2131296557;
    public static final int titleDividerNoCustom = 2131296558;
    public static final int title_template = 2131296559;
    public static final int top = 2131296562;
    public static final int topPanel = 2131296563;
    public static final int uniform = 2131296574;
    public static final int up = 2131296576;
    public static final int useLogo = 2131296577;
    public static final int withText = 2131296583;
    public static final int wrap_content = 2131296585;

    static {
        // This runs once, on the first active use of the class. Reading a literal-initialized
        // constant does not trigger initialization, but reading any of these three fields does,
        // which ensures they hold their values before first use.
        imageview_icon = 2131296421;
        info_layout = 2131296423;
        // If an assignment here is removed, compilation fails, because each blank final static
        // field must be definitely assigned by the end of the initializer.
        textview_info = 2131296555;
    }
}
