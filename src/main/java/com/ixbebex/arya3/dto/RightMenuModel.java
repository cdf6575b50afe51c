/*
 * A key and value pair with two centring flags. The constructor takes primitive booleans and boxes
 * them into the Boolean fields, so both start non-null.
 */
package com.ixbebex.arya3.dto;

public class RightMenuModel {

    public String menuKey, menuValue;
    public Boolean isCentre, itemIsCenter;

    public RightMenuModel(String menuKey, String menuValue, boolean isCentre, boolean itemIsCenter) {
        this.menuKey = menuKey;
        this.menuValue = menuValue;
        this.isCentre = isCentre;
        this.itemIsCenter = itemIsCenter;
    }
}
