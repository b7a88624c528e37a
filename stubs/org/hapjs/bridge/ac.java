// Stand-in for the quick-app framework's activity lifecycle listener (absent from this repo): the host hands activity events to it.
package org.hapjs.bridge;

import android.content.Intent;

public abstract class ac {
    public void a(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
