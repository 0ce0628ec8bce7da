/*
 * A composite view for entering a trip: it inflates a fixed layout into itself, shows start,
 * destination and time texts, and turns taps on five regions into callbacks. Each region is wired
 * to this view's own onClick, which checks the tapped id and forwards to the matching stored
 * listener. The listener receives this whole view rather than the tapped child. Listeners can be
 * set or replaced at any time, and a region with no listener does nothing.
 */
package com.garderio.zzx.driversdc.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garderio.zzx.driversdc.R;

public class AddAddressView extends FrameLayout implements View.OnClickListener {

    TextView tvLocAddress;
    TextView tvDestinationAddress;
    TextView tvTimeAddress;
    TextView tvSubmitAddress;
    LinearLayout llLocAddress;
    LinearLayout llDestinationAddress;
    LinearLayout llTimeAddress;
    RelativeLayout rlExchangeAddress;

    /**
     * Listener slots filled by the setters below. Any of them may stay null, and onClick checks
     * before each call.
     */
    private OnClickListener locListener;
    private OnClickListener desListener;
    private OnClickListener timeListener;
    private OnClickListener exListener;
    private OnClickListener addListener;

    public AddAddressView(Context context) {
        super(context);
        // Inflating with this view as the root attaches the layout's children here, so initView
        // can find them; initView must run after this line.
        LayoutInflater.from(context).inflate(R.layout.layout_addcomaddress, this);
        initView();
    }

    private void initView() {
        tvLocAddress = findViewById(R.id.tvLocAddress);
        tvDestinationAddress = findViewById(R.id.tvDestinationAddress);
        tvTimeAddress = findViewById(R.id.tvTimeAddress);
        tvSubmitAddress = findViewById(R.id.tvSubmitAddress);
        llLocAddress = findViewById(R.id.llLocAddress);
        llDestinationAddress = findViewById(R.id.llDestinationAddress);
        llTimeAddress = findViewById(R.id.llTimeAddress);
        rlExchangeAddress = findViewById(R.id.rlExchangeAddress);

        llLocAddress.setOnClickListener(this);
        llDestinationAddress.setOnClickListener(this);
        llTimeAddress.setOnClickListener(this);
        rlExchangeAddress.setOnClickListener(this);
        tvSubmitAddress.setOnClickListener(this);
    }

    /**
     * Sets the start and destination listeners together, so passing null for one clears that slot.
     */
    public void setListener(OnClickListener locListener, OnClickListener desListener) {
        this.locListener = locListener;
        this.desListener = desListener;
    }

    /**
     * A null address is ignored and the old text stays, while an empty string still replaces it.
     * setDes and setTime follow the same rule.
     */
    public void setLoc(String address) {
        if (address != null) {
            tvLocAddress.setText(address);
        }
    }

    public void setDes(String address) {
        if (address != null) {
            tvDestinationAddress.setText(address);
        }
    }

    public void setTime(String time) {
        if (time != null) {
            tvTimeAddress.setText(time);
        }
    }

    public void setSelectListener(OnClickListener listener) {
        this.timeListener = listener;
    }

    public void setExchangeListener(OnClickListener listener) {
        this.exListener = listener;
    }

    public void setAddListener(OnClickListener listener) {
        this.addListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Ids other than the five wired in initView fall through with no action.
        switch (view.getId()) {
            case R.id.llLocAddress:
                if (locListener != null)
                    locListener.onClick(AddAddressView.this);
                break;
            case R.id.llDestinationAddress:
                if (desListener != null)
                    desListener.onClick(AddAddressView.this);
                break;
            case R.id.llTimeAddress:
                if (timeListener != null)
                    timeListener.onClick(AddAddressView.this);
                break;
            case R.id.rlExchangeAddress:
                if (exListener != null)
                    exListener.onClick(AddAddressView.this);
                break;
            case R.id.tvSubmitAddress:
                if (addListener != null)
                    addListener.onClick(AddAddressView.this);
                break;
        }
    }
}
