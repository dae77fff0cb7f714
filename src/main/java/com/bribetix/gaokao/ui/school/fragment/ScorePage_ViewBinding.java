/*
 * Connects ScorePage to its layout with ButterKnife. The constructor looks up each required view
 * by id, assigns it to the matching public field, and puts debouncing click listeners on the city
 * and type filters that call onCdCityClicked and onCdTypeClicked. unbind clears those fields and
 * listeners, and it may run only once.
 */
package com.bribetix.gaokao.ui.school.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribetix.gaokao.widget.OkRecyclerLayout;
import com.bribetix.gaokao.widget.dropview.CustomDiscovery;
import com.sjhw.gaokao.R;

public class ScorePage_ViewBinding implements Unbinder {
    public ScorePage target;

    /**
     * Kept so that unbind can remove the click listeners from the same views.
     */
    public View cityView;
    public View typeView;

    public ScorePage_ViewBinding(ScorePage target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description names the field and
        // method that need it.
        view = Utils.findRequiredView(source, R.id.cd_city, "field 'cdCity' and method 'onCdCityClicked'");
        target.cdCity = Utils.castView(view, R.id.cd_city, "field 'cdCity'", CustomDiscovery.class);
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCdCityClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cd_type, "field 'cdType' and method 'onCdTypeClicked'");
        target.cdType = Utils.castView(view, R.id.cd_type, "field 'cdType'", CustomDiscovery.class);
        typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCdTypeClicked();
            }
        });
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", LinearLayout.class);
        target.rvScore = Utils.findRequiredViewAsType(source, R.id.rv_score, "field 'rvScore'", OkRecyclerLayout.class);
        target.itRoot = Utils.findRequiredViewAsType(source, R.id.it_root, "field 'itRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ScorePage target = this.target;
        // A second unbind throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cdCity = null;
        target.cdType = null;
        target.viewTop = null;
        target.rvScore = null;
        target.itRoot = null;


        cityView.setOnClickListener(null);
        cityView = null;
        typeView.setOnClickListener(null);
        typeView = null;
    }
}
