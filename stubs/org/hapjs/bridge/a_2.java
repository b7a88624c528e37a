// Stand-in for the quick-app framework's extension base (absent from this repo): turns a failure of an action into a response.
package org.hapjs.bridge;

import android.util.Log;

import org.hapjs.render.jsruntime.params.ParamException;
import org.json.JSONException;

public abstract class a_2 {
    /** A bad parameter gives 202; any other failure gives the generic error 200. */
    public static ag a(af request, Exception ex) {
        Log.e("Extension", "failed to invoke " + request, ex);
        return new ag(codeOf(ex), String.valueOf(ex.getMessage()));
    }

    static int codeOf(Exception ex) {
        boolean badParam = ex instanceof JSONException || ex instanceof ParamException
                || ex instanceof org.hapjs.render.jsruntime.a.j || ex instanceof IllegalArgumentException;
        return badParam ? 202 : 200;
    }
}
