/*
 * Base RecyclerView adapter that inflates a layout chosen by the subclass, hands binding to
 * bindItem, and tracks per-position selection for items that implement Checkable. All click
 * handling lives in a listener installed once per holder in onCreateViewHolder. Depending on the
 * choice mode, that listener updates selectedPositions, checkedCount and the item's own checked
 * flag, asks for affected rows to be rebound, and then calls the optional click listener.
 * setChoiceMode must be called with a mode other than NONE before clicks can select, since it
 * creates selectedPositions. setData copies the caller's list into an adapter-owned list but does
 * not itself notify the RecyclerView.
 */
package app.ui.adapter.base;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectAdapter<T> extends RecyclerView.Adapter<SelectAdapter.ItemHolder> {

    /**
     * Holder that caches child views by id, so repeated binds of the same holder skip the
     * findViewById walk.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        public View view;
        public SparseArray<View> views;

        public ItemHolder(View view) {
            super(view);
            this.view = view;
            this.views = new SparseArray<>();
        }

        /**
         * Inflates with attachToRoot false so the RecyclerView, not the inflater, adds the view,
         * while the parent's layout params still apply.
         */
        public static ItemHolder inflate2(ViewGroup parent, int layoutId) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new ItemHolder(view);
        }

        public void setText4(int id, String text) {
            TextView view = getView(id);
            view.setText(text);
        }

        // 选择TextView
        public void setSelectedState(int id, boolean isSelected) {
            TextView view = getView(id);
            view.setSelected(isSelected);
        }

        /**
         * Searches the item view only when the id is not cached yet, then stores the result. The
         * unchecked cast means a wrong T surfaces as a ClassCastException at the caller's
         * assignment.
         */
        public <T extends View> T getView(int id) {
            View v = views.get(id);
            if (v == null) {
                v = view.findViewById(id);
                views.put(id, v);
            }
            return (T) v;
        }
    }

    public static final int CHOICE_MODE_NONE = 0;
    public static final int CHOICE_MODE_SINGLE = 1;
    public static final int CHOICE_MODE_MULTIPLE = 2;
    /**
     * Holds one of the CHOICE_MODE_ constants; NONE turns off all selection handling in the click
     * listener.
     */
    public int choiceMode2;

    public List<T> items;
    // <position, isSelected>
    public SparseBooleanArray selectedPositions;
    // 被选择的条目总数
    public int checkedCount;
    // 用户被允许最多选中的条目数
    public int maxSelection;
    public OnItemClickListener itemClickListener;

    public SelectAdapter() {
        this.choiceMode2 = CHOICE_MODE_NONE;
        // 默认无限制
        this.maxSelection = -1;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * 创建item
     */
    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final ItemHolder holder = ItemHolder.inflate2(parent, getLayoutId(viewType));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time because the holder may since have been
                // rebound to another row; NO_POSITION means the row is being removed or laid out,
                // so the click is dropped.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }

                // Selection applies only to items that implement Checkable; other items still
                // reach itemClickListener below.
                if (choiceMode2 != CHOICE_MODE_NONE && items.get(position) instanceof Checkable) {
                    if (choiceMode2 == CHOICE_MODE_SINGLE) {
                        // 判断是否是已经被选中的位置
                        boolean isChecked = selectedPositions.get(position, false);
                        // Clicking the row that is already selected in single mode returns early,
                        // so the click listener is not called either.
                        if (isChecked) {
                            return;
                        }

                        boolean newState = !isChecked;

                        // 先清空之前被点亮的条目
                        if (checkedCount == 1 && selectedPositions.valueAt(0)) {
                            int checked = selectedPositions.keyAt(0);
                            Checkable checkable = (Checkable) items.get(checked);
                            checkable.setChecked(false);
                            notifyItemChanged(checked);
                        }

                        if (newState) {
                            // 每次最多只有一个checked项
                            selectedPositions.clear();
                            selectedPositions.put(position, true);
                            checkedCount = 1;
                            ((Checkable) items.get(position)).setChecked(true);
                        } else {
                            selectedPositions.clear();
                            checkedCount = 0;
                        }
                    } else if (choiceMode2 == CHOICE_MODE_MULTIPLE) {
                        boolean isChecked = selectedPositions.get(position, false);
                        boolean newState = !isChecked;

                        // maxSelection stays -1 unless setMaxSelection received a positive value,
                        // so the cap applies only then. For example, with a cap of 3 and three
                        // rows checked, a fourth check is refused with a toast, while unchecking
                        // still works.
                        if (newState && maxSelection > 0 && checkedCount == maxSelection) {  // 超过上限
                            ToastUtils2.showToast("最多选择" + maxSelection + "个科目");
                            return;
                        }

                        // Unchecking stores false rather than removing the key, so
                        // selectedPositions can hold false entries; read the values, not just the
                        // keys.
                        selectedPositions.put(position, newState);
                        ((Checkable) items.get(position)).setChecked(newState);

                        if (newState) {
                            checkedCount++;
                        } else {
                            checkedCount--;
                        }
                    }

                    // Rebinds the clicked row so that bindItem can show the new checked state.
                    notifyItemChanged(position);
                }

                // Runs after any selection change and receives the adapter position read above.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, view);
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        bindItem(holder, this.items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Returns zero until setData is first called, because items stays null until then.
        return this.items == null ? 0 : this.items.size();
    }

    public abstract int getLayoutId(int viewType);
    public abstract void bindItem(ItemHolder holder, T item, int position);

    /**
     * Creates the selection map on the first non-NONE mode; later mode switches keep the existing
     * entries and checkedCount.
     */
    public void setChoiceMode(int choiceMode) {
        this.choiceMode2 = choiceMode;
        if (this.choiceMode2 != CHOICE_MODE_NONE && this.selectedPositions == null) {
            this.selectedPositions = new SparseBooleanArray(0);
        }
    }

    /**
     * Fills the adapter's own list, so later changes to the caller's list are not seen. Null or
     * empty input leaves an empty list, and selection state is not reset here.
     */
    public void setData(List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        this.items.clear();
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
    }

    /**
     * Non-positive values are ignored, so a cap that has been set cannot be cleared back to
     * unlimited through this method.
     */
    public void setMaxSelection(int maxSelection) {
        // 不合法参数
        if (maxSelection <= 0) {
            return;
        }

        this.maxSelection = maxSelection;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Returns null in NONE mode; otherwise returns the adapter's own map object, so changes made
     * by callers alter adapter state.
     */
    public SparseBooleanArray getSelectedPositions() {
        if (choiceMode2 == CHOICE_MODE_NONE) {
            return null;
        }

        return selectedPositions;
    }

    public int getSelectedCount() {
        return checkedCount;
    }
}
