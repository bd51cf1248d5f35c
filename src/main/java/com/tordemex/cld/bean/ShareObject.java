/*
 * Holds the four text pieces used for sharing: a title, a description, a picture value and a link.
 * Each is set and read through its own accessor, and nothing here checks their content.
 */
package com.tordemex.cld.bean;

public class ShareObject {
    private String ShareTitle;
    private String ShareDesc;
    private String SharePic;
    private String ShareLink;

    public String getShareTitle() {
        return ShareTitle;
    }

    public void setShareTitle(String shareTitle) {
        ShareTitle = shareTitle;
    }

    public String getShareDesc() {
        return ShareDesc;
    }

    public void setShareDesc(String shareDesc) {
        ShareDesc = shareDesc;
    }

    public String getSharePic() {
        return SharePic;
    }

    public void setSharePic(String sharePic) {
        SharePic = sharePic;
    }

    public String getShareLink() {
        return ShareLink;
    }

    public void setShareLink(String shareLink) {
        ShareLink = shareLink;
    }
}
