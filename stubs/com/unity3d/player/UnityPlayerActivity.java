// Stand-in for the game engine's player activity, which is not part of this project: it shows nothing.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
