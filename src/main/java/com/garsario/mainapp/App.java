/*
 * Application subclass whose onCreate, after the framework's own setup, stores this process-wide
 * context in the Global singleton.
 */
package com.garsario.mainapp;

import android.app.Application;

/**
 * The application: hands its context to Global before any screen starts, because
 * FeolApiConstant.userAgentValue and the managers read it from there.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Global.getInstance().setApplicationContext(this);
    }
}
