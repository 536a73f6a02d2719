/*
 * Holds one permission name string as a constant under Manifest.permission for code to reference.
 */
package org.cocos2d.demo;

public final class Manifest {
    public final static class permission {
        public static final String TT_PANGOLIN = "com.quavoto.xzmnq.openadsdk.permission.TT_PANGOLIN";
    }
}
