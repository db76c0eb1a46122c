/*
 * Empty marker interface that each view contract shown here extends.
 */
package com.cyveza.jiawawa.contract;

public interface BaseView {

}
