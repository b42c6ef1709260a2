package com.almetec.mycrgb_bc;

public final class R {
  private R() {}

  public static final class anim {
    public static final int bottom_logo = 2130771980;

    public static final int fadeout = 2130771997;

    public static final int rotate = 2130772016;

    public static final int top_logo = 2130772017;

    private anim() {}
  }

  public static final class array {
    public static final int auth_factors = 2130903040;

    public static final int com_google_android_gms_fonts_certs = 2130903041;

    public static final int com_google_android_gms_fonts_certs_dev = 2130903042;

    public static final int com_google_android_gms_fonts_certs_prod = 2130903043;

    public static final int month = 2130903044;

    public static final int preloaded_fonts = 2130903045;

    public static final int year = 2130903046;

    private array() {}
  }

  public static final class color {
    public static final int appcolor = 2131099677;

    public static final int black = 2131099682;

    public static final int ic_launcher_background = 2131099755;

    public static final int myblue = 2131100380;

    public static final int purple_200 = 2131100393;

    public static final int purple_500 = 2131100394;

    public static final int purple_700 = 2131100395;

    public static final int rightchip = 2131100396;

    public static final int table_row = 2131100409;

    public static final int teal_200 = 2131100410;

    public static final int teal_700 = 2131100411;

    public static final int white = 2131100416;

    public static final int wrongchip = 2131100417;

    private color() {}
  }

  public static final class dimen {
    public static final int fab_margin = 2131165328;

    private dimen() {}
  }

  public static final class drawable {
    public static final int app_icon_one = 2131230840;

    public static final int background_transparent = 2131230843;

    public static final int c360 = 2131230852;

    public static final int camera = 2131230853;

    public static final int cersai_logo = 2131230854;

    public static final int clock = 2131230855;

    public static final int crgb_logo_splash = 2131230875;

    public static final int crgblogo = 2131230876;

    public static final int custom_rectangle = 2131230877;

    public static final int custom_rectangle_bottom = 2131230878;

    public static final int custom_rectangle_dashboard_button = 2131230879;

    public static final int custom_rectangle_dashboard_button_right = 2131230880;

    public static final int d = 2131230881;

    public static final int decentralized = 2131230882;

    public static final int dummy = 2131230890;

    public static final int gallery = 2131230892;

    public static final int gold = 2131230893;

    public static final int ic_360 = 2131230897;

    public static final int ic_arrow = 2131230898;

    public static final int ic_attendance_background = 2131230901;

    public static final int ic_back_background = 2131230902;

    public static final int ic_baseline_add = 2131230903;

    public static final int ic_baseline_arrow_forward_24 = 2131230904;

    public static final int ic_baseline_calendar_month_24 = 2131230905;

    public static final int ic_baseline_circle_notifications_24 = 2131230906;

    public static final int ic_baseline_cloud_download_24 = 2131230907;

    public static final int ic_baseline_grid_goldenratio_24 = 2131230908;

    public static final int ic_baseline_logout_24 = 2131230909;

    public static final int ic_baseline_logout_24_white = 2131230910;

    public static final int ic_baseline_notifications_active_24 = 2131230911;

    public static final int ic_baseline_search_24 = 2131230912;

    public static final int ic_baseline_send_24 = 2131230913;

    public static final int ic_gold = 2131230917;

    public static final int ic_kcc = 2131230918;

    public static final int ic_launcher_background = 2131230920;

    public static final int ic_launcher_foreground = 2131230921;

    public static final int ic_masked_img_1 = 2131230925;

    public static final int ic_masked_img_merge_1 = 2131230926;

    public static final int ic_password_start_icon = 2131230931;

    public static final int ic_tpl = 2131230935;

    public static final int ic_username_start_icon = 2131230936;

    public static final int icdownload_new_background = 2131230937;

    public static final int icdownload_new_foreground = 2131230938;

    public static final int id_card = 2131230939;

    public static final int inspection = 2131230940;

    public static final int kcc = 2131230941;

    public static final int logonobackground = 2131230943;

    public static final int logout = 2131230944;

    public static final int motion_blur = 2131230966;

    public static final int n = 2131231004;

    public static final int next = 2131231006;

    public static final int nextbutton = 2131231007;

    public static final int person_logo2 = 2131231020;

    public static final int photo_camera = 2131231021;

    public static final int poa = 2131231023;

    public static final int profile_picture_border = 2131231025;

    public static final int reset = 2131231026;

    public static final int right = 2131231027;

    public static final int right_arrow = 2131231028;

    public static final int s = 2131231029;

    public static final int salary = 2131231030;

    public static final int search = 2131231031;

    public static final int tlp = 2131231033;

    public static final int upload_pic = 2131231036;

    public static final int user = 2131231037;

    public static final int userbc = 2131231038;

    public static final int wrong = 2131231039;

    private drawable() {}
  }

  public static final class font {
    public static final int aclonica = 2131296256;

    public static final int atomic_age = 2131296257;

    private font() {}
  }

  public static final class id {
    public static final int FirstFragment = 2131361799;

    public static final int SecondFragment = 2131361808;

    public static final int aadhaar_no = 2131361811;

    public static final int aadhar_capture_b = 2131361812;

    public static final int aadhar_capture_f = 2131361813;

    public static final int abcd = 2131361814;

    public static final int ac_no = 2131361815;

    public static final int ac_type = 2131361816;

    public static final int acc_no_txtvw = 2131361817;

    public static final int acc_type_tw = 2131361818;

    public static final int action_FirstFragment_to_SecondFragment = 2131361857;

    public static final int action_SecondFragment_to_FirstFragment = 2131361858;

    public static final int addmask = 2131361879;

    public static final int address = 2131361880;

    public static final int age = 2131361883;

    public static final int any_other_loan = 2131361894;

    public static final int app_mno = 2131361895;

    public static final int app_name = 2131361896;

    public static final int applicant_name = 2131361897;

    public static final int applicant_name_id = 2131361898;

    public static final int applied_amt = 2131361899;

    public static final int apy = 2131361900;

    public static final int atm = 2131361904;

    public static final int backsidebtn = 2131361909;

    public static final int bc_ac_ref = 2131361912;

    public static final int bcname = 2131361913;

    public static final int btDob = 2131361924;

    public static final int btPickFromDate = 2131361925;

    public static final int btn1 = 2131361926;

    public static final int btnConvertToimage = 2131361927;

    public static final int btn_id = 2131361928;

    public static final int button = 2131361929;

    public static final int button2 = 2131361930;

    public static final int button5 = 2131361931;

    public static final int buttonResend = 2131361933;

    public static final int button_first = 2131361934;

    public static final int button_second = 2131361935;

    public static final int c360_card = 2131361936;

    public static final int camera_chip = 2131361939;

    public static final int cardView = 2131361942;

    public static final int cardView2 = 2131361943;

    public static final int cer_kin = 2131361950;

    public static final int chip_apy = 2131361956;

    public static final int chip_atm = 2131361957;

    public static final int chip_inb = 2131361958;

    public static final int chip_mb = 2131361959;

    public static final int chip_pai = 2131361960;

    public static final int chip_pmjjby = 2131361961;

    public static final int chip_pmsby = 2131361962;

    public static final int cif_result_card = 2131361964;

    public static final int cifnoid = 2131361965;

    public static final int city_name = 2131361967;

    public static final int ckyc_card = 2131361968;

    public static final int ckyc_download = 2131361969;

    public static final int ckyc_header_text = 2131361970;

    public static final int closeButton = 2131361975;

    public static final int cname = 2131361977;

    public static final int commision_slip = 2131361979;

    public static final int constrain1 = 2131361982;

    public static final int constrain2 = 2131361983;

    public static final int constraint_layout = 2131361985;

    public static final int createbtn = 2131361995;

    public static final int cust_360 = 2131361999;

    public static final int cust_name = 2131362000;

    public static final int design_navigation_view = 2131362016;

    public static final int design_navigation_view_one = 2131362017;

    public static final int designation_id = 2131362018;

    public static final int details_of_earning_member = 2131362019;

    public static final int district_spinner = 2131362028;

    public static final int dob = 2131362029;

    public static final int dob_id = 2131362030;

    public static final int drawerlayout = 2131362039;

    public static final int drawerlayoutone = 2131362040;

    public static final int editBox = 2131362047;

    public static final int edit_text = 2131362049;

    public static final int election_capture = 2131362051;

    public static final int election_id_no = 2131362052;

    public static final int empdetail = 2131362054;

    public static final int errmsg1 = 2131362060;

    public static final int etAccountNo = 2131362061;

    public static final int etAmountOfLoan = 2131362062;

    public static final int exists_cust_spinner = 2131362063;

    public static final int fab = 2131362067;

    public static final int fat_name = 2131362069;

    public static final int filledTextField = 2131362074;

    public static final int fourth_heading_id = 2131362084;

    public static final int fourth_total_id = 2131362085;

    public static final int frontsidebtn = 2131362087;

    public static final int full_name = 2131362089;

    public static final int g0 = 2131362091;

    public static final int g1 = 2131362092;

    public static final int g2 = 2131362093;

    public static final int g3 = 2131362094;

    public static final int g4 = 2131362095;

    public static final int g5 = 2131362096;

    public static final int g_loan = 2131362097;

    public static final int galary_chip = 2131362098;

    public static final int gcifnoid = 2131362099;

    public static final int gender_spinner = 2131362100;

    public static final int gold = 2131362104;

    public static final int gold_card = 2131362105;

    public static final int gram_spinner = 2131362107;

    public static final int icon = 2131362124;

    public static final int idSpinner = 2131362128;

    public static final int id_no = 2131362129;

    public static final int id_type1 = 2131362130;

    public static final int id_type2 = 2131362131;

    public static final int imageView = 2131362136;

    public static final int imageView1 = 2131362137;

    public static final int imageView2 = 2131362138;

    public static final int imageView3 = 2131362139;

    public static final int imageView4 = 2131362140;

    public static final int imageView6 = 2131362141;

    public static final int imageViewbackid = 2131362142;

    public static final int imageViewfrontid = 2131362143;

    public static final int imageViewmergeid = 2131362144;

    public static final int imageViewsingleid = 2131362145;

    public static final int image_slider = 2131362146;

    public static final int inb = 2131362149;

    public static final int inspection = 2131362153;

    public static final int inspection_card = 2131362154;

    public static final int inspection_history = 2131362155;

    public static final int inspection_history_card = 2131362156;

    public static final int irrigation_source = 2131362159;

    public static final int itemspinner = 2131362162;

    public static final int kcc_card = 2131362165;

    public static final int khasra_no = 2131362166;

    public static final int kyc_date = 2131362167;

    public static final int l1 = 2131362168;

    public static final int l10 = 2131362169;

    public static final int l11 = 2131362170;

    public static final int l12 = 2131362171;

    public static final int l12n = 2131362172;

    public static final int l13 = 2131362173;

    public static final int l13n = 2131362174;

    public static final int l14 = 2131362175;

    public static final int l14n = 2131362176;

    public static final int l15 = 2131362177;

    public static final int l16 = 2131362178;

    public static final int l17 = 2131362179;

    public static final int l18 = 2131362180;

    public static final int l18_1 = 2131362181;

    public static final int l18_2 = 2131362182;

    public static final int l19 = 2131362183;

    public static final int l2 = 2131362184;

    public static final int l20 = 2131362185;

    public static final int l21 = 2131362186;

    public static final int l21n = 2131362187;

    public static final int l22 = 2131362188;

    public static final int l22n = 2131362189;

    public static final int l23 = 2131362190;

    public static final int l23n = 2131362191;

    public static final int l24 = 2131362192;

    public static final int l24n = 2131362193;

    public static final int l25 = 2131362194;

    public static final int l25n = 2131362195;

    public static final int l26n = 2131362196;

    public static final int l3 = 2131362197;

    public static final int l4 = 2131362198;

    public static final int l5 = 2131362199;

    public static final int l6 = 2131362200;

    public static final int l7 = 2131362201;

    public static final int l8 = 2131362202;

    public static final int l9 = 2131362203;

    public static final int layout_view = 2131362206;

    public static final int lila = 2131362212;

    public static final int lila1 = 2131362213;

    public static final int line = 2131362214;

    public static final int linearLayout = 2131362218;

    public static final int linearLayout2 = 2131362219;

    public static final int linearLayout3 = 2131362220;

    public static final int linearLayout4 = 2131362221;

    public static final int list_view = 2131362225;

    public static final int ll1 = 2131362226;

    public static final int ll2 = 2131362227;

    public static final int ll3 = 2131362228;

    public static final int ll4 = 2131362229;

    public static final int ll5 = 2131362230;

    public static final int ll6 = 2131362231;

    public static final int ll7 = 2131362232;

    public static final int ll8 = 2131362233;

    public static final int ll_2 = 2131362234;

    public static final int ll_3 = 2131362235;

    public static final int ll_4 = 2131362236;

    public static final int ll_5 = 2131362237;

    public static final int ll_main = 2131362238;

    public static final int ll_main1 = 2131362239;

    public static final int ll_main3 = 2131362240;

    public static final int ll_main4 = 2131362241;

    public static final int llc1 = 2131362242;

    public static final int llc2 = 2131362243;

    public static final int llc3 = 2131362244;

    public static final int llc4 = 2131362245;

    public static final int loadingText = 2131362246;

    public static final int loginbtn = 2131362248;

    public static final int logout = 2131362249;

    public static final int logout_card = 2131362250;

    public static final int logout_icon = 2131362251;

    public static final int main_activity_layout = 2131362254;

    public static final int main_cl = 2131362255;

    public static final int make_spinner = 2131362256;

    public static final int materialCardView = 2131362261;

    public static final int materialCardView1 = 2131362262;

    public static final int materialCardView2 = 2131362263;

    public static final int materialCardView4 = 2131362264;

    public static final int materialCardView5102 = 2131362265;

    public static final int mb = 2131362287;

    public static final int menuitem_search = 2131362289;

    public static final int mergeandsubmitbtn = 2131362290;

    public static final int minorcif = 2131362294;

    public static final int mobile_no = 2131362295;

    public static final int monthSpinner = 2131362296;

    public static final int my_profile_card = 2131362328;

    public static final int name = 2131362329;

    public static final int nav_graph = 2131362331;

    public static final int nav_graph2 = 2131362332;

    public static final int nav_host_fragment_content_ckyc_image_masking_for_po_i = 2131362334;

    public static final int nav_host_fragment_content_login = 2131362335;

    public static final int ocupation_id = 2131362354;

    public static final int other_earning_member = 2131362359;

    public static final int other_income_source = 2131362360;

    public static final int pai = 2131362367;

    public static final int pan_capture = 2131362368;

    public static final int pan_no = 2131362369;

    public static final int password = 2131362375;

    public static final int past_experience = 2131362377;

    public static final int photo_capture = 2131362382;

    public static final int pic = 2131362383;

    public static final int pincode = 2131362385;

    public static final int pmjjby = 2131362386;

    public static final int pmsby = 2131362387;

    public static final int pp = 2131362390;

    public static final int present_address_id = 2131362391;

    public static final int primary_bank_name = 2131362393;

    public static final int product_code = 2131362394;

    public static final int progressBar = 2131362395;

    public static final int progressBar1 = 2131362396;

    public static final int progressBar4 = 2131362397;

    public static final int progressbar_id = 2131362400;

    public static final int radioNo = 2131362402;

    public static final int radioYes = 2131362403;

    public static final int radioradioGroupExistingCustomer = 2131362404;

    public static final int recyclerView = 2131362410;

    public static final int ref_no = 2131362412;

    public static final int relativeLayout = 2131362413;

    public static final int remark = 2131362414;

    public static final int resetbtn = 2131362415;

    public static final int response_recycler_view_gold_lead = 2131362416;

    public static final int result_main_card = 2131362417;

    public static final int ri_spinner = 2131362419;

    public static final int scrollView2 = 2131362437;

    public static final int scrollView3 = 2131362438;

    public static final int scrollview_id = 2131362440;

    public static final int searchbtn = 2131362465;

    public static final int selectDateButton = 2131362468;

    public static final int selectDateButtonPen = 2131362469;

    public static final int send_btn = 2131362473;

    public static final int sendserverbtn = 2131362474;

    public static final int singleimgcapturebtn = 2131362482;

    public static final int sn_id = 2131362488;

    public static final int sourcing_card = 2131362493;

    public static final int sourcing_date = 2131362494;

    public static final int spinner = 2131362498;

    public static final int spinnerID = 2131362499;

    public static final int spinnerTypeOfLoan = 2131362500;

    public static final int sub_dt = 2131362520;

    public static final int submit = 2131362522;

    public static final int submit_data = 2131362524;

    public static final int submitbtn = 2131362525;

    public static final int svgLoader = 2131362527;

    public static final int tablayout_it = 2131362530;

    public static final int tehsil_spinner = 2131362544;

    public static final int testView = 2131362545;

    public static final int textBox = 2131362548;

    public static final int textField = 2131362550;

    public static final int textInputLayout = 2131362551;

    public static final int textInputLayout2 = 2131362552;

    public static final int textView = 2131362557;

    public static final int textView10 = 2131362558;

    public static final int textView11 = 2131362559;

    public static final int textView12 = 2131362560;

    public static final int textView13 = 2131362561;

    public static final int textView14 = 2131362562;

    public static final int textView15 = 2131362563;

    public static final int textView18 = 2131362564;

    public static final int textView19 = 2131362565;

    public static final int textView2 = 2131362566;

    public static final int textView3 = 2131362567;

    public static final int textView4 = 2131362568;

    public static final int textView5 = 2131362569;

    public static final int textView6 = 2131362570;

    public static final int textView7 = 2131362571;

    public static final int textView8 = 2131362572;

    public static final int textView9 = 2131362573;

    public static final int textview_first = 2131362584;

    public static final int textview_second = 2131362585;

    public static final int title_cardview = 2131362589;

    public static final int title_id = 2131362590;

    public static final int tittle = 2131362592;

    public static final int tittle_body = 2131362593;

    public static final int todoB = 2131362594;

    public static final int toolbar = 2131362596;

    public static final int toolbar121 = 2131362597;

    public static final int toolbar_ckyc = 2131362598;

    public static final int toolbarone = 2131362599;

    public static final int topImage = 2131362601;

    public static final int tpl = 2131362605;

    public static final int tpl_card = 2131362606;

    public static final int tvAmountOfLoan = 2131362615;

    public static final int tvEnterAccountNo = 2131362616;

    public static final int tvTypeOfLoan = 2131362617;

    public static final int tv_id = 2131362618;

    public static final int txtD1 = 2131362619;

    public static final int txtD2 = 2131362620;

    public static final int typeofvehicle_spinner = 2131362621;

    public static final int typespinner = 2131362622;

    public static final int update_dt = 2131362627;

    public static final int uploadAdhar = 2131362628;

    public static final int uploadButton = 2131362629;

    public static final int upload_doc_1 = 2131362630;

    public static final int upload_doc_2 = 2131362631;

    public static final int upload_profile_pic_btn = 2131362632;

    public static final int uploadphotobtn = 2131362633;

    public static final int uploadpoabtn = 2131362634;

    public static final int uploadpoibtn = 2131362635;

    public static final int username = 2131362637;

    public static final int verification = 2131362638;

    public static final int view_aadhar_both = 2131362640;

    public static final int view_bottom = 2131362641;

    public static final int view_doc_1 = 2131362642;

    public static final int view_doc_2 = 2131362643;

    public static final int view_election_id = 2131362644;

    public static final int view_pan = 2131362647;

    public static final int view_photo = 2131362648;

    public static final int view_top = 2131362649;

    public static final int view_top1 = 2131362650;

    public static final int view_top2 = 2131362651;

    public static final int view_top_right1 = 2131362652;

    public static final int view_top_right2 = 2131362653;

    public static final int viewphoto = 2131362659;

    public static final int viewpoa = 2131362660;

    public static final int viewpoi = 2131362661;

    public static final int village_spinner = 2131362662;

    public static final int work_place_address_id = 2131362670;

    public static final int work_place_name_id = 2131362671;

    public static final int working_since_id = 2131362672;

    public static final int yearSpinner = 2131362678;

    private id() {}
  }

  public static final class layout {
    public static final int ac_ref_layout = 2131558428;

    public static final int activity_ac_ref_first = 2131558429;

    public static final int activity_bc_ac_source_first = 2131558430;

    public static final int activity_bcoffline_save = 2131558431;

    public static final int activity_ckyc_dashboard_gto_m = 2131558432;

    public static final int activity_ckyc_display_image = 2131558433;

    public static final int activity_ckyc_enter_ci_factivity = 2131558434;

    public static final int activity_ckyc_image_masking = 2131558435;

    public static final int activity_ckyc_image_masking_for_po_i = 2131558436;

    public static final int activity_ckyc_image_masking_for_po_i2 = 2131558437;

    public static final int activity_ckyc_image_masking_merge = 2131558438;

    public static final int activity_ckyc_maste_dashboard = 2131558439;

    public static final int activity_ckyc_search_dashboard = 2131558440;

    public static final int activity_ckyc_upload_dashboard = 2131558441;

    public static final int activity_commission_slip_first = 2131558442;

    public static final int activity_customer360_first = 2131558443;

    public static final int activity_dashboard = 2131558444;

    public static final int activity_demo_dashboard = 2131558445;

    public static final int activity_existing_customer = 2131558446;

    public static final int activity_gold_dashboard_one = 2131558447;

    public static final int activity_gold_loan_history = 2131558448;

    public static final int activity_inspection_offline = 2131558449;

    public static final int activity_inspection_one = 2131558450;

    public static final int activity_inspection_two = 2131558451;

    public static final int activity_kcc_dashboard = 2131558452;

    public static final int activity_kcc_dashboard_new = 2131558453;

    public static final int activity_loan_sourcing_first = 2131558454;

    public static final int activity_login2 = 2131558455;

    public static final int activity_main = 2131558456;

    public static final int activity_minor_gaurdian = 2131558457;

    public static final int activity_new_ckyc_upload_po = 2131558458;

    public static final int activity_new_ckyc_upload_po_i = 2131558459;

    public static final int activity_new_customer360 = 2131558460;

    public static final int activity_new_gold_dash_board_first = 2131558461;

    public static final int activity_new_notification_list = 2131558462;

    public static final int activity_notification_list = 2131558463;

    public static final int activity_pre_sanction_dashboard = 2131558464;

    public static final int activity_pre_sanction_dashboard_one = 2131558465;

    public static final int activity_pre_sanction_dashboard_three = 2131558466;

    public static final int activity_pre_sanction_dashboard_two = 2131558467;

    public static final int activity_pre_sanction_display_image = 2131558468;

    public static final int activity_sourcing_entry = 2131558469;

    public static final int activity_tlpdashboard_one = 2131558470;

    public static final int activity_tlpimage_view = 2131558471;

    public static final int activity_verfication_dashboard = 2131558472;

    public static final int content_ckyc_image_masking_for_po_i = 2131558473;

    public static final int content_login = 2131558474;

    public static final int content_main_dashboard = 2131558475;

    public static final int custom_dialog_layout = 2131558479;

    public static final int dialog_searchable_spinner = 2131558495;

    public static final int fragment_first = 2131558497;

    public static final int fragment_second = 2131558498;

    public static final int gold_history_layout = 2131558499;

    public static final int header_layout = 2131558500;

    public static final int inspection_details = 2131558502;

    public static final int loading_overlay = 2131558503;

    public static final int loading_overlay_local = 2131558504;

    public static final int myprofile_dialog_view = 2131558556;

    public static final int notification = 2131558557;

    public static final int notification_recylclerview_item = 2131558562;

    public static final int progressbar_layout = 2131558591;

    public static final int response_display = 2131558592;

    public static final int spinner_list = 2131558596;

    private layout() {}
  }

  public static final class menu {
    public static final int gold_loan_right_icon = 2131689473;

    public static final int nav_bar_items = 2131689474;

    public static final int toolbar_right_icon = 2131689475;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131755008;

    public static final int ic_launcher_foreground = 2131755009;

    public static final int ic_launcher_round = 2131755010;

    public static final int icdownload_new = 2131755011;

    public static final int icdownload_new_round = 2131755012;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int nav_graph = 2131820544;

    public static final int nav_graph2 = 2131820545;

    private navigation() {}
  }

  public static final class raw {
    public static final int cert = 2131951616;

    public static final int cvs = 2131951617;

    public static final int domain = 2131951618;

    public static final int domain_full = 2131951619;

    public static final int intermediate = 2131951621;

    public static final int keystore = 2131951622;

    public static final int root = 2131951623;

    public static final int server = 2131951624;

    public static final int sslcertificate = 2131951625;

    private raw() {}
  }

  public static final class string {
    public static final int app_name = 2132017180;

    public static final int default_notification_channel_id = 2132017213;

    public static final int default_web_client_id = 2132017214;

    public static final int first_fragment_label = 2132017222;

    public static final int gcm_defaultSenderId = 2132017223;

    public static final int google_api_key = 2132017224;

    public static final int google_app_id = 2132017225;

    public static final int google_crash_reporting_api_key = 2132017226;

    public static final int google_storage_bucket = 2132017227;

    public static final int hello_first_fragment = 2132017228;

    public static final int hello_second_fragment = 2132017229;

    public static final int navigation_drawer_close = 2132017340;

    public static final int navigation_drawer_open = 2132017341;

    public static final int next = 2132017342;

    public static final int previous = 2132017351;

    public static final int project_id = 2132017352;

    public static final int second_fragment_label = 2132017357;

    public static final int title_activity_ckyc_image_masking_for_po_i = 2132017362;

    public static final int title_activity_login = 2132017363;

    private string() {}
  }

  public static final class style {
    public static final int Theme_MYCRGBBC = 2132083266;

    public static final int Theme_MYCRGBBC_AppBarOverlay = 2132083267;

    public static final int Theme_MYCRGBBC_NoActionBar = 2132083268;

    public static final int Theme_MYCRGBBC_PopupOverlay = 2132083269;

    private style() {}
  }

  public static final class xml {
    public static final int network_security_config = 2132213761;

    public static final int provider_paths = 2132213762;

    private xml() {}
  }
}
