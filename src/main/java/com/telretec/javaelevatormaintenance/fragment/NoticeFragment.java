/*
 * Inflates FragmentNoticeBinding as a view for a notice or message page. It adds nothing beyond
 * the inflation and the factory method, and all other behaviour comes from BaseFragment.
 */
package com.telretec.javaelevatormaintenance.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telretec.javaelevatormaintenance.base.BaseFragment;
import com.telretec.javaelevatormaintenance.databinding.FragmentNoticeBinding;

/**
 * 通知，消息。。。
 */
public class NoticeFragment extends BaseFragment<FragmentNoticeBinding>
{
    public static NoticeFragment newInstance()
    {
        NoticeFragment fragment = new NoticeFragment();
        return fragment;
    }

    @Override
    protected FragmentNoticeBinding getViewBinding(LayoutInflater inflater, ViewGroup group)
    {
        // The view is inflated without attaching it to the parent, which leaves attachment to the
        // fragment machinery.
        return FragmentNoticeBinding.inflate(inflater,group,false);
    }
}
