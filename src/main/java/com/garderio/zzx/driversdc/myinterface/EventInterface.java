/*
 * Callback contract that receives a CommonEnity event through setEvent.
 */
package com.garderio.zzx.driversdc.myinterface;

import com.garderio.zzx.driversdc.model.CommonEnity;

public interface EventInterface {
    void setEvent(CommonEnity event);
}
