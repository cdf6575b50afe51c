/*
 * Empty holder class with no fields or methods.
 */
package com.ixbebex.arya3.utils;

public class StaticWireActivitiesList {

}
