/*
 * Fills each item_type row with the item's name in it_tv_text and passes the item's checked flag
 * to the holder's setSelectedState for that view; the rest of the row handling is in
 * SelectAdapter.
 */
package app.ui.adapter.item;

import com.sjhw.gaokao.R;

import app.ui.adapter.base.SelectAdapter;
import app.ui.checkable.CheckableItem;

public class TypeAdapter extends SelectAdapter<CheckableItem> {

    // FIXME ： 规则：private方法尽量和public方法放一起来写！

    public TypeAdapter() {
    }

    /**
     * Only forwards to super.
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        super.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void bindItem(ItemHolder holder, CheckableItem item, int position) {
        holder.setText4(R.id.it_tv_text, item.getName());
        setCheckedState(holder, item.isChecked());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_type;
    }

    public final void setCheckedState(ItemHolder holder,boolean isSelect){
        holder.setSelectedState(R.id.it_tv_text,isSelect);
    }
}
