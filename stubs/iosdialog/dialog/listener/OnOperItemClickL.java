// Stand-in for the FlycoDialog-style OnOperItemClickL (iosdialog module, not published): an action sheet item tap.
package iosdialog.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
