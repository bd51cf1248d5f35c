/*
 * Response subclass holding one AppVersionObject in AndroidApp, read through getAndroidApp and
 * included in toString.
 */
package com.tordemex.cld.bean;

public class AppVersionObjResponse extends Response {

    private AppVersionObject AndroidApp;

    public AppVersionObject getAndroidApp() {
        return AndroidApp;
    }

    public void setAndroidApp(AgreementObject androidApp) {
    }

	@Override
	public String toString() {
		return "AppVersionObjResponse{" +
				"AndroidApp=" + AndroidApp +
				'}';
	}
}
