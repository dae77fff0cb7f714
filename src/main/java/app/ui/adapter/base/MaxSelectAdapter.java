/*
 * RecyclerView adapter that keeps its own item list plus selection state: a choice mode (0 ignores
 * selection, 1 single, 2 multiple), a SparseBooleanArray from position to checked flag, and a
 * running checked count. Row clicks on items that implement Checkable update that state and the
 * item's own flag, then refresh the row and call the click listener. Multiple mode refuses a
 * fourth selection and shows a toast instead. setChoiceMode with a nonzero mode must come first
 * because it alone creates the selection array. Subclasses supply the layout and the row binding
 * in convert, and the holder caches views by id.
 */
package app.ui.adapter.base;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastUtils2;
import app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 最多选择3个项目
 * @param <T>
 */
public abstract class MaxSelectAdapter<T> extends RecyclerView.Adapter<MaxSelectAdapter.MaxSelectViewHolder> {

    /**
     * Called after selection handling for every click with a valid position, including mode 0 and
     * items that are not Checkable.
     */
    private OnItemClickListener onItemClickListener;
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

    /**
     * Enforced only by the click handler in mode 2; setItemChecked can go past it.
     */
    private int maxSelectCount = 3;

    // --------------------------------------------绑定数据源--------------------------------------------

    public abstract void convert(MaxSelectViewHolder holder, T entity, int position);

    public abstract int getLayoutId(int viewType);

    // --------------------------------------------操作数据源-------------------------------------------

    public void addData(T t) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        if (!dataList.contains(t)) {
            dataList.add(t);
        }
        notifyDataSetChanged();
    }

    public void delete(int position) {

        // No change is notified here; the caller refreshes the list.
        if (dataList != null)
            dataList.remove(position);
    }

    public List<T> getData() {
        return dataList;
    }

    // --------------------------------------------重要方法--------------------------------------------

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void deleteSelected() {

        // Needs the selection array that setChoiceMode creates, which stays null until a nonzero
        // mode is set.
        int size = selectedPositions.size();
        LogUtils.info("delete items ， size = " + size + " , mCheckedItemCount = " + checkedCount);
        if (size == 0) return;

        if (dataList != null) {
            // Keys come back in ascending order, so walking from the last key removes higher
            // positions first and lower indices stay valid. With {1, 3} selected, 3 is removed and
            // then 1; the other order would shift the old 3 down to 2.
            for (int i = size - 1; i >= 0; i--) {
                int pos = selectedPositions.keyAt(i);
                boolean value = selectedPositions.get(pos);
                LogUtils.info("pos = " + pos + " ; value = " + value);
                // Entries stored as false, left by deselection in mode 2, are skipped and stay in
                // the array.
                if (value) {
                    dataList.remove(pos);
                    checkedCount--;
                    // SparseBooleanArray特有的删除方法
                    selectedPositions.delete(pos);
                }
            }
            notifyDataSetChanged();
        }
    }

    public SparseBooleanArray getSelectedItems() {
        // Returns the live array, so callers see later changes; null in mode 0.
        return choiceMode == 0 ? null : selectedPositions;
    }

    public int getCheckedItemCount() {
        return checkedCount;
    }

    /**
     * Sets a position from code, without the cap. In mode 2 the count moves only when the flag
     * actually changes, so setting an already true position to true leaves the count as it is.
     */
    public void setItemChecked(int position, boolean value) {
        if (choiceMode == 0) {
            return;
        }
        if (choiceMode == 2) {
            //  多选模式
            boolean oldValue = selectedPositions.get(position);
            LogUtils.info("pos :" + position + " , oldValue = " + oldValue + " , value = " + value);
            selectedPositions.put(position, value);
            if (oldValue != value) {
                if (value) {
                    checkedCount++;
                } else {
                    checkedCount--;
                }
            }
            LogUtils.info("mCheckedItemCount :" + checkedCount);
        } else {

            // 单选：选中或当前项已选中时，先清空

            if (value || isPositionChecked(position)) {
                // 选中状态；先判断，再清除
                if (checkedCount > 0 && selectedPositions.valueAt(0)) {
                    // In single mode the previous selection is the first key. It is unchecked on
                    // its item and refreshed unless it is the same position, and then the array is
                    // emptied before the new value is stored.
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
                // Unchecking a row that was not selected keeps the count when another row is still
                // checked.
                if (selectedPositions.size() == 0 || !selectedPositions.valueAt(0)) {
                    checkedCount = 0;
                }
            }
        }
        // The item's own flag follows the value, but the row is not re-bound here.
        if (dataList.get(position) instanceof Checkable) {
            ((Checkable) dataList.get(position)).setChecked(value);
        }
    }

    public boolean isPositionChecked(int position) {
        return choiceMode != 0 && selectedPositions != null && selectedPositions.get(position);
    }

    @Override
    public void onBindViewHolder(MaxSelectViewHolder holder, int position) {
        convert(holder, dataList.get(position), position);
    }

    @Override
    public MaxSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MaxSelectViewHolder holder = MaxSelectViewHolder.create(parent, getLayoutId(viewType));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // NO_POSITION occurs while the holder is being removed, or when the data changed
                // before the next layout.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (choiceMode != 0 && dataList.get(pos) instanceof Checkable) {

                    // 选择模式
                    // 0           卡片点击无效果
                    // 1           单选
                    // 2           多选

                    if (choiceMode == 1) {
                        // Tapping the row that is already selected returns early, so it stays
                        // selected and the listener is not called.
                        boolean isChecked = selectedPositions.get(pos, false);
                        if (isChecked) {
                            return;
                        } else {
                            isChecked = !isChecked;
                        }
                        // 取消之前选中的项
                        if (checkedCount == 1 && selectedPositions.valueAt(0)) {
                            // The previous selection is unchecked on its item and refreshed before
                            // the new one is stored.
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


                        // Example: with three rows checked, tapping a fourth unchecked row shows
                        // the toast and returns without calling the listener. Tapping a checked
                        // row still unchecks it, and the count drops to two.
                        boolean isChecked = selectedPositions.get(pos, false);
                        isChecked = !isChecked;

                        // 限制三个

                        if (isChecked && checkedCount == maxSelectCount) {
                            ToastUtils2.showToast("最多选择" + maxSelectCount + "个高校进行比较");
                            return;
                        }

                        // toggle below flips the item's current state, so the item and the array
                        // agree only while they already matched before the click.
                        selectedPositions.put(pos, isChecked);

                        ((Checkable) dataList.get(pos)).toggle();
                        if (isChecked) {
                            checkedCount++;
                        } else {
                            checkedCount--;
                        }
                    }
                    // 刷新当前项
                    notifyItemChanged(pos);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos, v);
                }
            }
        });
        return holder;
    }

    // --------------------------------------------其他方法(可优化？)-------------------------------------------

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    public void setChoiceMode(int choiceMode) {
        this.choiceMode = choiceMode;
        // The array is created once and kept across mode changes. Switching back to 0 hides it
        // from getSelectedItems but does not clear it.
        if (this.choiceMode != 0 && selectedPositions == null) {
            selectedPositions = new SparseBooleanArray(0);
        }
    }

    /**
     * Copies the elements into the adapter's own list and leaves selection and refresh to the
     * caller.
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

    // --------------------------------------------内部类(Holder)--------------------------------------------

    public static class MaxSelectViewHolder extends RecyclerView.ViewHolder {

        // 控件缓存
        public SparseArray<View> views;
        public View rootView;

        // Constructor

        public MaxSelectViewHolder(View itemView) {

            super(itemView);
            rootView = itemView; // 这里要记得添加
            // Cache from view id to view, filled on the first lookup by getView.
            views = new SparseArray<>();
        }

        // public

        public static MaxSelectViewHolder create(ViewGroup parent, int layoutId) {
            // attachToRoot is false: the parent only supplies layout params, and RecyclerView adds
            // the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new MaxSelectViewHolder(view);
        }


        public void setImageResource3(@IdRes int viewId, @DrawableRes int resId) {
            ImageView imageView = getView(viewId);
            imageView.setImageResource(resId);
        }

        public void setText3(@IdRes int viewId, String value) {
            ((TextView) getView(viewId)).setText(value);
        }


        /**
         * Unchecked cast, so a mismatched target type fails with ClassCastException at the caller.
         * A null lookup result is stored but reads back as missing, so it is searched again on the
         * next call.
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

    // 条目点击事件Listener
    public interface OnItemClickListener {
        void onItemClick(int pos, View view);
    }
}
