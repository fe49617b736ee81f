/* Stand-in for the analytics service, which is not rebuilt here: each event goes to the log. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {

    public static class Param {
        public static final String ITEM_NAME = "item_name";
    }

    public static class Event {
        public static final String SHARE = "share";
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public void a(String event, Bundle params) {
        Log.i("analytics", event + " " + params);
    }
}
