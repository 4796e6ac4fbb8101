/*
 * Initializes the default Firebase app once, when the application process is created.
 */
package com.pelvito.linereversals;

import android.app.Application;

import com.google.firebase.FirebaseApp;

public class LRApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }
}
