/*
 * Binds school rows for MaxSelectAdapter: label text and a checked or unchecked image from the
 * item. Each bind then copies the item's flag into the adapter's selection, so the checked count
 * follows the data.
 */
package app.ui.adapter.item;

import com.sjhw.gaokao.R;

import app.ui.adapter.base.MaxSelectAdapter;
import app.ui.checkable.CheckableCodedItem;

public class SchoolAdapter extends MaxSelectAdapter<CheckableCodedItem> {

    @Override
    public void setOnItemClickListener(MaxSelectAdapter.OnItemClickListener itemClickListener) {
        super.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void convert(MaxSelectViewHolder holder, CheckableCodedItem item, int position) {
        holder.setText3(R.id.id_tv_xq_name, item.getLabel());
        setLogoChecked(holder, item.isChecked());
        // Runs during binding; in mode 2, a rebind with an unchanged flag leaves the count as it
        // is.
        setItemChecked(position, item.isChecked());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_pick_school;
    }

    public final void setLogoChecked(MaxSelectViewHolder holder,boolean isChecked){
        holder.setImageResource3(R.id.id_iv_image,isChecked ? R.mipmap.btn_checked : R.mipmap.btn_uncheck);
    }
}
