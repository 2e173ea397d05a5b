/*
 * Shows a tab strip and swipeable pager whose only tab is the notification list served by
 * MessageFragment. initFragment fills the parallel lists of titles and child fragments, and
 * initViewPager then hands the fragment list to the adapter and reads titles by position through
 * TabLayoutMediator. Because of that, the two lists must hold the same number of entries in the
 * same order. The tab strip is placed just below the status bar.
 */
package com.telretec.javaelevatormaintenance.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.util.StatusBarHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.adapter.ViewPagerAdapter;
import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.databinding.FragmentNewsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻
 */
public class NewsFragment extends BaseFragment<FragmentNewsBinding>
{
    /**
     * Each index here matches the same index in tabTitleList, because onConfigureTab reads the
     * title by pager position.
     */
    private List<BaseFragment> fragmentList=new ArrayList<>();
    private List<String> tabTitleList=new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;//ViewPager适配器

    private MessageFragment messageFragment;

    public static NewsFragment newInstance()
    {
        NewsFragment fragment = new NewsFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData()
    {
        // Passing 0 puts the tab strip directly under the status bar with no extra gap.
        initActionBarHeight(0);
        initFragment();
        initViewPager();
    }

    //初始化上方操作栏高度
    private void initActionBarHeight(int extMarginTop)
    {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams( ConstraintLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp_44));
        // For a 72 px status bar and an extMarginTop of 0, the top margin is 72 px. The height is
        // the 44 dp dimension converted to pixels.
        params.topMargin = StatusBarHelper.getStatusbarHeight(mActivity)+extMarginTop;
        params.leftToLeft= ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight= ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop= ConstraintLayout.LayoutParams.PARENT_ID;
        viewBinding.tabLayout.setLayoutParams(params);
    }

    private void initViewPager()
    {
        // The child fragment manager and this fragment's lifecycle are used so the pages are owned
        // by this fragment, not by the host activity.
        viewPagerAdapter=new ViewPagerAdapter(getChildFragmentManager(),getLifecycle(),fragmentList);
        viewBinding.viewPage.setAdapter(viewPagerAdapter);
        TabLayoutMediator mediator = new TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPage, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(tabTitleList.get(position));
            }
        });
        // attach links the tab strip to the pager and creates one tab per page, each titled
        // through onConfigureTab.
        mediator.attach();
    }

    private void initFragment()
    {
        // The title and the fragment are added together so that position 0 of both lists refers to
        // the same page.
        tabTitleList.add(getString(R.string.notify));
        messageFragment=MessageFragment.newInstance();
        fragmentList.add(messageFragment);
    }

    @Override
    protected FragmentNewsBinding getViewBinding(LayoutInflater inflater, ViewGroup group)
    {
        return FragmentNewsBinding.inflate(inflater,group,false);
    }
}
