/*
 * Runs the in-game shop: it shows the player's coin, theme-change, light and refresh counts and a
 * list of items, and applies what the player buys. The counts are cached in fields that
 * bindListeners loads and that applyItem or grantCoinBonus change. Each change is written to the
 * Holder preferences (coins, theme changes) or to the app's adRewardManager (Light, Rush) and
 * echoed to the labels. Coin purchases are applied directly, and cash purchases go through
 * BillingHelper with a ShopPurchaseCallback. prepareView must run before bindListeners and
 * bindContent because it creates the adapter they use, and closing the shop goes through an
 * ExitDialog2 prompt.
 */
package app.dialog

import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ads2.RewardedAdManager
import app.analytics.BillingHelper
import app.binding.ShopDialogBinding
import prefs.PrefsStore.Holder
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.http.bean.LPAdTypeData
import com.cyrenex.animal.game.lianlian.data.LLShopData
import com.cyrenex.animal.game.lianlian.view.MapMenuView
import com.puzzle.lucky.match.R
import com.puzzle.lucky.match.R.id as Id
import dialog2.LoadRewardDialog
import game.ui.ShopAdapter

class ShopDialog(
    activity: Activity,
    private val menuView: MapMenuView,
    val adTypeData: LPAdTypeData?,
    val adShownCount: Int,
    private val shopItems: MutableList<LLShopData>,
) :
    BaseBindingDialog<ViewBinding>(activity) {

    companion object {

        private const val DEFAULT_COUNT = 0
    }

    /**
     * Cached copies of the stored counts; they hold real values only after bindListeners has
     * loaded them, and every change writes them back to storage.
     */
    private var coinCount: Int = DEFAULT_COUNT
    private var changeThemeCount: Int = DEFAULT_COUNT
    private var lightCount: Int = DEFAULT_COUNT
    private var refreshCount: Int = DEFAULT_COUNT
    /**
     * Created in prepareView; while it is null, neither the item click listener nor the
     * RecyclerView adapter is attached.
     */
    private var shopAdapter: ShopAdapter? = null
    /**
     * The exit prompt currently shown, kept so that ShopRewardListener and PayAdCallback can close
     * it after granting the bonus.
     */
    var exitDialog: ExitDialog2? = null

    /**
     * While true, dismiss opens the exit prompt instead of closing; only the prompt's close button
     * clears it.
     */
    var showExitPrompt: Boolean = true

    /**
     * missingId tracks the child being checked, so the exception names the one that is absent; the
     * four imageView ids and textView20 are required but not kept in the binding.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.ll_shop_dialog_layout, null, false)
        // tracks the view checked last so a missing one can be reported
        var missingId = Id.change_theme_amount_tv
        val changeThemeAmountTv = ViewBindings.findChildViewById<TextView>(view, Id.change_theme_amount_tv)
        if (changeThemeAmountTv != null) {
            missingId = Id.coin_amount_tv
            val coinAmountTv = ViewBindings.findChildViewById<TextView>(view, Id.coin_amount_tv)
            if (coinAmountTv != null) {
                missingId = Id.imageView23
                if (ViewBindings.findChildViewById<ImageView>(view, Id.imageView23) != null) {
                    missingId = Id.imageView24
                    if (ViewBindings.findChildViewById<ImageView>(view, Id.imageView24) != null) {
                        missingId = Id.imageView25
                        if (ViewBindings.findChildViewById<ImageView>(view, Id.imageView25) != null) {
                            missingId = Id.imageView26
                            if (ViewBindings.findChildViewById<ImageView>(view, Id.imageView26) != null) {
                                missingId = Id.light_amount_tv
                                val lightAmountTv = ViewBindings.findChildViewById<TextView>(view, Id.light_amount_tv)
                                if (lightAmountTv != null) {
                                    missingId = Id.refresh_amount_tv
                                    val refreshAmountTv =
                                        ViewBindings.findChildViewById<TextView>(view, Id.refresh_amount_tv)
                                    if (refreshAmountTv != null) {
                                        missingId = Id.shop_close_img
                                        val shopCloseImg =
                                            ViewBindings.findChildViewById<ImageView>(view, Id.shop_close_img)
                                        if (shopCloseImg != null) {
                                            missingId = Id.shop_content_rv
                                            val shopContentRv =
                                                ViewBindings.findChildViewById<RecyclerView>(view, Id.shop_content_rv)
                                            if (shopContentRv != null) {
                                                missingId = Id.textView20
                                                if (ViewBindings.findChildViewById<TextView>(view, Id.textView20) != null) {
                                                    return ShopDialogBinding(
                                                        view as ConstraintLayout,
                                                        changeThemeAmountTv,
                                                        coinAmountTv,
                                                        lightAmountTv,
                                                        refreshAmountTv,
                                                        shopCloseImg,
                                                        shopContentRv
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun prepareView() {
        window?.run {
            // Full-screen window drawn over the shop's own background drawable.
            setBackgroundDrawableResource(R.drawable.ll_base_dialog_bg)
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = lp
        }
        // The adapter receives the same shopItems list that onItemClick reads by position.
        shopAdapter = ShopAdapter(activity, shopItems)
    }


    override fun bindListeners() {
        (binding as ShopDialogBinding?)?.let { binding ->
            binding.shopCloseImg.setOnClickListener {
                // This calls the overridden dismiss, so the close button goes through the exit
                // prompt first.
                dismiss()
            }
        }
        val spUtils = Holder.instance
        coinCount = spUtils.getInt("coin_count", 0)
        // Theme changes default to 1 when nothing has been stored yet; coins default to 0.
        changeThemeCount = spUtils.getInt("change_theme_count", 1)
        // Light and refresh counts come from the app's adRewardManager under the keys Light and
        // Rush, not from preferences.
        lightCount = MyApplication.instance.adRewardManager.queryItemNumber("Light")
        refreshCount = MyApplication.instance.adRewardManager.queryItemNumber("Rush")
        (binding as ShopDialogBinding?)?.coinAmountTv?.text = "$coinCount"
        (binding as ShopDialogBinding?)?.changeThemeAmountTv?.text = "$changeThemeCount"
        (binding as ShopDialogBinding?)?.lightAmountTv?.text = "$lightCount"
        (binding as ShopDialogBinding?)?.refreshAmountTv?.text = "$refreshCount"
        shopAdapter?.let { adapter ->
            adapter.listener = object : ShopAdapter.ItemClickListener {
                override fun onItemClick(v: View, position: Int) {
                    // The position indexes shopItems directly, so the adapter's list and this list
                    // must stay the same.
                    val shopItem = shopItems.get(position)

                    // payType 0 means cash: the product id, or an empty one when it is null, goes
                    // to BillingHelper, and ShopPurchaseCallback applies the item on success. Any
                    // other payType is a coin purchase, with a null cost counting as 0. For
                    // example, 500 coins against a cost of 300 passes and applyItem later leaves
                    // 200, while 200 coins fails with a toast and changes nothing.
                    if (shopItem.payType != 0) {
                        //使用金币购买
                        if (coinCount >= (shopItem.payCoinCount ?: 0)) {
                            // 更新用户的金币数量
                            applyItem(shopItem)
                        } else {
                            Toast.makeText(
                                MyApplication.instance,
                                "Sorry, not enough coins!",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        //使用现金支付
                        BillingHelper.Instances.sharedHelper.connect(
                            activity,
                            shopItem.productId ?: "",
                            ShopPurchaseCallback(this@ShopDialog, shopItem)
                        )
                    }
                }
            }
        }
    }

    /**
     * Credits what shopItem grants according to productType, stores and shows the new totals, and
     * then charges its coin price when payType is 1; null amounts count as 0. Types 0, 1 and 2 add
     * all four counts; 4, 5, 6 and 7 add only coins, theme changes, lights or refreshes; 3 stores
     * the ll_remove_ads flag; any other type credits nothing.
     */
    fun applyItem(shopItem: LLShopData) {
        if (shopItem.productType == 0 ||
            shopItem.productType == 1 ||
            shopItem.productType == 2
        ) {
            coinCount += (shopItem.coinCount ?: 0)
            changeThemeCount += (shopItem.changeThemeCount ?: 0)
            lightCount += (shopItem.lightCount ?: 0)
            refreshCount += (shopItem.refreshCount ?: 0)
            val spUtils = Holder.instance

            // 更新用户的数据
            spUtils.put("coin_count", coinCount, false)
            spUtils.put("change_theme_count", changeThemeCount, false)
            MyApplication.instance.adRewardManager.updateItemNumber("Light", lightCount)
            MyApplication.instance.adRewardManager.updateItemNumber("Rush", refreshCount)
            (binding as ShopDialogBinding?)?.coinAmountTv?.text = "$coinCount"
            (binding as ShopDialogBinding?)?.changeThemeAmountTv?.text = "$changeThemeCount"
            (binding as ShopDialogBinding?)?.lightAmountTv?.text = "$lightCount"
            (binding as ShopDialogBinding?)?.refreshAmountTv?.text = "$refreshCount"

        } else if (shopItem.productType == 4) {
            coinCount += (shopItem.coinCount ?: 0)
            val spUtils = Holder.instance

            // 更新用户的金币数量
            spUtils.put("coin_count", coinCount, false)
            (binding as ShopDialogBinding?)?.coinAmountTv?.text = "$coinCount"

        } else if (shopItem.productType == 5) {
            changeThemeCount += (shopItem.changeThemeCount ?: 0)
            val spUtils = Holder.instance

            // 更新用户的主题数量
            spUtils.put("change_theme_count", changeThemeCount, false)
            (binding as ShopDialogBinding?)?.changeThemeAmountTv?.text = "$changeThemeCount"
        } else if (shopItem.productType == 6) {
            lightCount += (shopItem.lightCount ?: 0)
            MyApplication.instance.adRewardManager.updateItemNumber("Light", lightCount)
            (binding as ShopDialogBinding?)?.lightAmountTv?.text = "$lightCount"
        } else if (shopItem.productType == 7) {
            refreshCount += (shopItem.refreshCount ?: 0)
            MyApplication.instance.adRewardManager.updateItemNumber("Rush", refreshCount)
            (binding as ShopDialogBinding?)?.refreshAmountTv?.text = "$refreshCount"
        } else if (shopItem.productType == 3) {
            // 去除广告
            Holder.instance.put("ll_remove_ads", true, false)
        }
        // The price is charged after the credit, and only for payType 1 when the updated balance
        // still covers it. For example, 500 coins and an item granting 50 and costing 300 ends at
        // 250; cash purchases (payType 0) skip this step.
        if (shopItem.payType == 1 && coinCount >= (shopItem.payCoinCount
                ?: 0)
        ) {
            // 使用金币进行购买
            coinCount = coinCount - (shopItem.payCoinCount ?: 0)
            val spUtils = Holder.instance
            // 更新用户的金币数量
            spUtils.put("coin_count", coinCount, false)
            (binding as ShopDialogBinding?)?.coinAmountTv?.text = "$coinCount"
        }
    }

    // adds the 100 coins earned from the exit dialog's rewarded video
    fun grantCoinBonus() {
        // Reads the stored coin total instead of the cached field, so the bonus builds on what was
        // last saved: 250 stored becomes 350, and the field, the preferences and the label all
        // take that value.
        val spUtils = Holder.instance
        val coins = spUtils.getInt("coin_count", 0) + 100
        coinCount = coins
        spUtils.put("coin_count", coins, true)
        (binding as ShopDialogBinding?)?.coinAmountTv?.text = "$coins"
        // Lets the map menu view refresh after the balance changes.
        menuView.refresh()
    }

    /**
     * Attaches the adapter created in prepareView with a vertical list layout; if prepareView has
     * not run, the adapter set here is null.
     */
    override fun bindContent() {
        (binding as ShopDialogBinding?)?.shopContentRv?.layoutManager = LinearLayoutManager(activity)
        (binding as ShopDialogBinding?)?.shopContentRv?.adapter = shopAdapter
    }

    override fun dismiss() {
        // the first close offers a rewarded video in the exit dialog instead of closing
        if (showExitPrompt) {
            // A new prompt is created on every call while the flag is set, replacing the one
            // stored in exitDialog.
            exitDialog = ExitDialog2(activity)
            exitDialog?.run {
                closeListener = View.OnClickListener {
                    this@ShopDialog.showExitPrompt = false
                    dismiss()
                    this@ShopDialog.dismiss()
                }
                // Shows a loading dialog and loads a rewarded ad; RewardAdListener shows the ad
                // once it is loaded and closes the loading dialog either way. After a reward the
                // shop stays open and the flag stays set.
                watchVideoListener = View.OnClickListener {
                    val loadingDialog = LoadRewardDialog(this@ShopDialog.activity)
                    loadingDialog.show()
                    RewardedAdManager.getInstance().loadAd(
                        this@ShopDialog.activity,
                        RewardAdListener(this@ShopDialog, loadingDialog)
                    )
                }
                show()
            }
        } else {
            // Reached only after the prompt's close button has cleared showExitPrompt.
            super.dismiss()
        }
    }

}
