/*
 * Listener that reports a click by the index of the clicked item.
 */
package com.garderio.zzx.driversdc.myinterface;

public interface OnMyClickListener {
    void onClick(int index);
}
