package io.dcloud.service;

import com.igexin.sdk.PushService;

/**
 * 继承 PushService 实现个推的推送功能
 */
public class DemoPushService extends PushService {
}
