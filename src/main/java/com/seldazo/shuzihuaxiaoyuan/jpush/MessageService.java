package com.seldazo.shuzihuaxiaoyuan.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送service
 */
public class MessageService extends JCommonService {
}
