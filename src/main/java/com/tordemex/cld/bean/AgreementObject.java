package com.tordemex.cld.bean;

/**
 * Payload of AgreementResponse; no caller reads any of its fields.
 */
public class AgreementObject {
}
