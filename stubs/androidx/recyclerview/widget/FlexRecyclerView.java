// Stand-in for the quick-app framework's list view (absent from this repo): a plain RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;

public class FlexRecyclerView extends RecyclerView {

    public FlexRecyclerView(Context context) {
        super(context);
    }
}
