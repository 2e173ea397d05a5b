/*
 * Menu entry model with a getter and setter for each field, so entries can be built in code as
 * well as deserialized. menuId holds a drawable resource id, and both int fields stay 0 when never
 * set.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

/**
 * One entry of the Mine menu: drawable id, label and the action MineFragment runs.
 */
public class MenuInfo extends Data {
    @SerializedName("menu_id")
    private int menuId;
    @SerializedName("menu_name")
    private String menuName;
    @SerializedName("menu_action")
    private int menuAction;

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getMenuAction() {
        return menuAction;
    }

    public void setMenuAction(int menuAction) {
        this.menuAction = menuAction;
    }
}
