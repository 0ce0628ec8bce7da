/*
 * Wraps one nested InvitationPicBean whose url holds the poster image path; getInvitationPic
 * returns null until set, so check it before reading url.
 */
package com.garderio.zzx.driversdc.model;

/**
 * 广告数据（邀请海报）
 */
public class MainModel {
    private InvitationPicBean invitationPic;//邀请海报

    public InvitationPicBean getInvitationPic() {
        return invitationPic;
    }

    public void setInvitationPic(InvitationPicBean invitationPic) {
        this.invitationPic = invitationPic;
    }

    public static class InvitationPicBean {
        private String url;//图片相对路径

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
