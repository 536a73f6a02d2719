/*
 * One pushItems entry: its SType and the text after the first colon.
 */
package com.quavoto.plugins.item;

public class ControlItem {
    public SType mSType;
    public String mUnitParam;
}
