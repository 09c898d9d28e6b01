/*
 * Subclasses the JPush JCommonService unchanged, inheriting all of its behavior.
 */
package com.garsario.mainapp.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
