/*
 * RecyclerView adapter that keeps its own item list with a choice mode (0 ignores selection, 1
 * single, 2 multiple), a SparseBooleanArray from position to checked flag, and a checked count.
 * Row clicks on Checkable items and calls to setItemChecked change this state and the item's own
 * flag, and a click then calls the listener. setChoiceMode with a nonzero mode must run before any
 * selection because it creates the array. Subclasses give the layout and fill rows in convert
 * through holder helpers that cache views by id.
 */
package app.ui.adapter.base;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableAdapter<T> extends RecyclerView.Adapter<SelectableAdapter.SelectableViewHolder> {

    // 列表数据源
    private List<T> dataList;

    // 选择模式
    // 0           卡片点击无效果
    // 1           单选
    // 2           多选
    private int choiceMode = 0;

    // 选择的数量
    private int checkedCount;

    // 已选列表项目
    private SparseBooleanArray selectedPositions;

    // 条目点击监听器
    private OnItemClickListener itemClickListener;

    // 条目点击事件Listener
    public interface OnItemClickListener {
        /**
         * Receives the adapter position and the clicked row view after selection handling.
         */
        void onItemClick(int pos, View view);
    }

    // 子类重载方法
    public abstract void convert(SelectableViewHolder holder, T entity, int position);

    /**
     * 父类定型，子类定制
     */
    public abstract int getLayoutId(int viewType);

    // public

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public SparseBooleanArray getSelectedItems() {
        // The live array rather than a copy; null in mode 0.
        return choiceMode == 0 ? null : selectedPositions;
    }


    public boolean isPositionChecked(int position) {
        // False in mode 0 and before setChoiceMode creates the array, so a fresh adapter answers
        // false.
        return choiceMode != 0 && selectedPositions != null && selectedPositions.get(position);
    }

    @Override
    public void onBindViewHolder(SelectableViewHolder holder, int position) {
        convert(holder, dataList.get(position), position);
    }

    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final SelectableViewHolder holder = SelectableViewHolder.create(parent, getLayoutId(viewType));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int pos = holder.getAdapterPosition();
                // Skipped while the holder is leaving the list or a layout is pending.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (choiceMode != 0 && dataList.get(pos) instanceof Checkable) {

                    // 选择模式
                    // 0           卡片点击无效果
                    // 1           单选
                    // 2           多选

                    if (choiceMode == 1) {
                        boolean isChecked = selectedPositions.get(pos, false);
                        // A tap on the selected row in mode 1 returns early without calling the
                        // listener, so tapping cannot leave single mode empty.
                        if (isChecked) {
                            return;
                        } else {
                            isChecked = !isChecked;
                        }
                        // 取消之前选中的项
                        if (checkedCount == 1 && selectedPositions.valueAt(0)) {
                            // While the count is one, the old selection is the first key; it is
                            // unchecked on its item and refreshed.
                            int lastPos = selectedPositions.keyAt(0);
                            ((Checkable) dataList.get(lastPos)).setChecked(false);
                            notifyItemChanged(lastPos);
                        }
                        if (isChecked) {
                            selectedPositions.clear();
                            selectedPositions.put(pos, true);
                            checkedCount = 1;
                            ((Checkable) dataList.get(pos)).setChecked(true);
                        } else {
                            selectedPositions.clear();
                            checkedCount = 0;
                        }
                    } else if (choiceMode == 2) {
                        // No cap in mode 2, and the item is set from the new flag instead of
                        // toggled. Example: with two rows checked, tapping a third sets it true
                        // and the count becomes three; tapping it again brings the count back to
                        // two.
                        boolean isChecked = selectedPositions.get(pos, false);
                        isChecked = !isChecked;
                        selectedPositions.put(pos, isChecked);
                        ((Checkable) dataList.get(pos)).setChecked(isChecked);
                        if (isChecked) {
                            checkedCount++;
                        } else {
                            checkedCount--;
                        }
                    }
                    // 刷新当前项
                    notifyItemChanged(pos);
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(pos, v);
                }
            }
        });
        return holder;
    }

    public void setChoiceMode(int choiceMode) {
        this.choiceMode = choiceMode;
        // Created once and kept; returning to mode 0 does not clear it.
        if (this.choiceMode != 0 && selectedPositions == null) {
            selectedPositions = new SparseBooleanArray(0);
        }
    }

    /**
     * Replaces the contents in place and leaves selection and refresh to the caller.
     */
    public void setData(List<T> data) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.clear();
        if (data != null && !data.isEmpty()) {
            dataList.addAll(data);
        }
    }

    /**
     * Selection from code. In mode 2 the count changes only when the stored flag differs, so
     * repeating the same call leaves it unchanged.
     */
    public void setItemChecked(int position, boolean value) {
        if (choiceMode == 0) {
            return;
        }
        if (choiceMode == 2) {
            // 多选
            boolean oldValue = selectedPositions.get(position);
            selectedPositions.put(position, value);
            if (oldValue != value) {
                if (value) {
                    checkedCount++;
                } else {
                    checkedCount--;
                }
            }
        } else {
            /*
             * 单选
             * 选中或当前项已选中时，先清空
             */
            if (value || isPositionChecked(position)) {
                // 选中状态；先判断，再清除
                if (checkedCount > 0 && selectedPositions.valueAt(0)) {
                    // In mode 1, checking a row or unchecking the selected one first clears the
                    // earlier selection, unchecking and refreshing it when it is another row.
                    int lastCheckedPos = selectedPositions.keyAt(0);
                    if (lastCheckedPos != position) {
                        ((Checkable) dataList.get(lastCheckedPos)).setChecked(false);
                        notifyItemChanged(lastCheckedPos);
                    }
                }
                selectedPositions.clear();
            }
            if (value) {
                selectedPositions.put(position, true);
                checkedCount = 1;
            } else {
                // Unchecking an unselected row leaves the count as it is while another row is
                // checked.
                if (selectedPositions.size() == 0 || !selectedPositions.valueAt(0)) {
                    checkedCount = 0;
                }
            }
        }
        if (dataList.get(position) instanceof Checkable) {
            ((Checkable) dataList.get(position)).setChecked(value);
        }
        // Refreshes the row so convert redraws it from the new item state.
        notifyItemChanged(position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    // --------------------------------------------内部类--------------------------------------------

    public static class SelectableViewHolder extends RecyclerView.ViewHolder {

        // 控件缓存
        public SparseArray<View> views;
        public View rootView;

        // Constructor

        public SelectableViewHolder(View itemView) {

            super(itemView);
            rootView = itemView; // 这里要记得添加
            // Cache from view id to view, filled lazily by getView.
            views = new SparseArray<>();
        }

        // public

        public static SelectableViewHolder create(ViewGroup parent, int layoutId) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new SelectableViewHolder(view);
        }

        // 多选框
        public void setCheckBoxChecked(@IdRes int viewId, boolean checked) {
            ((CheckBox) getView(viewId)).setChecked(checked);
        }

        public void setImageResource2(@IdRes int viewId, @DrawableRes int resId) {
            ImageView imageView = getView(viewId);
            imageView.setImageResource(resId);
        }

        // 文本
        public void setText2(@IdRes int viewId, String value) {
            ((TextView) getView(viewId)).setText(value);
        }

        // 文字选中
        public void setTextSelected(@IdRes int viewId, boolean isSelected) {
            ((TextView) getView(viewId)).setSelected(isSelected);
        }

        /**
         * Hidden views use GONE, so they take no space in the row.
         */
        public void setVisible(@IdRes int viewId, boolean visible) {
            getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /**
         * Looks up each id once and reuses it. A mismatched type fails with ClassCastException at
         * the caller.
         */
        public <T extends View> T getView(@IdRes int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = rootView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (T) view;
        }
    }
}
