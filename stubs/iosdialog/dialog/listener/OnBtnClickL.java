// Stand-in for the FlycoDialog-style OnBtnClickL (iosdialog module, not published): a dialog button tap.
package iosdialog.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
