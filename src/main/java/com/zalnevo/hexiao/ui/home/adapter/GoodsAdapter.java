/*
 * Binds a list of order goods entries to RecyclerView rows inflated from item_order_goods, with
 * one GoodsViewHolder per row. The adapter stores the caller's list reference and does not copy
 * it. refreshData, remove and add therefore change what getItemCount and onBindViewHolder read,
 * and each one tells RecyclerView which rows to redraw. Rows are inflated and images loaded
 * through Glide with the context given at construction.
 */
package com.zalnevo.hexiao.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalnevo.hexiao.R;
import com.zalnevo.hexiao.model.entity.OrderItemBean;

import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder> {
    
    /**
     * Package-private and replaced wholesale by refreshData; a null list makes getItemCount throw.
     */
    List<OrderItemBean.OrderListBean.GoodsListBean> goodsList;
    private Context mContext;
    
    public GoodsAdapter(Context context, List<OrderItemBean.OrderListBean.GoodsListBean> myDataset) {
        mContext = context;
        goodsList = myDataset;
    }
    
    /**
     * Every child view is found once when the row is created, so binding never searches the view
     * tree again.
     */
    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGoodsImg;
        ImageView ivGoodsType;
        ImageView ivGoodsStatus;
        TextView tvGoodsName;
        TextView tvGoodsPrice;
        TextView tvGoodsCount;
        TextView tvGoodsCode;
        
        public GoodsViewHolder(View itemView) {
            super(itemView);
            ivGoodsImg = itemView.findViewById(R.id.iv_goods_img);
            ivGoodsType = itemView.findViewById(R.id.iv_goods_type);
            ivGoodsStatus = itemView.findViewById(R.id.iv_goods_status);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
            tvGoodsCount = itemView.findViewById(R.id.tv_goods_count);
            tvGoodsCode = itemView.findViewById(R.id.tv_goods_code);
        }
    }
    
    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_order_goods, parent, false);
        return new GoodsViewHolder(v);
    }
    
    @Override
    public void onBindViewHolder(GoodsViewHolder holder, final int position) {
        final OrderItemBean.OrderListBean.GoodsListBean item = goodsList.get(position);
        Glide.with(mContext).load(item.getGoodsImage()).into(holder.ivGoodsImg);
        // Visibility is set in both branches because holders are reused. A row that once showed a
        // promotion image would otherwise keep it for an item that has none; the status image
        // below follows the same rule.
        if (!TextUtils.isEmpty(item.getPromotionImg())) {
            holder.ivGoodsType.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getPromotionImg()).into(holder.ivGoodsType);
        } else {
            holder.ivGoodsType.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getEatImg())) {
            holder.ivGoodsStatus.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getEatImg()).into(holder.ivGoodsStatus);
        } else {
            holder.ivGoodsStatus.setVisibility(View.GONE);
        }
        holder.tvGoodsName.setText(item.getGoodsName());
        // Quick-pay type 10 forces a zero price whatever the stored amount. Every other type shows
        // the item's amount string.
        if (item.getQuickPayGoodsType() == 10) {//免单
            holder.tvGoodsPrice.setText("¥ 0.00");
        }else{
            holder.tvGoodsPrice.setText("¥ " + item.getGoodsAmountStr());
        }
        // Pricing method 391 shows the total weight in grams, so 250 is shown as 250g; any other
        // method shows the piece count after a fixed prefix.
        if (item.getPricingMethod() == 391) {
            holder.tvGoodsCount.setText(item.getGoodsTotalWeight() + "g");
        } else {
            holder.tvGoodsCount.setText("\u00d7\ufe0f " + item.getGoodsNum());
            
        }
        
        holder.tvGoodsCode.setText(item.getGoodsBarCode());
    }
    
    @Override
    public int getItemCount() {
        return goodsList.size();
    }
    
    
    /**
     * Swaps the list reference and redraws every row, since no per-row change information is
     * available.
     */
    public void refreshData(List<OrderItemBean.OrderListBean.GoodsListBean> valueList) {
        goodsList = valueList;
        notifyDataSetChanged();
    }
    
    /**
     * Removes from the shared list itself. The list must support removal and position must lie in
     * 0..size-1, or the List call throws before RecyclerView is told anything.
     */
    public void remove(int position) {
        goodsList.remove(position);
        notifyItemRemoved(position);
    }
    
    /**
     * Inserts into the shared list; position may equal size to append at the end.
     */
    public void add(OrderItemBean.OrderListBean.GoodsListBean item, int position) {
        goodsList.add(position, item);
        notifyItemInserted(position);
    }
}
