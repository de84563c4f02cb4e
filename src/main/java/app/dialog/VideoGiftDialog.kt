/*
 * Shows a grid of gifts that the player first opens with a tap and then claims, either free or by
 * watching a rewarded ad. prepareView restores the gift state saved in preferences as JSON, and
 * once the refresh interval has passed it builds a new random set. bindContent and bindListeners
 * use videoGift and toolStore set there to lay out the grid and route taps. Claims credit coins or
 * tool items, then save the whole gift record back to preferences.
 */
package app.dialog

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ads2.RewardedAdManager
import app.ads3.RewardVideoAdManager
import app.analytics.LevelGiftHelper
import app.binding.RecyclerBinding
import app.db.GameDatabaseHelper
import prefs.PrefsStore
import com.google.gson.Gson
import com.cyrenex.animal.game.http.bean.LPAdTypeData
import com.cyrenex.animal.game.lianlian.LianMainActivity
import com.cyrenex.animal.game.lianlian.data.LLGameConfig
import com.cyrenex.animal.game.lianlian.data.LLVideoGiftData
import com.cyrenex.animal.game.lianlian.data.LLVideoGiftDetail
import dialog2.LoadRewardDialog
import listener.GiftItemClickListener
import game.ui.GiftAdapter
import java.util.Collections
import kotlin.random.Random

/**
 * showCount seeds the ad show counter; mode decides which activity view is refreshed after coins
 * change.
 */
class VideoGiftDialog(activity: LianMainActivity, mode: Int, adData: LPAdTypeData?, showCount: Int) : BaseBindingDialog<RecyclerBinding>(activity) {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    private val mode = mode
    /**
     * Created in prepareView; addTool dereferences it with !!, so it must exist before any claim.
     */
    private var toolStore: GameDatabaseHelper? = null
    private var videoGift: LLVideoGiftData? = null
    private var giftAdapter: GiftAdapter? = null
    private val adData = adData
    /**
     * Counts rewarded ad shows; it is compared with admobCount from adData to choose the ad path
     * and is persisted by countAdShow.
     */
    private var admobShowCount = showCount
    private var config: LLGameConfig? = null

    override fun createBinding(): RecyclerBinding {
        return RecyclerBinding.inflate(layoutInflater)
    }


    override fun prepareView() {
        config = LevelGiftHelper.getGameConfig()
        toolStore = GameDatabaseHelper(context)
        val giftDataList = mutableListOf<LLVideoGiftDetail>()
        //获取礼包数据
        val videoGiftJson = PrefsStore.Holder.instance.getString("ll_gift_data", null)
        // With no saved JSON a new record is created below; otherwise the saved one is restored.
        if (!TextUtils.isEmpty(videoGiftJson)) {
            videoGift = Gson().fromJson(videoGiftJson, LLVideoGiftData::class.java)
            //超过刷新时间(默认一天)后更新礼包为可开启状态
            val currentTimeMillis = System.currentTimeMillis()
            // A missing open time counts as 0, so the elapsed time is the full current epoch time
            // and any normal interval has passed.
            val previousOpenTimeMillis = videoGift?.lastOpenTime ?: 0L
            // 86400000 ms is one day. Example: opened 25 hours ago gives 90000000 ms, which
            // exceeds it, so the gifts reopen; after 23 hours they stay as saved.
            val refreshTime = config?.giftRefreshTime ?: 86400000L
            if (currentTimeMillis - previousOpenTimeMillis > refreshTime) {
                // Only the status changes here; the block below then replaces the saved gift list.
                videoGift?.status = "ll_gift_status_no_open"
            }
        } else {
            // The new record is created with the same openable status string that the check below
            // tests.
            videoGift = LLVideoGiftData(
                config?.giftRefreshTime , null, "ll_gift_status_no_open", null)
            videoGift?.giftData?.let {
                giftDataList.addAll(it)
            }
        }
        //可开启状态添加礼包数据
        if (videoGift?.status ?: null == "ll_gift_status_no_open") {
            //添加一个看广告钻石礼包
            val diamondGift = LLVideoGiftDetail(
                "ll_gift_type_diamond", "ll_gift_obtain_status_no_receive",50,
                "ll_gift_obtain_method_reward_ad"
            )
            // Each rebuild adds the same three gifts: 50 diamonds and one of each tool, all
            // unclaimed and gated by an ad.
            giftDataList.add(diamondGift)
            //添加看广告工具礼包(自动连接+刷新)
            val linkToolGift = LLVideoGiftDetail(
                "ll_tool_type_auto_link", "ll_gift_obtain_status_no_receive",1,
                "ll_gift_obtain_method_reward_ad"
            )
            giftDataList.add(linkToolGift)
            val refreshToolGift = LLVideoGiftDetail(
                "ll_tool_type_refresh", "ll_gift_obtain_status_no_receive",1,
                "ll_gift_obtain_method_reward_ad"
            )
            giftDataList.add(refreshToolGift)
            //随机去掉一部分礼包,只保留3个礼包
            if (giftDataList.size > 3) {
                // Removes size minus 3 random entries: with 5 entries i runs over 0..1, removing
                // two and leaving 3. nextInt uses the shrinking size on each pass, so every index
                // stays in range.
                for (i in DEFAULT_INDEX..(giftDataList.size - 4)) {
                    giftDataList.removeAt(Random.nextInt(giftDataList.size))
                }
            }
            //随机选择前3个中的一个用户可以免费领取
            if (giftDataList.size >= 3) {
                // One of the first three becomes free, and the shuffle below moves it to a random
                // slot. With two entries one of those two is picked; with fewer, none is free.
                giftDataList[Random.nextInt(3)].obtainMethod = "ll_gift_obtain_method_free"
            } else if (giftDataList.size >= 2){
                giftDataList[Random.nextInt(2)].obtainMethod = "ll_gift_obtain_method_free"
            }
            Collections.shuffle(giftDataList)
            // Replaces any saved list, so claim statuses from the previous period are dropped.
            videoGift?.giftData = giftDataList
        }
    }

    override fun bindContent() {
        updateVisibility()
        // The span count equals the gift count, so all gifts sit in one row; with no gift data it
        // falls back to 1.
        binding?.recyclerView?.let { listView ->
            listView.layoutManager = GridLayoutManager(activity, videoGift?.giftData?.size ?: 1)
        }
        giftAdapter = GiftAdapter(activity, videoGift)
        giftAdapter?.let { adapter ->
            binding?.recyclerView?.adapter = adapter
        }
    }

    override fun bindListeners() {
        binding?.image?.let {view ->
            view.setOnClickListener { dismiss() }
        }
        // The click listener is attached only if bindContent has already created the adapter.
        giftAdapter?.let { adapter ->
            adapter.listener = object : GiftItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    //判断是否为可开启状态，可开启状态下第一次点击时，不展示广告，直接开启。
                    videoGift?.giftData?.get(position)?.run {
                        // The first tap while openable only opens the set: it stamps lastOpenTime,
                        // which starts the refresh interval, and saves. No gift is granted and no
                        // ad is shown.
                        if(videoGift?.status == "ll_gift_status_no_open") {
                            videoGift?.lastOpenTime = System.currentTimeMillis()
                            videoGift?.status = "ll_gift_status_has_open"
                            PrefsStore.Holder.instance.put("ll_gift_data", Gson().toJson(videoGift), false)
                            updateVisibility()
                            giftAdapter?.notifyDataSetChanged()
                            return@run
                        }
                        //判断是否已经领取
                        if (this.giftObtainStatus == "ll_gift_obtain_status_received") {
                            return@run
                        }
                        //判断是否可以免费领取
                        if (this.obtainMethod == "ll_gift_obtain_method_free") {
                            // Free gifts are claimed at once at their base amount.
                            claimGift(this, this.obtainMethod)
                            return@run
                        }
                        //判断为观看广告领取
                        val obtainMethod = this.obtainMethod
                        //判断是否可以观看谷歌广告
                        val admobEnable = adData?.countryAdType != 1
                        //如果可以观看谷歌广告并且当前展示次数不超过限制次数
                        if (admobEnable && admobShowCount <= (adData?.admobCount ?: 3)
                        ) {
                            // A countryAdType of 1 sends the tap to RewardVideoAdManager.
                            // Otherwise this path is used while admobShowCount is at most
                            // admobCount. With null adData, both checks fall back to their
                            // defaults: the path is enabled and the limit is 3. Example: with a
                            // limit of 3, counts 0 to 3 use this path and 4 falls back.
                            val loadingDialog = LoadRewardDialog(activity)
                            loadingDialog.show()
                            // AdShowListener shows the ad once it loads and closes the loading
                            // dialog.
                            RewardedAdManager.getInstance()
                                .loadAd(activity, AdShowListener(this@VideoGiftDialog, loadingDialog, this, obtainMethod))
                        } else {
                            val loadingDialog = LoadRewardDialog(activity)
                            loadingDialog.show()
                            // This fallback path never advances admobShowCount.
                            RewardVideoAdManager.getInstance(activity).showAd(activity, RewardAdListener2(this@VideoGiftDialog, this, obtainMethod, loadingDialog))
                        }
                    }
                }

            }
        }
    }

    /**
     * Claims through an ad pay more: tools triple, and any other gift type, credited as coins,
     * doubles. Example: the 50 diamond gift gives 50 coins free or 100 through an ad; a one-tool
     * gift gives 3 through an ad.
     */
    fun claimGift(detail: LLVideoGiftDetail, obtainMethod: String) {
        if (detail.giftType == "ll_tool_type_auto_link"
            || detail.giftType == "ll_tool_type_refresh"
        ) {
            if (obtainMethod == "ll_gift_obtain_method_free") {
                addTool(detail.giftType, detail.giftCount)
            } else {
                addTool(detail.giftType, detail.giftCount * 3)
            }
        } else  {
            if (obtainMethod == "ll_gift_obtain_method_free") {
                addCoins(detail.giftCount)
            } else {
                addCoins(detail.giftCount * 2)
            }
        }
        // Marking the gift received and saving the whole record keeps it claimed if the dialog
        // reopens within the refresh interval.
        detail.giftObtainStatus = "ll_gift_obtain_status_received"
        PrefsStore.Holder.instance.put(
            "ll_gift_data",
            Gson().toJson(videoGift),
            false
        )
        giftAdapter?.notifyDataSetChanged()
    }

    fun addCoins(count: Int) {
        // Reads coin_count, adds the amount and writes the new total back; the same total is then
        // passed to the game view.
        val coinAmount = PrefsStore.Holder.instance.getInt("coin_count", 0) + count
        PrefsStore.Holder.instance.put("coin_count", coinAmount, false)
        // Mode 0 refreshes mapMenuView; any other mode sets the new total on gameMainView.
        if (mode == 0) {
            (activity as LianMainActivity).mapMenuView.refresh()
        } else {
            (activity as LianMainActivity).gameMainView.setScore(coinAmount)
        }
    }

    fun addTool(toolName: String, count: Int) {
        // Auto-link gifts are stored as the Light item and refresh gifts as Rush; any other name
        // adds nothing.
        if (toolName == "ll_tool_type_auto_link") {
            // The !! throws if prepareView has not created toolStore.
            val origin = toolStore!!.queryItemNumber("Light")
            toolStore?.updateItemNumber("Light", origin + count)
        } else if (toolName == "ll_tool_type_refresh") {
            val origin = toolStore!!.queryItemNumber("Rush")
            toolStore!!.updateItemNumber("Rush", origin + count)
        }
    }

    fun updateVisibility() {
        // The label is visible only while the gift set is still unopened.
        if (videoGift?.status == "ll_gift_status_no_open") {
            binding?.strokeText?.visibility = View.VISIBLE
        } else {
            binding?.strokeText?.visibility = View.GONE
        }
    }

    /**
     * Called by AdShowCallback and AdShowListener after each failed or dismissed show. The
     * in-memory counter drives the path choice in onItemClick, and the stored value is rewritten
     * on every call.
     */
    fun countAdShow() {
        admobShowCount += 1
        PrefsStore.Holder.instance.put(
            "club_admob_ad_today_show_times",
            admobShowCount,
            false
        )
    }
}
