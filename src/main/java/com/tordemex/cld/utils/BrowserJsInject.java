/*
 * Builds a javascript: URL that hooks the first element with a site-specific fullscreen class, so
 * clicking it calls local_obj.playing().
 */
package com.tordemex.cld.utils;

public class BrowserJsInject {

    public static String fullScreenByJs(String url){
        String className = url == null ? null : referParser(url);
        if (className == null){
            className = "tvp_fullscreen_button";
        }
        return "javascript:document.getElementsByClassName('" + className + "')[0].addEventListener('click',function(){local_obj.playing();return false;});";
    }

    public static String referParser(String url){
        String className = null ;
        // The first matching substring wins; no match returns null, which fullScreenByJs replaces
        // with the default class.
        if (url.contains("letv")){
            className = "hv_ico_screen";
        }else if (url.contains("youku")){
            className = "x-zoomin";
        }else if (url.contains("bilibili")){
            className = "icon-widescreen";
        }else if (url.contains("qq")){
            className = "tvp_fullscreen_button";
        }
        return className ;
    }
}
