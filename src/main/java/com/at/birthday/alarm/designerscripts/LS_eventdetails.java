/*
 * Scales every view in the passed map using a fixed scale rate of 0.3, set just before scaling.
 */
package com.at.birthday.alarm.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_eventdetails {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        //Scale all
        LayoutBuilder.setScaleRate(0.3);
        // Must follow setScaleRate, because scaling reads the current rate.
        LayoutBuilder.scaleAll(views);
    }
}
