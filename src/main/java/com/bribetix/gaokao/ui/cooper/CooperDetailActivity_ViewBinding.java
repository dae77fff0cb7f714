/*
 * Binds CooperDetailActivity's view fields to the views in its layout and wires the back and share
 * icons to onViewClicked. The constructor looks up each id in the source view, casts it to the
 * field's type and stores it on the target. It also keeps the two clickable views so that unbind
 * can detach their listeners. unbind may run only once: it clears the target reference first, so a
 * second call throws, and then it nulls every bound field and removes both click listeners.
 */
package com.bribetix.gaokao.ui.cooper;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sjhw.gaokao.R;

public class CooperDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value means the bindings were already cleared.
     */
    public CooperDetailActivity target;

    /**
     * Kept only so that unbind can remove the click listeners from these two views.
     */
    public View ivBackView;
    public View ivShareView;

    public CooperDetailActivity_ViewBinding(CooperDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different class. Every field bound here must therefore exist in the layout with a
        // matching type.
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", FrameLayout.class);
        View view;
        // The description names both the field and the click method, and it appears in the
        // exception message if the view is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, then
        // forwards the click to onViewClicked, which applies its own noDoubleClick check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The share icon is bound the same way as the back icon. Both route to the single
        // onViewClicked, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.itToolbar = Utils.findRequiredViewAsType(source, R.id.it_toolbar, "field 'itToolbar'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvJoinerchinese = Utils.findRequiredViewAsType(source, R.id.tv_joinerchinese, "field 'tvJoinerchinese'", TextView.class);
        target.tvJoinerforeign = Utils.findRequiredViewAsType(source, R.id.tv_joinerforeign, "field 'tvJoinerforeign'", TextView.class);
        target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.tvEnroltype = Utils.findRequiredViewAsType(source, R.id.tv_enroltype, "field 'tvEnroltype'", TextView.class);
        target.tvEnrolNum = Utils.findRequiredViewAsType(source, R.id.tv_enrol_num, "field 'tvEnrolNum'", TextView.class);
        target.tvEnrolyear = Utils.findRequiredViewAsType(source, R.id.tv_enrolyear, "field 'tvEnrolyear'", TextView.class);
        target.tvCertiChinese = Utils.findRequiredViewAsType(source, R.id.tv_certi_chinese, "field 'tvCertiChinese'", TextView.class);
        target.tvCertiForeign = Utils.findRequiredViewAsType(source, R.id.tv_certi_foreign, "field 'tvCertiForeign'", TextView.class);
    }

    @Override
    public void unbind() {
        CooperDetailActivity target = this.target;
        // Reading the field into a local and nulling it before any other clearing makes a repeated
        // call fail at once with IllegalStateException.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.ivBack = null;
        target.ivShare = null;
        target.tvTitle = null;
        target.itToolbar = null;
        target.tvName = null;
        target.tvProvince = null;
        target.tvAddress = null;
        target.tvJoinerchinese = null;
        target.tvJoinerforeign = null;
        target.tvCourse = null;
        target.tvLevel = null;
        target.tvYear = null;
        target.tvEnroltype = null;
        target.tvEnrolNum = null;
        target.tvEnrolyear = null;
        target.tvCertiChinese = null;
        target.tvCertiForeign = null;

        // Detaching the listeners drops the anonymous listeners' reference to the activity held
        // through target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}
