package com.alvetor.health;
import android.support.annotation.IdRes;

/**
 * Every field here is a static final int set from a literal, so Java treats each one as a
 * compile-time constant. Callers get the number copied into their own class files at compile time,
 * and a changed value only takes effect once those callers are recompiled. Because the values are
 * constants, they can also be used as switch case labels and as annotation arguments.
 */
public final class R2 {
    /**
     * Fields are read as R2.id.name. All values share the upper half 0x7f09, which in the Android
     * resource ID layout (package byte, type byte, 16-bit entry) puts them in one package and one
     * resource type. Only the low 16 bits tell them apart.
     */
    public static final class id {

        /**
         * IdRes lets lint flag an int that is not a view ID being passed where one is expected, or
         * one of these being passed where another resource type is expected. It does not change
         * the value or check it at run time.
         */
        @IdRes
        public static final int new_plan = 0x7f0902c7;

        /**
         * Worked step: new_plan is 0x7f0902c7, so this next name is 0x7f0902c8. The sort puts
         * uppercase letters before lowercase ones and before underscore, which places nickNameET
         * ahead of nickNameTV and noDataTV ahead of no_data.
         */
        @IdRes
        public static final int nickNameET = 0x7f0902c8;

        @IdRes
        public static final int nickNameTV = 0x7f0902c9;

        /**
         * noDataTV and no_data below are separate IDs with different values (0x...2ca and
         * 0x...2cb). Looking up a view with the wrong one returns a different view, or none,
         * rather than failing at compile time.
         */
        @IdRes
        public static final int noDataTV = 0x7f0902ca;

        @IdRes
        public static final int no_data = 0x7f0902cb;

        @IdRes
        public static final int no_family = 0x7f0902cc;

        @IdRes
        public static final int no_family_layout = 0x7f0902cd;

        @IdRes
        public static final int none = 0x7f0902ce;

        @IdRes
        public static final int normal = 0x7f0902cf;

        @IdRes
        public static final int normalTV = 0x7f0902d0;

        @IdRes
        public static final int normalView = 0x7f0902d1;

        @IdRes
        public static final int normal_state = 0x7f0902d2;

        @IdRes
        public static final int notification_background = 0x7f0902d3;

        @IdRes
        public static final int notification_main_column = 0x7f0902d4;

        @IdRes
        public static final int notification_main_column_container = 0x7f0902d5;

        @IdRes
        public static final int numIndicator = 0x7f0902d6;

        @IdRes
        public static final int numIndicatorInside = 0x7f0902d7;

        @IdRes
        public static final int numTV = 0x7f0902d8;

        /**
         * num_0 to num_3 are four independent constants with consecutive values. Code that
         * computes one from another by adding an offset relies on that contiguity, and the
         * contiguity holds only while no new name sorts between them.
         */
        @IdRes
        public static final int num_0 = 0x7f0902d9;

        @IdRes
        public static final int num_1 = 0x7f0902da;

        @IdRes
        public static final int num_2 = 0x7f0902db;

        @IdRes
        public static final int num_3 = 0x7f0902dc;

        @IdRes
        public static final int number = 0x7f0902dd;

        @IdRes
        public static final int numberTV = 0x7f0902de;

        @IdRes
        public static final int oldPwdET = 0x7f0902df;

        @IdRes
        public static final int oneET = 0x7f0902e0;

        @IdRes
        public static final int oneIV = 0x7f0902e1;

        @IdRes
        public static final int oneLL = 0x7f0902e2;

        @IdRes
        public static final int oneTimeLL = 0x7f0902e3;

        @IdRes
        public static final int oneTimeTV = 0x7f0902e4;

        @IdRes
        public static final int online_video = 0x7f0902e5;

        @IdRes
        public static final int open = 0x7f0902e6;

        @IdRes
        public static final int openIV = 0x7f0902e7;

        @IdRes
        public static final int openLL = 0x7f0902e8;

        @IdRes
        public static final int opposite_surface = 0x7f0902e9;

        @IdRes
        public static final int options1 = 0x7f0902ea;

        @IdRes
        public static final int options2 = 0x7f0902eb;

        @IdRes
        public static final int options3 = 0x7f0902ec;

        @IdRes
        public static final int optionspicker = 0x7f0902ed;

        @IdRes
        public static final int outmost_container = 0x7f0902ee;

        @IdRes
        public static final int oval = 0x7f0902ef;

        @IdRes
        public static final int pager_view = 0x7f0902f0;

        @IdRes
        public static final int parallax = 0x7f0902f1;

        @IdRes
        public static final int paramNameTV = 0x7f0902f2;

        @IdRes
        public static final int parentPanel = 0x7f0902f3;

        @IdRes
        public static final int password = 0x7f0902f4;

        @IdRes
        public static final int password_label = 0x7f0902f5;

        @IdRes
        public static final int payBtn = 0x7f0902f6;

        @IdRes
        public static final int pb_load_local = 0x7f0902f7;

        @IdRes
        public static final int percentage = 0x7f0902f8;

        @IdRes
        public static final int personAccountTV = 0x7f0902f9;

        @IdRes
        public static final int personLL = 0x7f0902fa;

        @IdRes
        public static final int personRecyclerView = 0x7f0902fb;

        @IdRes
        public static final int personScoreTV = 0x7f0902fc;

        @IdRes
        public static final int phone = 0x7f0902fd;

        @IdRes
        public static final int phoneTV = 0x7f0902fe;

        @IdRes
        public static final int photoIV = 0x7f0902ff;

        /**
         * The entry rolls over from 0x2ff to 0x300 here, so photoIV is 0x7f0902ff and
         * photoIV_layout is 0x7f090300. This is ordinary hex carry, not a gap in the sequence.
         */
        @IdRes
        public static final int photoIV_layout = 0x7f090300;

        @IdRes
        public static final int photoListAddRV = 0x7f090301;

        @IdRes
        public static final int photoListRV = 0x7f090302;

        @IdRes
        public static final int photoPagerFragment = 0x7f090303;

        @IdRes
        public static final int photoRoundedIV = 0x7f090304;

        @IdRes
        public static final int pin = 0x7f090305;

        @IdRes
        public static final int placeholder = 0x7f090306;

        @IdRes
        public static final int planNameET = 0x7f090307;

        @IdRes
        public static final int planNameTV = 0x7f090308;

        @IdRes
        public static final int planRV = 0x7f090309;

        @IdRes
        public static final int plan_count = 0x7f09030a;

        @IdRes
        public static final int plan_running_count = 0x7f09030b;

        @IdRes
        public static final int plan_warning_count = 0x7f09030c;

        @IdRes
        public static final int playIV = 0x7f09030d;

        @IdRes
        public static final int playTV = 0x7f09030e;

        @IdRes
        public static final int playVideoLL = 0x7f09030f;

        @IdRes
        public static final int player_time = 0x7f090310;

        @IdRes
        public static final int point = 0x7f090311;

        @IdRes
        public static final int pop_layout = 0x7f090312;

        @IdRes
        public static final int power = 0x7f090313;

        @IdRes
        public static final int powerLL = 0x7f090314;

        @IdRes
        public static final int powerTV = 0x7f090315;

        @IdRes
        public static final int prev_body_temp_layout = 0x7f090316;

        @IdRes
        public static final int prev_body_temp_name = 0x7f090317;

        @IdRes
        public static final int prev_body_temp_name_flag = 0x7f090318;

        @IdRes
        public static final int prev_body_temp_unit = 0x7f090319;

        @IdRes
        public static final int prev_body_temp_value = 0x7f09031a;

        @IdRes
        public static final int primary_menu = 0x7f09031b;

        @IdRes
        public static final int primary_menu_container = 0x7f09031c;

        @IdRes
        public static final int print_report = 0x7f09031d;

        @IdRes
        public static final int program_management = 0x7f09031e;

        /**
         * progressBar and progress_bar are distinct IDs one apart (0x...31f and 0x...320). The
         * name must match the one used in the layout exactly, including case and underscores.
         */
        @IdRes
        public static final int progressBar = 0x7f09031f;

        @IdRes
        public static final int progress_bar = 0x7f090320;

        @IdRes
        public static final int progress_circular = 0x7f090321;

        @IdRes
        public static final int progress_horizontal = 0x7f090322;

        @IdRes
        public static final int progress_text = 0x7f090323;

        @IdRes
        public static final int prommision_layout = 0x7f090324;

        @IdRes
        public static final int province = 0x7f090325;

        @IdRes
        public static final int qq_friend = 0x7f090326;

        @IdRes
        public static final int qq_zone = 0x7f090327;

        @IdRes
        public static final int quarterLineChart = 0x7f090328;

        @IdRes
        public static final int quarterRB = 0x7f090329;

        @IdRes
        public static final int query = 0x7f09032a;

        @IdRes
        public static final int queryBtn = 0x7f09032b;

        @IdRes
        public static final int questionnaireRV = 0x7f09032c;

        @IdRes
        public static final int quit = 0x7f09032d;

        @IdRes
        public static final int radio = 0x7f09032e;

        @IdRes
        public static final int radioIV = 0x7f09032f;

        @IdRes
        public static final int radio_after_one_hour = 0x7f090330;

        @IdRes
        public static final int radio_after_two_hour = 0x7f090331;

        @IdRes
        public static final int radio_group = 0x7f090332;

        @IdRes
        public static final int radio_month = 0x7f090333;

        @IdRes
        public static final int radio_null = 0x7f090334;

        @IdRes
        public static final int radio_quarter = 0x7f090335;

        @IdRes
        public static final int radio_week = 0x7f090336;

        @IdRes
        public static final int receive_message = 0x7f090337;

        @IdRes
        public static final int record_button = 0x7f090338;

        @IdRes
        public static final int recorder_anim = 0x7f090339;

        @IdRes
        public static final int recording_hint = 0x7f09033a;

        @IdRes
        public static final int rect = 0x7f09033b;

        @IdRes
        public static final int rectangle = 0x7f09033c;

        /**
         * recycler, recyclerView and recycler_view are three different IDs (0x...33d, 0x...33e and
         * 0x...340), and recyclerView_safe falls between the last two. They are not
         * interchangeable.
         */
        @IdRes
        public static final int recycler = 0x7f09033d;

        @IdRes
        public static final int recyclerView = 0x7f09033e;

        @IdRes
        public static final int recyclerView_safe = 0x7f09033f;

        @IdRes
        public static final int recycler_view = 0x7f090340;

        @IdRes
        public static final int redPointIV = 0x7f090341;

        @IdRes
        public static final int register = 0x7f090342;

        @IdRes
        public static final int register2CreateBtn = 0x7f090343;

        @IdRes
        public static final int register2JoinBtn = 0x7f090344;

        @IdRes
        public static final int register2SkipLL = 0x7f090345;

        @IdRes
        public static final int registerAgreeLL = 0x7f090346;

        @IdRes
        public static final int registerBackLL = 0x7f090347;

        @IdRes
        public static final int registerChoiceIV = 0x7f090348;

        @IdRes
        public static final int registerCodeET = 0x7f090349;

        @IdRes
        public static final int registerCompleteBtn = 0x7f09034a;

        @IdRes
        public static final int registerGetCodeBtn = 0x7f09034b;

        @IdRes
        public static final int registerPhoneET = 0x7f09034c;

        @IdRes
        public static final int registerPwdET = 0x7f09034d;

        @IdRes
        public static final int registerSecondView = 0x7f09034e;

        @IdRes
        public static final int registerView = 0x7f09034f;

        @IdRes
        public static final int relativeLayout = 0x7f090350;

        @IdRes
        public static final int remindET = 0x7f090351;

        @IdRes
        public static final int remindIV = 0x7f090352;

        @IdRes
        public static final int remind_LAY = 0x7f090353;

        @IdRes
        public static final int remove_info = 0x7f090354;

        @IdRes
        public static final int ren_ti_zhifang_title = 0x7f090355;

        @IdRes
        public static final int repeat = 0x7f090356;

        @IdRes
        public static final int repeatTV = 0x7f090357;

        @IdRes
        public static final int repeat_type = 0x7f090358;

        @IdRes
        public static final int reportTV = 0x7f090359;

        @IdRes
        public static final int report_detial = 0x7f09035a;

        @IdRes
        public static final int report_layout = 0x7f09035b;

        @IdRes
        public static final int report_view = 0x7f09035c;

        @IdRes
        public static final int require = 0x7f09035d;

        @IdRes
        public static final int restart_preview = 0x7f09035e;

        @IdRes
        public static final int resultTV = 0x7f09035f;

        @IdRes
        public static final int return_scan_result = 0x7f090360;

        @IdRes
        public static final int review_history = 0x7f090361;

        @IdRes
        public static final int right = 0x7f090362;

        @IdRes
        public static final int rightInfoLL = 0x7f090363;

        @IdRes
        public static final int rightRecyclerView = 0x7f090364;

        @IdRes
        public static final int rightTV = 0x7f090365;

        @IdRes
        public static final int right_icon = 0x7f090366;

        @IdRes
        public static final int right_image = 0x7f090367;

        @IdRes
        public static final int right_layout = 0x7f090368;

        @IdRes
        public static final int right_side = 0x7f090369;

        @IdRes
        public static final int right_view = 0x7f09036a;

        @IdRes
        public static final int rl_bottom = 0x7f09036b;

        @IdRes
        public static final int rl_face = 0x7f09036c;

        @IdRes
        public static final int rl_picture = 0x7f09036d;

        @IdRes
        public static final int root = 0x7f09036e;

        @IdRes
        public static final int rootLL = 0x7f09036f;

        @IdRes
        public static final int root_layout = 0x7f090370;

        @IdRes
        public static final int root_scrollview = 0x7f090371;

        @IdRes
        public static final int round = 0x7f090372;

        @IdRes
        public static final int roundLL = 0x7f090373;

        @IdRes
        public static final int roundView = 0x7f090374;

        @IdRes
        public static final int roundedIV = 0x7f090375;

        @IdRes
        public static final int runTV = 0x7f090376;

        @IdRes
        public static final int rv_albumRV = 0x7f090377;

        @IdRes
        public static final int rv_photos = 0x7f090378;

        @IdRes
        public static final int rv_topbar = 0x7f090379;

        @IdRes
        public static final int save = 0x7f09037a;

        @IdRes
        public static final int saveBtn = 0x7f09037b;

        @IdRes
        public static final int saveClick = 0x7f09037c;

        @IdRes
        public static final int saveLL = 0x7f09037d;

        @IdRes
        public static final int save_flag = 0x7f09037e;

        @IdRes
        public static final int save_layout = 0x7f09037f;

        @IdRes
        public static final int save_medicine = 0x7f090380;

        @IdRes
        public static final int save_plan = 0x7f090381;

        @IdRes
        public static final int scanIV = 0x7f090382;

        @IdRes
        public static final int scanLL = 0x7f090383;

        @IdRes
        public static final int scan_code = 0x7f090384;

        @IdRes
        public static final int scan_state = 0x7f090385;

        @IdRes
        public static final int scanningLL = 0x7f090386;

        @IdRes
        public static final int schemeTV = 0x7f090387;

        @IdRes
        public static final int score = 0x7f090388;

        @IdRes
        public static final int scoreTV = 0x7f090389;

        @IdRes
        public static final int screen = 0x7f09038a;

        @IdRes
        public static final int scroll = 0x7f09038b;

        @IdRes
        public static final int scrollIndicatorDown = 0x7f09038c;

        @IdRes
        public static final int scrollIndicatorUp = 0x7f09038d;

        /**
         * scrollView and scroll_view differ only by case and underscore, yet they hold different
         * values (0x...38e and 0x...38f). A lookup with the wrong one does not find the intended
         * view.
         */
        @IdRes
        public static final int scrollView = 0x7f09038e;

        @IdRes
        public static final int scroll_view = 0x7f09038f;

        @IdRes
        public static final int scrollable = 0x7f090390;

        @IdRes
        public static final int search = 0x7f090391;

        @IdRes
        public static final int searchET = 0x7f090392;

        @IdRes
        public static final int searchIV = 0x7f090393;

        @IdRes
        public static final int search_badge = 0x7f090394;

        @IdRes
        public static final int search_bar = 0x7f090395;

        @IdRes
        public static final int search_bar_view = 0x7f090396;

        @IdRes
        public static final int search_button = 0x7f090397;

        @IdRes
        public static final int search_clear = 0x7f090398;

        @IdRes
        public static final int search_close_btn = 0x7f090399;

        @IdRes
        public static final int search_edit_frame = 0x7f09039a;

        @IdRes
        public static final int search_go_btn = 0x7f09039b;

        @IdRes
        public static final int search_mag_icon = 0x7f09039c;

        @IdRes
        public static final int search_plate = 0x7f09039d;

        @IdRes
        public static final int search_src_text = 0x7f09039e;

        @IdRes
        public static final int search_view = 0x7f09039f;

        @IdRes
        public static final int search_voice_btn = 0x7f0903a0;

        @IdRes
        public static final int second = 0x7f0903a1;

        @IdRes
        public static final int seekbar_y_detal = 0x7f0903a2;

        @IdRes
        public static final int segment = 0x7f0903a3;

        @IdRes
        public static final int segment_container = 0x7f0903a4;

        @IdRes
        public static final int segment_end = 0x7f0903a5;

        @IdRes
        public static final int segment_start = 0x7f0903a6;

        @IdRes
        public static final int selectTimeTV = 0x7f0903a7;

        @IdRes
        public static final int select_dialog_listview = 0x7f0903a8;

        @IdRes
        public static final int self_evaluation = 0x7f0903a9;

        @IdRes
        public static final int sendMsgBTN = 0x7f0903aa;

        @IdRes
        public static final int send_text = 0x7f0903ab;

        @IdRes
        public static final int serial = 0x7f0903ac;

        @IdRes
        public static final int serialNoET = 0x7f0903ad;

        @IdRes
        public static final int sexIV = 0x7f0903ae;

        @IdRes
        public static final int sfzET = 0x7f0903af;

        @IdRes
        public static final int share_report = 0x7f0903b0;

        @IdRes
        public static final int shi_duan_title = 0x7f0903b1;

        @IdRes
        public static final int shopp_cart = 0x7f0903b2;

        @IdRes
        public static final int shortcut = 0x7f0903b3;

        @IdRes
        public static final int showCustom = 0x7f0903b4;

        @IdRes
        public static final int showHome = 0x7f0903b5;

        /**
         * showTitle and show_title are separate IDs (0x...3b6 and 0x...3ba). Other names sort
         * between them, so their values are not adjacent.
         */
        @IdRes
        public static final int showTitle = 0x7f0903b6;

        @IdRes
        public static final int show_circle = 0x7f0903b7;

        @IdRes
        public static final int show_gatemagnetic_time = 0x7f0903b8;

        @IdRes
        public static final int show_infrared_time = 0x7f0903b9;

        @IdRes
        public static final int show_title = 0x7f0903ba;

        @IdRes
        public static final int shuzhangyaTV = 0x7f0903bb;

        @IdRes
        public static final int sidebar = 0x7f0903bc;

        @IdRes
        public static final int signature = 0x7f0903bd;

        @IdRes
        public static final int skip_step = 0x7f0903be;

        @IdRes
        public static final int slider = 0x7f0903bf;

        @IdRes
        public static final int snackbar_action = 0x7f0903c0;

        @IdRes
        public static final int snackbar_text = 0x7f0903c1;

        @IdRes
        public static final int snap = 0x7f0903c2;

        @IdRes
        public static final int sort = 0x7f0903c3;

        @IdRes
        public static final int sousuoyaTV = 0x7f0903c4;

        @IdRes
        public static final int spacer = 0x7f0903c5;

        @IdRes
        public static final int speckBtn = 0x7f0903c6;

        @IdRes
        public static final int split_action_bar = 0x7f0903c7;

        @IdRes
        public static final int src_atop = 0x7f0903c8;

        @IdRes
        public static final int src_in = 0x7f0903c9;

        @IdRes
        public static final int src_over = 0x7f0903ca;

        @IdRes
        public static final int ssyLineView = 0x7f0903cb;

        @IdRes
        public static final int ssyUnitTV = 0x7f0903cc;

        @IdRes
        public static final int ssyValueTV = 0x7f0903cd;

        @IdRes
        public static final int ssyWarnTV = 0x7f0903ce;

        @IdRes
        public static final int ssyWarnValueTV = 0x7f0903cf;

        @IdRes
        public static final int start = 0x7f0903d0;

        @IdRes
        public static final int startDateTV = 0x7f0903d1;

        @IdRes
        public static final int startTimeTV = 0x7f0903d2;

        @IdRes
        public static final int start_date = 0x7f0903d3;

        @IdRes
        public static final int start_layout = 0x7f0903d4;

        @IdRes
        public static final int start_time = 0x7f0903d5;

        @IdRes
        public static final int state = 0x7f0903d6;

        @IdRes
        public static final int stateTV = 0x7f0903d7;

        @IdRes
        public static final int state_bar = 0x7f0903d8;

        @IdRes
        public static final int state_layout = 0x7f0903d9;

        @IdRes
        public static final int state_text = 0x7f0903da;

        @IdRes
        public static final int static_check_box = 0x7f0903db;

        @IdRes
        public static final int static_content_layout = 0x7f0903dc;

        @IdRes
        public static final int status_bar_latest_event_content = 0x7f0903dd;

        @IdRes
        public static final int submenuarrow = 0x7f0903de;

        @IdRes
        public static final int submit_area = 0x7f0903df;

        @IdRes
        public static final int surePwdET = 0x7f0903e0;

        @IdRes
        public static final int surface_big = 0x7f0903e1;

        @IdRes
        public static final int surface_small = 0x7f0903e2;

        @IdRes
        public static final int swipe_refresh = 0x7f0903e3;

        @IdRes
        public static final int switcher = 0x7f0903e4;

        @IdRes
        public static final int systolic_pressure = 0x7f0903e5;

        @IdRes
        public static final int systolic_pressure_layout = 0x7f0903e6;

        @IdRes
        public static final int systolic_pressure_name = 0x7f0903e7;

        @IdRes
        public static final int systolic_pressure_name_flag = 0x7f0903e8;

        @IdRes
        public static final int systolic_pressure_range = 0x7f0903e9;

        @IdRes
        public static final int systolic_pressure_unit = 0x7f0903ea;

        @IdRes
        public static final int systolic_pressure_value = 0x7f0903eb;

        @IdRes
        public static final int szyLineView = 0x7f0903ec;

        @IdRes
        public static final int szyUnitTV = 0x7f0903ed;

        @IdRes
        public static final int szyValueTV = 0x7f0903ee;

        @IdRes
        public static final int szyWarnValueTV = 0x7f0903ef;

        @IdRes
        public static final int tabMode = 0x7f0903f0;

        @IdRes
        public static final int tab_bar = 0x7f0903f1;

        @IdRes
        public static final int tab_container = 0x7f0903f2;

        @IdRes
        public static final int tagTV = 0x7f0903f3;

        @IdRes
        public static final int tel_activity_accept = 0x7f0903f4;

        @IdRes
        public static final int tel_activity_disaccept = 0x7f0903f5;

        @IdRes
        public static final int tel_activity_handup = 0x7f0903f6;

        @IdRes
        public static final int tel_activity_hint = 0x7f0903f7;

        @IdRes
        public static final int tempTV = 0x7f0903f8;

        @IdRes
        public static final int temperatureLastTV = 0x7f0903f9;

        @IdRes
        public static final int temperatureTV = 0x7f0903fa;

        @IdRes
        public static final int temperatureUnitTV = 0x7f0903fb;

        /**
         * text and text2 are unrelated constants that happen to be adjacent (0x...3fc and
         * 0x...3fd). Nothing ties text2 to text beyond that position in the order.
         */
        @IdRes
        public static final int text = 0x7f0903fc;

        @IdRes
        public static final int text2 = 0x7f0903fd;

        @IdRes
        public static final int textSpacerNoButtons = 0x7f0903fe;

        @IdRes
        public static final int textView = 0x7f0903ff;

        @IdRes
        public static final int text_value = 0x7f090400;

        @IdRes
        public static final int the_clues = 0x7f090401;

        @IdRes
        public static final int threeET = 0x7f090402;

        @IdRes
        public static final int threeIV = 0x7f090403;

        @IdRes
        public static final int threeLL = 0x7f090404;

        @IdRes
        public static final int threeTimeLL = 0x7f090405;

        @IdRes
        public static final int threeTimeTV = 0x7f090406;

        @IdRes
        public static final int ti_lei_fat_title = 0x7f090407;

        @IdRes
        public static final int time = 0x7f090408;

        @IdRes
        public static final int timeLL = 0x7f090409;

        @IdRes
        public static final int timeRV = 0x7f09040a;

        @IdRes
        public static final int timeTV = 0x7f09040b;

        @IdRes
        public static final int time_repeat_setting = 0x7f09040c;

        @IdRes
        public static final int time_segment = 0x7f09040d;

        @IdRes
        public static final int time_segment_end = 0x7f09040e;

        @IdRes
        public static final int time_segment_label = 0x7f09040f;

        @IdRes
        public static final int timepicker = 0x7f090410;

        @IdRes
        public static final int timestamp = 0x7f090411;

        @IdRes
        public static final int tipTV = 0x7f090412;

        @IdRes
        public static final int tipView = 0x7f090413;

        @IdRes
        public static final int titel_img = 0x7f090414;

        @IdRes
        public static final int titel_str = 0x7f090415;

        /**
         * title, titleTV, titleView and title_bar each have their own value, from 0x...416 to
         * 0x...419. Choosing the wrong one compiles without complaint and only shows up when the
         * view lookup runs.
         */
        @IdRes
        public static final int title = 0x7f090416;

        @IdRes
        public static final int titleTV = 0x7f090417;

        @IdRes
        public static final int titleView = 0x7f090418;

        @IdRes
        public static final int title_bar = 0x7f090419;

        @IdRes
        public static final int title_template = 0x7f09041a;

        @IdRes
        public static final int tiwenTV = 0x7f09041b;

        @IdRes
        public static final int tizhiTV = 0x7f09041c;

        @IdRes
        public static final int tizhongTV = 0x7f09041d;

        @IdRes
        public static final int todayDesTV = 0x7f09041e;

        /**
         * This is the highest value in the class, 0x7f09041f. A name that sorts after todayIV
         * would take the next value, while one sorting earlier would shift every later value by
         * one, so code holding old numbers must be recompiled.
         */
        @IdRes
        public static final int todayIV = 0x7f09041f;

    }
}
