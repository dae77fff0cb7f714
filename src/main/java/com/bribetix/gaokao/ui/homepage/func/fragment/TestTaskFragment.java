/*
 * Shows one question of a multi-question test as a two-column grid of options, restores any answer
 * saved for it, and reports the user's choice over EventBus. initView reads the bean, index and
 * count from the arguments built by newInstance. initData turns the bean into options and builds
 * the list, and initListener then attaches the single-select click handler, which needs the
 * adapter that initData creates. The answer string is shared state: a single-select tap overwrites
 * it with the option title, while collectSelectedAnswers rebuilds it from the adapter's checked
 * positions before each post. Each button posts an IdTextPair of current index, answer and target
 * index.
 */
package com.bribetix.gaokao.ui.homepage.func.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.gui.R;

import com.bribetix.gaokao.bean.response.TestMajorBean;

import app.base.BaseFragment;

import app.common.AppStore;
import app.event.IdTextPair;
import app.ui.adapter.item.AnswerAdapter;
import app.ui.checkable.CheckableDetailItem;
import app.ui.decoration.EdgeSpacingDecoration;
import app.util.LogUtils;
import app.util.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestTaskFragment extends BaseFragment {

    @BindView(com.sjhw.gaokao.R.id.tv_pos)
    public TextView tvPos;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(com.sjhw.gaokao.R.id.rv_question)
    public RecyclerView rvQuestion;
    @BindView(com.sjhw.gaokao.R.id.btn_pre)
    public TextView btnPre;
    @BindView(R.id.btn_next)
    public TextView btnNext;
    @BindView(com.sjhw.gaokao.R.id.it_contorl)
    public ViewGroup itContorl;
    @BindView(com.sjhw.gaokao.R.id.tv_type)
    public TextView tvType;
    @BindView(com.sjhw.gaokao.R.id.btn_ok)
    public TextView btnOk;


    public TestMajorBean majorBean;

    /**
     * Zero-based position of this question; at 0 the previous button is hidden.
     */
    public int currentIndex;

    /**
     * Index treated as the last question: when currentIndex equals it, next is hidden and the
     * confirm button shows. It defaults to 10 when the argument is absent.
     */
    public int questionCount;

    public List<CheckableDetailItem> options;

    public boolean multiSelect = false;

    /**
     * Starts empty, so checkAnswerEmpty blocks next and confirm until something is chosen. It
     * becomes null when the stored map has no entry for this index, which TextUtils.isEmpty also
     * counts as empty.
     */
    public String answer = "";

    /**
     * Turns each key/value entry into a checkable item, in the map's iteration order. Null or
     * empty input yields an empty list rather than null.
     */
    public static List<CheckableDetailItem> toOptionList(Map<String, String> options) {
        List<CheckableDetailItem> optionList = new ArrayList<>();
        optionList.clear();
        if (options == null || options.size() <= 0) {
            return optionList;
        }

        for (Map.Entry<String, String> entry : options.entrySet()) {
            optionList.add(new CheckableDetailItem(entry.getKey(), entry.getValue()));
        }
        return optionList;
    }

    /**
     * These keys must match the ones initView reads; the bean is passed as a Serializable.
     */
    public static TestTaskFragment newInstance(TestMajorBean bean, int current, int max) {
        Bundle args = new Bundle();
        args.putSerializable("TestMajorBean", bean);
        args.putInt("currentIndicator", current);
        args.putInt("max", max);
        TestTaskFragment fragment = new TestTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public AnswerAdapter adapter;


    @Override
    public void initData() {
        Map<Integer, String> map = new HashMap<>();
        options = toOptionList(majorBean.getOptions());
        // Any type other than "multi", compared case-insensitively, is treated as single-select.
        multiSelect = majorBean.getType().equalsIgnoreCase("multi");
        tvPos.setText(majorBean.getPid() + "、");
        tvTitle.setText(majorBean.getTitle());
        tvType.setText(multiSelect ? "本题为多选题" : "本题为单选题");
        // Stored answers are keyed by question index, so this picks up whatever was saved for this
        // page.
        map = AppStore.getValueMap();
        if (map != null && map.size() > 0) {
            answer = map.get(currentIndex);
            LogUtils.error("answer() -->" + this.answer);
        }
        // Runs last because it reads the options, multiSelect and answer set above.
        setupQuestionList();
    }

    @Override
    public void initListener() {
        // Only single-select gets a click handler, and the tapped option's title becomes the
        // answer. Multi-select answers are read from the adapter's checked set when a button is
        // pressed.
        if (!multiSelect) {
            adapter.setOnItemClickListener((position, v) -> answer = options.get(position).getTitle());
        }
    }


    @Override
    public void initView(View v) {
        majorBean = (TestMajorBean) getArguments().getSerializable("TestMajorBean");
        currentIndex = getArguments().getInt("currentIndicator", 0);
        questionCount = getArguments().getInt("max", 10);
        LogUtils.error("initView() -->" + this.currentIndex);

        updateNavButtons();
    }

    @Override
    public int getLayoutId() {
        return com.sjhw.gaokao.R.layout.fragment_test_task;
    }

    /**
     * There are three cases. Index 0 shows only next. An index equal to questionCount shows
     * previous and confirm. Anything else shows previous and next; for example, with questionCount
     * 10, index 4 gets previous and next.
     */
    public final void updateNavButtons() {
        if (currentIndex == 0) {
            btnPre.setVisibility(View.GONE);
            btnNext.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.GONE);
        } else if (currentIndex == questionCount) {
            btnPre.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.GONE);
            btnOk.setVisibility(View.VISIBLE);
        } else {
            btnPre.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.btn_next)
    public void onBtnNextClicked() {
        if (isFastClick()) {
            return;
        }

        // Already at the last index, where confirm takes over.
        if (currentIndex == questionCount) {
            return;
        }

        // Must run before the empty check so a multi-select answer reflects the current checks.
        collectSelectedAnswers();
        if (checkAnswerEmpty()) {
            return;
        }

        // Posts the current index, the answer and currentIndex + 1 as the target.
        IdTextPair pair = new IdTextPair(currentIndex, answer, currentIndex + 1);
        EventBus.getDefault().post(pair);
        LogUtils.info("answer  :" + answer);
    }

    @OnClick(com.sjhw.gaokao.R.id.btn_ok)
    public void onBtnOkClicked() {
        if (isFastClick()) {
            return;
        }

        collectSelectedAnswers();
        if (checkAnswerEmpty()) {
            return;
        }
        // The target equals the current index, unlike next and previous.
        IdTextPair pair = new IdTextPair(currentIndex, answer, currentIndex);
        EventBus.getDefault().post(pair);
    }

    @OnClick(com.sjhw.gaokao.R.id.btn_pre)
    public void onBtnPreClicked() {
        if (isFastClick()) {
            return;
        }

        if (currentIndex == 0) {
            return;
        }

        // There is no empty check here, so going back works without an answer, and the possibly
        // empty answer is still posted.
        collectSelectedAnswers();
        IdTextPair pair = new IdTextPair(currentIndex, answer, currentIndex - 1);
        EventBus.getDefault().post(pair);
        LogUtils.info("answer  :" + answer);
    }

    /**
     * populate rv_question with data
     */
    public final void setupQuestionList() {
        adapter = new AnswerAdapter();
        rvQuestion.setLayoutManager(new GridLayoutManager(activity, 2));
        rvQuestion.setHasFixedSize(true);
        // Choice mode 1 is used for single-select and 2 for multi-select.
        adapter.setChoiceMode(!multiSelect ? 1 : 2);
        rvQuestion.setAdapter(adapter);
        adapter.setData(options);

        if (!TextUtils.isEmpty(answer)) {
            // the stored answer holds 1-based option numbers, comma-separated for multi-select
            if (multiSelect) {
                // For example, "1,3" checks positions 0 and 2. Each part must parse as an integer,
                // or Integer.valueOf throws NumberFormatException.
                String[] answerArray = answer.split(",");
                LogUtils.info("" + answerArray);
                if (answerArray != null && answerArray.length > 0) {
                    for (int i = 0; i < answerArray.length; i++) {
                        adapter.setItemChecked(Integer.valueOf(answerArray[i]) - 1, true);
                    }
                }
            } else {
                adapter.setItemChecked(Integer.valueOf(answer) - 1, true);
            }
        }

        rvQuestion.addItemDecoration(new EdgeSpacingDecoration(1, 1));
    }

    /**
     * Shows a toast when nothing is chosen and returns true so the caller stops before posting.
     */
    public final boolean checkAnswerEmpty() {
        boolean empty = TextUtils.isEmpty(answer);
        if (empty) {
            ToastUtils2.showToast("您还没有选择答案");
        }
        return empty;
    }

    /**
     * multiselect support only
     */
    public final void collectSelectedAnswers() {
        // Single-select leaves answer as the click listener set it.
        if (multiSelect) {
            StringBuilder sb = new StringBuilder();
            SparseBooleanArray array = adapter.getSelectedItems();

            // Keys are adapter positions and values say whether each is checked; only true entries
            // contribute. For example, checked positions 0 and 2 with titles A and C give "A,C,".
            for (int i = 0; i < array.size(); i++) {
                if (array.valueAt(i)) {
                    sb.append(options.get(array.keyAt(i)).getTitle())
                            .append(",");
                }
            }

            // Drops the trailing comma. With no checks the answer becomes empty, which
            // checkAnswerEmpty then rejects.
            if (sb.length() > 0) {
                answer = sb.substring(0, sb.length() - 1);
            } else {
                answer = "";
            }
        }
    }

}
