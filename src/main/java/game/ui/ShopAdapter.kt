/*
 * Lists shop offers in three layouts, chosen per item by productType through getItemViewType:
 * types 0 to 2 are bundle packs, 3 is the remove-ads offer and other types use the single-item
 * layout. onCreateViewHolder and onBindViewHolder both branch on that same type, so each holder is
 * cast to the class made for its type. Each bind fills texts and icons from the LLShopData item
 * and attaches that layout's click listener class. That listener reports the tapped price view and
 * position to the ItemClickListener in listener.
 */
package game.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PackBinding
import com.cyrenex.animal.game.lianlian.data.LLShopData
import com.cyrenex.animal.game.utils.LPSpanUtils
import com.puzzle.lucky.match.R

class ShopAdapter(private val context: Context, private val items: List<LLShopData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by the caller; the three click listener classes read it when tapped and do nothing while
     * it is null.
     */
    var listener: ItemClickListener? = null

    public class PackViewHolder(val viewBinding: PackBinding) : RecyclerView.ViewHolder(viewBinding.root)

    public class RemoveAdsViewHolder(val viewBinding: app.binding.TripleTextBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    public class SingleViewHolder(val viewBinding: app.binding.DoubleTextBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Receives the tapped price view, not the whole row, along with the item position.
     */
    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Must keep the same grouping as onBindViewHolder, since the bind casts the holder to
            // the class chosen here.
            0, 1, 2 -> {
                PackViewHolder(
                    PackBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }

            3 -> {
                RemoveAdsViewHolder(
                    app.binding.TripleTextBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                SingleViewHolder(
                    app.binding.DoubleTextBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (getItemViewType(position)) {
            0, 1, 2 -> {
                holder as PackViewHolder
                holder.viewBinding.titleTv.setText(item.title)
                holder.viewBinding.coinNumTv.setText("X ${item.coinCount}")
                holder.viewBinding.changeThemeNumTv.setText("X ${item.changeThemeCount}")
                holder.viewBinding.lightNumTv.setText("X ${item.lightCount}")
                holder.viewBinding.refreshNumTv.setText("X ${item.refreshCount}")
                holder.viewBinding.amountTv.setText(item.payAmount)
                // A null or empty sale hides the badge; otherwise the badge shows a "SALE" line
                // above the sale text, built with LPSpanUtils using font sizes 8 and 16 and bold.
                if (item.sale.isNullOrEmpty().not()) {
                    holder.viewBinding.saleTv.setText(LPSpanUtils().apply {
                        append("SALE")
                        setFontSize(8)
                        append("\n")
                        append(" ${item.sale}")
                        setFontSize(16)
                        isBold = true
                        applyLast()
                        isCreated = true
                    }.builder)
                    holder.viewBinding.saleTv.visibility = View.VISIBLE
                } else {
                    holder.viewBinding.saleTv.visibility = View.GONE
                }

                // Type 0 shows the super pack art, 1 the mega pack and 2 the brilliant pack.
                holder.viewBinding.packTypeImg.setImageResource(
                    when (getItemViewType(position)) {
                        0 -> R.mipmap.ll_shop_super_pack_img
                        1 -> R.mipmap.ll_shop_mega_pack_img
                        else -> R.mipmap.ll_shop_brilliant_pack_img
                    }
                )

                // Only the price view is clickable, and it is also the view passed to the
                // listener.
                holder.viewBinding.amountTv.setOnClickListener(
                    ShopPackClickListener(
                        this,
                        holder,
                        position
                    )
                )
            }

            3 -> {
                holder as RemoveAdsViewHolder
                holder.viewBinding.thirdText.setText(item.title)
                holder.viewBinding.secondText.setText(item.content)
                holder.viewBinding.text.setText(item.payAmount)
                // The listener sits on the price view, which is also the view it reports.
                holder.viewBinding.text.setOnClickListener(RemoveAdsClickListener(this, holder, position))
            }

            4, 5, 6, 7 -> {
                holder as SingleViewHolder
                // Types 4 to 7 decide which single count and icon appear: coins, theme changes,
                // lights or refreshes. For example, a type 6 item with lightCount 3 shows "X 3"
                // beside the light icon.
                if (getItemViewType(position) == 4) {
                    holder.viewBinding.secondText.setText("X ${item.coinCount}")
                    holder.viewBinding.secondText
                        .setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.ll_shop_single_coin_mountain_icon,
                            0,
                            0,
                            0
                        )
                } else if (getItemViewType(position) == 5) {
                    holder.viewBinding.secondText.setText("X ${item.changeThemeCount}")
                    holder.viewBinding.secondText
                        .setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.ll_shop_single_change_theme_icon,
                            0,
                            0,
                            0
                        )
                } else if (getItemViewType(position) == 6) {
                    holder.viewBinding.secondText.setText("X ${item.lightCount}")
                    holder.viewBinding.secondText
                        .setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.ll_shop_single_light_icon,
                            0,
                            0,
                            0
                        )
                } else if (getItemViewType(position) == 7) {
                    holder.viewBinding.secondText.setText("X ${item.refreshCount}")
                    holder.viewBinding.secondText
                        .setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.ll_shop_single_refresh_icon,
                            0,
                            0,
                            0
                        )
                }
                // Pay type 0 means a money purchase; anything else is paid with coins
                if (item.payType == 0) {
                    holder.viewBinding.firstText.setText(item.payAmount)
                    // All four drawables are cleared, so a reused holder does not keep the coin
                    // icon from an earlier coin-priced bind.
                    holder.viewBinding.firstText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                } else {
                    // Coin prices show payCoinCount as a number with the coins icon on its left.
                    holder.viewBinding.firstText.setText(item.payCoinCount.toString())
                    holder.viewBinding.firstText.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.coins,
                        0,
                        0,
                        0
                    )
                }
                // Attached to the price text only, and it reports that text view with the
                // position.
                holder.viewBinding.firstText.setOnClickListener(
                    SingleItemClickListener(
                        this,
                        holder,
                        position
                    )
                )
            }
        }
    }

    /**
     * A null productType counts as 0, so such an item shows as the super pack.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].productType ?: 0
    }
}
