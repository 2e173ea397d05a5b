/*
 * Builds the fixed list of entries for the user's own menu screen. Each entry pairs an icon, a
 * localized title and one of the ACTION_ codes that tells a handler which entry was chosen.
 */
package com.telretec.javaelevatormaintenance.utils;

import android.content.Context;

import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.data.MenuInfo;

import java.util.ArrayList;
import java.util.List;

public class MenuUtil {
    /**
     * Codes 1 to 7, one per entry. Each entry carries its own code, so its meaning does not depend
     * on its position in the list.
     */
    public static final int ACTION_MAIN_REQUEST = 1; //维保申请
    public static final int ACTION_MAIN_POLICY = 2; //维保策略
    public static final int ACTION_RELATION_SERVICE = 3; //关联服务
    public static final int ACTION_RESET_PASSWORD = 4; //重置密码
    public static final int ACTION_CONFIGURE = 5; //配置
    public static final int ACTION_FEE_BACK = 6; //反馈意见
    public static final int ACTION_REVIEW= 7; //审核

    /**
     * Returns a new list on each call, in fixed order from request to review, with titles read
     * from string resources through mContext so they follow the current locale.
     */
    public static List<MenuInfo> getMineMenu(Context mContext) {
        List<MenuInfo> menuList = new ArrayList<>();

        // setMenuId stores the icon's resource id, not an identifier for the entry; the entry is
        // identified by its menu action.
        MenuInfo requestMenu = new MenuInfo();
        requestMenu.setMenuId(R.drawable.ic_fbg_mine_09);
        requestMenu.setMenuName(mContext.getString(R.string.main_request));
        requestMenu.setMenuAction(ACTION_MAIN_REQUEST);
        menuList.add(requestMenu);

        MenuInfo policyMenu = new MenuInfo();
        policyMenu.setMenuId(R.drawable.ic_fbg_mine_10);
        policyMenu.setMenuName(mContext.getString(R.string.main_policy));
        policyMenu.setMenuAction(ACTION_MAIN_POLICY);
        menuList.add(policyMenu);

        MenuInfo serviceMenu = new MenuInfo();
        serviceMenu.setMenuId(R.drawable.ic_fbg_mine_11);
        serviceMenu.setMenuName(mContext.getString(R.string.nfc_task));
        serviceMenu.setMenuAction(ACTION_RELATION_SERVICE);
        menuList.add(serviceMenu);

        MenuInfo resetPasswordMenu = new MenuInfo();
        resetPasswordMenu.setMenuId(R.drawable.ic_fbg_mine_12);
        resetPasswordMenu.setMenuName(mContext.getString(R.string.reset_password));
        resetPasswordMenu.setMenuAction(ACTION_RESET_PASSWORD);
        menuList.add(resetPasswordMenu);

        MenuInfo configure = new MenuInfo();
        configure.setMenuId(R.drawable.ic_fbg_mine_13);
        configure.setMenuName(mContext.getString(R.string.configure));
        configure.setMenuAction(ACTION_CONFIGURE);
        menuList.add(configure);

        MenuInfo feebackMenu = new MenuInfo();
        feebackMenu.setMenuId(R.drawable.ic_fbg_mine_14);
        feebackMenu.setMenuName(mContext.getString(R.string.fee_back));
        feebackMenu.setMenuAction(ACTION_FEE_BACK);
        menuList.add(feebackMenu);

        // The review entry takes its icon from mipmap resources, while all the other entries use
        // drawables.
        MenuInfo reviewMenu = new MenuInfo();
        reviewMenu.setMenuId(R.mipmap.icon_menu_review);
        reviewMenu.setMenuName(mContext.getString(R.string.menu_review));
        reviewMenu.setMenuAction(ACTION_REVIEW);
        menuList.add(reviewMenu);

        return menuList;
    }
}
