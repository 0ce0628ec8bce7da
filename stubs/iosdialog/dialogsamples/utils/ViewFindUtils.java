// Stand-in for the FlycoDialog sample's ViewFindUtils (iosdialog module, not published).
package iosdialog.dialogsamples.utils;

import android.view.View;

public class ViewFindUtils {

    public static <T extends View> T find(View view, int id) {
        return view.findViewById(id);
    }
}
