package com.tordemex.cld.adapter;

/**
 * 邀请好友
 */
public class MyInvitListAdapter {
}
