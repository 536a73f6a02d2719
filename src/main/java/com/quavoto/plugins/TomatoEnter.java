package com.quavoto.plugins;

import android.app.Activity;
import android.os.Bundle;

import com.quavoto.plugins.utils.AppConfig;

/**
 * Stand-in for the game's screen: the game engine is not rebuilt here. This plain activity sets
 * AppConfig's context, so the game's calls of ToponUtil show their ads on it.
 */
public class TomatoEnter extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.setContext(this);
    }
}
