// Stand-in for the vendor SDK's application delegate (absent from this repo): a ContextWrapper bound to its Application.
package miui.external;

import android.content.Context;
import android.content.ContextWrapper;

public class ApplicationDelegate extends ContextWrapper {
    private android.app.Application mApplication;

    public ApplicationDelegate() {
        super(null);
    }

    void bind(android.app.Application application) {
        mApplication = application;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public void onCreate() {
    }

    public android.app.Application getApplication() {
        return mApplication;
    }
}
