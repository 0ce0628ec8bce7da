// Stand-in for Meiqia's OnMessageSendCallback.
package com.meiqia.core.callback;

import com.meiqia.core.bean.MQMessage;

public interface OnMessageSendCallback {

    void onSuccess(MQMessage message, int state);

    void onFailure(MQMessage message, int code, String errorMessage);
}
