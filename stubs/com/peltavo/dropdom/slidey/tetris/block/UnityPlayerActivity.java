// Stand-in for the UnityPlayerActivity that Unity's Android export generates. Unity is not rebuilt
// here: this is a plain activity, so that Game can be launched.
package com.peltavo.dropdom.slidey.tetris.block;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
