package com.tordemex.cld.ui.activity;

/**
 * 发帖、商城页面的容器（CommUtil.openSingleInvitFragmentActivity(ByBundle)），
 * 和 SingleActivity 一样装载 fragment 并提供权限检查
 */
public class SingleInvitActivity extends SingleActivity {

    /**
     * Adds nothing of its own, so checkPermission accepts any listener of this type.
     */
    public interface CheckPermListener extends SingleActivity.CheckPermListener {
    }
}
