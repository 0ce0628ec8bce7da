// Stand-in for the private base library's RegularCheckUtil (self.androidbase, not published): the bottom dialog's enter and close.
package self.androidbase.utils;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class RegularCheckUtil {

    /** mode 0: view 从底部滑入; mode 1: 关闭 dialog */
    public static void animation(int mode, View view, Dialog dialog) {
        if (mode == 0) {
            TranslateAnimation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            in.setDuration(300);
            view.startAnimation(in);
        } else {
            dialog.dismiss();
        }
    }
}
