/* Stand-in for AndEngine (GLES2 API): the option is only named; no wake lock is taken. */
package org.andengine.engine.options;

public enum WakeLockOptions {
    SCREEN_ON
}
