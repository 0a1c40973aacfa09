/*
 * Unity activity that hands itself to both static helpers once created, before they are used.
 */
package com.peltavo.dropdom.slidey.tetris.block;

import android.os.Bundle;

public class Game extends UnityPlayerActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseWrapper.init(this);
        Utils.init(this);
    }
}
