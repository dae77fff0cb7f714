package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bribetix.gaokao.bean.response.FilterBean;
import com.bribetix.gaokao.widget.imgtext.ImgText;
import com.sjhw.gaokao.R;

import app.core.third.AppConfig;
import app.ui.adapter.item.AnswerAdapter;
import app.ui.adapter.item.TextTypeAdapter;
import app.ui.adapter.item.TypeAdapter;
import app.ui.checkable.CheckableDetailItem;
import app.ui.checkable.CheckableEntry;
import app.ui.checkable.CheckableItem;
import app.ui.decoration.ColumnSpacingDecoration;
import app.ui.decoration.EdgeSpacingDecoration;
import app.util.LogUtils;
import app.util.SimpleUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogFactory {
    public static DialogFactory instance;

    public static DialogFactory getInstance() {
        if (null == instance) {
            synchronized (DialogFactory.class) {
                if (null == instance) {
                    instance = new DialogFactory();
                }
            }
        }
        return instance;
    }

    /**
     * 获取省份地区的Options
     */
    public static List<CheckableEntry> toAreaOptions(List<FilterBean.AreaBean> area) {
        List<CheckableEntry> options = new ArrayList<>();
        // Null or empty input yields an empty list with no "不限" entry.
        if (area == null || area.isEmpty()) {
            return options;
        }
        options.clear();
        if (area != null && area.size() > 0) {
            for (int i = 0, len = area.size(); i < len; ++i) {
                options.add(new CheckableEntry(area.get(i).getId(),
                        stripAdminSuffix(area.get(i).getName())));
            }
        }
        // The "不限" entry with id 0 is prepended only when the area list is non-empty. This puts
        // adapter positions one ahead of the source list, so selections must be resolved against
        // this returned list, not the raw area list.
        options.add(0, new CheckableEntry(0, "不限"));
        return options;
    }

    /**
     * 获取专业层次等的Options
     */
    public static List<CheckableDetailItem> toKeyValueOptions(Map<String, String> data) {
        List<CheckableDetailItem> options = new ArrayList<>();
        options.clear();
        if (data != null && data.size() > 0) {
            for (Map.Entry<String, String> item :
                    data.entrySet()) {
                options.add(new CheckableDetailItem(item.getKey(), item.getValue()));
            }
        }
        return options;
    }

    /**
     * 获取热门标签的Options
     */
    public static List<CheckableEntry> toTagOptions(List<FilterBean.TagsBean> area) {
        List<CheckableEntry> options = new ArrayList<>();
        if (area == null || area.isEmpty()) {
            return options;
        }
        options.clear();
        if (area != null && area.size() > 0) {
            for (int i = 0, len = area.size(); i < len; ++i) {
                options.add(new CheckableEntry(area.get(i).getSid(),
                        area.get(i).getText()));
            }
        }
        return options;
    }

    /**
     * Checks run in order and only the first match is applied. "广东省" becomes "广东", "北京市" becomes
     * "北京" and "香港特别行政区" becomes "香港". A name containing "自治区" is cut to its first two characters.
     * Null or empty input is returned unchanged.
     */
    public static String stripAdminSuffix(String adName) {
        if (!TextUtils.isEmpty(adName)) {
            if (adName.contains("省")) {
                adName = adName.replaceAll("省", "");
            } else if (adName.contains("市")) {
                adName = adName.replaceAll("市", "");
            } else if (adName.contains("自治区")) {
                adName = adName.substring(0, 2);
            } else if (adName.contains("特别行政区")) {
                adName = adName.replaceAll("特别行政区", "");
            }
        }
        return adName;
    }


    public static class DialogConfig {
        public String message;
        public String positiveText;
        public String negativeText;
        public boolean editable = false;
        public String title;
        public String text = "";
        public boolean showContent = true;
        public boolean showCancel = true;

        public DialogConfig setShowContent(boolean showContent) {
            this.showContent = showContent;
            return this;
        }

        /**
         * Like the defaults set in the constructor, this is read from AppConfig.appContext when
         * the config is created, so that context must already be set.
         */
        public String titleText = AppConfig.appContext.getString(R.string.dialog_default_title);


        public DialogConfig() {
            message = AppConfig.appContext.getString(R.string.dialog_default_message);
            positiveText = AppConfig.appContext.getString(R.string.dialog_default_positive_text);
            negativeText = AppConfig.appContext.getString(R.string.dialog_default_negative_text);
        }

        /**
         * Returns the negative button text, which the dialogs use as their cancel button label.
         */
        public String getTitle() {
            return negativeText;
        }

        public DialogConfig setNegativeText(String text) {
            this.negativeText = text;
            return this;
        }

        /**
         * getHint and setHint read and write the title field. The dialog title itself comes from
         * titleText through getTitle2 and setTitle.
         */
        public String getHint() {
            return title;
        }

        public void setHint(String hint) {
            this.title = hint;
        }

        /**
         * Defaults to "" and the edit dialog calls length() on it, so it must not be null.
         */
        public String getText2() {
            return text;
        }

        public String getMessage() {
            return message;
        }

        public DialogConfig setMessage(String message) {
            this.message = message;
            return this;
        }

        public String getPositiveText() {
            return positiveText;
        }

        public DialogConfig setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        /**
         * Accepts the flag and ignores it.
         */
        public void setReserved(boolean reserved) {
            // Nothing
        }

        public boolean getShowCancel() {
            return showCancel;
        }

        public void setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
        }

        public Boolean getEditable() {
            return editable;
        }

        /**
         * The backing field is a primitive, so passing null throws NullPointerException on
         * unboxing.
         */
        public DialogConfig setEditable(Boolean editable) {
            this.editable = editable;
            return this;
        }

        public Boolean getShowContent() {
            return showContent;
        }

        /**
         * Behaves like setShowContent, but null throws NullPointerException on unboxing.
         */
        public DialogConfig setShowContentObject(Boolean showContent) {
            this.showContent = showContent;
            return this;
        }

        public String getTitle2() {
            return titleText;
        }

        public DialogConfig setTitle(String title) {
            this.titleText = title;
            return this;
        }
    }

    /**
     * 编辑弹框
     */
    public AlertDialog showEditDialog(Context context, final DialogConfig config, final EditListener listener) {
        final View decorateView = LayoutInflater.from(context).inflate(R.layout.dialog_edit_lyt, null);
        TextView titleView = decorateView.findViewById(R.id.dialog_title);
        final EditText contentView = decorateView.findViewById(R.id.dialog_content);
        TextView negaView = decorateView.findViewById(R.id.btn_cancel);
        TextView okView = decorateView.findViewById(R.id.btn_ok);
        titleView.setText(config.getTitle2());
        okView.setText(config.getPositiveText());
        negaView.setText(config.getTitle());
        String text = config.getText2();
        contentView.setHint(config.getHint());
        contentView.setText(text);
        // INVISIBLE rather than GONE keeps the field's space, so the layout does not shrink when
        // editing is off.
        if (config.getEditable()) {
            contentView.setVisibility(View.VISIBLE);
            // Places the cursor after the prefilled text. The index is the length of the string
            // just set, so it is in range.
            contentView.setSelection(text.length());
        } else {
            contentView.setVisibility(View.INVISIBLE);
        }
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(decorateView);
        negaView.setOnClickListener(view -> listener.onCancel(dialog));
        // Neither button closes the dialog here, so dismissal is left to the listener. The
        // confirmed text is trimmed, so whitespace-only input arrives as "".
        okView.setOnClickListener(view -> listener.onConfirm(dialog, contentView.getText().toString().trim()));
        // The keyboard is requested once the dialog is shown, when the field is attached to a
        // window. Flag 1 is InputMethodManager.SHOW_IMPLICIT.
        dialog.setOnShowListener(dialog1 -> {
            if (config.getEditable()) {
                //显示软键盘
                InputMethodManager im = (InputMethodManager) AppConfig.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                im.showSoftInput(contentView, 1);
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The back key can close the dialog, but a touch outside cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public interface EditListener {
        void onCancel(AlertDialog dialog);

        void onConfirm(AlertDialog dialog, String result);
    }

    /**
     * 填报选项筛选弹框
     */
    public AlertDialog showFilterDialog(Context context, FilterBean filterBean, FilterListener listener) {
        final View decorateView = LayoutInflater.from(context).inflate(R.layout.dialog_filtet_lyt, null);
        RecyclerView mCityRecycle = decorateView.findViewById(R.id.rv_city);
        RecyclerView mLevelRecycle = decorateView.findViewById(R.id.rv_level);
        RecyclerView mStateRecycle = decorateView.findViewById(R.id.rv_state);
        RecyclerView mTagRecycle = decorateView.findViewById(R.id.rv_tag);
        RecyclerView mMajoRecycle = decorateView.findViewById(R.id.rv_major_level);
        final RecyclerView mEnrolRecycle = decorateView.findViewById(R.id.rv_enrolment);
        // Every click handler below and the OK handler share this map. Single-choice groups write
        // their key on click, while multi-choice groups are read only when OK is pressed. The keys
        // used are area, tags, level, state, enrolment and majorLevel.
        final Map<String, String> params = new HashMap<>();
        /***区域筛选start****/
        final List<CheckableEntry> areaOptions = toAreaOptions(filterBean.getArea());
        final TextTypeAdapter areaAdapter = new TextTypeAdapter();
        mCityRecycle.setLayoutManager(new GridLayoutManager(context, 4));
        mCityRecycle.setHasFixedSize(true);
        areaAdapter.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mCityRecycle.setAdapter(areaAdapter);
        areaAdapter.setData(areaOptions);
        mCityRecycle.addItemDecoration(new EdgeSpacingDecoration(1, 1));
        /***区域筛选end****/

        /***标签start****/
        final List<CheckableEntry> allTags = toTagOptions(filterBean.getTags());
        TextTypeAdapter tagAdapter = new TextTypeAdapter();
        mTagRecycle.setLayoutManager(new GridLayoutManager(context, 2));
        mTagRecycle.setHasFixedSize(true);
        tagAdapter.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mTagRecycle.setAdapter(tagAdapter);
        tagAdapter.setData(allTags);
        mTagRecycle.addItemDecoration(new EdgeSpacingDecoration(1, 1));
        /***标签end****/

        /***本/专科start****/
        final List<CheckableDetailItem> levelOptions = toKeyValueOptions(filterBean.getLevel());
        AnswerAdapter levelAdapter = new AnswerAdapter();
        mLevelRecycle.setLayoutManager(new GridLayoutManager(context, 4));
        mLevelRecycle.setHasFixedSize(true);
        levelAdapter.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mLevelRecycle.setAdapter(levelAdapter);
        levelAdapter.setData(levelOptions);
        mLevelRecycle.addItemDecoration(new EdgeSpacingDecoration(1, 1));
        // Level and state have no default, so their keys are absent from the result unless an item
        // was clicked.
        levelAdapter.setOnItemClickListener((position, view) -> {
            String level = levelOptions.get(position).getTitle();
            params.put("level", level);
            LogUtils.info("level :" + level);
        });
        /***本/专科end****/

        /***公办/民办start****/
        final List<CheckableDetailItem> stateOptions = toKeyValueOptions(filterBean.getState());
        AnswerAdapter stateAdapter = new AnswerAdapter();
        mStateRecycle.setLayoutManager(new GridLayoutManager(context, 4));
        mStateRecycle.setHasFixedSize(true);
        stateAdapter.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mStateRecycle.setAdapter(stateAdapter);
        stateAdapter.setData(stateOptions);
        mStateRecycle.addItemDecoration(new EdgeSpacingDecoration(1, 1));
        stateAdapter.setOnItemClickListener((position, view) -> {
            String state = stateOptions.get(position).getTitle();
            params.put("state", state);
            LogUtils.info("state :" + state);
        });
        /***公办/民办end****/


        /***招生计划start****/
        final List<CheckableDetailItem> plantOptions = toKeyValueOptions(filterBean.getEnrolment());
        final AnswerAdapter enrolAdapter = new AnswerAdapter();
        mEnrolRecycle.setLayoutManager(new GridLayoutManager(context, 2));
        mEnrolRecycle.setHasFixedSize(true);
        enrolAdapter.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mEnrolRecycle.setAdapter(enrolAdapter);
        enrolAdapter.setData(plantOptions);
        mEnrolRecycle.addItemDecoration(new EdgeSpacingDecoration(1, 1));
        enrolAdapter.setOnItemClickListener((position, view) -> {
            String enroll = plantOptions.get(position).getTitle();
            params.put("enrolment", enroll);
            LogUtils.info("enrolment :" + enroll);
        });

        // Enrolment starts with its first option checked and that option's title stored, so
        // confirming without touching this group still sends it.
        if (plantOptions != null && !plantOptions.isEmpty()) {
            params.put("enrolment", plantOptions.get(0).getTitle());
        }
        enrolAdapter.setItemChecked(0, true);
        /***招生计划end****/

        /***科类start****/
        final List<CheckableDetailItem> majorLevelOptions = toKeyValueOptions(filterBean.getMajor_level());
        final AnswerAdapter major_levelAdapter = new AnswerAdapter();
        mMajoRecycle.setLayoutManager(new GridLayoutManager(context, 2));
        mMajoRecycle.setHasFixedSize(true);
        major_levelAdapter.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mMajoRecycle.setAdapter(major_levelAdapter);
        major_levelAdapter.setData(majorLevelOptions);
        mMajoRecycle.addItemDecoration(new EdgeSpacingDecoration(1, 1));
        /***科类end****/
        TextView negaView = decorateView.findViewById(R.id.btn_cancel);
        TextView okView = decorateView.findViewById(R.id.btn_ok);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(decorateView);
        negaView.setOnClickListener(view -> listener.onCancel(dialog));
        // Multi-choice selections are collected only here, at confirm time. A group with nothing
        // selected leaves its key out of params.
        okView.setOnClickListener(view -> {
            params.remove("area");
            params.remove("tags");
            params.remove("majorLevel");
            applyAreaFilter(params, areaAdapter, areaOptions);
            applyTagFilter(params, tagAdapter, allTags);
            applyMajorLevelFilter(params, major_levelAdapter, majorLevelOptions);
            listener.onConfirm(dialog, params);
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        return dialog;
    }
    public final void applyTagFilter(final Map<String, String> params, TextTypeAdapter adapter, List<CheckableEntry> options) {
        putTagFilter("tags", params, adapter, options);
    }

    public final void applyAreaFilter(final Map<String, String> params, TextTypeAdapter adapter, List<CheckableEntry> options) {
        putCityFilter("area", params, adapter, options);
    }

    public final void applyMajorLevelFilter(final Map<String, String> params, AnswerAdapter adapter, List<CheckableDetailItem> options) {
        putMajorFilter("majorLevel", params, adapter, options);
    }

    /**
     * Joins the numbers of the selected options with commas, in ascending position order.
     * Positions 0 and 3 holding numbers 11 and 14 give "11,14". Positions mapped to false were
     * deselected and are skipped. With nothing selected, params is left untouched.
     */
    public final void putTagFilter(String key, final Map<String, String> params, TextTypeAdapter listAdapter, List<CheckableEntry> options) {
        StringBuilder builder = new StringBuilder();
        SparseBooleanArray sparseBoolean = listAdapter.getSelectedItems();
        for (int i = 0; i < sparseBoolean.size(); i++) {
            if (sparseBoolean.valueAt(i)) {
                builder.append(options.get(sparseBoolean.keyAt(i)).getNumber());
                builder.append(",");
            }
        }
        LogUtils.info("parms tag builder :" + builder);
        if (builder.length() > 0) {
            // Drops the trailing comma.
            params.put(key, builder.substring(0, builder.length() - 1));
        }
    }

    /**
     * Same join as putTagFilter. Positions include the leading "不限" entry, so selecting it adds
     * that entry's number.
     */
    public final void putCityFilter(String key, final Map<String, String> params, TextTypeAdapter listAdapter, List<CheckableEntry> options) {
        StringBuilder builder = new StringBuilder();
        SparseBooleanArray sparseBoolean = listAdapter.getSelectedItems();
        for (int i = 0; i < sparseBoolean.size(); i++) {
            if (sparseBoolean.valueAt(i)) {
                builder.append(options.get(sparseBoolean.keyAt(i)).getNumber());
                builder.append(",");
            }
        }
        LogUtils.info("parms citys builder :" + builder);
        if (builder.length() > 0) {
            params.put(key, builder.substring(0, builder.length() - 1));
        }
    }

    /**
     * Joins the titles of the selected options rather than their numbers, so titles "A" and "B"
     * give "A,B".
     */
    public final void putMajorFilter(String key, final Map<String, String> params, AnswerAdapter majorLevelAdapter, List<CheckableDetailItem> options) {
        StringBuilder builder = new StringBuilder();
        SparseBooleanArray sparseBoolean = majorLevelAdapter.getSelectedItems();
        for (int i = 0; i < sparseBoolean.size(); i++) {
            if (sparseBoolean.valueAt(i)) {
                builder.append(options.get(sparseBoolean.keyAt(i)).getTitle());
                builder.append(",");
            }
        }
        LogUtils.info("parms major builder :" + builder);
        if (builder.length() > 0) {
            params.put(key, builder.substring(0, builder.length() - 1));
        }
    }

    /**
     * 选项筛选弹框回调接口
     */
    public interface FilterListener {
        void onCancel(AlertDialog dialog);

        void onConfirm(AlertDialog dialog, Map<String, String> result);
    }

    /**
     * 分享对话框
     */
    public AlertDialog showShareDialog(Context context, final ShareListener listener) {
        final View decorateView = LayoutInflater.from(context).inflate(R.layout.dialog_share_lyt, null);
        ImageView cancelView = decorateView.findViewById(R.id.iv_cancel);
        ImgText wxView = decorateView.findViewById(R.id.share_wx);
        ImgText wxFriendView = decorateView.findViewById(R.id.share_pyq);
        ImgText qqView = decorateView.findViewById(R.id.share_qq);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(decorateView);
        wxView.setOnClickListener(view -> listener.onWeChatShare(dialog));
        wxFriendView.setOnClickListener(view -> listener.onMomentsShare(dialog));
        qqView.setOnClickListener(view -> listener.onQqShare(dialog));
        // The close icon dismisses directly. The share callbacks receive the dialog and decide
        // whether to close it.
        cancelView.setOnClickListener(v -> dialog.dismiss());
        Window window = dialog.getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
        }
        return dialog;
    }

    public interface ShareListener {
        void onQqShare(AlertDialog dialog);

        void onWeChatShare(AlertDialog dialog);

        void onMomentsShare(AlertDialog dialog);
    }

    /**
     * 支付宝/微信支付弹框
     */
    public AlertDialog showPayDialog(Context context, String price, int buyNumber, PayListener listener) {
        final View decorateView = LayoutInflater.from(context).inflate(R.layout.dialog_item_pay_lyt_1, null);
        ImgText wxView = decorateView.findViewById(R.id.wx_rela);
        ImgText aliPayView = decorateView.findViewById(R.id.ali_rela);
        TextView okView = decorateView.findViewById(R.id.btn_confirm);
        TextView cancelView = decorateView.findViewById(R.id.btn_cancel);
        TextView priceView = decorateView.findViewById(R.id.tv_price);
        // The price string is shown after "¥" exactly as given, with no formatting, so "29.9"
        // shows as "¥29.9".
        priceView.setText("¥" + price);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(decorateView);
        // buyNumber is passed through unchanged. Every callback here tolerates a null listener,
        // and cancel always dismisses.
        wxView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onWxPay(dialog, buyNumber);
            }
        });
        aliPayView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAliPay(dialog, buyNumber);
            }
        });
        okView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(dialog);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        return dialog;
    }

    public interface PayListener {
        void onConfirm(AlertDialog dialog);

        void onAliPay(AlertDialog dialog, int buyNumber);

        void onWxPay(AlertDialog dialog, int buyNumber);
    }

    /**
     * 课程选择弹框
     */
    public AlertDialog showCourseDialog(Context context, List<CheckableItem> items, final DialogConfig config, final CourseListener listener) {
        final View decorateView = LayoutInflater.from(context).inflate(R.layout.dialog_course_lyt, null);
        TextView titleView = decorateView.findViewById(R.id.dialog_title);
        RecyclerView courseView = decorateView.findViewById(R.id.rv_course);
        TextView negaView = decorateView.findViewById(R.id.btn_cancel);
        TextView okView = decorateView.findViewById(R.id.btn_ok);
        final TypeAdapter mCourseAdapter = new TypeAdapter();
        mCourseAdapter.setMaxSelection(3);
        mCourseAdapter.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mCourseAdapter.setData(items);
        courseView.setLayoutManager(new GridLayoutManager(context, 2));
        courseView.setHasFixedSize(true);
        courseView.setAdapter(mCourseAdapter);
        courseView.addItemDecoration(new ColumnSpacingDecoration(30, 30));
        titleView.setText(config.getTitle2());
        okView.setText(config.getPositiveText());
        negaView.setText(config.getTitle());
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(decorateView);
        negaView.setOnClickListener(view -> listener.onCancel(dialog));
        // Passes the adapter's selection, indexed by position in items, along with its selected
        // count.
        okView.setOnClickListener(view -> listener.onConfirm(dialog, mCourseAdapter.getSelectedPositions(), mCourseAdapter.getSelectedCount()));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        return dialog;
    }

    public interface CourseListener {
        void onCancel(AlertDialog dialog);

        void onConfirm(AlertDialog dialog, SparseBooleanArray courseResult, int choiceCount);
    }

    /**
     * 确认弹框
     */
    public AlertDialog showSureDialog(Context context, final DialogConfig config, final SureListener listener) {
        final View decorateView = LayoutInflater.from(context).inflate(R.layout.dialog_sure_lyt, null);
        TextView titleView = decorateView.findViewById(R.id.dialog_title);
        TextView contentView = decorateView.findViewById(R.id.dialog_content);
        TextView negaView = decorateView.findViewById(R.id.btn_cancel);
        TextView okView = decorateView.findViewById(R.id.btn_ok);
        titleView.setText(config.getTitle2());
        contentView.setText(config.getMessage());
        okView.setText(config.getPositiveText());
        negaView.setText(config.getTitle());
        // When showContent is false the message is removed from the layout. When showCancel is
        // false the cancel button is removed, leaving only confirm.
        if (!config.getShowContent()) {
            contentView.setVisibility(View.GONE);
        }
        if (!config.getShowCancel()) {
            negaView.setVisibility(View.GONE);
        }
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(decorateView);
        negaView.setOnClickListener(view -> listener.onCancel(dialog));
        okView.setOnClickListener(view -> listener.onConfirm(dialog));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        return dialog;
    }

    /**
     * 更新弹框
     */
    public AlertDialog showUpdateDialog(Context context, final DialogConfig config, final SureListener listener) {
        final View decorateView = LayoutInflater.from(context).inflate(R.layout.dialog_update_lyt, null);
        TextView titleView = decorateView.findViewById(R.id.dialog_title);
        TextView contentView = decorateView.findViewById(R.id.dialog_content);
        TextView negaView = decorateView.findViewById(R.id.btn_cancel);
        TextView okView = decorateView.findViewById(R.id.btn_ok);
        titleView.setText(config.getTitle2());
        contentView.setText(config.getMessage());
        okView.setText(config.getPositiveText());
        negaView.setText(config.getTitle());
        // Unlike the confirm dialog, this one never reads showCancel, so the cancel button is
        // always shown.
        if (!config.getShowContent()) {
            contentView.setVisibility(View.GONE);
        }
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(decorateView);
        negaView.setOnClickListener(view -> listener.onCancel(dialog));
        okView.setOnClickListener(view -> listener.onConfirm(dialog));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        return dialog;
    }

    public AlertDialog showVipPayDialog(Context context, VipPayListener listener) {
        final View decorateView = LayoutInflater.from(context).inflate(R.layout.dialog_vip_pay, null);
        TextView okView = decorateView.findViewById(R.id.btn_ok);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(decorateView);
        // Only the OK button is wired, and a null listener makes it do nothing.
        okView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onConfirm(dialog);
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        return dialog;
    }

    public interface VipPayListener {
        void onConfirm(AlertDialog dialog);
    }

    /**
     * 省份确认弹框
     */
    public AlertDialog showProvinceConfirm(Context context,String areaName,ResultCallback<Object> callback) {
        final View decorateView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_province_tips, null);
        TextView okView = decorateView.findViewById(R.id.tv_ok);
        TextView cancelView = decorateView.findViewById(R.id.tv_Cancel);
        TextView titleView =decorateView.findViewById(cn.smssdk.gui.R.id.tv_title);
        titleView.setText("确认高考地区："+areaName+"?");
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(decorateView);
        // The countdown holds okView through a WeakReference, so it does not keep the view alive
        // after the dialog is gone.
        SimpleUtils.startCountDown(new WeakReference<TextView>(okView), "我知道了", "剩余 ", 3, 1);
        // The callback runs before dismissal and receives null on confirm. Both buttons always
        // dismiss, with or without a callback.
        okView.setOnClickListener(view -> {
            if (callback != null) {
                callback.onConfirm(null);
            }
            dialog.dismiss();
        });
        cancelView.setOnClickListener(view -> {
            if (callback != null) {
                callback.onCancel();
            }
            dialog.dismiss();
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        return dialog;
    }

    public interface SureListener {
        void onCancel(AlertDialog dialog);

        void onConfirm(AlertDialog dialog);
    }
}
