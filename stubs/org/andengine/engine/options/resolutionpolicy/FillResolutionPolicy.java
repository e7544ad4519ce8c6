/* Stand-in for AndEngine (GLES2 API): no surface measuring; the Engine stretches the camera over the whole surface. */
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
