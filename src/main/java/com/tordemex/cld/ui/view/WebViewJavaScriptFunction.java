package com.tordemex.cld.ui.view;

/**
 * javaScript接口
 */
public interface WebViewJavaScriptFunction {
	
	/**
	 * js调用的函数
	 *
	 * @param tag
	 */
	public void onJsFunctionCalled(String tag);

}
