/* Stand-in for AndEngine (GLES2 API): no sound pool; a plain object that Engine hands out. */
package org.andengine.audio.sound;

public class SoundManager {
}
