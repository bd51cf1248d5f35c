package com.tordemex.cld.bean;

/**
 * 车友 entry of CarFriendObj; no caller reads any of its fields.
 */
public class RidersList {
}
