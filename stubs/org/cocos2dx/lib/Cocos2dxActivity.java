/* Stand-in for the cocos2d-x engine's activity, which no registry serves: a plain Activity. */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
