/*
 * Maps each string resource name to the int id that Android code passes to calls such as
 * Context.getString or TextView.setText to fetch localized text. Every member is a public static
 * final int with a literal initializer, so each is a compile-time constant that javac copies into
 * any class that reads it. The values rise strictly as the names run in alphabetical order, so no
 * two entries share a value. No methods, instance state or call order are involved; the class only
 * supplies numbers that the resource system resolves at runtime.
 */
package com.cyrenex.animal.game.popnew;

/**
 * Declared final and holding only static fields, so it is not subclassed and carries no
 * per-instance state; callers reach each member through the class name.
 */
public final class R$string {
    /**
     * Because the initializer is a constant, a class compiled against this field stores 2131886109
     * itself rather than a field reference, so changing the number here has no effect on such a
     * class until that class is recompiled as well.
     */
    public static final int adjust_id = 2131886109;
    /**
     * alert_dialog_ok follows at 2131886165, one above this entry, while app_name then jumps to
     * 2131886289; gaps like that mean an id cannot be worked out by counting from a neighbor in
     * the listing.
     */
    public static final int alert_dialog_cancel = 2131886164;
    public static final int alert_dialog_ok = 2131886165;
    public static final int app_name = 2131886289;
    public static final int app_version = 2131886290;
    public static final int appid = 2131886292;
    public static final int auto_notes_txt = 2131886304;
    public static final int banner_id = 2131886305;
    public static final int box_check_in = 2131886338;
    public static final int box_number_puzzle = 2131886339;
    public static final int box_receive = 2131886340;
    public static final int box_sign_in = 2131886341;
    public static final int box_sign_in_day = 2131886342;
    public static final int box_sign_in_double = 2131886343;
    public static final int box_sudoku = 2131886344;
    public static final int bubbly_tx = 2131886345;
    /**
     * A long name like this is only the field identifier; the text shown to the user lives in the
     * resource table and is fetched by this id, not stored in the class.
     */
    public static final int can_only_be_revoked_one_step = 2131886349;
    public static final int challenge_agin = 2131886350;
    public static final int challenge_game = 2131886351;
    public static final int chapter_txt = 2131886352;
    /**
     * Like every entry here, this holds an int handle only; whatever value the named resource
     * carries is read through Resources at runtime, not from this field.
     */
    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886358;
    public static final int congratulations_title = 2131886400;
    public static final int critter_connect_tx = 2131886402;
    public static final int cur_level = 2131886403;
    public static final int daily_bonus = 2131886404;
    public static final int dialog_txt_exit_dialog = 2131886406;
    public static final int dialog_txt_free = 2131886407;
    public static final int dialog_txt_get = 2131886408;
    public static final int dialog_txt_gets = 2131886409;
    public static final int dialog_txt_next = 2131886410;
    public static final int dialog_txt_play = 2131886411;
    public static final int dialog_txt_privacy = 2131886412;
    public static final int dialog_txt_version = 2131886413;
    public static final int dialog_txt_watch = 2131886414;
    public static final int dialog_txt_yes = 2131886415;
    public static final int difficulty_title = 2131886416;
    /**
     * difficulty_title at 2131886416 and easy_txt at 2131886434 sit next to each other in name
     * order yet are 18 apart, so adjacency in the listing does not imply adjacent numbers.
     */
    public static final int easy_txt = 2131886434;
    public static final int erase_txt = 2131886435;
    /**
     * These fields hold lookup ids only; reading the text they name needs a Resources or Context
     * call, and replacing that text leaves these numbers unchanged.
     */
    public static final int facebook_id = 2131886440;
    public static final int facebook_token = 2131886441;
    public static final int failed_dialog_content = 2131886442;
    public static final int fantasy_privacy_policy = 2131886446;
    public static final int feedback_submit = 2131886447;
    public static final int feedback_success = 2131886448;
    public static final int feedbackst = 2131886449;
    public static final int game_combined = 2131886450;
    public static final int game_eliminate = 2131886451;
    public static final int game_like = 2131886452;
    public static final int game_merge = 2131886453;
    public static final int game_now = 2131886454;
    public static final int game_over = 2131886455;
    public static final int game_please = 2131886456;
    public static final int game_revive = 2131886457;
    public static final int game_skip = 2131886458;
    public static final int game_sure_revive = 2131886459;
    public static final int game_tide = 2131886460;
    public static final int game_use = 2131886461;
    public static final int gametitle = 2131886462;
    public static final int gcm_defaultSenderId = 2131886463;
    public static final int get_energy = 2131886464;
    public static final int google_api_key = 2131886465;
    public static final int google_app_id = 2131886466;
    public static final int google_crash_reporting_api_key = 2131886467;
    public static final int google_storage_bucket = 2131886468;
    /**
     * guide_bomb through guide_starfish take twenty consecutive values, 2131886469 to 2131886488,
     * one per name in alphabetical order of the suffix, so guide_bomb + 19 equals guide_starfish.
     */
    public static final int guide_bomb = 2131886469;
    public static final int guide_cake = 2131886470;
    public static final int guide_candy = 2131886471;
    public static final int guide_combine = 2131886472;
    public static final int guide_cookie = 2131886473;
    public static final int guide_generator = 2131886474;
    public static final int guide_glove = 2131886475;
    public static final int guide_hammer = 2131886476;
    public static final int guide_honey = 2131886477;
    public static final int guide_ice = 2131886478;
    public static final int guide_lock = 2131886479;
    public static final int guide_match_3 = 2131886480;
    public static final int guide_match_4 = 2131886481;
    public static final int guide_match_5 = 2131886482;
    public static final int guide_match_l = 2131886483;
    public static final int guide_match_t = 2131886484;
    public static final int guide_pie = 2131886485;
    public static final int guide_pipe = 2131886486;
    public static final int guide_shell = 2131886487;
    public static final int guide_starfish = 2131886488;
    public static final int hard_txt = 2131886489;
    public static final int hint_txt = 2131886491;
    public static final int history_record = 2131886492;
    public static final int inter_id = 2131886494;
    public static final int klo_unlock = 2131886496;
    /**
     * level_3x3 to level_8x8 take six consecutive values, 2131886498 to 2131886503, so level_3x3 +
     * 5 equals level_8x8; arithmetic like that holds only for the values exactly as written here.
     */
    public static final int level_3x3 = 2131886498;
    public static final int level_4x4 = 2131886499;
    public static final int level_5x5 = 2131886500;
    public static final int level_6x6 = 2131886501;
    public static final int level_7x7 = 2131886502;
    public static final int level_8x8 = 2131886503;
    public static final int level_title = 2131886504;
    public static final int listst = 2131886505;
    /**
     * The ll_ entries run without a gap from 2131886506 to 2131886534, twenty-nine names in a row,
     * ending just before loading.
     */
    public static final int ll_ad_tag = 2131886506;
    public static final int ll_bubble_lengend = 2131886507;
    public static final int ll_bubble_wallpaper = 2131886508;
    public static final int ll_claim = 2131886509;
    public static final int ll_connect_skin = 2131886510;
    public static final int ll_continue = 2131886511;
    public static final int ll_dialog_tips = 2131886512;
    public static final int ll_failed = 2131886513;
    public static final int ll_give_up = 2131886514;
    public static final int ll_lv_open = 2131886515;
    public static final int ll_magic_link = 2131886516;
    public static final int ll_matching_club = 2131886517;
    public static final int ll_milestone_get = 2131886518;
    public static final int ll_more_game = 2131886519;
    public static final int ll_new_skin = 2131886520;
    public static final int ll_next_gift_lv = 2131886521;
    public static final int ll_not_enough_coins = 2131886522;
    public static final int ll_pay_failed_dialog_content = 2131886523;
    public static final int ll_pay_successdialog_content = 2131886524;
    public static final int ll_question_mark = 2131886525;
    public static final int ll_reward_ad_show_failed = 2131886526;
    public static final int ll_reward_video_show_failed = 2131886527;
    public static final int ll_show_exit_dialog_content = 2131886528;
    public static final int ll_shuffle = 2131886529;
    public static final int ll_success = 2131886530;
    public static final int ll_tile_puzzle_world = 2131886531;
    public static final int ll_tools_ads = 2131886532;
    public static final int ll_video = 2131886533;
    public static final int ll_win_dialog_20 = 2131886534;
    /**
     * loading, loading1, loading2 and loading3 take 2131886535 through 2131886538; the unsuffixed
     * name sorts first, so loading1 equals loading + 1.
     */
    public static final int loading = 2131886535;
    public static final int loading1 = 2131886536;
    public static final int loading2 = 2131886537;
    public static final int loading3 = 2131886538;
    public static final int lp_ad_txt = 2131886539;
    public static final int lp_figure_2048 = 2131886540;
    public static final int lp_ll_quest_mark = 2131886541;
    public static final int lp_try_our_other_game = 2131886542;
    /**
     * medium_txt at 2131886609 is 67 above lp_try_our_other_game at 2131886542, the widest step in
     * the file before the txt_ block.
     */
    public static final int medium_txt = 2131886609;
    public static final int milestone_txt = 2131886611;
    public static final int mini_game = 2131886612;
    public static final int mistakes = 2131886613;
    public static final int more = 2131886614;
    public static final int more_coins = 2131886615;
    public static final int new_booster = 2131886657;
    public static final int new_record = 2131886658;
    public static final int next_level = 2131886659;
    public static final int no_limit = 2131886660;
    public static final int notes_txt = 2131886661;
    /**
     * number_1 through number_9 are consecutive, 2131886662 to 2131886670, so number_n equals
     * number_1 + (n - 1); for n = 5 that gives 2131886666, matching number_5.
     */
    public static final int number_1 = 2131886662;
    public static final int number_2 = 2131886663;
    public static final int number_3 = 2131886664;
    public static final int number_4 = 2131886665;
    public static final int number_5 = 2131886666;
    public static final int number_6 = 2131886667;
    public static final int number_7 = 2131886668;
    public static final int number_8 = 2131886669;
    public static final int number_9 = 2131886670;
    public static final int ok_txt = 2131886678;
    public static final int open_id = 2131886679;
    public static final int play_game = 2131886685;
    public static final int play_level = 2131886686;
    public static final int play_txt = 2131886687;
    public static final int please_enter_your = 2131886688;
    public static final int project_id = 2131886689;
    public static final int puzzle_item_shop = 2131886690;
    public static final int puzzle_tx = 2131886691;
    public static final int redeemed_energy = 2131886692;
    public static final int reset_game = 2131886693;
    public static final int reward_id = 2131886694;
    public static final int reward_inter_id = 2131886695;
    public static final int score_title = 2131886703;
    public static final int setting_txt = 2131886705;
    public static final int settings = 2131886706;
    public static final int sheep_tx = 2131886707;
    public static final int start_game = 2131886708;
    public static final int start_txt = 2131886709;
    public static final int success_dialog_title = 2131886711;
    public static final int sure_quit = 2131886712;
    public static final int surpass_record = 2131886713;
    public static final int target_level = 2131886714;
    public static final int time_title = 2131886715;
    public static final int try_again = 2131886716;
    /**
     * The txt_ block starts at 2131886868, which is 152 above try_again at 2131886716, and then
     * runs without a gap to txt_tutorial_switch_state at 2131886916.
     */
    public static final int txt_ads_extra_moves = 2131886868;
    public static final int txt_ads_more_coins = 2131886869;
    public static final int txt_ads_move_lives = 2131886870;
    public static final int txt_bomb_for_ns = 2131886871;
    public static final int txt_bonus_dialog = 2131886872;
    public static final int txt_booster_dialog = 2131886873;
    public static final int txt_chick_get = 2131886874;
    public static final int txt_coins = 2131886875;
    public static final int txt_color_ball_goto = 2131886876;
    public static final int txt_confirm_dialog = 2131886877;
    public static final int txt_daily_specail = 2131886878;
    public static final int txt_daily_specail_tip = 2131886879;
    public static final int txt_error_dialog = 2131886880;
    public static final int txt_exit_dialog = 2131886881;
    public static final int txt_exiting = 2131886882;
    public static final int txt_fireball_goto = 2131886883;
    public static final int txt_getz_coins_success = 2131886884;
    public static final int txt_getz_success = 2131886885;
    public static final int txt_item_shop = 2131886886;
    public static final int txt_keepgoing = 2131886887;
    public static final int txt_level_count = 2131886888;
    public static final int txt_level_count_type_collect_get = 2131886889;
    public static final int txt_level_count_type_pop_get = 2131886890;
    public static final int txt_light = 2131886891;
    public static final int txt_lives = 2131886892;
    public static final int txt_lives_full_llena = 2131886893;
    public static final int txt_need_boost = 2131886894;
    public static final int txt_need_boost_tip = 2131886895;
    public static final int txt_next_level = 2131886896;
    public static final int txt_no_enough = 2131886897;
    public static final int txt_out_to_move = 2131886898;
    public static final int txt_result_loss = 2131886899;
    public static final int txt_rush = 2131886900;
    public static final int txt_shop = 2131886901;
    public static final int txt_shop_state = 2131886902;
    public static final int txt_time = 2131886903;
    public static final int txt_time_up = 2131886904;
    public static final int txt_to_score = 2131886905;
    public static final int txt_to_setting = 2131886906;
    public static final int txt_to_steps = 2131886907;
    public static final int txt_tutorial_bomb_cew = 2131886908;
    public static final int txt_tutorial_bounce_state = 2131886909;
    public static final int txt_tutorial_collect_item_rec = 2131886910;
    public static final int txt_tutorial_color_a_ball = 2131886911;
    public static final int txt_tutorial_fireball_paso = 2131886912;
    public static final int txt_tutorial_locked_bubble_bur = 2131886913;
    public static final int txt_tutorial_obstacle_bubble_buja = 2131886914;
    public static final int txt_tutorial_shoot_state = 2131886915;
    public static final int txt_tutorial_switch_state = 2131886916;
    public static final int undo_txt = 2131886917;
    /**
     * The digits in these names are part of the identifiers only; the fields hold 2131886918,
     * 2131886919 and 2131886920, which bear no arithmetic relation to 200, 300 or 500.
     */
    public static final int use_coin_200 = 2131886918;
    public static final int use_coin_300 = 2131886919;
    public static final int use_coin_500 = 2131886920;
    /**
     * watch and watch_txt carry distinct ids, 2131886921 and 2131886922, so they name two separate
     * resources; the same holds for settings and setting_txt, and for next_level and
     * txt_next_level.
     */
    public static final int watch = 2131886921;
    public static final int watch_txt = 2131886922;
    public static final int we_other_game = 2131886923;
    public static final int world_daily_rewards = 2131886924;
    public static final int world_tap_to_open_the_gift = 2131886925;
    /**
     * Names sort as text, so x10 comes before x3 because the character 1 precedes 3, and its value
     * 2131886926 is the lower of the two.
     */
    public static final int x10 = 2131886926;
    public static final int x3 = 2131886927;
    public static final int x5 = 2131886928;
    /**
     * you_loss holds the largest value in the class, 2131886929, as the last name in alphabetical
     * order.
     */
    public static final int you_loss = 2131886929;
}
