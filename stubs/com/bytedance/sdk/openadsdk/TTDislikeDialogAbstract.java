// Stand-in for the Pangle/CSJ ad SDK (not on Maven Central): base of an app's own dislike dialog;
// its content view comes from getLayoutId().
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

public abstract class TTDislikeDialogAbstract extends Dialog {

    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            setContentView(getLayoutId());
        } else {
            setContentView(getLayoutInflater().inflate(getLayoutId(), null), params);
        }
    }

    public abstract int getLayoutId();

    /**
     * Nothing here reads these ids, so the dislike lists stay empty unless the app fills them. The
     * SDK fills them with the ad's dislike reasons.
     */
    public abstract int[] getTTDislikeListViewIds();

    /**
     * Null keeps the layout's own size.
     */
    public abstract ViewGroup.LayoutParams getLayoutParams();
}
