/*
 * Holds just status and msg from a reply whose data is ignored; toLzyResponse copies both into a
 * fresh ServerData with no data.
 */
package com.garderio.zzx.driversdc.http;

import java.io.Serializable;

public class SimpleResponse implements Serializable {
    private static final long serialVersionUID = -1477609349345966116L;
    public String status;
    public String msg;

    public ServerData toLzyResponse() {
        ServerData serverData = new ServerData();
        serverData.setStatus(status);
        serverData.setMsg(msg);
        return serverData;
    }

}
