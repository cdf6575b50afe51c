/*
 * One entry of a menu list. All fields are public and mutable, and only the expanded flag also has
 * a setter. Note that the constructor takes image, gravity and txtImage before isItemExpanded,
 * which is not the order the fields are declared in.
 */
package com.ixbebex.arya3.dto;

public class MenuModel {

    public String menuName;
    public boolean isGroup, hasChildren, isItemExpanded;
    public int image, gravity, txtImage;

    public MenuModel(String menuName, boolean isGroup, boolean hasChildren, int image, int gravity, int txtImage,
                     boolean isItemExpanded) {
        this.menuName = menuName;
        this.isGroup = isGroup;
        this.hasChildren = hasChildren;
        this.image = image;
        this.gravity = gravity;
        this.txtImage = txtImage;
        this.isItemExpanded = isItemExpanded;
    }

    public void setItemExpanded(boolean itemExpanded) {
        isItemExpanded = itemExpanded;
    }
}
