/*
 * Shows a screen with two tabs above a 4-column grid of 20 locally built items. Items 0 and 8 are
 * header items that span a full row, and the rest are single cells; the adapter receives that
 * list. The span lookup reads the same local list, so grid spans depend on the adapter showing
 * exactly that list in the same order. Selecting a tab does not change the list.
 */
package com.seldazo.shuzihuaxiaoyuan.activity.fw;

import app.fw.multiitem.FwMultiItemAdapter;
import app.ui.binding.MoreServiceBinding;
import app.base.BaseActivity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.seldazo.shuzihuaxiaoyuan.model.FwModle;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MoreFwActivity extends BaseActivity {

    public MoreServiceBinding binding;

    public FwMultiItemAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MoreServiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.titleBar.toolbar, "更多功能", true);
        initTabs();
        initList();
    }

    public final void initTabs() {
        // The tabs are added in order, so "我的" is at position 0 and "全员" at position 1.
        TabLayout.Tab tab1 = binding.tabLayout.newTab();
        tab1.setText("我的");
        binding.tabLayout.addTab(tab1);

        TabLayout.Tab tab2 = binding.tabLayout.newTab();
        tab2.setText("全员");
        binding.tabLayout.addTab(tab2);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {}

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    public final void initList() {
        List<FwModle.Fw> items = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // Each item has only its type set; no other fields are filled.
            FwModle.Fw fw = new FwModle.Fw();
            // Items 0 and 8 take a whole row, the rest one grid cell
            fw.setItem_type(i != 0 && i != 8 ? FwModle.IS_CONTENT : FwModle.IS_TITLE);
            items.add(fw);
        }

        // There are 4 columns: IS_TITLE spans all 4, other types take 1. Items 1–7 fill one row of 4
        // and one of 3, then item 8 starts a new row, leaving one cell empty.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        // The lookup indexes the captured items list by adapter position, so changing the
        // adapter's data without changing items would misalign spans or go out of range.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (FwModle.IS_TITLE == items.get(position).getItem_type()) {
                    return 4;
                }
                return 1;
            }
        });

        binding.rvFwList.setLayoutManager(layoutManager);
        adapter = new FwMultiItemAdapter();
        binding.rvFwList.setAdapter(adapter);
        // The data is set after the layout manager and adapter are attached, so the first layout
        // already uses the span rules.
        adapter.setList(items);
    }
}
