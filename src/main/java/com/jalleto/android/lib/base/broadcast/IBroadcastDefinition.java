package com.jalleto.android.lib.base.broadcast;

/**
 * 广播接口定义<br>
 * 统一接口，便于复用代码
 * 
 */
public interface IBroadcastDefinition {

	/**
	 * 注册广播时间并开始监听
	 */
	public void startWatch();

	/**
	 * 注销广播
	 */
	public void stopWatch();

}
