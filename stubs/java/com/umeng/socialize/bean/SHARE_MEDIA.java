// Stand-in for Umeng social SDK's SHARE_MEDIA (com.umeng.socialize.bean): the platforms this app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE, SINA
}
