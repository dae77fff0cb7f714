/*
 * Fills each row with the entry's name and marks the text view selected when the entry is checked;
 * selection handling is inherited from SelectableAdapter.
 */
package app.ui.adapter.item;

import com.sjhw.gaokao.R;

import app.ui.adapter.base.SelectableAdapter;
import app.ui.checkable.CheckableEntry;

public class TextTypeAdapter extends SelectableAdapter<CheckableEntry> {

    // FIXME ： 规则：private方法尽量和public方法放一起来写！

    public TextTypeAdapter() {
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        super.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void convert(SelectableViewHolder holder, CheckableEntry checkableEntry, int position) {
        holder.setText2(R.id.it_tv_text,checkableEntry.getName());
        setCheckedState(holder,checkableEntry.isChecked());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_type;
    }

    /**
     * setSelected drives the view's selected state, and any state-list drawable or color on the
     * view follows it.
     */
    public final void setCheckedState(SelectableViewHolder holder,boolean isSelect){
        holder.setTextSelected(R.id.it_tv_text,isSelect);
    }
}
