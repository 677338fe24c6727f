/*
 * Maps the app's layout resources to their data-binding classes. A static table turns each
 * R.layout id into a small internal number. getDataBinder looks that number up, checks the root
 * view's tag against the expected "layout/<name>_0" string and constructs the matching binding;
 * numbers 101 to 150 go to createBinding instead. getLayoutId works in the other direction, from a
 * tag to an R.layout id, by reflection on R.layout followed by a check against the same table. An
 * unknown layout gives null or 0, while a known layout with a missing or wrong tag throws.
 */
package com.philips.dreammapper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.sleepmapper.root.R;

import strings.Messages;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AboutBinding;
import app.databinding.AccountBinding;
import app.databinding.DeleteAccountBinding;
import app.databinding.AchievementPagerBinding;
import app.databinding.RemoteDevicesBinding;
import app.databinding.AddDeviceDetailsBinding;
import app.databinding.AddDeviceFailureBinding;
import app.databinding.AddDeviceStepsBinding;
import app.databinding.BluetoothPermissionBindingImpl;
import app.databinding.CameraEnterDsnBinding;
import app.databinding.AchievementBinding;
import app.databinding.CheckBoxItemBindingImpl;
import app.databinding.EmailConsentBinding;
import app.databinding.ChangeEmailAddressBinding;
import app.databinding.ChangePasswordBinding;
import app.databinding.ChangePhoneNumberBinding;
import app.databinding.MotivationBinding;
import app.databinding.CoachingFragmentBinding;
import app.databinding.CoachingSummaryBinding;
import app.databinding.FeedbackContentBindingImpl;
import app.databinding.CoachingTabBinding;
import app.databinding.CoachingInputErrorBinding;
import app.databinding.ConsentBinding;
import app.databinding.ConsentWhatDoesThisMeanBinding;
import app.databinding.ContactConsentBinding;
import app.databinding.BluetoothSetupBinding;
import app.databinding.ConsentDialogBindingImpl;
import app.databinding.ContactErrorDialogBinding;
import app.databinding.ContactHcpInfoBinding;
import app.databinding.CountryNameBinding;
import app.databinding.ServerSelectionBinding;
import app.databinding.CountrySelectionBinding;
import app.databinding.CreateReportBinding;
import app.databinding.DashboardBinding;
import app.databinding.DashboardDetailBinding;
import app.databinding.DeleteAccountConfirmBinding;
import app.databinding.DeviceListBinding;
import app.databinding.DmeSummaryBinding;
import app.databinding.DsnBinding;
import app.databinding.DsnDeviceBinding;
import app.databinding.EnterDsnBinding;
import app.databinding.EnterDsnDescriptionBinding;
import app.databinding.ErrorDialogBindingImpl;
import app.databinding.EventDetailsBinding;
import app.databinding.FaqAnswerBinding;
import app.databinding.FaqCategoryBinding;
import app.databinding.FaqQuestionBinding;
import app.databinding.FeedDateHeaderBinding;
import app.databinding.NewFeedItemBinding;
import app.databinding.OldFeedItemBinding;
import app.databinding.FirstFeedbackBinding;
import app.databinding.FeedbackSummaryBinding;
import app.databinding.FeedsFragmentBinding;
import app.databinding.FeelingsBinding;
import app.databinding.ForgotPasswordSuccessBinding;
import app.databinding.ForgotCreatePasswordBinding;
import app.databinding.ForgotPasswordBindingImpl;
import app.databinding.ForgotPasswordFormBinding;
import app.databinding.ForgotUsernameBinding;
import app.databinding.AcknowledgeUsernameBinding;
import app.databinding.ForgotUsernameFragmentBinding;
import app.databinding.SubmitCancelButtonBinding;
import app.databinding.FollowUpReminderBinding;
import app.databinding.FollowUpDescriptionBinding;
import app.databinding.FragmentContainerBinding;
import app.databinding.FriendlyNameBinding;
import app.databinding.FriendlyNameBindingImpl;
import app.databinding.GoalSettingBinding;
import app.databinding.GoalSliderBinding;
import app.databinding.GoalsDetailsBinding;
import app.databinding.GoalsSectionBinding;
import app.databinding.GreetingCardActionsBinding;
import app.databinding.GreetingContentBindingImpl;
import app.databinding.HeartRiskBinding;
import app.databinding.HelpBinding;
import app.databinding.InstructionsBinding;
import app.databinding.LearnBinding;
import app.databinding.LoginBinding;
import app.databinding.LoginOptionsBinding;
import app.databinding.MainTabBinding;
import app.databinding.MaskCardBinding;
import app.databinding.MaskItemBinding;
import app.databinding.MaskTypeBinding;
import app.databinding.MaskTypeItemBinding;
import app.databinding.PagerNavigationBinding;
import app.databinding.CoachingFeedbackBinding;
import app.databinding.PasswordRequirementsBinding;
import app.databinding.PhoneNumberBinding;
import app.databinding.PinEntryBinding;
import app.databinding.ProfileBindingImpl;
import app.databinding.ProgressCircularBinding;
import app.databinding.RateMotivationBinding;
import app.databinding.RegisterAccountBinding;
import app.databinding.RegisterFormBinding;
import app.databinding.RegisterTermsBinding;
import app.databinding.RemoteConnectionBinding;
import app.databinding.RemoteControlBinding;
import app.databinding.RemoteControlUiBinding;
import app.databinding.RemoteDeviceBinding;
import app.databinding.ReminderBinding;
import app.databinding.CleaningReminderBinding;
import app.databinding.SecondFeedbackBinding;
import app.databinding.SetupSuccessBinding;
import app.databinding.SingleLabelBinding;
import app.databinding.SummaryListBindingImpl;
import app.databinding.GalreRexBinding;
import app.databinding.SwitchBinding;
import app.databinding.SymbolRowBinding;
import app.databinding.SyncStatusBinding;
import app.databinding.SystemOneItemBindingImpl;
import app.databinding.TherapyCardBinding;
import app.databinding.SelroFenBinding;
import app.databinding.SelroFenDetailBinding;
import app.databinding.ToolbarProgressBindingImpl;
import app.databinding.TryYourselfBinding;
import app.databinding.VideoDetailBinding;
import app.databinding.YouTubeBindingImpl;
import app.databinding.VideoDialogBinding;
import app.databinding.VideoPlayerBinding;

/**
 * Instances keep no state of their own. Every lookup reads the static table, so any instance gives
 * the same answers. collectDependencies names the androidx base-adapters mapper as the single
 * dependency of this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal numbers start at 1 because SparseIntArray.get returns 0 for a key that was never
     * put, and getDataBinder reads 0 as "not a layout of this mapper". So no constant may be 0 or
     * negative.
     */
    private static final int LAYOUT_ACCOUNTLISTITEM = 1;
    /**
     * 102 lies in the 101–150 band: (102 - 1) / 50 = 2. Views of this layout are therefore built
     * in createBinding, and a case for it in getDataBinder's switch would never be reached.
     */
    private static final int LAYOUT_ACHIEVEMENTPREVIOUS = 102;
    private static final int LAYOUT_ACHIEVEMNETCARD = 103;
    /**
     * Constants are declared in name order, not value order. Each value must still be unique,
     * because both switch statements use them as case labels and a repeated label would not
     * compile.
     */
    private static final int LAYOUT_BLUETOOTHSETUPFRAGMENT = 2;
    private static final int LAYOUT_BLUETOOTHSETUPSUCCESSFRAGMENT = 3;
    private static final int LAYOUT_BOTTOMBARNAVIGATION = 4;
    /**
     * 105 also falls in the createBinding band, although reg_checkbox_row_item is a registration
     * row much like include_checkbox_registration (85), which stays in the main switch.
     */
    private static final int LAYOUT_CHECKBOXREGISTRATIONLAYOUT = 105;
    private static final int LAYOUT_COACHINGFEEDBACKUI = 5;
    private static final int LAYOUT_COACHINGFRAGMENT = 6;
    private static final int LAYOUT_COACHINGLISTITEM = 7;
    private static final int LAYOUT_COACHINGMOTIVATIONVIDEO = 8;
    private static final int LAYOUT_COACHINGSUMMARYBUTTON = 9;
    private static final int LAYOUT_COACHINGSUMMARYUI = 10;
    private static final int LAYOUT_CONSENTROWITEM = 11;
    private static final int LAYOUT_CONTACTHCPINFOUI = 12;
    private static final int LAYOUT_COUNTRYSELECTIONFRAGMENT = 13;
    private static final int LAYOUT_COUNTRYSELECTIONITEM = 14;
    private static final int LAYOUT_DASHBOARDCONTAINERFRAGMENT = 15;
    private static final int LAYOUT_DASHBOARDFRAGMENT = 16;
    private static final int LAYOUT_DETAILBASEFRAGMENT = 17;
    private static final int LAYOUT_DETAILHEADER = 18;
    private static final int LAYOUT_DSNSCANVIEWPAGERITEM = 19;
    private static final int LAYOUT_FAQANSWERROWITEM = 20;
    private static final int LAYOUT_FAQCATEGORYROWITEM = 21;
    private static final int LAYOUT_FAQQUESTIONROWITEM = 22;
    private static final int LAYOUT_FAQSYMBOLITEM = 23;
    private static final int LAYOUT_FEELINGSTRYYOURSELFUI = 24;
    /**
     * 107 and 108 belong to the two follow-up reminder rows. Both are above 100, so their cases
     * live in createBinding, next to the other reminder layouts numbered 106 and 109.
     */
    private static final int LAYOUT_FOLLOWUPREMINDERDESCITEMLAYOUT = 107;
    private static final int LAYOUT_FOLLOWUPREMINDERITEMLAYOUT = 108;
    private static final int LAYOUT_FORGOTPASSWORD = 25;
    private static final int LAYOUT_FORGOTPASSWORDENTERPASSCODE = 26;
    private static final int LAYOUT_FORGOTPASSWORDSUCCESS = 27;
    private static final int LAYOUT_FRAGMENTABOUT = 28;
    private static final int LAYOUT_FRAGMENTACCOUNT = 29;
    private static final int LAYOUT_FRAGMENTACKNOWLEDGEUSERNAME = 30;
    private static final int LAYOUT_FRAGMENTADDDEVICE = 31;
    private static final int LAYOUT_FRAGMENTADDDEVICEFAILURE = 32;
    /**
     * 34 is declared before 33. Only the values matter for routing; the table ties
     * fragment_bluetooth_permission_instruction to 34 and fragment_barcode_camera_scanner to 33.
     */
    private static final int LAYOUT_FRAGMENTBAREBLUETOOTHPERMISSIONINSTRUCTION = 34;
    private static final int LAYOUT_FRAGMENTBARECAMERASCANNER = 33;
    private static final int LAYOUT_FRAGMENTCHANGEEMAILADDRESS = 35;
    private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 36;
    private static final int LAYOUT_FRAGMENTCHANGEPHONENUMBER = 37;
    private static final int LAYOUT_FRAGMENTCONSENT = 38;
    /**
     * This constant (42) is the key for fragment_contact_consent in the static table, not for
     * fragment_consent (38). Constant names here do not always match the layout they stand for, so
     * check the table before reusing one.
     */
    private static final int LAYOUT_FRAGMENTCONSENTTWO = 42;
    /**
     * 39 belongs to fragment_consent_dialog and 40 to fragment_consent_what_does_this_mean,
     * despite the "TWO" in both constant names.
     */
    private static final int LAYOUT_FRAGMENTCONSENTTWODIALOG = 39;
    private static final int LAYOUT_FRAGMENTCONSENTTWOWHATDOESTHISMEAN = 40;
    private static final int LAYOUT_FRAGMENTCONTACT = 41;
    private static final int LAYOUT_FRAGMENTCONTACTERRORDIALOG = 43;
    private static final int LAYOUT_FRAGMENTCREATEACCOUNT = 44;
    private static final int LAYOUT_FRAGMENTCREATEPASSWORD = 45;
    private static final int LAYOUT_FRAGMENTDELETEACCOUNTCONFIRM = 46;
    private static final int LAYOUT_FRAGMENTDEVICEFRIENDLYNAME = 47;
    private static final int LAYOUT_FRAGMENTDIALOGVIDEODETAIL = 48;
    private static final int LAYOUT_FRAGMENTDSNSCANDIALOG = 49;
    private static final int LAYOUT_FRAGMENTDYNAMICCONTAINER = 50;
    private static final int LAYOUT_FRAGMENTENTERDSN = 51;
    private static final int LAYOUT_FRAGMENTERRORDIALOG = 52;
    private static final int LAYOUT_FRAGMENTFAQ = 53;
    private static final int LAYOUT_FRAGMENTFEED = 54;
    private static final int LAYOUT_FRAGMENTFEELINGS = 55;
    private static final int LAYOUT_FRAGMENTFORGOTCREATEPASSWORD = 56;
    private static final int LAYOUT_FRAGMENTFORGOTUSERNAME = 57;
    private static final int LAYOUT_FRAGMENTFORGOTUSERNAMEPASSWORD = 58;
    private static final int LAYOUT_FRAGMENTGOALS = 59;
    private static final int LAYOUT_FRAGMENTGOALSDETAIL = 60;
    private static final int LAYOUT_FRAGMENTHEARTRISK = 61;
    private static final int LAYOUT_FRAGMENTHELP = 62;
    private static final int LAYOUT_FRAGMENTLOGIN = 63;
    private static final int LAYOUT_FRAGMENTMOTIVATION = 64;
    private static final int LAYOUT_FRAGMENTPROFILE = 65;
    private static final int LAYOUT_FRAGMENTPROGRESSDIALOG = 66;
    private static final int LAYOUT_FRAGMENTREMOTECONTROLHOME = 67;
    private static final int LAYOUT_FRAGMENTREMOTEDEVICES = 68;
    private static final int LAYOUT_FRAGMENTSERVERSELECTION = 69;
    private static final int LAYOUT_FRAGMENTSPLASH = 70;
    private static final int LAYOUT_FRAGMENTSYSTEMONEDIALOG = 71;
    private static final int LAYOUT_FRAGMENTSYSTEMONELISTITEM = 72;
    private static final int LAYOUT_FRAGMENTTHERAPYDATESELECTION = 73;
    private static final int LAYOUT_FRAGMENTTHERAPYDEVICE = 74;
    private static final int LAYOUT_FRAGMENTTHERAPYDEVICEDETAIL = 75;
    private static final int LAYOUT_FRAGMENTTHERAPYDEVICEINSTRUCTIONS = 76;
    private static final int LAYOUT_FRAGMENTTHERAPYREPORT = 77;
    private static final int LAYOUT_FRAGMENTVALIDATEPROVIDER = 78;
    private static final int LAYOUT_FRAGMENTVIDEODETAIL = 79;
    /**
     * goals_section_item gets 81 and goal_slider_ui gets 80 through LAYOUT_GOALSETTINGUI. The
     * declaration order is the reverse of the numbers.
     */
    private static final int LAYOUT_GOALSECTIONITEM = 81;
    private static final int LAYOUT_GOALSETTINGUI = 80;
    private static final int LAYOUT_GREETINGCARDITEM = 82;
    private static final int LAYOUT_HEARTRISKFEELINGSSUMMARYUI = 83;
    private static final int LAYOUT_INCLUDEADDDEVICEDETAILSDESCRIPTION = 84;
    private static final int LAYOUT_INCLUDECHECKBOXREGISTRATION = 85;
    private static final int LAYOUT_INCLUDECOACHINGINPUTERROR = 86;
    private static final int LAYOUT_INCLUDEEMAILCONSENT = 87;
    private static final int LAYOUT_INCLUDEENTERDSNDESCRIPTION = 88;
    private static final int LAYOUT_INCLUDEFORGOTUSERNAME = 89;
    private static final int LAYOUT_INCLUDEGREETINGBUTTONS = 90;
    private static final int LAYOUT_INCLUDEPASSWORDVALIDATIONMSG = 91;
    private static final int LAYOUT_INCLUDEPHONECONSENT = 92;
    private static final int LAYOUT_INCLUDEREMOTECONTROLUI = 93;
    private static final int LAYOUT_INCLUDESUBMITCANCELBUTTON = 94;
    private static final int LAYOUT_INCLUDESUMMARYFIRSTFEEDBACK = 95;
    private static final int LAYOUT_INCLUDESUMMARYSECONDFEEDBACK = 96;
    private static final int LAYOUT_ITEMSWIPEGUIDE = 97;
    private static final int LAYOUT_LEARNFRAGMENT = 98;
    /**
     * 115, for selected_mask_fragment, is out of step with its neighbours' values. It still falls
     * in the 101–150 band, so createBinding handles it.
     */
    private static final int LAYOUT_MASKCARDLAYOUT = 115;
    /**
     * 99 and 100 are the highest numbers the main switch takes: (100 - 1) / 50 = 1.
     * mask_type_layout, at 101, crosses into createBinding.
     */
    private static final int LAYOUT_MASKMODELTYPEITEMLAYOUT = 99;
    private static final int LAYOUT_MASKTYPELAYOUT = 101;
    private static final int LAYOUT_MASKTYPEITEMLAYOUT = 100;
    private static final int LAYOUT_RATINGSCREENUI = 104;
    private static final int LAYOUT_REMINDERSLAYOUT = 109;
    /**
     * reminder_cleaning_item_layout is keyed by this constant (106), so a search for "cleaning"
     * among the constant names finds nothing.
     */
    private static final int LAYOUT_REMINDERSLAYOUTTWO = 106;
    /**
     * 110 is used for remote_connecting_fragment and 111 for remote_failure_screen. The constant
     * names follow neither layout name exactly.
     */
    private static final int LAYOUT_REMOTECONNECTIONLAYOUT = 110;
    private static final int LAYOUT_REMOTEFAILURESCREENLAYOUT = 111;
    private static final int LAYOUT_ROWITEMDATEHEADER = 112;
    private static final int LAYOUT_ROWITEMNEWFEEDS = 113;
    private static final int LAYOUT_ROWITEMOLDFEEDS = 114;
    private static final int LAYOUT_SERVERSELECTIONITEM = 116;
    private static final int LAYOUT_THERAPYCARDLAYOUT = 118;
    /**
     * 117 and 118 are the largest values in use. A number of 151 or more gives (151 - 1) / 50 = 3,
     * fails the band test and goes to the main switch, where it needs its own case or
     * getDataBinder returns null.
     */
    private static final int LAYOUT_THERAPYDEVICENAMEEDIT = 117;

    /**
     * Keys are R.layout resource ids; values are the internal numbers above. 118 is only the
     * initial capacity, and the array grows if more keys are put. Both getDataBinder overloads and
     * getLayoutId read this one table, which the static block fills once when the class is first
     * loaded.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(118);

    static {
        // Each put ties one layout resource to its internal number. A layout left out here is
        // treated as unknown by every method of this class (null binding, 0 layout id), even if a
        // case for it exists below.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_list_item, LAYOUT_ACCOUNTLISTITEM);
        // Puts follow the resource names in alphabetical order, which is why the internal numbers
        // on the right jump about.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bluetoothsetup_fragment, LAYOUT_BLUETOOTHSETUPFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bluetoothsetup_success_fragment, LAYOUT_BLUETOOTHSETUPSUCCESSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_bar_navigation, LAYOUT_BOTTOMBARNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coaching_feedback_ui, LAYOUT_COACHINGFEEDBACKUI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coaching_fragment, LAYOUT_COACHINGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coaching_list_item, LAYOUT_COACHINGLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coaching_motivation_video, LAYOUT_COACHINGMOTIVATIONVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coaching_summary_button, LAYOUT_COACHINGSUMMARYBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coaching_summary_ui, LAYOUT_COACHINGSUMMARYUI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consent_row_item, LAYOUT_CONSENTROWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_hcp_info_ui, LAYOUT_CONTACTHCPINFOUI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_selection_fragment, LAYOUT_COUNTRYSELECTIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_selection_item, LAYOUT_COUNTRYSELECTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_container_fragment, LAYOUT_DASHBOARDCONTAINERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_fragment, LAYOUT_DASHBOARDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_base_fragment, LAYOUT_DETAILBASEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_header, LAYOUT_DETAILHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dsn_scan_viewpager_item, LAYOUT_DSNSCANVIEWPAGERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faq_answer_row_item, LAYOUT_FAQANSWERROWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faq_category_row_item, LAYOUT_FAQCATEGORYROWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faq_question_row_item, LAYOUT_FAQQUESTIONROWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faq_symbol_item, LAYOUT_FAQSYMBOLITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feelings_try_yourself_ui, LAYOUT_FEELINGSTRYYOURSELFUI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_password, LAYOUT_FORGOTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_password_enterpasscode, LAYOUT_FORGOTPASSWORDENTERPASSCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_password_success, LAYOUT_FORGOTPASSWORDSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_acknowledge_username, LAYOUT_FRAGMENTACKNOWLEDGEUSERNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_device, LAYOUT_FRAGMENTADDDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_device_failure, LAYOUT_FRAGMENTADDDEVICEFAILURE);
        // fragment_barcode_camera_scanner sorts before fragment_bluetooth_permission_instruction,
        // so it is put first and receives 33, one below the permission layout's 34.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_barcode_camera_scanner, LAYOUT_FRAGMENTBARECAMERASCANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_permission_instruction, LAYOUT_FRAGMENTBAREBLUETOOTHPERMISSIONINSTRUCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_email_address, LAYOUT_FRAGMENTCHANGEEMAILADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_phone_number, LAYOUT_FRAGMENTCHANGEPHONENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consent, LAYOUT_FRAGMENTCONSENT);
        // fragment_consent_dialog is tied to the CONSENTTWODIALOG constant (39), and
        // fragment_contact_consent, a few puts later, to CONSENTTWO (42).
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consent_dialog, LAYOUT_FRAGMENTCONSENTTWODIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consent_what_does_this_mean, LAYOUT_FRAGMENTCONSENTTWOWHATDOESTHISMEAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_consent, LAYOUT_FRAGMENTCONSENTTWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_error_dialog, LAYOUT_FRAGMENTCONTACTERRORDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_account, LAYOUT_FRAGMENTCREATEACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_password, LAYOUT_FRAGMENTCREATEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account_confirm, LAYOUT_FRAGMENTDELETEACCOUNTCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_friendly_name, LAYOUT_FRAGMENTDEVICEFRIENDLYNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_video_detail, LAYOUT_FRAGMENTDIALOGVIDEODETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dsn_scan_dialog, LAYOUT_FRAGMENTDSNSCANDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_container, LAYOUT_FRAGMENTDYNAMICCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_dsn, LAYOUT_FRAGMENTENTERDSN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error_dialog, LAYOUT_FRAGMENTERRORDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feelings, LAYOUT_FRAGMENTFEELINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_create_password, LAYOUT_FRAGMENTFORGOTCREATEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_username, LAYOUT_FRAGMENTFORGOTUSERNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_username_password, LAYOUT_FRAGMENTFORGOTUSERNAMEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goals, LAYOUT_FRAGMENTGOALS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goals_detail, LAYOUT_FRAGMENTGOALSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heart_risk, LAYOUT_FRAGMENTHEARTRISK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_motivation, LAYOUT_FRAGMENTMOTIVATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_progress_dialog, LAYOUT_FRAGMENTPROGRESSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote_control_home, LAYOUT_FRAGMENTREMOTECONTROLHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote_devices, LAYOUT_FRAGMENTREMOTEDEVICES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_server_selection, LAYOUT_FRAGMENTSERVERSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_one_dialog, LAYOUT_FRAGMENTSYSTEMONEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_one_list_item, LAYOUT_FRAGMENTSYSTEMONELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_therapy_date_selection, LAYOUT_FRAGMENTTHERAPYDATESELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_therapy_device, LAYOUT_FRAGMENTTHERAPYDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_therapy_device_detail, LAYOUT_FRAGMENTTHERAPYDEVICEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_therapy_device_instructions, LAYOUT_FRAGMENTTHERAPYDEVICEINSTRUCTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_therapy_report, LAYOUT_FRAGMENTTHERAPYREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_validate_provider, LAYOUT_FRAGMENTVALIDATEPROVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_detail, LAYOUT_FRAGMENTVIDEODETAIL);
        // goal_slider_ui sorts before goals_section_item, so 80 is put here first, even though its
        // constant is declared after the one for 81.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goal_slider_ui, LAYOUT_GOALSETTINGUI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goals_section_item, LAYOUT_GOALSECTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.greeting_card_item, LAYOUT_GREETINGCARDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heart_risk_feelings_summary_ui, LAYOUT_HEARTRISKFEELINGSSUMMARYUI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_add_device_details_description, LAYOUT_INCLUDEADDDEVICEDETAILSDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_checkbox_registration, LAYOUT_INCLUDECHECKBOXREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_coaching_input_error, LAYOUT_INCLUDECOACHINGINPUTERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_email_consent, LAYOUT_INCLUDEEMAILCONSENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_enter_dsn_description, LAYOUT_INCLUDEENTERDSNDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_forgot_username, LAYOUT_INCLUDEFORGOTUSERNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_greeting_buttons, LAYOUT_INCLUDEGREETINGBUTTONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_password_validation_msg, LAYOUT_INCLUDEPASSWORDVALIDATIONMSG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_phone_consent, LAYOUT_INCLUDEPHONECONSENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_remote_control_ui, LAYOUT_INCLUDEREMOTECONTROLUI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_submit_cancel_button, LAYOUT_INCLUDESUBMITCANCELBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_summary_first_feedback, LAYOUT_INCLUDESUMMARYFIRSTFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_summary_second_feedback, LAYOUT_INCLUDESUMMARYSECONDFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swipe_guide, LAYOUT_ITEMSWIPEGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learn_fragment, LAYOUT_LEARNFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mask_model_type_item_layout, LAYOUT_MASKMODELTYPEITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mask_type_item_layout, LAYOUT_MASKTYPEITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mask_type_layout, LAYOUT_MASKTYPELAYOUT);
        // From here on most layouts carry numbers above 100. Their lookups succeed in this table,
        // but their bindings come from createBinding rather than the main switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.previous_achievement_ui, LAYOUT_ACHIEVEMENTPREVIOUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.previous_achievemnet_card, LAYOUT_ACHIEVEMNETCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_screen_ui, LAYOUT_RATINGSCREENUI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reg_checkbox_row_item, LAYOUT_CHECKBOXREGISTRATIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reminder_cleaning_item_layout, LAYOUT_REMINDERSLAYOUTTWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reminder_followup_desc_item_layout, LAYOUT_FOLLOWUPREMINDERDESCITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reminder_followup_item_layout, LAYOUT_FOLLOWUPREMINDERITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reminders_layout, LAYOUT_REMINDERSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_connecting_fragment, LAYOUT_REMOTECONNECTIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_failure_screen, LAYOUT_REMOTEFAILURESCREENLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_date_header, LAYOUT_ROWITEMDATEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_new_feeds, LAYOUT_ROWITEMNEWFEEDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_old_feeds, LAYOUT_ROWITEMOLDFEEDS);
        // selected_mask_fragment takes LAYOUT_MASKCARDLAYOUT (115), and its binding in
        // createBinding is MaskCardBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selected_mask_fragment, LAYOUT_MASKCARDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.server_selection_item, LAYOUT_SERVERSELECTIONITEM);
        // The key must be the exact R.layout field name, spelled "theraphy" as the resource is.
        // The tag literal checked in createBinding must match that spelling too.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theraphy_device_name_edit, LAYOUT_THERAPYDEVICENAMEEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.therapy_report_card, LAYOUT_THERAPYCARDLAYOUT);
    }

    /**
     * Builds the binding for one inflated root view. Example: the R.layout id of fragment_login
     * maps to 63; (63 - 1) / 50 = 1, so the main switch handles it, and its case accepts only the
     * tag "layout/fragment_login_0" before returning a LoginBinding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int internalLayoutId) {
        // SparseIntArray.get returns 0 for a resource id that was never put, and the check below
        // turns that 0 into a null result.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalLayoutId);
        if (localizedLayoutId > 0) {
            // The tag is read once and passed on. createBinding therefore compares the same object
            // whose null check happens here.
            final Object tag = view.getTag();
            // For a known layout, a missing tag is an error, not an unknown case: this throws
            // RuntimeException where an unknown layout would only return null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts 101 to 150 are resolved in a separate method
            if ((localizedLayoutId - 1) / 50 == 2) {
                // Integer division does the banding. 101 gives 100 / 50 = 2 and goes to
                // createBinding; 100 gives 99 / 50 = 1 and 1 gives 0 / 50 = 0, so both stay in the
                // switch below. createBinding's result is returned as it comes, null included.
                return createBinding(component, view, localizedLayoutId, tag);
            }
            // Takes internal numbers 1 to 100. Every case either returns a new binding or throws,
            // so nothing falls through to the next case. A number without a case leaves the switch
            // and reaches the final return null.
            switch (localizedLayoutId) {
                // Number 1. equals is called on the literal, so a tag that is not a String just
                // fails the match and reaches the throw rather than causing a ClassCastException.
                case LAYOUT_ACCOUNTLISTITEM: {
                    if ("layout/account_list_item_0".equals(tag)) {
                        return new AccountBinding(component, view);
                    }
                    // The exception message comes from Messages.format, given the fixed text and
                    // the tag object that was actually received.
                    throw new IllegalArgumentException(Messages.format("The tag for account_list_item is invalid. Received: ", tag));
                }
                case LAYOUT_BLUETOOTHSETUPFRAGMENT: {
                    if ("layout/bluetoothsetup_fragment_0".equals(tag)) {
                        // bluetoothsetup_fragment is bound with BluetoothSetupBinding. This is the
                        // class the code constructs for that tag.
                        return new BluetoothSetupBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for bluetoothsetup_fragment is invalid. Received: ", tag));
                }
                // Number 3. The binding name drops the "bluetooth" of its layout, so find a
                // layout's class by the layout name in these cases, not by guessing from class
                // names.
                case LAYOUT_BLUETOOTHSETUPSUCCESSFRAGMENT: {
                    if ("layout/bluetoothsetup_success_fragment_0".equals(tag)) {
                        return new SetupSuccessBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for bluetoothsetup_success_fragment is invalid. Received: ", tag));
                }
                // Number 4. Like most cases below, the class built here has a name that cannot be
                // derived from the layout name.
                case  LAYOUT_BOTTOMBARNAVIGATION: {
                    if ("layout/bottom_bar_navigation_0".equals(tag)) {
                        return new PagerNavigationBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for bottom_bar_navigation is invalid. Received: ", tag));
                }
                // coaching_feedback_ui (5) builds CoachingFeedbackBinding. Two other
                // feedback-named classes belong to other layouts: FeedbackSummaryBinding to
                // coaching_summary_ui (10) and FeedbackContentBindingImpl to
                // heart_risk_feelings_summary_ui (83).
                case  LAYOUT_COACHINGFEEDBACKUI: {
                    if ("layout/coaching_feedback_ui_0".equals(tag)) {
                        return new CoachingFeedbackBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for coaching_feedback_ui is invalid. Received: ", tag));
                }
                case  LAYOUT_COACHINGFRAGMENT: {
                    if ("layout/coaching_fragment_0".equals(tag)) {
                        return new CoachingFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for coaching_fragment is invalid. Received: ", tag));
                }
                // coaching_list_item (7) yields CoachingTabBinding, while the neighbouring
                // coaching_fragment (6) yields CoachingFragmentBinding.
                case  LAYOUT_COACHINGLISTITEM: {
                    if ("layout/coaching_list_item_0".equals(tag)) {
                        return new CoachingTabBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for coaching_list_item is invalid. Received: ", tag));
                }
                // coaching_motivation_video (8) is one of the cases that builds a class ending in
                // Impl. It gets the same (component, view) arguments as the rest.
                case  LAYOUT_COACHINGMOTIVATIONVIDEO: {
                    if ("layout/coaching_motivation_video_0".equals(tag)) {
                        return new YouTubeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for coaching_motivation_video is invalid. Received: ", tag));
                }
                // coaching_summary_button (9) and coaching_summary_ui (10) are separate layouts
                // with separate classes. Editing one case does not affect the other.
                case  LAYOUT_COACHINGSUMMARYBUTTON: {
                    if ("layout/coaching_summary_button_0".equals(tag)) {
                        return new CoachingSummaryBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for coaching_summary_button is invalid. Received: ", tag));
                }
                case  LAYOUT_COACHINGSUMMARYUI: {
                    if ("layout/coaching_summary_ui_0".equals(tag)) {
                        return new FeedbackSummaryBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for coaching_summary_ui is invalid. Received: ", tag));
                }
                // consent_row_item (11) builds SwitchBinding, a name unrelated to "consent". The
                // consent screens themselves are numbers 38 to 42.
                case  LAYOUT_CONSENTROWITEM: {
                    if ("layout/consent_row_item_0".equals(tag)) {
                        return new SwitchBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for consent_row_item is invalid. Received: ", tag));
                }
                // contact_hcp_info_ui (12) builds DmeSummaryBinding. The class named
                // ContactHcpInfoBinding belongs instead to fragment_contact (41).
                case  LAYOUT_CONTACTHCPINFOUI: {
                    if ("layout/contact_hcp_info_ui_0".equals(tag)) {
                        return new DmeSummaryBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for contact_hcp_info_ui is invalid. Received: ", tag));
                }
                // country_selection_fragment (13) and its row layout country_selection_item (14)
                // get CountrySelectionBinding and CountryNameBinding respectively.
                case  LAYOUT_COUNTRYSELECTIONFRAGMENT: {
                    if ("layout/country_selection_fragment_0".equals(tag)) {
                        return new CountrySelectionBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for country_selection_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_COUNTRYSELECTIONITEM: {
                    if ("layout/country_selection_item_0".equals(tag)) {
                        return new CountryNameBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for country_selection_item is invalid. Received: ", tag));
                }
                // dashboard_container_fragment (15) builds MainTabBinding, while
                // dashboard_fragment (16), next, builds DashboardBinding.
                case  LAYOUT_DASHBOARDCONTAINERFRAGMENT: {
                    if ("layout/dashboard_container_fragment_0".equals(tag)) {
                        return new MainTabBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for dashboard_container_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_DASHBOARDFRAGMENT: {
                    if ("layout/dashboard_fragment_0".equals(tag)) {
                        return new DashboardBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for dashboard_fragment is invalid. Received: ", tag));
                }
                // detail_base_fragment (17) builds DashboardDetailBinding, and detail_header (18)
                // builds EventDetailsBinding.
                case  LAYOUT_DETAILBASEFRAGMENT: {
                    if ("layout/detail_base_fragment_0".equals(tag)) {
                        return new DashboardDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for detail_base_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_DETAILHEADER: {
                    if ("layout/detail_header_0".equals(tag)) {
                        return new EventDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for detail_header is invalid. Received: ", tag));
                }
                // dsn_scan_viewpager_item (19) builds DsnDeviceBinding. The dialog that hosts the
                // same scan, fragment_dsn_scan_dialog (49), builds DsnBinding.
                case  LAYOUT_DSNSCANVIEWPAGERITEM: {
                    if ("layout/dsn_scan_viewpager_item_0".equals(tag)) {
                        return new DsnDeviceBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for dsn_scan_viewpager_item is invalid. Received: ", tag));
                }
                // Numbers 20 to 23 are FAQ rows. The answer row gets FaqAnswerBinding, the
                // category row SummaryListBindingImpl, the question row FaqQuestionBinding and the
                // symbol row SymbolRowBinding.
                case  LAYOUT_FAQANSWERROWITEM: {
                    if ("layout/faq_answer_row_item_0".equals(tag)) {
                        return new FaqAnswerBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for faq_answer_row_item is invalid. Received: ", tag));
                }
                // The category row builds SummaryListBindingImpl, whereas the class
                // FaqCategoryBinding belongs to fragment_faq (53).
                case  LAYOUT_FAQCATEGORYROWITEM: {
                    if ("layout/faq_category_row_item_0".equals(tag)) {
                        return new SummaryListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for faq_category_row_item is invalid. Received: ", tag));
                }
                case  LAYOUT_FAQQUESTIONROWITEM: {
                    if ("layout/faq_question_row_item_0".equals(tag)) {
                        return new FaqQuestionBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for faq_question_row_item is invalid. Received: ", tag));
                }
                case  LAYOUT_FAQSYMBOLITEM: {
                    if ("layout/faq_symbol_item_0".equals(tag)) {
                        return new SymbolRowBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for faq_symbol_item is invalid. Received: ", tag));
                }
                // feelings_try_yourself_ui (24) builds TryYourselfBinding. The whole feelings
                // screen, fragment_feelings (55), has its own FeelingsBinding.
                case  LAYOUT_FEELINGSTRYYOURSELFUI: {
                    if ("layout/feelings_try_yourself_ui_0".equals(tag)) {
                        return new TryYourselfBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for feelings_try_yourself_ui is invalid. Received: ", tag));
                }
                // Numbers 25 to 27 cover the three forgot_password layouts. The plain form builds
                // ForgotPasswordFormBinding, and the passcode step builds
                // ForgotPasswordBindingImpl.
                case  LAYOUT_FORGOTPASSWORD: {
                    if ("layout/forgot_password_0".equals(tag)) {
                        return new ForgotPasswordFormBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for forgot_password is invalid. Received: ", tag));
                }
                case  LAYOUT_FORGOTPASSWORDENTERPASSCODE: {
                    if ("layout/forgot_password_enterpasscode_0".equals(tag)) {
                        return new ForgotPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for forgot_password_enterpasscode is invalid. Received: ", tag));
                }
                case  LAYOUT_FORGOTPASSWORDSUCCESS: {
                    if ("layout/forgot_password_success_0".equals(tag)) {
                        return new ForgotPasswordSuccessBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for forgot_password_success is invalid. Received: ", tag));
                }
                // fragment_about (28) opens the run of fragment_ layouts numbered 28 to 79 in this
                // switch.
                case  LAYOUT_FRAGMENTABOUT: {
                    if ("layout/fragment_about_0".equals(tag)) {
                        return new AboutBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_about is invalid. Received: ", tag));
                }
                // fragment_account (29) builds DeleteAccountBinding, while
                // fragment_delete_account_confirm (46) builds DeleteAccountConfirmBinding. Keep
                // the two apart when changing either case.
                case  LAYOUT_FRAGMENTACCOUNT: {
                    if ("layout/fragment_account_0".equals(tag)) {
                        return new DeleteAccountBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_account is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTACKNOWLEDGEUSERNAME: {
                    if ("layout/fragment_acknowledge_username_0".equals(tag)) {
                        return new AcknowledgeUsernameBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_acknowledge_username is invalid. Received: ", tag));
                }
                // fragment_add_device (31) builds AddDeviceDetailsBinding. The include layout
                // include_add_device_details_description (84) builds AddDeviceStepsBinding.
                case  LAYOUT_FRAGMENTADDDEVICE: {
                    if ("layout/fragment_add_device_0".equals(tag)) {
                        return new AddDeviceDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_add_device is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTADDDEVICEFAILURE: {
                    if ("layout/fragment_add_device_failure_0".equals(tag)) {
                        return new AddDeviceFailureBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_add_device_failure is invalid. Received: ", tag));
                }
                // Case label 33, the barcode scanner, builds CameraEnterDsnBinding. Typed entry,
                // fragment_enter_dsn (51), builds EnterDsnBinding.
                case  LAYOUT_FRAGMENTBARECAMERASCANNER: {
                    if ("layout/fragment_barcode_camera_scanner_0".equals(tag)) {
                        return new CameraEnterDsnBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_barcode_camera_scanner is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTBAREBLUETOOTHPERMISSIONINSTRUCTION: {
                    if ("layout/fragment_bluetooth_permission_instruction_0".equals(tag)) {
                        return new BluetoothPermissionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_bluetooth_permission_instruction is invalid. Received: ", tag));
                }
                // Numbers 35 to 37 are the change-email, change-password and change-phone screens,
                // and each builds the class named after it.
                case  LAYOUT_FRAGMENTCHANGEEMAILADDRESS: {
                    if ("layout/fragment_change_email_address_0".equals(tag)) {
                        return new ChangeEmailAddressBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_change_email_address is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
                    if ("layout/fragment_change_password_0".equals(tag)) {
                        return new ChangePasswordBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_change_password is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCHANGEPHONENUMBER: {
                    if ("layout/fragment_change_phone_number_0".equals(tag)) {
                        return new ChangePhoneNumberBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_change_phone_number is invalid. Received: ", tag));
                }
                // fragment_consent (38) builds ConsentBinding. The remaining consent layouts use
                // the CONSENTTWO constants 39, 40 and 42.
                case  LAYOUT_FRAGMENTCONSENT: {
                    if ("layout/fragment_consent_0".equals(tag)) {
                        return new ConsentBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_consent is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCONSENTTWODIALOG: {
                    if ("layout/fragment_consent_dialog_0".equals(tag)) {
                        return new ConsentDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_consent_dialog is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCONSENTTWOWHATDOESTHISMEAN: {
                    if ("layout/fragment_consent_what_does_this_mean_0".equals(tag)) {
                        return new ConsentWhatDoesThisMeanBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_consent_what_does_this_mean is invalid. Received: ", tag));
                }
                // fragment_contact (41) builds ContactHcpInfoBinding. In the static table it sits
                // just before fragment_contact_consent, which uses 42.
                case  LAYOUT_FRAGMENTCONTACT: {
                    if ("layout/fragment_contact_0".equals(tag)) {
                        return new ContactHcpInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_contact is invalid. Received: ", tag));
                }
                // The label LAYOUT_FRAGMENTCONSENTTWO is the number 42 that the table gives
                // fragment_contact_consent. The tag literal below, not the label, shows which
                // layout this case is for.
                case  LAYOUT_FRAGMENTCONSENTTWO: {
                    if ("layout/fragment_contact_consent_0".equals(tag)) {
                        return new ContactConsentBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_contact_consent is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCONTACTERRORDIALOG: {
                    if ("layout/fragment_contact_error_dialog_0".equals(tag)) {
                        return new ContactErrorDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_contact_error_dialog is invalid. Received: ", tag));
                }
                // fragment_create_account (44) builds RegisterAccountBinding, and
                // fragment_create_password (45) builds RegisterFormBinding.
                case  LAYOUT_FRAGMENTCREATEACCOUNT: {
                    if ("layout/fragment_create_account_0".equals(tag)) {
                        return new RegisterAccountBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_create_account is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCREATEPASSWORD: {
                    if ("layout/fragment_create_password_0".equals(tag)) {
                        return new RegisterFormBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_create_password is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTDELETEACCOUNTCONFIRM: {
                    if ("layout/fragment_delete_account_confirm_0".equals(tag)) {
                        return new DeleteAccountConfirmBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_delete_account_confirm is invalid. Received: ", tag));
                }
                // fragment_device_friendly_name (47) builds FriendlyNameBindingImpl. The similarly
                // named FriendlyNameBinding is built in createBinding for
                // theraphy_device_name_edit (117).
                case  LAYOUT_FRAGMENTDEVICEFRIENDLYNAME: {
                    if ("layout/fragment_device_friendly_name_0".equals(tag)) {
                        return new FriendlyNameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_device_friendly_name is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTDIALOGVIDEODETAIL: {
                    // This layout has two variants. The tag's folder prefix picks the class:
                    // "layout-land/..." builds VideoPlayerBinding and "layout/..." builds
                    // VideoDialogBinding. The two literals differ only in the prefix, so a
                    // landscape tag never matches the second check.
                    if ("layout-land/fragment_dialog_video_detail_0".equals(tag)) {
                        return new VideoPlayerBinding(component, view);
                    }
                    if ("layout/fragment_dialog_video_detail_0".equals(tag)) {
                        return new VideoDialogBinding(component, view);
                    }
                    // A tag is accepted from either folder. Any other tag for this layout still
                    // throws.
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_dialog_video_detail is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTDSNSCANDIALOG: {
                    if ("layout/fragment_dsn_scan_dialog_0".equals(tag)) {
                        return new DsnBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_dsn_scan_dialog is invalid. Received: ", tag));
                }
                // fragment_dynamic_container (50) builds FragmentContainerBinding.
                case  LAYOUT_FRAGMENTDYNAMICCONTAINER: {
                    if ("layout/fragment_dynamic_container_0".equals(tag)) {
                        return new FragmentContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_dynamic_container is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTENTERDSN: {
                    if ("layout/fragment_enter_dsn_0".equals(tag)) {
                        return new EnterDsnBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_enter_dsn is invalid. Received: ", tag));
                }
                // fragment_error_dialog (52) builds ErrorDialogBindingImpl. The contact error
                // dialog, 43, has a separate case building ContactErrorDialogBinding.
                case  LAYOUT_FRAGMENTERRORDIALOG: {
                    if ("layout/fragment_error_dialog_0".equals(tag)) {
                        return new ErrorDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_error_dialog is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTFAQ: {
                    if ("layout/fragment_faq_0".equals(tag)) {
                        return new FaqCategoryBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_faq is invalid. Received: ", tag));
                }
                // fragment_feed (54) builds FeedsFragmentBinding. Its row layouts (112 to 114) are
                // bound in createBinding.
                case  LAYOUT_FRAGMENTFEED: {
                    if ("layout/fragment_feed_0".equals(tag)) {
                        return new FeedsFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_feed is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTFEELINGS: {
                    if ("layout/fragment_feelings_0".equals(tag)) {
                        return new FeelingsBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_feelings is invalid. Received: ", tag));
                }
                // fragment_forgot_create_password (56) builds ForgotCreatePasswordBinding, which
                // is distinct from fragment_create_password's RegisterFormBinding.
                case  LAYOUT_FRAGMENTFORGOTCREATEPASSWORD: {
                    if ("layout/fragment_forgot_create_password_0".equals(tag)) {
                        return new ForgotCreatePasswordBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_forgot_create_password is invalid. Received: ", tag));
                }
                // fragment_forgot_username (57) builds ForgotUsernameFragmentBinding. The
                // include_forgot_username layout (89) builds ForgotUsernameBinding, and
                // fragment_forgot_username_password (58) builds LoginOptionsBinding.
                case  LAYOUT_FRAGMENTFORGOTUSERNAME: {
                    if ("layout/fragment_forgot_username_0".equals(tag)) {
                        return new ForgotUsernameFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_forgot_username is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTFORGOTUSERNAMEPASSWORD: {
                    if ("layout/fragment_forgot_username_password_0".equals(tag)) {
                        return new LoginOptionsBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_forgot_username_password is invalid. Received: ", tag));
                }
                // fragment_goals (59) builds GoalsDetailsBinding, and fragment_goals_detail (60)
                // builds GoalSettingBinding. The class names are shifted against their layout
                // names.
                case  LAYOUT_FRAGMENTGOALS: {
                    if ("layout/fragment_goals_0".equals(tag)) {
                        return new GoalsDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_goals is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTGOALSDETAIL: {
                    if ("layout/fragment_goals_detail_0".equals(tag)) {
                        return new GoalSettingBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_goals_detail is invalid. Received: ", tag));
                }
                // fragment_heart_risk (61) builds HeartRiskBinding, and fragment_help (62) builds
                // HelpBinding.
                case  LAYOUT_FRAGMENTHEARTRISK: {
                    if ("layout/fragment_heart_risk_0".equals(tag)) {
                        return new HeartRiskBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_heart_risk is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTHELP: {
                    if ("layout/fragment_help_0".equals(tag)) {
                        return new HelpBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_help is invalid. Received: ", tag));
                }
                // fragment_login (63) is the worked example in the method comment.
                // fragment_motivation (64), next, builds MotivationBinding.
                case  LAYOUT_FRAGMENTLOGIN: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new LoginBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_login is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTMOTIVATION: {
                    if ("layout/fragment_motivation_0".equals(tag)) {
                        return new MotivationBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_motivation is invalid. Received: ", tag));
                }
                // fragment_profile (65) is one of the cases that constructs an Impl class.
                case  LAYOUT_FRAGMENTPROFILE: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new ProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_profile is invalid. Received: ", tag));
                }
                // fragment_progress_dialog (66) builds SyncStatusBinding. fragment_splash (70) is
                // the one that builds ProgressCircularBinding.
                case  LAYOUT_FRAGMENTPROGRESSDIALOG: {
                    if ("layout/fragment_progress_dialog_0".equals(tag)) {
                        return new SyncStatusBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_progress_dialog is invalid. Received: ", tag));
                }
                // fragment_remote_control_home (67) builds RemoteControlBinding, and
                // include_remote_control_ui (93) builds RemoteControlUiBinding.
                case  LAYOUT_FRAGMENTREMOTECONTROLHOME: {
                    if ("layout/fragment_remote_control_home_0".equals(tag)) {
                        return new RemoteControlBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_remote_control_home is invalid. Received: ", tag));
                }
                // fragment_remote_devices (68) builds RemoteDevicesBinding.
                // remote_connecting_fragment (110), in createBinding, builds the singular
                // RemoteDeviceBinding.
                case  LAYOUT_FRAGMENTREMOTEDEVICES: {
                    if ("layout/fragment_remote_devices_0".equals(tag)) {
                        return new RemoteDevicesBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_remote_devices is invalid. Received: ", tag));
                }
                // fragment_server_selection (69) builds ServerSelectionBinding. Its row,
                // server_selection_item (116), is bound in createBinding with SingleLabelBinding.
                case  LAYOUT_FRAGMENTSERVERSELECTION: {
                    if ("layout/fragment_server_selection_0".equals(tag)) {
                        return new ServerSelectionBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_server_selection is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSPLASH: {
                    if ("layout/fragment_splash_0".equals(tag)) {
                        return new ProgressCircularBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_splash is invalid. Received: ", tag));
                }
                // fragment_system_one_dialog (71) builds DeviceListBinding, and its list row,
                // fragment_system_one_list_item (72), builds SystemOneItemBindingImpl.
                case  LAYOUT_FRAGMENTSYSTEMONEDIALOG: {
                    if ("layout/fragment_system_one_dialog_0".equals(tag)) {
                        return new DeviceListBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_system_one_dialog is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSYSTEMONELISTITEM: {
                    if ("layout/fragment_system_one_list_item_0".equals(tag)) {
                        return new SystemOneItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_system_one_list_item is invalid. Received: ", tag));
                }
                // fragment_therapy_date_selection (73) builds CreateReportBinding.
                // fragment_therapy_report (77) builds ToolbarProgressBindingImpl, and
                // therapy_report_card (118) builds TherapyCardBinding.
                case  LAYOUT_FRAGMENTTHERAPYDATESELECTION: {
                    if ("layout/fragment_therapy_date_selection_0".equals(tag)) {
                        return new CreateReportBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_therapy_date_selection is invalid. Received: ", tag));
                }
                // fragment_therapy_device (74) builds SelroFenBinding, and its detail layout (75)
                // builds SelroFenDetailBinding.
                case  LAYOUT_FRAGMENTTHERAPYDEVICE: {
                    if ("layout/fragment_therapy_device_0".equals(tag)) {
                        return new SelroFenBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_therapy_device is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTTHERAPYDEVICEDETAIL: {
                    if ("layout/fragment_therapy_device_detail_0".equals(tag)) {
                        return new SelroFenDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_therapy_device_detail is invalid. Received: ", tag));
                }
                // fragment_therapy_device_instructions (76) builds InstructionsBinding.
                case  LAYOUT_FRAGMENTTHERAPYDEVICEINSTRUCTIONS: {
                    if ("layout/fragment_therapy_device_instructions_0".equals(tag)) {
                        return new InstructionsBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_therapy_device_instructions is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTTHERAPYREPORT: {
                    if ("layout/fragment_therapy_report_0".equals(tag)) {
                        return new ToolbarProgressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_therapy_report is invalid. Received: ", tag));
                }
                // fragment_validate_provider (78) builds PinEntryBinding.
                case  LAYOUT_FRAGMENTVALIDATEPROVIDER: {
                    if ("layout/fragment_validate_provider_0".equals(tag)) {
                        return new PinEntryBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_validate_provider is invalid. Received: ", tag));
                }
                // fragment_video_detail (79) is a different layout from
                // fragment_dialog_video_detail (48). It has a single tag, and its case builds
                // VideoDetailBinding.
                case  LAYOUT_FRAGMENTVIDEODETAIL: {
                    if ("layout/fragment_video_detail_0".equals(tag)) {
                        return new VideoDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for fragment_video_detail is invalid. Received: ", tag));
                }
                // The label LAYOUT_GOALSETTINGUI is 80, the number of goal_slider_ui, so this case
                // builds GoalSliderBinding, not a setting class.
                case  LAYOUT_GOALSETTINGUI: {
                    if ("layout/goal_slider_ui_0".equals(tag)) {
                        return new GoalSliderBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for goal_slider_ui is invalid. Received: ", tag));
                }
                case  LAYOUT_GOALSECTIONITEM: {
                    if ("layout/goals_section_item_0".equals(tag)) {
                        return new GoalsSectionBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for goals_section_item is invalid. Received: ", tag));
                }
                // greeting_card_item (82) builds GreetingContentBindingImpl. The buttons include,
                // 90, builds GreetingCardActionsBinding.
                case  LAYOUT_GREETINGCARDITEM: {
                    if ("layout/greeting_card_item_0".equals(tag)) {
                        return new GreetingContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for greeting_card_item is invalid. Received: ", tag));
                }
                case  LAYOUT_HEARTRISKFEELINGSSUMMARYUI: {
                    if ("layout/heart_risk_feelings_summary_ui_0".equals(tag)) {
                        return new FeedbackContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for heart_risk_feelings_summary_ui is invalid. Received: ", tag));
                }
                // Numbers 84 to 96 are the include_ layouts. Each is bound on its own root tag,
                // like a full screen.
                case  LAYOUT_INCLUDEADDDEVICEDETAILSDESCRIPTION: {
                    if ("layout/include_add_device_details_description_0".equals(tag)) {
                        return new AddDeviceStepsBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for include_add_device_details_description is invalid. Received: ", tag));
                }
                // include_checkbox_registration (85) builds RegisterTermsBinding. The row layout
                // reg_checkbox_row_item (105) is handled in createBinding with
                // CheckBoxItemBindingImpl.
                case  LAYOUT_INCLUDECHECKBOXREGISTRATION: {
                    if ("layout/include_checkbox_registration_0".equals(tag)) {
                        return new RegisterTermsBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for include_checkbox_registration is invalid. Received: ", tag));
                }
                case  LAYOUT_INCLUDECOACHINGINPUTERROR: {
                    if ("layout/include_coaching_input_error_0".equals(tag)) {
                        return new CoachingInputErrorBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for include_coaching_input_error is invalid. Received: ", tag));
                }
                // include_email_consent (87) builds EmailConsentBinding, while
                // include_phone_consent (92) builds PhoneNumberBinding.
                case  LAYOUT_INCLUDEEMAILCONSENT: {
                    if ("layout/include_email_consent_0".equals(tag)) {
                        return new EmailConsentBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for include_email_consent is invalid. Received: ", tag));
                }
                case  LAYOUT_INCLUDEENTERDSNDESCRIPTION: {
                    if ("layout/include_enter_dsn_description_0".equals(tag)) {
                        return new EnterDsnDescriptionBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for include_enter_dsn_description is invalid. Received: ", tag));
                }
                case  LAYOUT_INCLUDEFORGOTUSERNAME: {
                    if ("layout/include_forgot_username_0".equals(tag)) {
                        return new ForgotUsernameBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for include_forgot_username is invalid. Received: ", tag));
                }
                case  LAYOUT_INCLUDEGREETINGBUTTONS: {
                    if ("layout/include_greeting_buttons_0".equals(tag)) {
                        return new GreetingCardActionsBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for include_greeting_buttons is invalid. Received: ", tag));
                }
                // include_password_validation_msg (91) builds PasswordRequirementsBinding.
                case  LAYOUT_INCLUDEPASSWORDVALIDATIONMSG: {
                    if ("layout/include_password_validation_msg_0".equals(tag)) {
                        return new PasswordRequirementsBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for include_password_validation_msg is invalid. Received: ", tag));
                }
                case  LAYOUT_INCLUDEPHONECONSENT: {
                    if ("layout/include_phone_consent_0".equals(tag)) {
                        return new PhoneNumberBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for include_phone_consent is invalid. Received: ", tag));
                }
                case  LAYOUT_INCLUDEREMOTECONTROLUI: {
                    if ("layout/include_remote_control_ui_0".equals(tag)) {
                        return new RemoteControlUiBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for include_remote_control_ui is invalid. Received: ", tag));
                }
                case  LAYOUT_INCLUDESUBMITCANCELBUTTON: {
                    if ("layout/include_submit_cancel_button_0".equals(tag)) {
                        return new SubmitCancelButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for include_submit_cancel_button is invalid. Received: ", tag));
                }
                // The first and second summary feedback includes (95, 96) build
                // FirstFeedbackBinding and SecondFeedbackBinding.
                case  LAYOUT_INCLUDESUMMARYFIRSTFEEDBACK: {
                    if ("layout/include_summary_first_feedback_0".equals(tag)) {
                        return new FirstFeedbackBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for include_summary_first_feedback is invalid. Received: ", tag));
                }
                case  LAYOUT_INCLUDESUMMARYSECONDFEEDBACK: {
                    if ("layout/include_summary_second_feedback_0".equals(tag)) {
                        return new SecondFeedbackBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for include_summary_second_feedback is invalid. Received: ", tag));
                }
                // item_swipe_guide (97) builds GalreRexBinding.
                case  LAYOUT_ITEMSWIPEGUIDE: {
                    if ("layout/item_swipe_guide_0".equals(tag)) {
                        return new GalreRexBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for item_swipe_guide is invalid. Received: ", tag));
                }
                // learn_fragment (98) builds LearnBinding.
                case  LAYOUT_LEARNFRAGMENT: {
                    if ("layout/learn_fragment_0".equals(tag)) {
                        return new LearnBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for learn_fragment is invalid. Received: ", tag));
                }
                // 99 and 100 are the last two cases of this switch. mask_type_layout, at 101,
                // continues the mask layouts in createBinding.
                case  LAYOUT_MASKMODELTYPEITEMLAYOUT: {
                    if ("layout/mask_model_type_item_layout_0".equals(tag)) {
                        return new MaskItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for mask_model_type_item_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_MASKTYPEITEMLAYOUT: {
                    if ("layout/mask_type_item_layout_0".equals(tag)) {
                        return new MaskTypeItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.format("The tag for mask_type_item_layout is invalid. Received: ", tag));
                }
            }
        }
        // Reached when the table lookup gives 0, or when a number of 1 to 100, or 151 and up, has
        // no case. Numbers 101 to 150 already returned through createBinding.
        return null;
    }

    /**
     * The name of a binding variable id: the app's bindings only observe whole-object changes
     * (BR._all), so that is the one name there is.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Any id other than BR._all gives null.
        return localId == com.philips.sleepmapper.root.BR._all ? "_all" : null;
    }

    /**
     * The layout id for a root tag such as "layout/fragment_login_0", for the layouts this mapper
     * binds; 0 for any other tag.
     */
    @Override
    public int getLayoutId(String tag) {
        // The landscape tag is tested first because its "layout-land/" prefix would fail the
        // "layout/" test below. It returns the same R.layout id as the portrait tag.
        if ("layout-land/fragment_dialog_video_detail_0".equals(tag)) {
            return R.layout.fragment_dialog_video_detail;
        }
        // A null tag, another folder prefix or a suffix other than "_0" returns 0 before any
        // reflection runs.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // substring strips the 7 characters of "layout/" and the 2 of "_0", so
            // "layout/fragment_login_0" becomes "fragment_login". That public field of R.layout is
            // then read; getInt(null) works because the field is static.
            int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // A layout resource that exists but was never put in the table still gives 0 here, so
            // the result is limited to this mapper's layouts.
            return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            // A name with no matching field, or one that cannot be accessed, is reported as 0, the
            // same as an unknown tag.
            return 0;
        }
    }

    /**
     * Returns one mapper, the androidx base-adapters DataBinderMapperImpl. It shares this class's
     * simple name, hence the fully qualified name. A new list is built on every call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Array form for roots made of several views. It never builds a binding: it either throws for
     * a known layout whose first view has no tag, or returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int internalLayoutId) {
        // No layout here has a merged root, so only the tag of the first view is checked.
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(internalLayoutId) > 0 && views[0].getTag() == null) {
            // views is checked for null and for zero length first, so such input returns null
            // without touching views[0].
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Second half of getDataBinder's dispatch, for internal numbers 101 to 150, after the table
     * lookup and null-tag check there. It repeats neither check: a null tag here fails every
     * equals and throws IllegalArgumentException. Being public, it can be called directly with any
     * number, and a number with no case gives null.
     */
    public final ViewDataBinding createBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            // mask_type_layout (101) is the lowest number routed here: (101 - 1) / 50 = 2. It
            // builds MaskTypeBinding.
            case LAYOUT_MASKTYPELAYOUT: {
                if ("layout/mask_type_layout_0".equals(tag)) {
                    return new MaskTypeBinding(component, view);
                }
                throw new IllegalArgumentException(Messages.format("The tag for mask_type_layout is invalid. Received: ", tag));
            }
            // previous_achievement_ui (102) builds AchievementPagerBinding, the pager that holds
            // the achievement cards.
            case LAYOUT_ACHIEVEMENTPREVIOUS: {
                if ("layout/previous_achievement_ui_0".equals(tag)) {
                    return new AchievementPagerBinding(component, view);
                }
                throw new IllegalArgumentException(Messages.format("The tag for previous_achievement_ui is invalid. Received: ", tag));
            }
            // Both the constant and the tag keep the resource spelling "achievemnet". Renaming
            // either breaks the match with R.layout.previous_achievemnet_card.
            case LAYOUT_ACHIEVEMNETCARD: {
                if ("layout/previous_achievemnet_card_0".equals(tag)) {
                    return new AchievementBinding(component, view);
                }
                throw new IllegalArgumentException(Messages.format("The tag for previous_achievemnet_card is invalid. Received: ", tag));
            }
            // rating_screen_ui (104) builds RateMotivationBinding, a class separate from
            // MotivationBinding for fragment_motivation (64).
            case LAYOUT_RATINGSCREENUI: {
                if ("layout/rating_screen_ui_0".equals(tag)) {
                    return new RateMotivationBinding(component, view);
                }
                throw new IllegalArgumentException(Messages.format("The tag for rating_screen_ui is invalid. Received: ", tag));
            }
            // reg_checkbox_row_item (105) builds CheckBoxItemBindingImpl.
            case LAYOUT_CHECKBOXREGISTRATIONLAYOUT: {
                if ("layout/reg_checkbox_row_item_0".equals(tag)) {
                    return new CheckBoxItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(Messages.format("The tag for reg_checkbox_row_item is invalid. Received: ", tag));
            }
            // LAYOUT_REMINDERSLAYOUTTWO (106) is the cleaning reminder row, which builds
            // CleaningReminderBinding.
            case LAYOUT_REMINDERSLAYOUTTWO: {
                if ("layout/reminder_cleaning_item_layout_0".equals(tag)) {
                    return new CleaningReminderBinding(component, view);
                }
                throw new IllegalArgumentException(Messages.format("The tag for reminder_cleaning_item_layout is invalid. Received: ", tag));
            }
            // The follow-up reminder description row (107) builds FollowUpDescriptionBinding, and
            // the follow-up row itself (108) builds FollowUpReminderBinding.
            case LAYOUT_FOLLOWUPREMINDERDESCITEMLAYOUT: {
                if ("layout/reminder_followup_desc_item_layout_0".equals(tag)) {
                    return new FollowUpDescriptionBinding(component, view);
                }
                throw new IllegalArgumentException(Messages.format("The tag for reminder_followup_desc_item_layout is invalid. Received: ", tag));
            }
            case LAYOUT_FOLLOWUPREMINDERITEMLAYOUT: {
                if ("layout/reminder_followup_item_layout_0".equals(tag)) {
                    return new FollowUpReminderBinding(component, view);
                }
                throw new IllegalArgumentException(Messages.format("The tag for reminder_followup_item_layout is invalid. Received: ", tag));
            }
            // reminders_layout (109), the container for the reminder rows above, builds
            // ReminderBinding.
            case LAYOUT_REMINDERSLAYOUT: {
                if ("layout/reminders_layout_0".equals(tag)) {
                    return new ReminderBinding(component, view);
                }
                throw new IllegalArgumentException(Messages.format("The tag for reminders_layout is invalid. Received: ", tag));
            }
            // remote_connecting_fragment (110) builds RemoteDeviceBinding, and
            // remote_failure_screen (111) builds RemoteConnectionBinding. Neither class name
            // follows its layout.
            case LAYOUT_REMOTECONNECTIONLAYOUT: {
                if ("layout/remote_connecting_fragment_0".equals(tag)) {
                    return new RemoteDeviceBinding(component, view);
                }
                throw new IllegalArgumentException(Messages.format("The tag for remote_connecting_fragment is invalid. Received: ", tag));
            }
            case LAYOUT_REMOTEFAILURESCREENLAYOUT: {
                if ("layout/remote_failure_screen_0".equals(tag)) {
                    return new RemoteConnectionBinding(component, view);
                }
                throw new IllegalArgumentException(Messages.format("The tag for remote_failure_screen is invalid. Received: ", tag));
            }
            // Numbers 112 to 114 are the feed rows: a date header, new items and old items, each
            // with its own binding class.
            case LAYOUT_ROWITEMDATEHEADER: {
                if ("layout/row_item_date_header_0".equals(tag)) {
                    return new FeedDateHeaderBinding(component, view);
                }
                throw new IllegalArgumentException(Messages.format("The tag for row_item_date_header is invalid. Received: ", tag));
            }
            case LAYOUT_ROWITEMNEWFEEDS: {
                if ("layout/row_item_new_feeds_0".equals(tag)) {
                    return new NewFeedItemBinding(component, view);
                }
                throw new IllegalArgumentException(Messages.format("The tag for row_item_new_feeds is invalid. Received: ", tag));
            }
            case LAYOUT_ROWITEMOLDFEEDS: {
                if ("layout/row_item_old_feeds_0".equals(tag)) {
                    return new OldFeedItemBinding(component, view);
                }
                throw new IllegalArgumentException(Messages.format("The tag for row_item_old_feeds is invalid. Received: ", tag));
            }
            // selected_mask_fragment (115) builds MaskCardBinding.
            case LAYOUT_MASKCARDLAYOUT: {
                if ("layout/selected_mask_fragment_0".equals(tag)) {
                    return new MaskCardBinding(component, view);
                }
                throw new IllegalArgumentException(Messages.format("The tag for selected_mask_fragment is invalid. Received: ", tag));
            }
            // server_selection_item (116) builds SingleLabelBinding.
            case LAYOUT_SERVERSELECTIONITEM: {
                if ("layout/server_selection_item_0".equals(tag)) {
                    return new SingleLabelBinding(component, view);
                }
                throw new IllegalArgumentException(Messages.format("The tag for server_selection_item is invalid. Received: ", tag));
            }
            // The tag literal keeps the "theraphy" spelling of the resource. This case builds
            // FriendlyNameBinding, not the FriendlyNameBindingImpl used for
            // fragment_device_friendly_name.
            case LAYOUT_THERAPYDEVICENAMEEDIT: {
                if ("layout/theraphy_device_name_edit_0".equals(tag)) {
                    return new FriendlyNameBinding(component, view);
                }
                throw new IllegalArgumentException(Messages.format("The tag for theraphy_device_name_edit is invalid. Received: ", tag));
            }
            // therapy_report_card (118) carries the highest number in use and builds
            // TherapyCardBinding.
            case LAYOUT_THERAPYCARDLAYOUT: {
                if ("layout/therapy_report_card_0".equals(tag)) {
                    return new TherapyCardBinding(component, view);
                }
                throw new IllegalArgumentException(Messages.format("The tag for therapy_report_card is invalid. Received: ", tag));
            }
        }
        // Reached only for a number with no case here, such as 119 to 150, which no constant above
        // uses.
        return null;
    }
}
