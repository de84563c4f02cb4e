/*
 * Sets up the game process at startup: onCreate initializes the attribution, ad-mediation and
 * mobile-ads SDKs, stores SIM presence and the WebView user agent in PrefsStore, builds the
 * helpers held in lateinit fields, seeds first-run values, writes 90 preset level rows and 3
 * difficulty rows through LevelCatalog's DAOs, and resets the daily ad counter when the day
 * changes. The companion object exposes the running instance and the most recently started
 * activity. onActivityStarted updates that activity only while AppOpenAdManager reports no ad on
 * screen. showAppOpenAd sets the same flag before showing, so any activity started during the ad
 * is not recorded. Every other activity and lifecycle-observer callback here does nothing.
 */
package com.cyrenex.animal.game

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.text.format.DateUtils
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads2.AppOpenAdManager
import app.ads2.AppOpenFullScreenCallback
import app.ads2.PaidEventReporter
import app.analytics.ActivityLifecycleCounter
import app.analytics.AnalyticsLogger
import app.analytics.LevelGiftHelper
import app.click.ApplicationHolder
import app.db.GameDatabaseHelper
import com.anythink.core.api.ATSDK
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.internal.ads.qm
import com.puzzle.lucky.match.R
import prefs.PrefsStore
import storage.ItemStore
import storage.PrefsManager
import sound.BaseSoundPlayer
import sound.GameSounds
import belnenix.Difficulty
import belnenix.LevelCatalog
import belnenix.LevelRecord

/**
 * Application subclass that registers itself as its own ActivityLifecycleCallbacks in onCreate and
 * also implements DefaultLifecycleObserver with empty overrides. It owns the helpers that other
 * code reaches through MyApplication.instance.
 */
class MyApplication : Application(), Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {

    @JvmField
    var isPaused: Boolean = false
    /**
     * Assigned in onCreate. Being lateinit, reading it before onCreate has run throws
     * UninitializedPropertyAccessException. The same holds for the three fields below.
     */
    lateinit var adRewardManager: GameDatabaseHelper


    lateinit var adCacheManager: ItemStore
    /**
     * Shared by onActivityStarted and showAppOpenAd. Both read its isShowingAd flag, so both
     * depend on this single instance created in onCreate.
     */
    lateinit var appOpenAdManager: AppOpenAdManager
    /**
     * Declared as the BaseSoundPlayer type. onCreate stores a GameSounds in it.
     */
    lateinit var adLoadManager: BaseSoundPlayer


    /**
     * Runs once per process, before any activity callback. The order of its steps matters where
     * noted: the instance and preference stores must be set before they are read, and first-run
     * values are written only while their marker keys are unset.
     */
    override fun onCreate() {


        super<Application>.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(this)
        //初始化
        val conversionListener = qm()
        // The SDK is initialized with the listener from the line above and the Application
        // context. start, on the next step, is called only after init, as the SDK requires.
        AppsFlyerLib.getInstance().init(
            "YOUR_APPSFLYER_DEV_KEY",
            conversionListener,
            this
        )


        AppsFlyerLib.getInstance().start(this)

        // The completion callback is empty, so the result of initialization is neither awaited nor
        // checked.
        MobileAds.initialize(this) { }
        try {

            //获取sim状态，判断是否有sim卡
            val telephony: TelephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            // The state is reduced to a single flag. ABSENT or UNKNOWN gives "0", and any other
            // state gives "1". For example, SIM_STATE_READY stores "1".
            val simStatus: Int = telephony.getSimState()
            // This "0" is only a starting value. Both branches below overwrite it.
            var simStr = "0"
            if (simStatus == TelephonyManager.SIM_STATE_ABSENT || simStatus == TelephonyManager.SIM_STATE_UNKNOWN) {
                simStr = "0"
            } else {
                simStr = "1"
            }
            // Written on every launch, so the stored flag always reflects the SIM state at the
            // latest process start. If getSystemService or getSimState throws, the catch below
            // only prints the stack trace and leaves the previous value in place.
            PrefsStore.Holder.instance.put("lp_sim_status", simStr, false)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }

        // Local alias for the PrefsStore singleton, used for every remaining preference read and
        // write in onCreate.
        val prefs = PrefsStore.Holder.instance
        // The user agent is only fetched while the stored value is empty. After the first write,
        // later launches skip creating a WebView here.
        if (TextUtils.isEmpty(prefs.getString("lp_ua", ""))) {
            // A WebView is built just to read its default user agent string. This runs on the main
            // thread, because onCreate does.
            prefs.put("lp_ua", WebView(this).settings.userAgentString, false)
        }
        // Valid integration check
        ATSDK.integrationChecking(this)
        // The personalized-ad status is set before ATSDK.init on the next line, so it is already
        // in place when the SDK starts.
        ATSDK.setPersonalizedAdStatus(1)
        ATSDK.init(this, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY")

        adCacheManager =
            ItemStore(this)
        // Receives the Application context, so this helper lives as long as the process.
        adRewardManager = GameDatabaseHelper(this)

        appOpenAdManager = AppOpenAdManager()


        // A second, separate callback registration. Both this ActivityLifecycleCounter and
        // MyApplication receive every activity event.
        registerActivityLifecycleCallbacks(ActivityLifecycleCounter(ApplicationHolder(this)))


        // Stored through the BaseSoundPlayer type. Callers see only that type's members, not those
        // specific to GameSounds.
        adLoadManager = GameSounds(this)

        // Sets a static SharedPreferences holder on PrefsManager. Any PrefsManager access that
        // runs before this line would not see it set. The store is private to the app because of
        // MODE_PRIVATE.
        PrefsManager.sp = instance.getSharedPreferences("sp_popss", Context.MODE_PRIVATE)

        //用户第一次运行时初始化必须参数
        if (prefs.getBoolean("first_play", true)) {
            prefs.put("light_count", 5, false)
            prefs.put("coin_count", 200, false)
            prefs.put("turntable_count", 1, false)
            // The marker is cleared last. If the process dies before this write, the next launch
            // writes the three starting values again instead of skipping them.
            prefs.put("first_play", false, false)
        }

        // Each of the 90 preset records follows one pattern. The first argument is the id, 1 to
        // 90. The second is the difficulty id: 1 for ids 1–30, 2 for ids 31–60, 3 for ids 61–90.
        // The third is the matching localized label. The fourth is the position within that
        // difficulty, equal to id minus 30 × (difficulty − 1). The ninth is a string of 81 digits.
        // The last two arguments are null.
        val record =LevelRecord(
            1,
            1,
            getString(R.string.easy_txt),
            1,
            0,
            0,
            0,
            0,
            "052006000160900004049803620400000800083201590001000002097305240200009056000100970",
            null,
            null
        )
        // From here on, the sixth argument is 1. It is 0 only for the first record of each
        // difficulty: ids 1, 31 and 61.
        val record1 =LevelRecord(
            2,
            1,
            getString(R.string.easy_txt),
            2,
            0,
            1,
            0,
            0,
            "052400100100002030000813025400007010683000597070500002890365000010700006006004970",
            null,
            null
        )

        val record2 =LevelRecord(
            3,
            1,
            getString(R.string.easy_txt),
            3,
            0,
            1,
            0,
            0,
            "302000089068052734009000000400007000083201590000500002000000200214780350530000908",
            null,
            null
        )

        val record3 =LevelRecord(
            4,
            1,
            getString(R.string.easy_txt),
            4,
            0,
            1,
            0,
            0,
            "402000007000080420050302006090030050503060708070010060900406030015070000200000809",
            null,
            null
        )

        val record4 =LevelRecord(
            5,
            1,
            getString(R.string.easy_txt),
            5,
            0,
            1,
            0,
            0,
            "060091080109680405050040106600000200023904710004000003907020030305079602040150070",
            null,
            null
        )

        val record5 =LevelRecord(
            6,
            1,
            getString(R.string.easy_txt),
            6,
            0,
            1,
            0,
            0,
            "060090380009080405050300106001008200020904010004200900907006030305070600046050070",
            null,
            null
        )

        val record6 =LevelRecord(
            7,
            1,
            getString(R.string.easy_txt),
            7,
            0,
            1,
            0,
            0,
            "402000380109607400008300106090030004023964710800010060907006500005809602046000809",
            null,
            null
        )

        val record7 =LevelRecord(
            8,
            1,
            getString(R.string.easy_txt),
            8,
            0,
            1,
            0,
            0,
            "400091000009007425058340190691000000003964700000000963087026530315800600000150009",
            null,
            null
        )

        val record8 =LevelRecord(
            9,
            1,
            getString(R.string.easy_txt),
            9,
            0,
            1,
            0,
            0,
            "380001004002600070000487003000040239201000406495060000600854000070006800800700092",
            null,
            null
        )

        val record9 =LevelRecord(
            10,
            1,
            getString(R.string.easy_txt),
            10,
            0,
            1,
            0,
            0,
            "007520060002009008006407000768005009031000450400300781000804300100200800050013600",
            null,
            null
        )

        val record10 =LevelRecord(
            11,
            1,
            getString(R.string.easy_txt),
            11,
            0,
            1,
            0,
            0,
            "380000000540009078000407503000145209000908000405362000609804000170200045000000092",
            null,
            null
        )

        val record11 =LevelRecord(
            12,
            1,
            getString(R.string.easy_txt),
            12,
            0,
            1,
            0,
            0,
            "007001000540609078900487000760100230230000056095002081000854007170206045000700600",
            null,
            null
        )

        val record12 =LevelRecord(
            13,
            1,
            getString(R.string.easy_txt),
            13,
            0,
            1,
            0,
            0,
            "007021900502009078006407500000140039031908450490062000009804300170200805004710600",
            null,
            null
        )

        val record13 =LevelRecord(
            14,
            1,
            getString(R.string.easy_txt),
            14,
            0,
            1,
            0,
            0,
            "086500204407008090350009000009080601010000080608090300000200076030800409105004820",
            null,
            null
        )

        val record14 =LevelRecord(
            15,
            1,
            getString(R.string.easy_txt),
            15,
            0,
            1,
            0,
            0,
            "086507000007360100000000068249003050500000007070100342890000000002056400000904820",
            null,
            null
        )

        val record15 =LevelRecord(
            16,
            1,
            getString(R.string.easy_txt),
            16,
            0,
            1,
            0,
            0,
            "000007230420368000050029768000080650000602000078090000894230070000856019065900000",
            null,
            null
        )

        val record16 =LevelRecord(
            17,
            1,
            getString(R.string.easy_txt),
            17,
            0,
            1,
            0,
            0,
            "906000200400368190350400000209080051013040980670090302000001076032856009005000803",
            null,
            null
        )

        val record17 =LevelRecord(
            18,
            1,
            getString(R.string.easy_txt),
            18,
            0,
            1,
            0,
            0,
            "095002000700804001810076500476000302000000000301000857003290075500307006000400130",
            null,
            null
        )

        val record18 =LevelRecord(
            19,
            1,
            getString(R.string.easy_txt),
            19,
            0,
            1,
            0,
            0,
            "005002740002850901810000500070501302008723600301609050003000075509017200087400100",
            null,
            null
        )

        val record19 =LevelRecord(
            20,
            1,
            getString(R.string.easy_txt),
            20,
            0,
            1,
            0,
            0,
            "605102740732004001000000020400501300008020600001609007060000000500300286087405109",
            null,
            null
        )

        val record20 =LevelRecord(
            21,
            1,
            getString(R.string.easy_txt),
            21,
            0,
            1,
            0,
            0,
            "695102040700800000000970023076000090900020004020000850160098000000007006080405139",
            null,
            null
        )

        val record21 =LevelRecord(
            22,
            1,
            getString(R.string.easy_txt),
            22,
            0,
            1,
            0,
            0,
            "090002748000004901800906500470500090008000600020009057003208005509300000287400030",
            null,
            null
        )

        val record22 =LevelRecord(
            23,
            1,
            getString(R.string.easy_txt),
            23,
            0,
            1,
            0,
            0,
            "001009048089070030003106005390000500058602170007000094900708300030040860870300400",
            null,
            null
        )

        val record23 =LevelRecord(
            24,
            1,
            getString(R.string.easy_txt),
            24,
            0,
            1,
            0,
            0,
            "600039708000004600000100025002017506408000103107850200910008000005900000806320009",
            null,
            null
        )

        val record24 =LevelRecord(
            25,
            1,
            getString(R.string.easy_txt),
            25,
            0,
            1,
            0,
            0,
            "620500700500270631040100005302000086000090000160000204900008050235041007006005019",
            null,
            null
        )

        val record25 =LevelRecord(
            26,
            1,
            getString(R.string.easy_txt),
            26,
            0,
            1,
            0,
            0,
            "080130002140902007273080000000070206007203900502040000000060318600308024400021050",
            null,
            null
        )

        val record26 =LevelRecord(
            27,
            1,
            getString(R.string.easy_txt),
            27,
            0,
            1,
            0,
            0,
            "980100402046950000200684001010009086007000900590800070700465008000098720408001059",
            null,
            null
        )

        val record27 =LevelRecord(
            28,
            1,
            getString(R.string.easy_txt),
            28,
            0,
            1,
            0,
            0,
            "085100400000950007073684001010070080067203940090040070700465310600098000008001650",
            null,
            null
        )
        val record28 =LevelRecord(
            29,
            1,
            getString(R.string.easy_txt),
            29,
            0,
            1,
            0,
            0,
            "085100460146000807070004001300009080067000940090800003700400010601000724038001650",
            null,
            null
        )


        val record29 =LevelRecord(
            30,
            1,
            getString(R.string.easy_txt),
            30,
            0,
            1,
            0,
            0,
            "085130462006000007270680090000009200060213040002800000020065018600000700438021650",
            null,
            null
        )

        // The first medium record. The id continues at 31 while the position restarts at 1. For
        // example, record44 is id 45, difficulty 2, position 45 − 30 = 15.
        val record30 =LevelRecord(
            31,
            2,
            getString(R.string.medium_txt),
            1,
            0,
            0,
            0,
            0,
            "916004072800620050500008930060000200000207000005000090097800003080076009450100687",
            null,
            null
        )

        // Back to 1 in the sixth argument, the same as every other non-first record in this
        // difficulty.
        val record31 =LevelRecord(
            32,
            2,
            getString(R.string.medium_txt),
            2,
            0,
            1,
            0,
            0,
            "000900082063001409908000000000670300046050290007023000000000701704300620630007000",
            null,
            null
        )

        val record32 =LevelRecord(
            33,
            2,
            getString(R.string.medium_txt),
            3,
            0,
            1,
            0,
            0,
            "035670000400829500080003060020005807800206005301700020040900070002487006000052490",
            null,
            null
        )

        val record33 =LevelRecord(
            34,
            2,
            getString(R.string.medium_txt),
            4,
            0,
            1,
            0,
            0,
            "030070902470009000009003060024000837007000100351000620040900200000400056708050090",
            null,
            null
        )

        val record34 =LevelRecord(
            35,
            2,
            getString(R.string.medium_txt),
            5,
            0,
            1,
            0,
            0,
            "084200000930840000057000000600401700400070002005602009000000980000028047000003210",
            null,
            null
        )
        val record35 =LevelRecord(
            36,
            2,
            getString(R.string.medium_txt),
            6,
            0,
            1,
            0,
            0,
            "007861000008003000560090010100070085000345000630010007050020098000600500000537100",
            null,
            null
        )

        val record36 =LevelRecord(
            37,
            2,
            getString(R.string.medium_txt),
            7,
            0,
            1,
            0,
            0,
            "040001003000050079560002804100270080082000960030018007306100098470080000800500040",
            null,
            null
        )

        val record37 =LevelRecord(
            38,
            2,
            getString(R.string.medium_txt),
            8,
            0,
            1,
            0,
            0,
            "000500006000870302270300081000034900793050614008790000920003057506087000300005000",
            null,
            null
        )

        val record38 =LevelRecord(
            39,
            2,
            getString(R.string.medium_txt),
            9,
            0,
            1,
            0,
            0,
            "000900067090000208460078000320094070700603002010780043000850016501000090670009000",
            null,
            null
        )

        val record39 =LevelRecord(
            40,
            2,
            getString(R.string.medium_txt),
            10,
            0,
            1,
            0,
            0,
            "024000017000301000300000965201000650000637000093000708539000001000502000840000570",
            null,
            null
        )


        val record40 =LevelRecord(
            41,
            2,
            getString(R.string.medium_txt),
            11,
            0,
            1,
            0,
            0,
            "200006143004000600607008029100800200003090800005003001830500902006000400942600005",
            null,
            null
        )

        val record41 =LevelRecord(
            42,
            2,
            getString(R.string.medium_txt),
            12,
            0,
            1,
            0,
            0,
            "504002030900073008670000020000030780005709200047060000050000014100450009060300502",
            null,
            null
        )

        val record42 =LevelRecord(
            43,
            2,
            getString(R.string.medium_txt),
            13,
            0,
            1,
            0,
            0,
            "580000637000000000603540000090104705010709040807205090000026304000000000468000072",
            null,
            null
        )


        val record43 =LevelRecord(
            44,
            2,
            getString(R.string.medium_txt),
            14,
            0,
            1,
            0,
            0,
            "000010000900003408670500021000130780015000240047065000750006014102400009000090000",
            null,
            null
        )


        val record44 =LevelRecord(
            45,
            2,
            getString(R.string.medium_txt),
            15,
            0,
            1,
            0,
            0,
            "780300050956000000002065001003400570600000003025008100200590800000000417030004025",
            null,
            null
        )


        val record45 =LevelRecord(
            46,
            2,
            getString(R.string.medium_txt),
            16,
            0,
            1,
            0,
            0,
            "200367500500800060300450700090530400080000070003074050001026005030005007002783001",
            null,
            null
        )

        val record46 =LevelRecord(
            47,
            2,
            getString(R.string.medium_txt),
            17,
            0,
            1,
            0,
            0,
            "801056200000002381900003000350470000008000100000068037000600002687100000004530806",
            null,
            null
        )

        val record47 =LevelRecord(
            48,
            2,
            getString(R.string.medium_txt),
            18,
            0,
            1,
            0,
            0,
            "300004005841753060000010000003000087098107540750000100000070000030281796200300008",
            null,
            null
        )


        val record48 =LevelRecord(
            49,
            2,
            getString(R.string.medium_txt),
            19,
            0,
            1,
            0,
            0,
            "000064810040050062009010300003040607008107500704030100006070200430080090017390000",
            null,
            null
        )


        val record49 =LevelRecord(
            50,
            2,
            getString(R.string.medium_txt),
            20,
            0,
            1,
            0,
            0,
            "000040320000357080000600400357006040600705003080900675008009000090581000064070000",
            null,
            null
        )


        val record50 =LevelRecord(
            51,
            2,
            getString(R.string.medium_txt),
            21,
            0,
            1,
            0,
            0,
            "905040026026050900030600050350000009009020800100000075010009030003080760560070108",
            null,
            null
        )


        val record51 =LevelRecord(
            52,
            2,
            getString(R.string.medium_txt),
            22,
            0,
            1,
            0,
            0,
            "010403060030017400200000300070080004092354780500070030003000005008530040050906020",
            null,
            null
        )

        val record52 =LevelRecord(
            53,
            2,
            getString(R.string.medium_txt),
            23,
            0,
            1,
            0,
            0,
            "605900100000100073071300005009010004046293510700040600200001730160002000008009401",
            null,
            null
        )


        val record53 =LevelRecord(
            54,
            2,
            getString(R.string.medium_txt),
            24,
            0,
            1,
            0,
            0,
            "049060002800210490100040000000035084008102300630470000000080001084051006700020950",
            null,
            null
        )

        val record54 =LevelRecord(
            55,
            2,
            getString(R.string.medium_txt),
            25,
            0,
            1,
            0,
            0,
            "067020300003700000920103000402035060300000002010240903000508039000009200008010750",
            null,
            null
        )


        val record55 =LevelRecord(
            56,
            2,
            getString(R.string.medium_txt),
            26,
            0,
            1,
            0,
            0,
            "050842001004000900800050040600400019007506800430009002080090006001000400500681090",
            null,
            null
        )


        val record56 =LevelRecord(
            57,
            2,
            getString(R.string.medium_txt),
            27,
            0,
            1,
            0,
            0,
            "000076189000002030009813000025000010083000590070000460000365200010700000536120000",
            null,
            null
        )


        val record57 =LevelRecord(
            58,
            2,
            getString(R.string.medium_txt),
            28,
            0,
            1,
            0,
            0,
            "080000030400368000350409700000003650003000900078100000004201076000856009060000020",
            null,
            null
        )

        val record58 =LevelRecord(
            59,
            2,
            getString(R.string.medium_txt),
            29,
            0,
            1,
            0,
            0,
            "000500748589000001700086900302010580000000000067050204004760002200000867876005000",
            null,
            null
        )

        val record59 =LevelRecord(
            60,
            2,
            getString(R.string.medium_txt),
            30,
            0,
            1,
            0,
            0,
            "021009008000004031740100025000007086058000170160800000910008052230900000800300410",
            null,
            null
        )
        // The first hard record, id 61, position 1, with 0 in the sixth argument. The ids that
        // follow run to 90, with positions 1 to 30.
        val record60 =LevelRecord(
            61,
            3,
            getString(R.string.hard_txt),
            1,
            0,
            0,
            0,
            0,
            "600300100071620000805001000500870901009000600407069008000200807000086410008003002",
            null,
            null
        )

        val record61 =LevelRecord(
            62,
            3,
            getString(R.string.hard_txt),
            2,
            0,
            1,
            0,
            0,
            "906013008058000090030000010060800920003409100049006030090000080010000670400960301",
            null,
            null
        )
        val record62 =LevelRecord(
            63,
            3,
            getString(R.string.hard_txt),
            3,
            0,
            1,
            0,
            0,
            "300060250000500103005210486000380500030000040002045000413052700807004000056070004",
            null,
            null
        )

        val record63 =LevelRecord(
            64,
            3,
            getString(R.string.hard_txt),
            4,
            0,
            1,
            0,
            0,
            "060001907100007230080000406018002004070040090900100780607000040051600009809300020",
            null,
            null
        )
        val record64 =LevelRecord(
            65,
            3,
            getString(R.string.hard_txt),
            5,
            0,
            1,
            0,
            0,
            "600300208400185000000000450000070835030508020958010000069000000000631002304009006",
            null,
            null
        )
        val record65 =LevelRecord(
            66,
            3,
            getString(R.string.hard_txt),
            6,
            0,
            1,
            0,
            0,
            "400030090200001600760800001500318000032000510000592008900003045001700006040020003",
            null,
            null
        )
        val record66 =LevelRecord(
            67,
            3,
            getString(R.string.hard_txt),
            7,
            0,
            1,
            0,
            0,
            "004090170900070002007204000043000050798406213060000890000709400600040001085030700",
            null,
            null
        )
        val record67 =LevelRecord(
            68,
            3,
            getString(R.string.hard_txt),
            8,
            0,
            1,
            0,
            0,
            "680001003007004000000820000870009204040302080203400096000036000000500400700200065",
            null,
            null
        )
        val record68 =LevelRecord(
            69,
            3,
            getString(R.string.hard_txt),
            9,
            0,
            1,
            0,
            0,
            "000002000103400005200050401340005090807000304090300017605030009400008702000100000",
            null,
            null
        )
        val record69 =LevelRecord(
            70,
            3,
            getString(R.string.hard_txt),
            10,
            0,
            1,
            0,
            0,
            "050702003073480005000050400040000200027090350006000010005030000400068730700109060",
            null,
            null
        )
        val record70 =LevelRecord(
            71,
            3,
            getString(R.string.hard_txt),
            11,
            0,
            1,
            0,
            0,
            "500080020007502801002900040024000308000324000306000470090006700703208900060090005",
            null,
            null
        )
        val record71 =LevelRecord(
            72,
            3,
            getString(R.string.hard_txt),
            12,
            0,
            1,
            0,
            0,
            "108090000200308096090000400406009030010205060080600201001000040360904007000060305",
            null,
            null
        )
        val record72 =LevelRecord(
            73,
            3,
            getString(R.string.hard_txt),
            13,
            0,
            1,
            0,
            0,
            "010008570607050009052170000001003706070000040803700900000017260100020407024300090",
            null,
            null
        )
        val record73 =LevelRecord(
            74,
            3,
            getString(R.string.hard_txt),
            14,
            0,
            1,
            0,
            0,
            "020439800080000001003001520050092703000000000309740080071300900600000030008924010",
            null,
            null
        )
        val record74 =LevelRecord(
            75,
            3,
            getString(R.string.hard_txt),
            15,
            0,
            1,
            0,
            0,
            "000500201800006005005207080017960804000000000908074610080405300700600009504009000",
            null,
            null
        )
        val record75 =LevelRecord(
            76,
            3,
            getString(R.string.hard_txt),
            16,
            0,
            1,
            0,
            0,
            "920000000500870000038091000052930160090000030073064980000410250000053001000000073",
            null,
            null
        )
        val record76 =LevelRecord(
            77,
            3,
            getString(R.string.hard_txt),
            17,
            0,
            1,
            0,
            0,
            "590006010001254709000001400003715008100000004200648100002500000708463900050100047",
            null,
            null
        )
        val record77 =LevelRecord(
            78,
            3,
            getString(R.string.hard_txt),
            18,
            0,
            1,
            0,
            0,
            "309870004000005008870400000104580003000706000700034105000009081900300000400057206",
            null,
            null
        )
        val record78 =LevelRecord(
            79,
            3,
            getString(R.string.hard_txt),
            19,
            0,
            1,
            0,
            0,
            "800200000910300706000007002084000009095104860100000230500600000609003071000005008",
            null,
            null
        )
        val record79 =LevelRecord(
            80,
            3,
            getString(R.string.hard_txt),
            20,
            0,
            1,
            0,
            0,
            "005037001000050627600002530020070000001968200000010090013700008486090000700840100",
            null,
            null
        )
        val record80 =LevelRecord(
            81,
            3,
            getString(R.string.hard_txt),
            21,
            0,
            1,
            0,
            0,
            "090350700000800029000402008710000000463508297000000051300204000940005000008037040",
            null,
            null
        )
        val record81 =LevelRecord(
            82,
            3,
            getString(R.string.hard_txt),
            22,
            0,
            1,
            0,
            0,
            "000005904080090605006000030030701450008040700074206090060000300801060070309800000",
            null,
            null
        )
        val record82 =LevelRecord(
            83,
            3,
            getString(R.string.hard_txt),
            23,
            0,
            1,
            0,
            0,
            "030004087948700500060800009010586720000000000087312050800003070003007865570200090",
            null,
            null
        )
        val record83 =LevelRecord(
            84,
            3,
            getString(R.string.hard_txt),
            24,
            0,
            1,
            0,
            0,
            "300687015000030082050000300400300000601050709000004003008000020210040000970521004",
            null,
            null
        )
        val record84 =LevelRecord(
            85,
            3,
            getString(R.string.hard_txt),
            25,
            0,
            1,
            0,
            0,
            "702000004030702010400093008000827090007030800080956000300570009020309080600000503",
            null,
            null
        )
        val record85 =LevelRecord(
            86,
            3,
            getString(R.string.hard_txt),
            26,
            0,
            1,
            0,
            0,
            "300040057400853060025700000000000430800406001034000000000005690090624003160080002",
            null,
            null
        )
        val record86 =LevelRecord(
            87,
            3,
            getString(R.string.hard_txt),
            27,
            0,
            1,
            0,
            0,
            "000260050000005900000380046020094018004000500950810070380021000005700000040058000",
            null,
            null
        )
        val record87 =LevelRecord(
            88,
            3,
            getString(R.string.hard_txt),
            28,
            0,
            1,
            0,
            0,
            "062080504008050090700320001000740620000203000027065000200036007040070100803090240",
            null,
            null
        )
        val record88 =LevelRecord(
            89,
            3,
            getString(R.string.hard_txt),
            29,
            0,
            1,
            0,
            0,
            "002001000068000003000086090900002086804000102520800009080140000100000920000700500",
            null,
            null
        )
        // The last preset record: id 90 and position 30 of difficulty 3, so the ids form the
        // unbroken range 1 to 90.
        val record89 =LevelRecord(
            90,
            3,
            getString(R.string.hard_txt),
            30,
            0,
            1,
            0,
            0,
            "000030065460950200000086004003070006004090100500010300200140000007065028630020000",
            null,
            null
        )

        // Preset levels are written to the database in order
        val records = listOf(
            record, record1, record2, record3, record4, record5, record6, record7, record8, record9,
            record10, record11, record12, record13, record14, record15, record16, record17, record18, record19,
            record20, record21, record22, record23, record24, record25, record26, record27, record28, record29,
            record30, record31, record32, record33, record34, record35, record36, record37, record38, record39,
            record40, record41, record42, record43, record44, record45, record46, record47, record48, record49,
            record50, record51, record52, record53, record54, record55, record56, record57, record58, record59,
            record60, record61, record62, record63, record64, record65, record66, record67, record68, record69,
            record70, record71, record72, record73, record74, record75, record76, record77, record78, record79,
            record80, record81, record82, record83, record84, record85, record86, record87, record88, record89
        )
        // Records are inserted one at a time, in list order, which matches id order. This loop
        // runs on every process start, not only the first. How rows that already exist are treated
        // is up to levelDao's insert.
        for (item in records) {
            // getDatabase() is called on each iteration rather than once before the loop.
            LevelCatalog.getDatabase().levelDao().insert(item)
        }

        // The three difficulty rows use ids 1, 2 and 3. These match the second argument of the
        // level records, and each carries the same label string those levels use. Like the level
        // inserts, these run on every launch.
        LevelCatalog.getDatabase()
            .difficultDao().insert(
            Difficulty(1, 0, getString(R.string.easy_txt))
        )
        LevelCatalog.getDatabase()
            .difficultDao().insert(
            Difficulty(2, 0, getString(R.string.medium_txt))
        )

        LevelCatalog.getDatabase()
            .difficultDao().insert(
            Difficulty(3, 0, getString(R.string.hard_txt))
        )




        // 存储广告展示日期的key
        val AD_SHOW_TIME = "club_admob_ad_show_date"
        // 获取todayShowTimes的key
        val TO_DAY_SHOW_TIMES = "club_admob_ad_today_show_times"

        // On a fresh install the stored time defaults to 0L, which is not today, so this block
        // runs on the first launch too. Because the date is rewritten only when the day changes,
        // the stored time is the first launch of each day.
        if (!DateUtils.isToday(
                prefs.getLong(
                    AD_SHOW_TIME,
                    0L
                )
            )
        ) {
            // The daily show count goes back to 0 before the new date is stored. If the last
            // stored date was yesterday, today's count starts at 0 on the first launch of the day.
            prefs.put(TO_DAY_SHOW_TIMES, 0, false)
            prefs.put(
                AD_SHOW_TIME,
                System.currentTimeMillis(),
                false
            )
        }
        // The event is sent only while the flag is false. The flag is then set true, so
        // first_app_entry is logged once per install, as long as preferences are kept.
        if (!prefs.getBoolean("report_first_entry", false)) {
            AnalyticsLogger.logEvent("first_app_entry")
            prefs.put("report_first_entry", true, false)
        }
        // The value read here is not stored. The line matters only for side effects of the access,
        // such as LevelGiftHelper being initialized on first use during startup.
        LevelGiftHelper.levelGiftList
        // If first open time <0，should assign value
        if (prefs.getLong("lp_first_open_time", -1L) < 0L) {
            // A missing key reads as -1 and is written with the current time. Any stored value
            // that is not negative is left untouched, so this records the time of the first
            // launch.
            prefs.put(
                "lp_first_open_time",
                System.currentTimeMillis(),
                false
            )
        }
    }


    /**
     * Static access to the application and the current activity, for code that has no Context of
     * its own.
     */
    companion object {

        /**
         * Set at the start of onCreate. Reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApplication
        //当前Activity
        @JvmField
        var currentActivity: Activity? = null
    }





    /**
     * Records the activity that just started, so code can reach the foreground activity through
     * currentActivity. It is skipped while an app-open ad is showing, so activities started during
     * the ad do not replace it.
     */
    override fun onActivityStarted(activity: Activity) {


        // showAppOpenAd sets isShowingAd to true before calling show. That is why this check sees
        // the flag during the ad's display.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity
        }
    }

    /**
     * Does nothing. No callback in this class clears currentActivity, so it keeps the last started
     * activity after that activity stops or is destroyed.
     */
    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * Shows an app-open ad if one is loaded, otherwise tells the listener why not. The listener
     * may be null, and every call on it is skipped in that case.
     */
    fun showAppOpenAd(activity: Activity, listener: AppOpenAdManager.AppOpenAdListener?) {
        val manager = appOpenAdManager
        // An ad is already on screen. The listener hears onAdShowing and no second show starts.
        // When debug_switch is true in preferences, a toast also reports it.
        if (manager.isShowingAd) {
            if (PrefsStore.Holder.instance.getBoolean("debug_switch", false)) {
                Toast.makeText(instance, "Open ad isShowing", Toast.LENGTH_SHORT).show()
            }
            listener?.onAdShowing()
        } else if (!manager.isAdAvailable()) {
            listener?.onAdUnavailable()
            // No ad ready yet: start loading one
            manager.loadAd(activity)
        } else {
            // The full-screen callback is attached before show, so it is in place for the events
            // that follow showing. It receives the manager, the possibly null listener and the
            // activity. The !! relies on isAdAvailable() returning true only when appOpenAd is
            // set; otherwise it throws.
            manager.appOpenAd!!.setFullScreenContentCallback(AppOpenFullScreenCallback(manager, listener, activity))
            // Set before show so that onActivityStarted skips any activity started for the ad, and
            // so that another call to this method takes the already-showing branch. This method
            // itself never sets the flag back to false.
            manager.isShowingAd = true
            AnalyticsLogger.logEvent("open_ad_start_show")
            manager.appOpenAd!!.show(activity)
            // The paid-event listener is attached after show, with the same manager and activity.
            // It uses appOpenAd!! again, so appOpenAd must still be set at this point.
            manager.appOpenAd!!.setOnPaidEventListener(PaidEventReporter(manager, activity))
        }
    }

    @JvmField
    var isLoaded: Boolean = false

    /**
     * DefaultLifecycleObserver already provides empty default versions. These overrides, through
     * onStop, keep that same no-op behaviour.
     */
    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

}
