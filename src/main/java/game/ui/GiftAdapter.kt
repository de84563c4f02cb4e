/*
 * Shows each gift of one LLVideoGiftData as a cell, with sizes, count text, icons and badges taken
 * from the gift fields and the overall status. onBindViewHolder works in a fixed order: size by
 * item count, count label, reward icon, then an unopened or opened state that may replace that
 * icon and hide parts. Each bind attaches a GiftClickListener with the position, which forwards
 * taps to the public listener field.
 */
package game.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.l_2
import androidx.recyclerview.widget.RecyclerView
import app.binding.StrokeImageBinding
import com.cyrenex.animal.game.lianlian.data.LLVideoGiftData
import com.puzzle.lucky.match.R
import listener.GiftItemClickListener

class GiftAdapter(private val context: Context, private val videoGiftData: LLVideoGiftData?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read by GiftClickListener at tap time; while it is null, taps do nothing.
     */
    public var listener: GiftItemClickListener? = null

    public class GiftViewHolder(val viewBinding: StrokeImageBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GiftViewHolder(StrokeImageBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    /**
     * A null data object or null gift list gives zero rows, so no cell is bound.
     */
    override fun getItemCount(): Int = videoGiftData?.giftData?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GiftViewHolder
        val gift = videoGiftData?.giftData?.get(position)
        // Sizes depend on the total count: one gift gets the biggest images (160 and 110 passed to
        // l_2.d), two gifts a 120 firstImage, and three or more keep their inflated sizes.
        if (itemCount == 1) {
            holder.viewBinding.firstImage.layoutParams.width = l_2.d(context, 160f)
            holder.viewBinding.firstImage.layoutParams.height = l_2.d(context, 160f)

            holder.viewBinding.secondImage.layoutParams.width = l_2.d(context, 110f)
            holder.viewBinding.secondImage.layoutParams.height = l_2.d(context, 110f)
        } else if (itemCount == 2) {
            holder.viewBinding.firstImage.layoutParams.width = l_2.d(context, 120f)
            holder.viewBinding.firstImage.layoutParams.height = l_2.d(context, 120f)
        }

        // The free check comes first, so a free gift shows its plain count whatever its type. For
        // giftCount 5: free gives " +5", diamond " +10", anything else " +15"; a null gift shows "
        // +3".
        if (gift?.obtainMethod == "ll_gift_obtain_method_free") {
            holder.viewBinding.strokeText.setText(" +${gift.giftCount}")
        } else if (gift?.giftType == "ll_gift_type_diamond") {
            holder.viewBinding.strokeText.setText(" +${gift.giftCount * 2}")
        } else {
            holder.viewBinding.strokeText.setText(" +${(gift?.giftCount ?: 1) * 3}")
        }

        // An unknown type or null gift gets the coin icon; the unopened branch below may overwrite
        // this choice.
        if (gift?.giftType == "ll_tool_type_auto_link") {
            holder.viewBinding.secondImage.setImageResource(R.mipmap.light_bulb_num)
        } else if (gift?.giftType == "ll_tool_type_refresh") {
            holder.viewBinding.secondImage.setImageResource(R.mipmap.refresh_num)
        } else {
            holder.viewBinding.secondImage.setImageResource(R.mipmap.ll_shop_single_coin_mountain_icon)
        }

        // Unopened: the reward is hidden, and each cell shows a box coloured by position (0 blue,
        // 1 red, rest yellow) over a spinning firstImage.
        if (videoGiftData?.status == "ll_gift_status_no_open") {
            when(position) {
                0 -> {
                    holder.viewBinding.secondImage.setImageResource(R.mipmap.ll_gift_img_blue)
                }

                1 -> {
                    holder.viewBinding.secondImage.setImageResource(R.mipmap.ll_gift_img_red)
                }

                else -> {
                    holder.viewBinding.secondImage.setImageResource(R.mipmap.ll_gift_img_yellow)
                }
            }
            holder.viewBinding.view.visibility = View.INVISIBLE
            holder.viewBinding.thirdImage.visibility = View.INVISIBLE
            holder.viewBinding.strokeText.visibility = View.INVISIBLE
            holder.viewBinding.firstImage.visibility = View.VISIBLE
            val rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.ll_rotate)
            // Keeps the rotation at a constant rate.
            val lin = LinearInterpolator()
            rotateAnimation.interpolator = lin
            holder.viewBinding.firstImage.startAnimation(rotateAnimation)
        } else {
            holder.viewBinding.thirdImage.visibility = View.VISIBLE
            holder.viewBinding.strokeText.visibility = View.VISIBLE
            holder.viewBinding.firstImage.visibility = View.INVISIBLE
            // Stops any rotation that a reused holder still carries from an unopened bind.
            holder.viewBinding.firstImage.clearAnimation()
            val layoutParams = holder.viewBinding.thirdImage.layoutParams
            // Received gifts show the checked icon (44 with one gift, 30 otherwise) and clear the
            // count text; others get a 26 badge and a background chosen by obtain method.
            if (gift?.giftObtainStatus  == "ll_gift_obtain_status_received") {
                holder.viewBinding.thirdImage.visibility = View.VISIBLE
                holder.viewBinding.view.visibility = View.INVISIBLE
                holder.viewBinding.thirdImage.setImageResource(R.mipmap.ll_sign_up_checked_icon)
                if (itemCount == 1) {
                    layoutParams.width = l_2.d(context, 44f)
                    layoutParams.height = l_2.d(context, 44f)
                } else {
                    layoutParams.width = l_2.d(context, 30f)
                    layoutParams.height = l_2.d(context, 30f)
                }
                holder.viewBinding.strokeText.text = null
            } else {
                holder.viewBinding.view.visibility = View.VISIBLE
                layoutParams.width = l_2.d(context, 26f)
                layoutParams.height = l_2.d(context, 26f)
                if (gift?.obtainMethod ==  "ll_gift_obtain_method_free") {
                    // Free gifts hide the badge and use the get-button background; other methods
                    // keep it and use the next-button background.
                    holder.viewBinding.thirdImage.visibility = View.GONE
                    holder.viewBinding.view.setBackgroundResource(R.mipmap.ll_win_dialog_get_bt_bg_img)
                } else {
                    holder.viewBinding.thirdImage.visibility = View.VISIBLE
                    holder.viewBinding.view.setBackgroundResource(R.mipmap.ll_win_dialog_next_bt_bg_img)
                }
            }
        }

        // A new listener is made on each bind, so the captured position matches the cell's current
        // position.
        holder.itemView.setOnClickListener(GiftClickListener(this, position))
    }

}
