package com.example.rideshare;

public final class R {

    private R() {
    }

    public static final class array {
        public static int user_roles = 2130903040;

        private array() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int black2 = 2131099682;
        public static int black3 = 2131099683;
        public static int brand_blue = 2131099684;
        public static int brand_button_color = 2131099685;
        public static int brand_button_color2 = 2131099686;
        public static int card_red = 2131099701;
        public static int card_stroke = 2131099702;
        public static int card_white = 2131099703;
        public static int diway_blue_end = 2131099761;
        public static int diway_blue_light_bg = 2131099762;
        public static int diway_blue_start = 2131099763;
        public static int field_background = 2131099766;
        public static int figma_button_color = 2131099767;
        public static int green = 2131099770;
        public static int ic_launcher_background = 2131099773;
        public static int screen_white = 2131100800;
        public static int text_primary = 2131100811;
        public static int text_secondary = 2131100812;
        public static int white = 2131100815;

        private color() {
        }
    }

    public static final class drawable {
        public static int app_icon = 2131230839;
        public static int app_icon2 = 2131230840;
        public static int bg_app_pattern = 2131230843;
        public static int bg_app_pattern2 = 2131230844;
        public static int bg_app_pattern_old = 2131230845;
        public static int bg_info1 = 2131230846;
        public static int bg_info2 = 2131230847;
        public static int bg_route_map = 2131230848;
        public static int bg_white_rounded_field = 2131230849;
        public static int driver_route_bg = 2131230882;
        public static int ic_car_placeholder = 2131230892;
        public static int ic_credit_card = 2131230895;
        public static int ic_launcher_background = 2131230897;
        public static int ic_launcher_foreground = 2131230898;
        public static int ic_logo = 2131230899;
        public static int ic_logo_new = 2131230900;
        public static int ic_logo_new2 = 2131230901;
        public static int ic_logo_new3 = 2131230902;
        public static int my_car_icon = 2131230973;
        public static int passenger_route_bg = 2131230988;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_driverMapFragment_to_driverTripConfirmationFragment = 2131296317;
        public static int action_driverProfile_to_driverRoute = 2131296318;
        public static int action_driverProfile_to_editDriverProfile = 2131296319;
        public static int action_driverProfile_to_paymentCabinetFragment = 2131296320;
        public static int action_driverRoute_to_driverMapFragment = 2131296321;
        public static int action_driverRoute_to_driverTripConfirmationFragment = 2131296322;
        public static int action_driverRoute_to_helpFragment = 2131296323;
        public static int action_editDriverProfileFragment_to_paymentCabinetFragment = 2131296324;
        public static int action_home_to_login = 2131296325;
        public static int action_home_to_register = 2131296326;
        public static int action_info1_to_info2 = 2131296328;
        public static int action_info2_to_home = 2131296329;
        public static int action_login_to_driverProfile = 2131296330;
        public static int action_login_to_passengerProfile = 2131296331;
        public static int action_passengerProfileFragment_to_paymentCabinetFragment = 2131296337;
        public static int action_passengerProfile_to_passengerRoute = 2131296338;
        public static int action_passengerRoute_to_helpFragment = 2131296339;
        public static int action_passengerRoute_to_passengerMapFragment = 2131296340;
        public static int action_passengerRoute_to_tripConfirmationFragment = 2131296341;
        public static int action_registerFragment_to_info1Fragment = 2131296342;
        public static int action_registerFragment_to_loginFragment = 2131296343;
        public static int action_start_to_home = 2131296344;
        public static int action_start_to_info1 = 2131296345;
        public static int action_tripConfirmationFragment_to_passengerBidFragment = 2131296347;
        public static int backButton = 2131296370;
        public static int btnAbout = 2131296387;
        public static int btnAcceptBid = 2131296388;
        public static int btnBackFromPayment = 2131296389;
        public static int btnClearDriverRoute = 2131296390;
        public static int btnConfirmDestination = 2131296391;
        public static int btnContinueRoute = 2131296392;
        public static int btnCreateActiveTrip = 2131296393;
        public static int btnCreateDriverRoute = 2131296394;
        public static int btnCreateTripRequest = 2131296395;
        public static int btnDeleteAccount = 2131296396;
        public static int btnDriverFinalOrderTrip = 2131296397;
        public static int btnDriverPaymentCabinet = 2131296398;
        public static int btnEditProfile = 2131296399;
        public static int btnExit = 2131296400;
        public static int btnExitRoute = 2131296401;
        public static int btnFinalOrderTrip = 2131296402;
        public static int btnHeaderHelp = 2131296403;
        public static int btnInputDestinationAddress = 2131296404;
        public static int btnInputSourceAddress = 2131296405;
        public static int btnLockGoToPayment = 2131296406;
        public static int btnLogin = 2131296407;
        public static int btnNext1 = 2131296408;
        public static int btnNext2 = 2131296409;
        public static int btnPassengerExitRoute = 2131296410;
        public static int btnPassengerHeaderHelp = 2131296411;
        public static int btnPassengerInputDestinationAddress = 2131296412;
        public static int btnPassengerInputSourceAddress = 2131296413;
        public static int btnPassengerPaymentCabinet = 2131296414;
        public static int btnPassengerSelectCurrentLocation = 2131296415;
        public static int btnPassengerSelectMapDestination = 2131296416;
        public static int btnPayViaMonobank = 2131296417;
        public static int btnRegister = 2131296418;
        public static int btnRejectBid = 2131296419;
        public static int btnSaveProfile = 2131296420;
        public static int btnSelectCurrentLocation = 2131296421;
        public static int btnSelectMapDestination = 2131296422;
        public static int btnStart = 2131296423;
        public static int btnSubmitLogin = 2131296424;
        public static int btnSubmitRegister = 2131296425;
        public static int cardSubscriptionStatus = 2131296430;
        public static int cbAcceptTerms = 2131296432;
        public static int confirmation_google_map = 2131296453;
        public static int contentScroll = 2131296458;
        public static int currency = 2131296465;
        public static int diwayLogoText = 2131296491;
        public static int driverInfoCard = 2131296500;
        public static int driverMapFragment = 2131296501;
        public static int driverProfileFragment = 2131296502;
        public static int driverRouteFragment = 2131296503;
        public static int driverTripConfirmationFragment = 2131296504;
        public static int driver_confirmation_google_map = 2131296505;
        public static int driver_google_map = 2131296506;
        public static int editDriverProfileFragment = 2131296513;
        public static int etEditCarMake = 2131296523;
        public static int etEditName = 2131296524;
        public static int etEditPhone = 2131296525;
        public static int etEditPlate = 2131296526;
        public static int etName = 2131296527;
        public static int etPassword = 2131296528;
        public static int etPasswordLogin = 2131296529;
        public static int etPhone = 2131296530;
        public static int etPhoneLogin = 2131296531;
        public static int fareCard = 2131296536;
        public static int fareInput = 2131296537;
        public static int fareInputLayout = 2131296538;
        public static int helpFragment = 2131296566;
        public static int homeFragment = 2131296571;
        public static int home_logo = 2131296572;
        public static int includeDriverLock = 2131296584;
        public static int includePassengerLock = 2131296585;
        public static int info1Fragment = 2131296589;
        public static int info2Fragment = 2131296590;
        public static int info2_root = 2131296591;
        public static int ivCarPhoto = 2131296596;
        public static int ivLogo = 2131296597;
        public static int layoutBottomButtons = 2131296602;
        public static int layoutDriverTextInfo = 2131296603;
        public static int layoutFields = 2131296604;
        public static int layoutIncomingBidCard = 2131296605;
        public static int layoutPassengerFields = 2131296606;
        public static int layoutPassengerTitle = 2131296607;
        public static int layoutTopHeader = 2131296608;
        public static int layoutTopHeaderPassenger = 2131296609;
        public static int llFinanceContainer = 2131296619;
        public static int llInstructionsContainer = 2131296620;
        public static int loginButton = 2131296622;
        public static int loginFragment = 2131296623;
        public static int main = 2131296626;
        public static int nav_graph = 2131296687;
        public static int nav_host_fragment = 2131296688;
        public static int offerButton = 2131296709;
        public static int passenger1 = 2131296735;
        public static int passenger2 = 2131296736;
        public static int passenger3 = 2131296737;
        public static int passenger4 = 2131296738;
        public static int passengerBidFragment = 2131296739;
        public static int passengerMapFragment = 2131296740;
        public static int passengerProfileFragment = 2131296741;
        public static int passengerRouteFragment = 2131296742;
        public static int passenger_google_map = 2131296743;
        public static int passwordEditText = 2131296744;
        public static int paymentCabinetFragment = 2131296748;
        public static int phoneEditText = 2131296751;
        public static int profileTextView = 2131296774;
        public static int progressLogin = 2131296775;
        public static int registerFragment = 2131296781;
        public static int scrollFinance = 2131296798;
        public static int scrollInstructions = 2131296801;
        public static int spinnerRole = 2131296836;
        public static int startFragment = 2131296848;
        public static int subscriptionLockRoot = 2131296858;
        public static int tripConfirmationFragment = 2131296910;
        public static int tvCarMake = 2131296911;
        public static int tvDaysCounter = 2131296912;
        public static int tvDriverCarAndPlate = 2131296913;
        public static int tvDriverDepartureTime = 2131296914;
        public static int tvDriverDestinationAddress = 2131296915;
        public static int tvDriverMapDestinationAddress = 2131296916;
        public static int tvDriverName = 2131296917;
        public static int tvDriverSourceAddress = 2131296918;
        public static int tvIncomingBidPassengers = 2131296919;
        public static int tvIncomingBidPrice = 2131296920;
        public static int tvIncomingBidRoute = 2131296921;
        public static int tvIncomingBidTitle = 2131296922;
        public static int tvInfo2Title = 2131296923;
        public static int tvInfoTitle1 = 2131296924;
        public static int tvInstruction1 = 2131296925;
        public static int tvInstruction10 = 2131296926;
        public static int tvInstruction11 = 2131296927;
        public static int tvInstruction12 = 2131296928;
        public static int tvInstruction2 = 2131296929;
        public static int tvInstruction3 = 2131296930;
        public static int tvInstruction4 = 2131296931;
        public static int tvInstruction5 = 2131296932;
        public static int tvInstruction6 = 2131296933;
        public static int tvInstruction7 = 2131296934;
        public static int tvInstruction8 = 2131296935;
        public static int tvInstruction9 = 2131296936;
        public static int tvPassengerDestinationAddress = 2131296937;
        public static int tvPassengerMapDestinationAddress = 2131296938;
        public static int tvPassengerName = 2131296939;
        public static int tvPassengerPhone = 2131296940;
        public static int tvPassengerSourceAddress = 2131296941;
        public static int tvPaymentHeader = 2131296942;
        public static int tvPhone = 2131296943;
        public static int tvPlate = 2131296944;
        public static int tvRating = 2131296945;
        public static int tvSubscriptionStatusText = 2131296946;
        public static int tvTermsLink = 2131296947;
        public static int tvVerificationStatus = 2131296948;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_login = 2131492892;
        public static int activity_main = 2131492893;
        public static int activity_profile = 2131492894;
        public static int fragment_driver_map = 2131492913;
        public static int fragment_driver_profile = 2131492914;
        public static int fragment_driver_route = 2131492915;
        public static int fragment_driver_trip_confirmation = 2131492916;
        public static int fragment_edit_driver_profile = 2131492917;
        public static int fragment_help = 2131492918;
        public static int fragment_home = 2131492919;
        public static int fragment_info1 = 2131492920;
        public static int fragment_info2 = 2131492921;
        public static int fragment_login = 2131492922;
        public static int fragment_passenger_bid = 2131492923;
        public static int fragment_passenger_map = 2131492924;
        public static int fragment_passenger_profile = 2131492925;
        public static int fragment_passenger_route = 2131492926;
        public static int fragment_payment_cabinet = 2131492927;
        public static int fragment_profile = 2131492928;
        public static int fragment_register = 2131492929;
        public static int fragment_start = 2131492930;
        public static int fragment_trip_confirmation = 2131492931;
        public static int layout_subscription_lock = 2131492934;
        public static int spinner_item = 2131493003;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131689472;

        private navigation() {
        }
    }

    public static final class string {
        public static int app_name = 2131886110;
        public static int gcm_defaultSenderId = 2131886157;
        public static int google_api_key = 2131886158;
        public static int google_app_id = 2131886159;
        public static int google_crash_reporting_api_key = 2131886160;
        public static int google_storage_bucket = 2131886161;
        public static int project_id = 2131886280;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_D4Y = 2131951705;
        public static int Theme_D4Y = 2131952167;
        public static int Widget_Diway_FareInputLayout = 2131952453;
        public static int Widget_Diway_PassengerButton = 2131952454;
        public static int Widget_Diway_PrimaryButton = 2131952455;
        public static int Widget_Diway_RoundIconButton = 2131952456;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int network_security_config = 2132082691;

        private xml() {
        }
    }
}
