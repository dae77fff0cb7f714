/*
 * Fills each answer row with the item's subtitle and a checked or unchecked image picked from the
 * item's own flag. Selection and clicks come from SelectableAdapter.
 */
package app.ui.adapter.item;

import com.sjhw.gaokao.R;

import app.ui.adapter.base.SelectableAdapter;
import app.ui.checkable.CheckableDetailItem;

public class AnswerAdapter extends SelectableAdapter<CheckableDetailItem> {

    // FIXME ： 规则：private方法尽量和public方法放一起来写！

    public AnswerAdapter() {
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        super.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void convert(SelectableViewHolder holder, CheckableDetailItem item, int position) {
        holder.setText2(R.id.it_tv_text,item.getSubtitle());
        setCheckedState(holder,item.isChecked());

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_type_answer;
    }

    /**
     * The image view id comes from cn.smssdk.R, so that id has to be present in item_type_answer
     * or getView returns null.
     */
    public final void setCheckedState(SelectableViewHolder holder,boolean isSelect){
        if (isSelect) {
            holder.setImageResource2(cn.smssdk.R.id.checkbox,R.mipmap.btn_checked);
        }else {
            holder.setImageResource2(cn.smssdk.R.id.checkbox,R.mipmap.btn_uncheck);
        }
    }
}
