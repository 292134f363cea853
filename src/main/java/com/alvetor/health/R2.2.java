package com.alvetor.health;

import android.support.annotation.IdRes;

/**
 * Holds view id resources as static final int fields with constant initializers. That makes each
 * one a compile-time constant, so it can appear in annotation values and in switch case labels,
 * where a non-final field would not compile. The class is final and holds no state, so it serves
 * only as a namespace for the nested id class.
 */
public final class R2 {
    /**
     * Each value follows the standard Android resource id layout 0xPPTTEEEE: package byte, type
     * byte, then a 16-bit entry index. Every constant here shares the upper half 0x7f09 and
     * differs only in the entry, for example 0x7f090172 has entry 0x0172 = 370. Names run in ASCII
     * order, and each value is exactly one more than the one before it. Adding, removing or
     * renaming an entry by hand shifts nothing else in this file, so later values would no longer
     * follow that sequence.
     */
    public static final class id {
        @IdRes
        public static final int diastolic_pressure_value=0x7f090172;

        /**
         * Java inlines compile-time constants into every class that reads them. Changing a value
         * here only reaches callers that are recompiled; already-built classes keep the old
         * number.
         */
        @IdRes
        public static final int disableHome=0x7f090173;

        @IdRes
        public static final int does=0x7f090174;

        @IdRes
        public static final int does_label=0x7f090175;

        @IdRes
        public static final int done=0x7f090176;

        @IdRes
        public static final int dot=0x7f090177;

        @IdRes
        public static final int dot_unread=0x7f090178;

        @IdRes
        public static final int dynamic_check_box=0x7f090179;

        @IdRes
        public static final int dynamic_content_layout=0x7f09017a;

        @IdRes
        public static final int dynamic_layout=0x7f09017b;

        @IdRes
        public static final int ecg=0x7f09017c;

        @IdRes
        public static final int edit=0x7f09017d;

        @IdRes
        public static final int editIV=0x7f09017e;

        @IdRes
        public static final int editLimitTV=0x7f09017f;

        @IdRes
        public static final int editLimitValueTV=0x7f090180;

        @IdRes
        public static final int editPlanIV=0x7f090181;

        @IdRes
        public static final int edit_flag=0x7f090182;

        @IdRes
        public static final int edit_gatemagnetic_time=0x7f090183;

        @IdRes
        public static final int edit_infrared_time=0x7f090184;

        @IdRes
        public static final int edit_query=0x7f090185;

        @IdRes
        public static final int editor_info=0x7f090186;

        @IdRes
        public static final int edittext_layout=0x7f090187;

        @IdRes
        public static final int effectiveET=0x7f090188;

        @IdRes
        public static final int egc_name=0x7f090189;

        @IdRes
        public static final int egc_name_flag=0x7f09018a;

        @IdRes
        public static final int egc_state=0x7f09018b;

        @IdRes
        public static final int egc_unit=0x7f09018c;

        @IdRes
        public static final int egc_value=0x7f09018d;

        @IdRes
        public static final int emergency_contact=0x7f09018e;

        @IdRes
        public static final int emojicon=0x7f09018f;

        @IdRes
        public static final int emojicon_menu_container=0x7f090190;

        /**
         * end, endDateTV, end_date and end_layout are four separate constants with consecutive but
         * different values. A view declared under one of these ids is never matched by a lookup
         * that uses another.
         */
        @IdRes
        public static final int end=0x7f090191;

        @IdRes
        public static final int endDateTV=0x7f090192;

        @IdRes
        public static final int endTimeTV=0x7f090193;

        @IdRes
        public static final int end_date=0x7f090194;

        @IdRes
        public static final int end_layout=0x7f090195;

        @IdRes
        public static final int end_padder=0x7f090196;

        @IdRes
        public static final int end_time=0x7f090197;

        @IdRes
        public static final int enterAlways=0x7f090198;

        @IdRes
        public static final int enterAlwaysCollapsed=0x7f090199;

        @IdRes
        public static final int equipment=0x7f09019a;

        @IdRes
        public static final int equipmentLL=0x7f09019b;

        @IdRes
        public static final int equipmentNameTV=0x7f09019c;

        @IdRes
        public static final int equipment_avatar=0x7f09019d;

        @IdRes
        public static final int equipment_info=0x7f09019e;

        @IdRes
        public static final int errorIV=0x7f09019f;

        @IdRes
        public static final int et_sendmessage=0x7f0901a0;

        @IdRes
        public static final int exitGroupBtn=0x7f0901a1;

        @IdRes
        public static final int exitUntilCollapsed=0x7f0901a2;

        @IdRes
        public static final int exit_family=0x7f0901a3;

        @IdRes
        public static final int expand_activities_button=0x7f0901a4;

        @IdRes
        public static final int expanded_menu=0x7f0901a5;

        @IdRes
        public static final int export_report=0x7f0901a6;

        @IdRes
        public static final int extend_menu=0x7f0901a7;

        @IdRes
        public static final int extend_menu_container=0x7f0901a8;

        @IdRes
        public static final int fab=0x7f0901a9;

        @IdRes
        public static final int face_dot=0x7f0901aa;

        @IdRes
        public static final int face_dots_container=0x7f0901ab;

        @IdRes
        public static final int face_img=0x7f0901ac;

        @IdRes
        public static final int face_text=0x7f0901ad;

        @IdRes
        public static final int face_viewpager=0x7f0901ae;

        /**
         * familiy_layout (0x7f0901af) and family_layout (0x7f0901b9) are distinct ids ten entries
         * apart. Code that looks a view up by one will not find a view declared under the other,
         * so each caller must use the exact name its layout declares.
         */
        @IdRes
        public static final int familiy_layout=0x7f0901af;

        @IdRes
        public static final int familyCreateBtn=0x7f0901b0;

        @IdRes
        public static final int familyCreateNickET=0x7f0901b1;

        @IdRes
        public static final int familyCreateSkipLL=0x7f0901b2;

        @IdRes
        public static final int familyCreateView=0x7f0901b3;

        @IdRes
        public static final int familyJoinBtn=0x7f0901b4;

        @IdRes
        public static final int familyJoinKeyET=0x7f0901b5;

        @IdRes
        public static final int familyJoinSkipLL=0x7f0901b6;

        @IdRes
        public static final int familyJoinView=0x7f0901b7;

        @IdRes
        public static final int family_avatar=0x7f0901b8;

        @IdRes
        public static final int family_layout=0x7f0901b9;

        @IdRes
        public static final int family_name=0x7f0901ba;

        @IdRes
        public static final int family_qr_code=0x7f0901bb;

        @IdRes
        public static final int family_secret=0x7f0901bc;

        @IdRes
        public static final int fen_lei_title=0x7f0901bd;

        @IdRes
        public static final int fill=0x7f0901be;

        @IdRes
        public static final int fill_horizontal=0x7f0901bf;

        @IdRes
        public static final int fill_vertical=0x7f0901c0;

        @IdRes
        public static final int finish=0x7f0901c1;

        @IdRes
        public static final int finishBtn=0x7f0901c2;

        @IdRes
        public static final int first=0x7f0901c3;

        @IdRes
        public static final int fit_center=0x7f0901c4;

        @IdRes
        public static final int fit_end=0x7f0901c5;

        @IdRes
        public static final int fit_start=0x7f0901c6;

        @IdRes
        public static final int fit_xy=0x7f0901c7;

        @IdRes
        public static final int fixed=0x7f0901c8;

        @IdRes
        public static final int fl_error_item=0x7f0901c9;

        @IdRes
        public static final int floating_header=0x7f0901ca;

        @IdRes
        public static final int forgetBackLL=0x7f0901cb;

        @IdRes
        public static final int forgetCodeBtn=0x7f0901cc;

        @IdRes
        public static final int forgetCodeET=0x7f0901cd;

        @IdRes
        public static final int forgetCompleteBtn=0x7f0901ce;

        @IdRes
        public static final int forgetPhoneET=0x7f0901cf;

        @IdRes
        public static final int forgetPwdET=0x7f0901d0;

        @IdRes
        public static final int forgetPwdView=0x7f0901d1;

        @IdRes
        public static final int forget_password=0x7f0901d2;

        @IdRes
        public static final int fourET=0x7f0901d3;

        @IdRes
        public static final int fourIV=0x7f0901d4;

        @IdRes
        public static final int fourLL=0x7f0901d5;

        @IdRes
        public static final int fourTimeLL=0x7f0901d6;

        @IdRes
        public static final int fourTimeTV=0x7f0901d7;

        @IdRes
        public static final int fu_wu_code=0x7f0901d8;

        @IdRes
        public static final int function_layout=0x7f0901d9;

        @IdRes
        public static final int function_layout_row_1=0x7f0901da;

        @IdRes
        public static final int function_layout_row_2=0x7f0901db;

        @IdRes
        public static final int getMessageIV=0x7f0901dc;

        @IdRes
        public static final int get_verify_code=0x7f0901dd;

        @IdRes
        public static final int goodThingTV=0x7f0901de;

        @IdRes
        public static final int govLL=0x7f0901df;

        @IdRes
        public static final int govRecyclerView=0x7f0901e0;

        @IdRes
        public static final int govScoreTV=0x7f0901e1;

        @IdRes
        public static final int govScore_View=0x7f0901e2;

        @IdRes
        public static final int gov_allowance=0x7f0901e3;

        @IdRes
        public static final int gridview=0x7f0901e4;

        @IdRes
        public static final int group_info=0x7f0901e5;

        @IdRes
        public static final int group_name=0x7f0901e6;

        @IdRes
        public static final int gu_ge_hanliang_title=0x7f0901e7;

        @IdRes
        public static final int guanai_container=0x7f0901e8;

        /**
         * handle_0, handle_1 and handle_2 have consecutive values 0x7f0901e9 to 0x7f0901eb. That
         * adjacency comes from the name sort alone, so code should refer to them by name and not
         * compute one from another by adding an offset.
         */
        @IdRes
        public static final int handle_0=0x7f0901e9;

        @IdRes
        public static final int handle_1=0x7f0901ea;

        @IdRes
        public static final int handle_2=0x7f0901eb;

        @IdRes
        public static final int header=0x7f0901ec;

        @IdRes
        public static final int header_bar=0x7f0901ed;

        @IdRes
        public static final int health_state=0x7f0901ee;

        @IdRes
        public static final int health_videos=0x7f0901ef;

        @IdRes
        public static final int healthy=0x7f0901f0;

        @IdRes
        public static final int heartTV=0x7f0901f1;

        @IdRes
        public static final int heartValueTV=0x7f0901f2;

        @IdRes
        public static final int heartValueUnitTV=0x7f0901f3;

        @IdRes
        public static final int heartView=0x7f0901f4;

        @IdRes
        public static final int heart_rate_layout=0x7f0901f5;

        @IdRes
        public static final int heart_rate_name=0x7f0901f6;

        @IdRes
        public static final int heart_rate_name_flag=0x7f0901f7;

        @IdRes
        public static final int heart_rate_unit=0x7f0901f8;

        @IdRes
        public static final int heart_rate_value=0x7f0901f9;

        @IdRes
        public static final int highET=0x7f0901fa;

        @IdRes
        public static final int highView=0x7f0901fb;

        @IdRes
        public static final int history_tip_code=0x7f0901fc;

        @IdRes
        public static final int home=0x7f0901fd;

        @IdRes
        public static final int homeAsUp=0x7f0901fe;

        @IdRes
        public static final int horizontal=0x7f0901ff;

        @IdRes
        public static final int hour=0x7f090200;

        @IdRes
        public static final int hour1TV=0x7f090201;

        @IdRes
        public static final int hour2TV=0x7f090202;

        @IdRes
        public static final int icon=0x7f090203;

        @IdRes
        public static final int iconIV=0x7f090204;

        @IdRes
        public static final int iconLayout=0x7f090205;

        @IdRes
        public static final int icon_group=0x7f090206;

        @IdRes
        public static final int idCardET=0x7f090207;

        @IdRes
        public static final int id_recorder_dialog_icon=0x7f090208;

        @IdRes
        public static final int id_recorder_dialog_label=0x7f090209;

        @IdRes
        public static final int id_recorder_dialog_voice=0x7f09020a;

        @IdRes
        public static final int ifRoom=0x7f09020b;

        @IdRes
        public static final int image=0x7f09020c;

        @IdRes
        public static final int imageView=0x7f09020d;

        @IdRes
        public static final int image_container=0x7f09020e;

        @IdRes
        public static final int import_report=0x7f09020f;

        @IdRes
        public static final int indicatorInside=0x7f090210;

        @IdRes
        public static final int indicator_view=0x7f090211;

        @IdRes
        public static final int info=0x7f090212;

        @IdRes
        public static final int infoCycleIV=0x7f090213;

        @IdRes
        public static final int infoLL=0x7f090214;

        @IdRes
        public static final int infoRL=0x7f090215;

        @IdRes
        public static final int infoTV=0x7f090216;

        @IdRes
        public static final int inner_bottom_line=0x7f090217;

        @IdRes
        public static final int inputET=0x7f090218;

        @IdRes
        public static final int input_layout=0x7f090219;

        @IdRes
        public static final int input_menu=0x7f09021a;

        @IdRes
        public static final int input_part=0x7f09021b;

        @IdRes
        public static final int input_type=0x7f09021c;

        @IdRes
        public static final int invisible=0x7f09021d;

        @IdRes
        public static final int is_select=0x7f09021e;

        @IdRes
        public static final int itemLL=0x7f09021f;

        @IdRes
        public static final int itemRV=0x7f090220;

        @IdRes
        public static final int item_click=0x7f090221;

        @IdRes
        public static final int item_touch_helper_previous_elevation=0x7f090222;

        @IdRes
        public static final int iv_call_icon=0x7f090223;

        @IdRes
        public static final int iv_dir_cover=0x7f090224;

        @IdRes
        public static final int iv_expression=0x7f090225;

        @IdRes
        public static final int iv_face_checked=0x7f090226;

        @IdRes
        public static final int iv_face_normal=0x7f090227;

        @IdRes
        public static final int iv_handsfree=0x7f090228;

        @IdRes
        public static final int iv_icon=0x7f090229;

        @IdRes
        public static final int iv_mute=0x7f09022a;

        @IdRes
        public static final int iv_pager=0x7f09022b;

        @IdRes
        public static final int iv_photo=0x7f09022c;

        @IdRes
        public static final int iv_scan=0x7f09022d;

        @IdRes
        public static final int iv_switch_close=0x7f09022e;

        @IdRes
        public static final int iv_switch_open=0x7f09022f;

        @IdRes
        public static final int iv_unread_voice=0x7f090230;

        @IdRes
        public static final int iv_userhead=0x7f090231;

        @IdRes
        public static final int iv_voice=0x7f090232;

        @IdRes
        public static final int ji_chu_daixie_title=0x7f090233;

        @IdRes
        public static final int jirou_hanliang_title=0x7f090234;

        @IdRes
        public static final int join_family=0x7f090235;

        @IdRes
        public static final int key=0x7f090236;

        @IdRes
        public static final int keyET=0x7f090237;

        @IdRes
        public static final int keyLL=0x7f090238;

        @IdRes
        public static final int keyTV=0x7f090239;

        @IdRes
        public static final int last=0x7f09023a;

        @IdRes
        public static final int lastLineView=0x7f09023b;

        @IdRes
        public static final int lastTV=0x7f09023c;

        @IdRes
        public static final int lastTimeTV=0x7f09023d;

        @IdRes
        public static final int lastUnitTV=0x7f09023e;

        @IdRes
        public static final int lastValueTV=0x7f09023f;

        @IdRes
        public static final int layout_surface_container=0x7f090240;

        @IdRes
        public static final int left=0x7f090241;

        @IdRes
        public static final int leftBottomRV=0x7f090242;

        @IdRes
        public static final int leftLL=0x7f090243;

        @IdRes
        public static final int leftLineView=0x7f090244;

        @IdRes
        public static final int leftRecyclerView=0x7f090245;

        @IdRes
        public static final int leftTV_img=0x7f090246;

        @IdRes
        public static final int leftTV_text=0x7f090247;

        @IdRes
        public static final int leftTopRV=0x7f090248;

        @IdRes
        public static final int leftView=0x7f090249;

        @IdRes
        public static final int left_image=0x7f09024a;

        @IdRes
        public static final int left_layout=0x7f09024b;

        @IdRes
        public static final int left_part=0x7f09024c;

        @IdRes
        public static final int line=0x7f09024d;

        @IdRes
        public static final int line1=0x7f09024e;

        @IdRes
        public static final int line1View=0x7f09024f;

        @IdRes
        public static final int line2View=0x7f090250;

        @IdRes
        public static final int line3=0x7f090251;

        @IdRes
        public static final int line3View=0x7f090252;

        /**
         * lineChart (0x7f090253), lineChart1, lineChart2, line_char_view (0x7f090258) and
         * line_chart (0x7f090259) are five different ids despite the similar names. Swapping one
         * for another still compiles but targets a different view, or none.
         */
        @IdRes
        public static final int lineChart=0x7f090253;

        @IdRes
        public static final int lineChart1=0x7f090254;

        @IdRes
        public static final int lineChart2=0x7f090255;

        @IdRes
        public static final int lineView=0x7f090256;

        @IdRes
        public static final int line_center=0x7f090257;

        @IdRes
        public static final int line_char_view=0x7f090258;

        @IdRes
        public static final int line_chart=0x7f090259;

        @IdRes
        public static final int line_xlv=0x7f09025a;

        @IdRes
        public static final int list=0x7f09025b;

        @IdRes
        public static final int listMode=0x7f09025c;

        @IdRes
        public static final int listView=0x7f09025d;

        @IdRes
        public static final int list_itease_layout=0x7f09025e;

        @IdRes
        public static final int list_item=0x7f09025f;

        @IdRes
        public static final int ll_bottom_container=0x7f090260;

        @IdRes
        public static final int ll_btns=0x7f090261;

        @IdRes
        public static final int ll_coming_call=0x7f090262;

        @IdRes
        public static final int ll_face_container=0x7f090263;

        @IdRes
        public static final int ll_loading=0x7f090264;

        @IdRes
        public static final int ll_person_first=0x7f090265;

        @IdRes
        public static final int ll_surface_baseline=0x7f090266;

        @IdRes
        public static final int ll_top_container=0x7f090267;

        @IdRes
        public static final int ll_voice_control=0x7f090268;

        @IdRes
        public static final int loadUpBtn=0x7f090269;

        @IdRes
        public static final int load_more_load_end_view=0x7f09026a;

        @IdRes
        public static final int load_more_load_fail_view=0x7f09026b;

        @IdRes
        public static final int load_more_loading_view=0x7f09026c;

        @IdRes
        public static final int loading=0x7f09026d;

        @IdRes
        public static final int loading_bar=0x7f09026e;

        @IdRes
        public static final int loading_layout=0x7f09026f;

        @IdRes
        public static final int loading_progress=0x7f090270;

        @IdRes
        public static final int loading_text=0x7f090271;

        @IdRes
        public static final int local_surface=0x7f090272;

        @IdRes
        public static final int login=0x7f090273;

        @IdRes
        public static final int loginBtn=0x7f090274;

        @IdRes
        public static final int loginForgetTV=0x7f090275;

        @IdRes
        public static final int loginPhoneET=0x7f090276;

        @IdRes
        public static final int loginPwdET=0x7f090277;

        @IdRes
        public static final int loginRegisterBtn=0x7f090278;

        @IdRes
        public static final int loginView=0x7f090279;

        @IdRes
        public static final int logo_out_info=0x7f09027a;

        @IdRes
        public static final int lowTV=0x7f09027b;

        @IdRes
        public static final int lowView=0x7f09027c;

        @IdRes
        public static final int lunarDateTV=0x7f09027d;

        @IdRes
        public static final int main_view=0x7f09027e;

        @IdRes
        public static final int markIV=0x7f09027f;

        @IdRes
        public static final int matrix=0x7f090280;

        @IdRes
        public static final int max=0x7f090281;

        @IdRes
        public static final int maxET=0x7f090282;

        @IdRes
        public static final int maxTV=0x7f090283;

        @IdRes
        public static final int maxUnitTV=0x7f090284;

        @IdRes
        public static final int max_label=0x7f090285;

        /**
         * The md_ prefixed ids form a contiguous run from 0x7f090286 to 0x7f090295 only because
         * their names sort together. Nothing in this class groups them, and a new name sorting
         * between them would split the run.
         */
        @IdRes
        public static final int md_buttonDefaultNegative=0x7f090286;

        @IdRes
        public static final int md_buttonDefaultNeutral=0x7f090287;

        @IdRes
        public static final int md_buttonDefaultPositive=0x7f090288;

        @IdRes
        public static final int md_content=0x7f090289;

        @IdRes
        public static final int md_contentListViewFrame=0x7f09028a;

        @IdRes
        public static final int md_contentRecyclerView=0x7f09028b;

        @IdRes
        public static final int md_contentScrollView=0x7f09028c;

        @IdRes
        public static final int md_control=0x7f09028d;

        @IdRes
        public static final int md_customViewFrame=0x7f09028e;

        @IdRes
        public static final int md_icon=0x7f09028f;

        @IdRes
        public static final int md_label=0x7f090290;

        @IdRes
        public static final int md_minMax=0x7f090291;

        @IdRes
        public static final int md_promptCheckbox=0x7f090292;

        @IdRes
        public static final int md_root=0x7f090293;

        @IdRes
        public static final int md_title=0x7f090294;

        @IdRes
        public static final int md_titleFrame=0x7f090295;

        @IdRes
        public static final int measure_type=0x7f090296;

        @IdRes
        public static final int measuring=0x7f090297;

        @IdRes
        public static final int media_actions=0x7f090298;

        @IdRes
        public static final int medication_management=0x7f090299;

        @IdRes
        public static final int medicineListRV=0x7f09029a;

        @IdRes
        public static final int medicineNameET=0x7f09029b;

        @IdRes
        public static final int medicine_box=0x7f09029c;

        @IdRes
        public static final int menber_recycler=0x7f09029d;

        @IdRes
        public static final int mentioned=0x7f09029e;

        @IdRes
        public static final int message=0x7f09029f;

        @IdRes
        public static final int message_list=0x7f0902a0;

        @IdRes
        public static final int mic_image=0x7f0902a1;

        @IdRes
        public static final int mid_title=0x7f0902a2;

        @IdRes
        public static final int middle=0x7f0902a3;

        @IdRes
        public static final int min=0x7f0902a4;

        @IdRes
        public static final int minET=0x7f0902a5;

        @IdRes
        public static final int minTV=0x7f0902a6;

        @IdRes
        public static final int minUnitTV=0x7f0902a7;

        @IdRes
        public static final int mini=0x7f0902a8;

        @IdRes
        public static final int mirror=0x7f0902a9;

        @IdRes
        public static final int modelNameTV=0x7f0902aa;

        @IdRes
        public static final int modelTV=0x7f0902ab;

        @IdRes
        public static final int modifyHealthIV=0x7f0902ac;

        @IdRes
        public static final int modifyMedicineIV=0x7f0902ad;

        @IdRes
        public static final int modifySafeIV=0x7f0902ae;

        @IdRes
        public static final int modify_name=0x7f0902af;

        @IdRes
        public static final int month=0x7f0902b0;

        @IdRes
        public static final int monthLineChart=0x7f0902b1;

        @IdRes
        public static final int monthRB=0x7f0902b2;

        @IdRes
        public static final int monthTV=0x7f0902b3;

        @IdRes
        public static final int moreContentLL=0x7f0902b4;

        @IdRes
        public static final int moreContentShowLL=0x7f0902b5;

        @IdRes
        public static final int msgTV=0x7f0902b6;

        @IdRes
        public static final int msg_state=0x7f0902b7;

        @IdRes
        public static final int msg_status=0x7f0902b8;

        @IdRes
        public static final int multiply=0x7f0902b9;

        @IdRes
        public static final int my_album=0x7f0902ba;

        @IdRes
        public static final int my_allowance=0x7f0902bb;

        @IdRes
        public static final int my_ejia=0x7f0902bc;

        /**
         * name, nameET, nameTV, name_label and name_layout are distinct constants. A switch over
         * view ids can list any of them as separate case labels, because each is a unique
         * compile-time constant and Java rejects duplicate case values at compile time.
         */
        @IdRes
        public static final int name=0x7f0902bd;

        @IdRes
        public static final int nameET=0x7f0902be;

        @IdRes
        public static final int nameTV=0x7f0902bf;

        @IdRes
        public static final int name_label=0x7f0902c0;

        @IdRes
        public static final int name_layout=0x7f0902c1;

        @IdRes
        public static final int navigation_header_container=0x7f0902c2;

        @IdRes
        public static final int never=0x7f0902c3;

        @IdRes
        public static final int newPwdET=0x7f0902c4;

        @IdRes
        public static final int new_album=0x7f0902c5;

        /**
         * This is the highest value in the block, 0x7f0902c6. Any id added by regeneration whose
         * name sorts before it takes an earlier entry and pushes later values up by one. Callers
         * compiled against the old numbers then point at a different id until they are rebuilt.
         */
        @IdRes
        public static final int new_drug=0x7f0902c6;

    }
}
