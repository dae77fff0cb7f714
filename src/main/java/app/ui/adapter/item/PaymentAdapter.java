/*
 * Binds course rows for a payment list. Each row gets a title, major, validity text and a
 * struck-through category price, plus a checkbox and a background that follow the item's checked
 * flag. A label shows only on the first row, and two tag texts are taken from the item.
 */
package app.ui.adapter.item;

import android.graphics.Paint;
import android.widget.TextView;

import cn.smssdk.gui.R;

import app.ui.adapter.base.SelectableAdapter;
import app.ui.checkable.CheckableCourse;

public class PaymentAdapter extends SelectableAdapter<CheckableCourse> {

    // FIXME ： 规则：private方法尽量和public方法放一起来写！

    public PaymentAdapter() {

    }

    @Override
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        super.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void convert(SelectableViewHolder holder, CheckableCourse item, int position) {

        holder.setText2(R.id.tv_title,item.getTitle());
        // Concatenating with an empty string turns the value into text, so null shows as "null".
        holder.setText2(com.sjhw.gaokao.R.id.tv_sale, item.getMajor() + "");
        holder.setText2(com.sjhw.gaokao.R.id.tv_time_value, "有效期至" + item.getCode());
        holder.setText2(com.sjhw.gaokao.R.id.tv_price, item.getCategory() + "");

        TextView tv = (TextView) holder.getView(com.sjhw.gaokao.R.id.tv_price);
        // setFlags replaces the whole paint flag set with strike-through alone, and it is applied
        // again on each bind.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.setCheckBoxChecked(com.sjhw.gaokao.R.id.cb_get, item.isChecked());
        // Set on each bind so recycled holders hide the label on every row except position 0.
        holder.setVisible(com.sjhw.gaokao.R.id.tv_label, position == 0);

        holder.getView(com.sjhw.gaokao.R.id.ll_bg).setBackgroundResource(item.isChecked() ? com.sjhw.gaokao.R.mipmap.vip_img_bg : com.sjhw.gaokao.R.mipmap.vip_img_bg_pre);

        // 标签
        holder.setText2(com.sjhw.gaokao.R.id.tv_special_value, item.extractFirstTagged());
        holder.setText2(com.sjhw.gaokao.R.id.tv_useful_type, item.extractSecondTagged());

    }

    @Override
    public int getLayoutId(int viewType) {
        return com.sjhw.gaokao.R.layout.adapter_item_zhifu_2;
    }
}
