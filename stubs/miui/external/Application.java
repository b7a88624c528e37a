// Stand-in for the vendor SDK's delegating Application base (absent from this repo): creates the delegate and forwards attach and create to it.
package miui.external;

import android.content.Context;

public abstract class Application extends android.app.Application {
    private ApplicationDelegate mDelegate;

    public abstract ApplicationDelegate onCreateApplicationDelegate();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mDelegate = onCreateApplicationDelegate();
        if (mDelegate != null) {
            mDelegate.bind(this);
            mDelegate.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (mDelegate != null) {
            mDelegate.onCreate();
        }
    }
}
